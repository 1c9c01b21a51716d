// Stand-in: TODO
package com.amazon.kindle.restricted.readNow;

public class NotificationEvent {
    public static class NotificationEventType {
    }
}
