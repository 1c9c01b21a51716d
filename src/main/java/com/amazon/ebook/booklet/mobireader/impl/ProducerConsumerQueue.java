package com.amazon.ebook.booklet.mobireader.impl;

import java.util.ArrayList;

/**
 * Generic synchronized producer and consumer queue. When an object is added to
 * the queue, a thread waiting to obtain an object from the queue will be
 * notified.
 */
public class ProducerConsumerQueue {

    /**
     * Items are kept in arrival order; index 0 is the head, so get and peek see the oldest item
     * first.
     */
    private ArrayList items = new ArrayList();
    /**
     * -1 means unbounded and put skips all waiting. Any other value is compared against size, so 0
     * or a negative other than -1 makes every put wait.
     */
    private int capacity;

    public static class EmptyException extends Exception {
        private static final long serialVersionUID = 1;

        public EmptyException() {
            super("Timeout expired and Queue is still empty.");
        }
    }

    public static class FullException extends Exception {
        private static final long serialVersionUID = 1;

        public FullException() {
            super("Timeout expired and Queue is still full.");
        }
    }

    /**
     * Creates an unbounded QUEUE, where the size of the queue is never
     * limited. Put operation never blocks
     */
    public ProducerConsumerQueue() {
        // -1 is the sentinel put checks for, so no capacity test is made and put never blocks.
        this(-1);
    }

    /**
     * Creates a bounded QUEUE.
     * 
     * @param capacity
     *            size of the QUEUE
     */
    public ProducerConsumerQueue(int capacity) {
        this.capacity = capacity;
    }

    /**
     * Adds an item to the queue. If there is a capacity limit to this queue,
     * and the queue is not full, then the item is added immediately to the
     * queue, otherwise method waits until space is available or until timeout
     * occurs.
     * 
     * @param item
     *            object to be added to queue
     * @param timeout
     *            milliseconds to wait for space to generate on queue when full,
     *            a negative value ensures that the timeout will be ignored
     *            causing the calling thread to block until it is able to enter
     *            the queue.
     * @throws FullException
     *             thrown exception if timeout has expired
     * @throws InterruptedException
     *             thrown when a thread is waiting, sleeping, or otherwise
     *             occupied, and the thread is interrupted, either before or
     *             during the activity
     */
    public synchronized void put(Object item, long timeout) throws FullException,
            InterruptedException {
        // Only the exact value -1 disables the bound; the timeout is ignored entirely for an
        // unbounded queue.
        if (capacity != -1) {
            if (timeout >= 0) {
                ElapsedTimeMonitor interval = new ElapsedTimeMonitor();
                // A while loop rather than an if, because a wakeup can be spurious or another
                // producer may have refilled the slot first. The size is rechecked after every
                // return from wait.
                while (items.size() >= capacity) {
                    // Checked before waiting, so a timeout of 0 throws at once on a full queue
                    // rather than calling wait(0), which would block with no limit.
                    if (interval.isExpired(timeout)) {
                        throw new FullException();
                    }
                    // Waits only for the time left, so repeated wakeups do not stretch the total
                    // wait past the timeout.
                    wait(interval.getRemaining(timeout));
                }

            } else {
                while (items.size() >= capacity) {
                    wait();
                }
            }
        }
        items.add(item);
        // Producers and consumers both wait on this monitor, so all waiters are woken: a single
        // notify could wake another producer and leave a waiting consumer asleep. The loops
        // recheck their condition, so a waiter with nothing to do just goes back to waiting.
        notifyAll();
    }

    /**
     * Obtains an object off of the queue. If the queue has an object ready for
     * deletion then the method returns immediately with the object. If the
     * queue does not currently have an object then the method will wait until
     * one arrives or until the timeout occurs.
     * 
     * @param timeout
     *            milliseconds to wait for an item to become available in the
     *            queue, a negative value ensures that the timeout will be
     *            ignored causing the calling thread to block until it is able
     *            to retrieve a value from the queue.
     * @return a generic object from the queue
     * @throws EmptyException
     *             thrown exception if timeout has expired
     * @throws InterruptedException
     *             thrown when a thread is waiting, sleeping, or otherwise
     *             occupied, and the thread is interrupted, either before or
     *             during the activity
     */
    public synchronized Object get(long timeout) throws EmptyException, InterruptedException {
        if (items.size() == 0) {
            if (timeout >= 0) {
                ElapsedTimeMonitor interval = new ElapsedTimeMonitor();
                // Same recheck loop as put, because another consumer may take the item between the
                // notify and this thread regaining the lock.
                while (items.size() == 0) {
                    if (interval.isExpired(timeout)) {
                        throw new EmptyException();
                    }
                    wait(interval.getRemaining(timeout));
                }
            } else {
                while (items.size() == 0) {
                    wait();
                }
            }
        }

        // Removing index 0 shifts the remaining ArrayList entries, so the cost of get grows with
        // queue length.
        Object temp = items.remove(0);
        // Wakes all waiters, so that a producer blocked on a full bounded queue sees the free slot
        // even when another consumer is waiting too.
        notifyAll();
        return temp;
    }

    /**
     * Returns the object at the head of the queue but does not remove it from
     * the list. If the queue has an object ready then the method returns
     * immediately with the object. If the queue does not currently have an
     * object then the method will wait until one arrives or until the timeout
     * occurs.
     * 
     * @param timeout
     *            milliseconds to wait for an item to become available in the
     *            queue, a negative value ensures that the timeout will be
     *            ignored causing the calling thread to block until it is able
     *            to retrieve a value from the queue. This must be used with
     *            caution since it might indicate a bug on the callers part if
     *            he/she is actually asking for an object that is guaranteed to
     *            be available but is currently not on the queue.
     * @return object that is at the head of the queue
     * @throws EmptyException
     *             thrown exception if timeout has expired
     * @throws InterruptedException
     *             thrown when a thread is waiting, sleeping, or otherwise
     *             occupied, and the thread is interrupted, either before or
     *             during the activity
     */
    public synchronized Object peek(long timeout) throws EmptyException, InterruptedException {
        if (items.size() == 0) {
            if (timeout >= 0) {
                ElapsedTimeMonitor interval = new ElapsedTimeMonitor();
                while (items.size() == 0) {
                    if (interval.isExpired(timeout)) {
                        throw new EmptyException();
                    }
                    wait(interval.getRemaining(timeout));
                }
            } else {
                while (items.size() == 0) {
                    wait();
                }
            }
        }

        // Peek leaves the item in place, so repeated peeks return the same object until a get
        // removes it.
        Object temp = items.get(0);
        // Nothing was freed here; the notify only passes the wakeup on to another waiter, which
        // rechecks its own condition.
        notify();
        return temp;
    }


    // Put and get, for the other formats' book cachers (enqueue, dequeue, a and aa).
    public void enqueue(Object item, long timeout) throws FullException, InterruptedException {
        put(item, timeout);
    }

    public void a(Object item, long timeout) throws FullException, InterruptedException {
        put(item, timeout);
    }

    public Object dequeue(long timeout) throws EmptyException, InterruptedException {
        return get(timeout);
    }

    public Object aa(long timeout) throws EmptyException, InterruptedException {
        return get(timeout);
    }
}
