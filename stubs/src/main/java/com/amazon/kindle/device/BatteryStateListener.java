// Stand-in for the device's battery service: told when the battery changes.
package com.amazon.kindle.device;

public interface BatteryStateListener {
    /** Called by the service; each of these calls the next, so a listener overrides any one of them. */
    default void onBatteryStateChanged(BatteryStateEvent event) {
        onBatteryStateChange(event);
    }
    
    default void onBatteryStateChange(BatteryStateEvent event) {
    }
}
