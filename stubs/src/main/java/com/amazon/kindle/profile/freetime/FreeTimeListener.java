// Stand-in for the device's child-mode (free time) service: told when child mode starts or ends.
package com.amazon.kindle.profile.freetime;

public interface FreeTimeListener {
    /** Called by the service; each of these calls the next, so a listener overrides any one of them. */
    default void onFreeTimeEvent(FreeTimeEvent event) {
        onFreeTimeUpdate2(event);
    }

    default void onFreeTimeUpdate2(FreeTimeEvent event) {
    }
}
