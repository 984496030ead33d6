/*
 * Checks that a RedisTrigger subscribed through RedisManager receives a message published on the
 * channel that bears this server's name. The server name is set to a fresh name so that earlier
 * runs cannot interfere.
 */
package mayhem.redis;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import mayhem.Core;
import mayhem.PluginHarness;

import org.junit.jupiter.api.Test;

class RedisTest extends PluginHarness {

    @Test
    void aMessageOnThisServersChannelReachesTheTrigger() throws InterruptedException {
        String channel = newName();
        // The name is set before subscribing, because the test expects the subscription to cover
        // the channel of that name.
        Core.getCore().setServerName(channel);
        BlockingQueue<String> received = new LinkedBlockingQueue<>();
        RedisManager.getInstance().subscribe(new RedisTrigger() {
            @Override
            public void action(String channel, String message) {
                // The trigger gets the channel and the message separately, and the queue joins
                // them with one space for the final comparison.
                received.add(channel + " " + message);
            }
        });

        // The subscriber thread may not have subscribed yet, so publish until it hears, for 5 s at most.
        String heard = null;
        for (int i = 0; i < 50 && heard == null; i++) {
            RedisManager.getInstance().publish(channel, "hello");
            heard = received.poll(100, TimeUnit.MILLISECONDS);
        }
        assertEquals(channel + " hello", heard);
    }
}
