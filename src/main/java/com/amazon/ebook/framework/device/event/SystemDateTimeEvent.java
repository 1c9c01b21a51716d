package com.amazon.ebook.framework.device.event;

import com.amazon.ebook.framework.device.events.TimestampedEvent;

/**
 * The device's date and time were set; carries the new time in milliseconds.
 */
public class SystemDateTimeEvent extends TimestampedEvent {

    /**
     * Passes the new time to TimestampedEvent as the event's timestamp.
     */
    public SystemDateTimeEvent(long timeMillis) {
        super(timeMillis);
    }
}
