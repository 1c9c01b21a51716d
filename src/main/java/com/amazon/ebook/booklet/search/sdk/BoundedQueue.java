package com.amazon.ebook.booklet.search.sdk;

import java.util.LinkedList;
import java.util.concurrent.TimeoutException;

/**
 * A first-in first-out hand-off between threads that holds at most a given number of entries.
 * Null entries are allowed. Each operation waits at most the given time, then throws
 * TimeoutException.
 */
public class BoundedQueue {

    private final int capacity;
    private final LinkedList items = new LinkedList();

    /**
     * A capacity of 0 or less makes every put wait until its timeout.
     */
    public BoundedQueue(int capacity) {
        this.capacity = capacity;
    }

    /** Adds an entry, waiting while the queue is full. */
    public synchronized void put(Object item, long timeoutMillis) throws InterruptedException, TimeoutException {
        // The deadline is fixed once, so a wakeup that finds the queue still full waits only the
        // time left, not the full timeout again. A timeout of 0 or less throws at once if it must
        // wait.
        long deadline = System.currentTimeMillis() + timeoutMillis;
        while (items.size() >= capacity) {
            waitUntil(deadline);
        }
        items.addLast(item);
        // Wakes waiting takers and peekers; peek does not notify since it changes nothing.
        notifyAll();
    }

    /** Returns the first entry without removing it, waiting while the queue is empty. */
    public synchronized Object peek(long timeoutMillis) throws InterruptedException, TimeoutException {
        long deadline = System.currentTimeMillis() + timeoutMillis;
        while (items.isEmpty()) {
            waitUntil(deadline);
        }
        // A null result is a null entry, never an empty queue.
        return items.getFirst();
    }

    /** Removes and returns the first entry, waiting while the queue is empty. */
    public synchronized Object take(long timeoutMillis) throws InterruptedException, TimeoutException {
        long deadline = System.currentTimeMillis() + timeoutMillis;
        while (items.isEmpty()) {
            waitUntil(deadline);
        }
        Object item = items.removeFirst();
        notifyAll();
        return item;
    }

    private void waitUntil(long deadline) throws InterruptedException, TimeoutException {
        long left = deadline - System.currentTimeMillis();
        if (left <= 0) {
            throw new TimeoutException("Timed out waiting on queue");
        }
        // wait can return early, so callers loop and recheck their condition.
        wait(left);
    }
}
