/*
 * Trigger that prints one fixed line per message, ignoring both arguments.
 */
package mayhem.redis;

public class RedisTriggerTest extends RedisTrigger {

    @Override
    public void action(String channel, String message) {
        System.out.println("TOTALLY TRIGGERED");
    }
}
