package com.amazon.ebook.framework.gui.event;

/**
 * Told when an event dispatched on the GUI event queue throws.
 */
public interface EventQueueExceptionListener
{
    /**
     * throwable is whatever the dispatched event threw, errors as well as exceptions.
     */
    void onException(Throwable throwable);
}
