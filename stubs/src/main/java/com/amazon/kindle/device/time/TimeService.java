// Stand-in for the device's time service.
package com.amazon.kindle.device.time;

public interface TimeService {
    void addListener(SystemDateTimeListener listener);
    void removeListener(SystemDateTimeListener listener);
}
