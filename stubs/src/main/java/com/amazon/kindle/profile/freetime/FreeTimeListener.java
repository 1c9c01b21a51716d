// Stand-in for the device's child-mode (free time) service: told when child mode starts or ends.
package com.amazon.kindle.profile.freetime;

public interface FreeTimeListener {
    /** Called by the service; each name calls the next, so a listener overrides the one it knows. */
    default void onFreeTimeEvent(FreeTimeEvent event) {
        onFreeTimeUpdate2(event);
    }

    default void onFreeTimeUpdate2(FreeTimeEvent event) {
    }
}
