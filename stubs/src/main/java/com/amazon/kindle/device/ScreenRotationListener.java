// Stand-in for the device's screen rotation service: told when the screen turns.
package com.amazon.kindle.device;

public interface ScreenRotationListener {
    /** Called by the service; each of these calls the next, so a listener overrides any one of them. */
    default void onRotation(ScreenRotationEvent event) {
        onScreenRotated(event);
    }
    
    default void onScreenRotated(ScreenRotationEvent event) {
    }
}
