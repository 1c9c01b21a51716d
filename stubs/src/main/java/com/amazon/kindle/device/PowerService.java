// Stand-in for the device's power manager.
package com.amazon.kindle.device;

public interface PowerService {
    /** The power states. */
    public enum PowerManagementState {
        ACTIVE, SCREEN_SAVER, SUSPENDED, LOW_POWER
    }
    
    PowerManagementState getPowerManagementState();
    void addListener(PowerManagementStateListener listener);
    void removeListener(PowerManagementStateListener listener);
    void addPowerManagementStateListener(PowerManagementStateListener listener);
    void removePowerManagementStateListener(PowerManagementStateListener listener);
    void addPowerStateListener(PowerManagementStateListener listener);
    void removePowerStateListener(PowerManagementStateListener listener);
    void addStateListener(PowerManagementStateListener listener);
    void removeStateListener(PowerManagementStateListener listener);
    void a(PowerManagementStateListener listener);
    void b(PowerManagementStateListener listener);
}
