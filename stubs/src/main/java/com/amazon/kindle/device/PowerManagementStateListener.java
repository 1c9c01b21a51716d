// Stand-in for the device's power manager: told when the power state changes.
package com.amazon.kindle.device;

public interface PowerManagementStateListener {
    /** Called by the service; each of these calls the next, so a listener overrides any one of them. */
    default void a(PowerManagementStateEvent event) {
        onPowerStateChanged(event);
    }
    
    default void onPowerStateChanged(PowerManagementStateEvent event) {
        onPowerStateChange(event);
    }
    
    default void onPowerStateChange(PowerManagementStateEvent event) {
        onPowerManagementStateChange(event);
    }
    
    default void onPowerManagementStateChange(PowerManagementStateEvent event) {
        onPowerManagementStateChanged(event);
    }
    
    default void onPowerManagementStateChanged(PowerManagementStateEvent event) {
        powerManagementStateChanged(event);
    }
    
    default void powerManagementStateChanged(PowerManagementStateEvent event) {
        onPowerEvent(event);
    }
    
    default void onPowerEvent(PowerManagementStateEvent event) {
        onStateChanged(event);
    }
    
    default void onStateChanged(PowerManagementStateEvent event) {
        stateChanged(event);
    }
    
    default void stateChanged(PowerManagementStateEvent event) {
    }
}
