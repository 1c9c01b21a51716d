package com.amazon.ebook.framework.impl.device;

import com.amazon.ebook.framework.device.AirPlaneModeListener;
import com.amazon.ebook.framework.device.DeviceInfo.AirPlaneModeState;
import com.amazon.ebook.framework.impl.Framework;
import com.amazon.ebook.pl.Platform;

/**
 * The framework's device service: time zone and clock go through the TimeZoneService, the
 * airplane mode through WanSwitchState.
 */
public class DeviceServiceImpl implements DeviceService
{
    /**
     * This stays null until first use in getTimeZoneService().
     */
    private TimeZoneService timeZoneService = null;

    /**
     * The value is zero until setPrlOverride is called.
     */
    private int prlOverride = 0;

    /** @param platform the host platform; the services reach it through the framework context */
    public DeviceServiceImpl(Platform platform)
    {
    }

    /** Created on first use: it needs the framework context, which exists by then. */
    private synchronized TimeZoneService getTimeZoneService()
    {
        // The method is synchronized, so concurrent first calls build only one service.
        if (timeZoneService == null) {
            timeZoneService = new TimeZoneService(Framework.getBookletManager());
        }
        return timeZoneService;
    }

    public void setTimeZoneOffset(int offsetSeconds)
    {
        getTimeZoneService().publishTimeZone(offsetSeconds);
    }

    public void setTime(int offsetSeconds, long time)
    {
        getTimeZoneService().updateFromWanLto(offsetSeconds, time);
    }

    public void setCountry(int mcc)
    {
        getTimeZoneService().onMccChanged(mcc);
    }

    public void manualUpdateTimeZone(long offsetSeconds)
    {
        getTimeZoneService().manualUpdateTimeZone(offsetSeconds);
    }

    public boolean isAutoUpdateTimeZoneEnabled()
    {
        return getTimeZoneService().isAutoUpdateTimeZoneEnabled();
    }

    public void setAutoUpdateTimeZone(boolean enabled)
    {
        getTimeZoneService().setAutoUpdateTimeZone(enabled);
    }

    public synchronized void setPrlOverride(int prl)
    {
        // Both accessors are synchronized, so a reader sees the latest value written.
        prlOverride = prl;
    }

    public synchronized int getPrlOverride()
    {
        return prlOverride;
    }

    public AirPlaneModeState getAirplaneMode()
    {
        return WanSwitchState.getInstance().getState();
    }

    public void addDeviceListener(AirPlaneModeListener listener)
    {
        WanSwitchState.getInstance().addListener(listener);
    }
}
