/*
 * Empty class with no members or behaviour.
 */
package mayhem.basiccommands;

public class BasicCommandManager {

}
