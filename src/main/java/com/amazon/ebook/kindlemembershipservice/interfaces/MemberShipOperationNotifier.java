/*
 * Callback for operation outcomes; onOperationResult hands its notification straight to
 * onNotification.
 */
package com.amazon.ebook.kindlemembershipservice.interfaces;

import com.amazon.ebook.kindlemembershipservice.responses.Notification;

public interface MemberShipOperationNotifier
{
    void onNotification(final Notification notification);

    default void onOperationResult(final Notification notification) { onNotification(notification); }
}
