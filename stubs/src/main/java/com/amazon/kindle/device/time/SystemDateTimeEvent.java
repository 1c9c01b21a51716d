// Stand-in for the device's time service: the date or time was changed.
package com.amazon.kindle.device.time;

public interface SystemDateTimeEvent {
    int getEventType();
}
