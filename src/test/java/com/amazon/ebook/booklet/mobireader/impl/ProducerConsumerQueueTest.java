package com.amazon.ebook.booklet.mobireader.impl;

import static org.junit.Assert.assertTrue;

import org.junit.Test;

/** The bounded queue hands items between producer and consumer threads waiting on it. */
public class ProducerConsumerQueueTest {

    private static Thread startWaitingConsumer(final ProducerConsumerQueue queue) throws InterruptedException {
        Thread consumer = new Thread() {
            public void run() {
                try {
                    queue.get(-1);
                } catch (Exception e) {
                }
            }
        };
        consumer.setDaemon(true);
        consumer.start();
        while (consumer.getState() != Thread.State.WAITING) {
            Thread.sleep(5);
        }
        return consumer;
    }

    @Test
    public void takingAnItemWakesTheProducerWaitingBehindAnotherConsumer() throws Exception {
        ProducerConsumerQueue queue = new ProducerConsumerQueue(1);
        startWaitingConsumer(queue);
        startWaitingConsumer(queue);

        long start = System.currentTimeMillis();
        synchronized (queue) {
            // The first consumer is woken for "a"; this put then waits on the full queue, behind
            // the second consumer, until the first consumer takes "a".
            queue.put("a", -1);
            queue.put("b", 3000);
        }
        assertTrue(System.currentTimeMillis() - start < 1500);
    }
}
