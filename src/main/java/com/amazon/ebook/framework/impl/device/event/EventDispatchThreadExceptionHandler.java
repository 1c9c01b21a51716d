/*
 * Passes a throwable raised during event dispatching to the listeners held by the
 * EventQueueExceptionListenerDispatcher singleton. When no listener handles it, because none are
 * registered or every one threw, it is logged as an unhandled dispatch error instead.
 */
package com.amazon.ebook.framework.impl.device.event;

import com.amazon.ebook.util.log.Logger;
import com.amazon.ebook.util.log.LogEvent;

public class EventDispatchThreadExceptionHandler {

    private static final Logger LOG = Logger
            .getInstance("EventDispatchThreadExceptionHandler");

    private static final LogEvent unhandledMessage = new LogEvent(
            "Unhandled exception occurred during event dispatching.");

    public EventDispatchThreadExceptionHandler() {
        super();
    }

    public void handle(final Throwable throwable) {
        if (!EventQueueExceptionListenerDispatcher.getInstance()
                .dispatchException(throwable)) {
            LOG.error(unhandledMessage, null, null, throwable);
        }
    }

}
