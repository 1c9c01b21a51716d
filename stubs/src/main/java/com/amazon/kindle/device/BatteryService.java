// Stand-in for the device's battery service.
package com.amazon.kindle.device;

public interface BatteryService {
    int getBatteryLevel();
    void addBatteryStateListener(BatteryStateListener listener);
    void addListener(BatteryStateListener listener);
    void removeListener(BatteryStateListener listener);
}
