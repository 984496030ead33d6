package your.package_.here.internal.jedis;

/**
 * The Jedis client of redis.clients:jedis under this package's name.
 */
public class Jedis extends redis.clients.jedis.Jedis {
}
