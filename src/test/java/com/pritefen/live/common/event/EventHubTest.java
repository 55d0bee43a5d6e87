/*
 * Checks how EventHub delivers a NoWeChatPayMsg to a subscriber: a message published on a worker
 * thread is delivered only when the main looper runs, and on its thread, while a deactivated owner
 * hears nothing until it is activated again. The subscriber records each message's flag and its
 * thread in the two lists that the assertions read.
 */
package com.pritefen.live.common.event;

import android.os.Looper;

import com.pritefen.live.common.event.msg.NoWeChatPayMsg;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

@RunWith(RobolectricTestRunner.class)
public class EventHubTest {

    private final List<Boolean> received = new ArrayList<>();
    private final List<Thread> threads = new ArrayList<>();

    private void subscribe() {
        new EventHub.Subscriber<NoWeChatPayMsg>() {
            @Override
            public void onPublish(NoWeChatPayMsg msg) {
                received.add(msg.isByWeChatPay());
                threads.add(Thread.currentThread());
            }
        }.subsribe();
    }

    @Test
    public void uiMessageFromWorkerReachesSubscriberOnMainThread() throws Exception {
        subscribe();
        Thread worker = new Thread(() -> new NoWeChatPayMsg(true).publish());
        worker.start();
        worker.join();
        // The worker has finished, yet nothing has arrived: delivery waits on the main looper
        // rather than running on the publishing thread.
        assertEquals(0, received.size());
        ShadowLooper.idleMainLooper();
        assertEquals(1, received.size());
        assertSame(Looper.getMainLooper().getThread(), threads.get(0));
        EventHub.deactivate(this);
    }

    @Test
    public void deactivatedOwnerHearsNothingUntilActivated() {
        subscribe();
        EventHub.deactivate(this);
        new NoWeChatPayMsg(false).publish();
        assertEquals(0, received.size());
        EventHub.activate(this);
        new NoWeChatPayMsg(false).publish();
        // Published from the main thread, the message arrives without idling the looper.
        assertEquals(1, received.size());
        // Each test ends deactivated, so its subscriber hears no later publishes.
        EventHub.deactivate(this);
    }
}
