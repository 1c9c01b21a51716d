// Stand-in for the device's time service: told when the date or time is changed.
package com.amazon.kindle.device.time;

public interface SystemDateTimeListener {
}
