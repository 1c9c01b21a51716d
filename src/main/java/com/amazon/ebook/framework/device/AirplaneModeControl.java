package com.amazon.ebook.framework.device;

import com.amazon.ebook.framework.device.comm.AirPlaneModeException;

/**
 * Turns airplane mode (all radios off) on and off and tells listeners of the changes.
 */
public interface AirplaneModeControl {

    /**
     * A failure is signalled by AirPlaneModeException; getState gives the state in force.
     */
    void setState(DeviceInfo.AirPlaneModeState state) throws AirPlaneModeException;

    DeviceInfo.AirPlaneModeState getState();

    void addListener(AirPlaneModeListener listener);

    void removeListener(AirPlaneModeListener listener);
}
