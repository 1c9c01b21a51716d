// Stand-in for the device's user storage service: told when the user storage changes.
package com.amazon.kindle.device;

public interface UserStoreListener {
    /** Called by the service; each of these calls the next, so a listener overrides any one of them. */
    default void a(UserStoreEvent event) {
        onUserStoreEvent(event);
    }
    
    default void onUserStoreEvent(UserStoreEvent event) {
        onUserStoreChanged(event);
    }
    
    default void onUserStoreChanged(UserStoreEvent event) {
        onAvailabilityStateChange(event);
    }
    
    default void onAvailabilityStateChange(UserStoreEvent event) {
    }
}
