/*
 * Abstract type with a single no-argument click hook.
 */
package mayhem.gui.object;

public abstract class GUIClickListener {

	public abstract void onClick();


}
