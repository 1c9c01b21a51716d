/*
 * Lazily created singleton that holds event-queue exception listeners and gives every dispatched
 * throwable to each of them. Null listeners are ignored at registration, and dispatch iterates an
 * array snapshot, so listeners added or removed during a dispatch affect only later ones.
 */
package com.amazon.ebook.framework.impl.device.event;

import com.amazon.ebook.framework.gui.event.EventQueueExceptionListener;
import com.amazon.ebook.util.log.Logger;
import com.amazon.ebook.util.log.LogEvent;

import java.util.Vector;

public class EventQueueExceptionListenerDispatcher {
    private static final Logger LOG = Logger
            .getInstance("EventQueueExceptionListenerDispatcher");

    private static final int INITIAL_CAPACITY = 4;

    private static final LogEvent handlerErrorMessage = new LogEvent(
            "Handler error");

    /**
     * A Vector, so add, remove and toArray are each synchronized.
     */
    private Vector<EventQueueExceptionListener> listeners = new Vector<EventQueueExceptionListener>(INITIAL_CAPACITY);

    public static EventQueueExceptionListenerDispatcher getInstance() {
        return Holder.INSTANCE;
    }

    /**
     * Holder idiom: INSTANCE is built when getInstance first loads this class, and JVM class
     * initialization makes that creation thread-safe.
     */
    private static class Holder {

        private static final EventQueueExceptionListenerDispatcher INSTANCE = new EventQueueExceptionListenerDispatcher();

    }

    private EventQueueExceptionListenerDispatcher() {
    }

    public void addEventQueueExceptionListener(final EventQueueExceptionListener listener) {
        if (listener != null) {
            this.listeners.add(listener);
        }
    }

    public void removeEventQueueExceptionListener(final EventQueueExceptionListener listener) {
        if (listener != null) {
            this.listeners.remove(listener);
        }
    }

    /**
     * Returns true when at least one listener returned normally. With two listeners where the
     * first throws and the second succeeds, the result is true; with none, or with all throwing,
     * it is false and the caller logs the throwable. Only RuntimeException is caught, so an Error
     * from a listener propagates.
     */
    boolean dispatchException(final Throwable throwable) {
        boolean dispatched = false;
        Object[] objects = this.listeners.toArray();

        for (int count = 0; count < objects.length; count++) {
            try {
                ((EventQueueExceptionListener) objects[count]).onException(throwable);
                dispatched = true;
            } catch (RuntimeException rethrowa) {
                LOG.error(handlerErrorMessage, null, null, rethrowa);
            }
        }
        return dispatched;
    }

}
