package your.package_.here.internal.jedis;

/**
 * The Jedis subscriber of redis.clients:jedis under this package's name.
 */
public abstract class JedisPubSub extends redis.clients.jedis.JedisPubSub {
}
