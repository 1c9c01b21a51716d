package com.amazon.ebook.framework.impl.device;

import com.amazon.ebook.framework.device.AirPlaneModeListener;
import com.amazon.ebook.framework.device.DeviceInfo.AirPlaneModeState;

/**
 * Device-wide state the framework keeps for the booklets: time zone and clock updates, the
 * country, the airplane mode and the modem's PRL override.
 */
public interface DeviceService
{
    /** Publishes the current time zone with its offset from UTC in seconds. */
    void setTimeZoneOffset(int offsetSeconds);

    /** Applies a local time offset (seconds) and time (ms) reported by the WAN. */
    void setTime(int offsetSeconds, long time);

    /** The mobile country code the WAN reported. */
    void setCountry(int mcc);

    void manualUpdateTimeZone(long offsetSeconds);

    boolean isAutoUpdateTimeZoneEnabled();

    void setAutoUpdateTimeZone(boolean enabled);

    void setPrlOverride(int prl);

    int getPrlOverride();

    AirPlaneModeState getAirplaneMode();

    void addDeviceListener(AirPlaneModeListener listener);
}
