// Stand-in for the device's read-now service API: a read-now notification (borrow or download progress).
package com.amazon.kindle.restricted.readNow;

public class NotificationEvent {
    /** The kinds of notification. */
    public enum NotificationEventType {
        BORROWED_ON_SERVER, BORROWED_ON_DEVICE, BORROWEDFAIL, DOWNLOAD_START, DOWNLOADING, DOWNLOAD_COMPLETE, READY_TO_OPEN
    }

    private final EventPayload payload;
    private final NotificationEventType type;

    public NotificationEvent(EventPayload payload, NotificationEventType type) {
        this.payload = payload;
        this.type = type;
    }

    public EventPayload getEventPayload() { return payload; }
    public NotificationEventType getEventType() { return type; }
}
