// Stand-in for the device's read-now service API: the membership service's answer to a borrow.
package com.amazon.kindle.restricted.readNow;

import com.amazon.ebook.kindlemembershipservice.responses.Notification;

public class BorrowEventPayload extends EventPayload {
    private final Notification notification;

    public BorrowEventPayload(Notification notification) {
        this.notification = notification;
    }

    public Notification getNotification() { return notification; }
}
