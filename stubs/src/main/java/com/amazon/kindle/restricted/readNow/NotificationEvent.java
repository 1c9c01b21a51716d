// Stand-in for the device's readNow host API (readNow): a plain stand-in that answers empty.
package com.amazon.kindle.restricted.readNow;

public class NotificationEvent {
    /** The kinds of notification. */
    public enum NotificationEventType {
        BORROWED_ON_SERVER, BORROWED_ON_DEVICE, BORROWEDFAIL, DOWNLOAD_START, DOWNLOADING, DOWNLOAD_COMPLETE
    }
    public EventPayload getEventPayload() { return null; }
    public NotificationEventType getEventType() { return null; }
}
