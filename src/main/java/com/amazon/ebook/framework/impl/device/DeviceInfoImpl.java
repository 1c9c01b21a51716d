package com.amazon.ebook.framework.impl.device;

import com.amazon.ebook.framework.impl.ad.manager.AdManagerImpl;
import com.amazon.ebook.framework.device.AirPlaneModeListener;
import com.amazon.ebook.framework.device.DeviceInfo;
import com.amazon.ebook.framework.device.comm.AirPlaneModeException;
import com.amazon.ebook.framework.impl.Framework;
import com.amazon.ebook.util.file.FileInfo;

/**
 * Device identity and state for the booklets: identity and settings come from the device
 * system, the airplane mode from WanSwitchState.
 */
public final class DeviceInfoImpl implements DeviceInfo
{
    /**
     * The instance is created when the class loads. It holds no state, and every value is read on
     * each call.
     */
    private static final DeviceInfoImpl instance = new DeviceInfoImpl();

    private DeviceInfoImpl()
    {
    }

    public static DeviceInfoImpl getInstance()
    {
        return instance;
    }

    private static KindleSystemImpl system()
    {
        // This is looked up on every call. If the system is not a KindleSystemImpl, the cast
        // throws ClassCastException.
        return (KindleSystemImpl) Framework.getBookletManager().getKindleSystem();
    }

    public AirPlaneModeState getAirPlaneModeState()
    {
        return WanSwitchState.getInstance().getState();
    }

    public void setAirPlaneModeState(AirPlaneModeState state) throws AirPlaneModeException
    {
        WanSwitchState.getInstance().setState(state);
    }

    public void addAirPlaneModeListener(AirPlaneModeListener listener)
    {
        WanSwitchState.getInstance().addListener(listener);
    }

    public void removeAirPlaneModeListener(AirPlaneModeListener listener)
    {
        WanSwitchState.getInstance().removeListener(listener);
    }

    /** The WAN radio is on unless the airplane mode is. */
    public boolean isWanOn()
    {
        // Any state other than ON, including null, counts as the radio being on.
        return getAirPlaneModeState() != AirPlaneModeState.ON;
    }

    /** Ads (special offers) are shown once the ad store holds ad data. */
    public boolean isAdSupported()
    {
        // If the ad service is not an AdManagerImpl, the cast throws ClassCastException.
        return ((AdManagerImpl) Framework.getBookletManager().getAdService()).isDataPresent();
    }

    public boolean isShippingMode()
    {
        return system().isShippingMode();
    }

    public String getXFSN()
    {
        return system().getXFSN();
    }

    public String getDeviceSerialID()
    {
        return system().getDeviceSerialID();
    }

    public String getFamilyMember()
    {
        return system().getFamilyMember();
    }

    /** The store and service addresses of the device. */
    public FileInfo getAmazonServices()
    {
        return system().getAmazonServices();
    }

    public FileInfo getPreferences()
    {
        return system().getPreferences();
    }

    /** @return false: this platform has no content protection for transfers (DTCP) */
    public boolean isDtcpActive()
    {
        return false;
    }
}
