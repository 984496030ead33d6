/*
 * Provides one shared instance that sends and receives Redis pub/sub messages. Subscribing opens
 * its own connection, records it in the core's subscriber list, and listens on a channel named
 * after this server in a separate thread, since the Jedis subscribe call blocks. Each message is
 * handed to the given trigger. Publishing opens a short-lived connection for each call.
 */
package mayhem.redis;

import mayhem.Core;

import redis.clients.jedis.Jedis;
import redis.clients.jedis.JedisPubSub;

public class RedisManager {

    private static RedisManager instance = new RedisManager();

    public static RedisManager getInstance() {
        return instance;
    }

    private RedisManager() {}

    public void subscribe(RedisTrigger trigger) {
        final Jedis subscriber = new Jedis();
        subscriber.connect();
        Core.getCore().getSubscribers().add(subscriber);

        new Thread("Redis Subscriber") {
            @Override
            public void run() {
                String[] channels = {Core.getCore().getServerName()};
                subscriber.subscribe(new JedisPubSub() {
                    @Override
                    public void onMessage(String channel, String message) {
                        // Runs on the subscriber thread, not on the caller's thread.
                        trigger.action(channel, message);
                    }
                }, channels);
            }
        }.start();
    }

    public void publish(String channel, String message) {
        try (Jedis publisher = new Jedis()) {
            publisher.publish(channel, message);
        }
    }
}
