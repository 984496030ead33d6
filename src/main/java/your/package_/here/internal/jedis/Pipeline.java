package your.package_.here.internal.jedis;

/**
 * The Jedis pipeline of redis.clients:jedis under this package's name.
 */
public class Pipeline extends redis.clients.jedis.Pipeline {
}
