// Stand-in for the device's booklet display-control toolkit: the "book open completed" event; nothing listens off the device.
package com.amazon.kindle.control.behavior.event;

import java.util.Map;

public class BookOpenCompletedEvent {
    private static final BookOpenCompletedEvent INSTANCE = new BookOpenCompletedEvent();

    public static BookOpenCompletedEvent getInstance() { return INSTANCE; }

    /** Publishes the book-open fields to the event's listeners (none here). */
    public void publish(Map fields) { }
}
