/*
 * Callback that RedisManager.subscribe invokes with each received message's channel and text.
 */
package mayhem.redis;

public abstract class RedisTrigger {

    public abstract void action(final String channel, final String message);
}
