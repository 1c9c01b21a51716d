// Stand-in for the device's content catalog service (read now): told of an action's progress.
package com.amazon.kindle.content.readnow;

import com.amazon.kindle.restricted.readNow.NotificationEvent;

public interface ReadNowListener {
    /** A progress notification (borrow or download events) of the action listened to. */
    void onNotification(NotificationEvent event);
}
