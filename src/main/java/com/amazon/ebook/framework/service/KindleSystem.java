package com.amazon.ebook.framework.service;

import com.amazon.ebook.framework.device.comm.ws.WebServices;
import com.amazon.ebook.util.file.FileInfo;

import java.io.File;
import java.io.IOException;

/**
 * The device's system services: identity, version, web services, restart and factory reset.
 */
public interface KindleSystem extends ServiceManager, ImplServiceServer {

    WebServices getWebServices();

    VersionService getVersionInfo();

    FileInfo getPreferences();

    /** @return the addresses of the store's services */
    FileInfo getAmazonServices();

    /** @return the directories searched for documents on the device's storage */
    String[] getSearchPaths();

    /** @return the directories searched for documents elsewhere */
    String[] getRemoteSearchPaths();

    /** @return the directory of the framework's data files */
    String getDataPath();

    /** @return the root of the device's storage */
    String getStoragePath();

    /** The web engine (the platform's web core service) browser views draw with. */
    com.amazon.ebook.pl.service.WebCore getWebEngine();

    /** Where screen shots are saved: the root of the user's storage. */
    default String getScreenShotDirectory() { return getStoragePath(); }

    /** @return the manager of the browser engine */
    com.amazon.ebook.framework.browser.BrowserManager getBrowserManager();

    /** @return the WAN modem's controller */
    com.amazon.ebook.framework.service.comm.wan.WanDevice getWanController();

    /** @return true when the wireless switch lets the WAN on (airplane mode off) */
    boolean isWanSwitchedOn();

    /** The software's version (getVersionInfo). */
    default VersionService getSoftwareInfo() { return getVersionInfo(); }

    /**
     * isWirelessOn and isSwitchOn both report only the wireless switch (isWanSwitchedOn), not
     * whether a connection is up.
     */
    default boolean isWirelessOn() { return isWanSwitchedOn(); }

    default boolean isSwitchOn() { return isWanSwitchedOn(); }

    /** The device's connection service (the framework's wireless manager). */
    default com.amazon.ebook.framework.service.comm.CommService getConnectionService() {
        // Read from the framework's environment on each call, not from this service. An
        // implementation changes the source only by overriding the method.
        return com.amazon.ebook.framework.impl.Framework.getEnvironment().getDeviceCommService();
    }

    /** @throws com.amazon.ebook.framework.service.ServiceUnavailableException when the device has no Wi-Fi */
    default com.amazon.ebook.framework.service.comm.wifi.WifiService getWifiService() {
        // The Wi-Fi manager comes from the environment's comm manager. Nothing is caught here, so
        // the exception documented above reaches the caller.
        return com.amazon.ebook.framework.impl.Framework.getEnvironment().getCommManager().getWifiManager();
    }

    com.amazon.ebook.framework.service.highlights.popular.PopularHighlightsService getPopularHighlightsService();

    com.amazon.ebook.framework.service.annotations.SubscribedAnnotationsService getSubscribedAnnotationsService();

    /** Registers a listener told before the device restarts. */
    void addDeviceRestartListener(com.amazon.ebook.framework.device.DeviceRestartListener listener);

    /** Registers a listener for the USB connection to a computer. */
    void addConnectionListener(com.amazon.ebook.framework.device.usb.ConnectionListener listener);

    String getFamilyMember();

    String getDeviceSerialID();

    String getGUID();

    String getXFSN();

    String getFirstBootFlag();

    String getNonChecksumedPIDForDevice();

    void restartKindle();

    /**
     * The reboot flag is passed through to the implementation, which decides on the restart.
     */
    void resetToFactoryDefaults(boolean reboot);

    /**
     * The copy may fail with IOException, which callers must handle.
     */
    boolean copyToDir(File src, File dst, boolean updateLastModifiedTime) throws IOException;
}
