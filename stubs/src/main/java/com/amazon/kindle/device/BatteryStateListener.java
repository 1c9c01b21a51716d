// Stand-in for the device's battery service: told when the battery changes.
package com.amazon.kindle.device;

public interface BatteryStateListener {
    /** Called by the service; each name calls the next, so a listener overrides the one it knows. */
    default void onBatteryStateChanged(BatteryStateEvent event) {
        onBatteryStateChange(event);
    }
    
    default void onBatteryStateChange(BatteryStateEvent event) {
    }
}
