package com.amazon.ebook.framework.service.comm.wifi;

import java.util.List;

/**
 * The device's wireless controller: scans for networks, keeps profiles and connects.
 */
public interface WifiService {

    boolean connectToNetwork(WifiNetwork network);

    boolean connectWithInfo(WifiProfile info);

    boolean disconnect();

    boolean hasProfile(String ssid);

    /** @return the WifiNetworks of the last scan, without the connected one */
    List scanNetworks();

    /** Starts a scan; the listener is told once when it completes. */
    void addScanListener(ScanListener listener);

    int getProfileCount();

    int getNetworkCount();

    /** A short report of the Wi-Fi state (device diagnostics). */
    default String getDiagnostics() { return "profiles=" + getProfileCount() + " networks=" + getNetworkCount(); }

    WifiNetwork getCurrentNetwork();

    String getDeviceName();

    /** @return the profile kept for a network, or null */
    WifiProfile getNetworkInfo(String ssid);

    int getNetworkLimit();

    boolean isConnected();

    boolean isConnectionReady();

    int getLastErrorCode();

    boolean saveProfile(WifiProfile info);

    /** Removes the profile kept for a network. */
    boolean removeProfile(String ssid);

    String getMacAddressCompact();

    String getSerialNumber();

    String getMacAddress();

    void addSignalListener(WifiListener listener);

    void removeSignalListener(WifiListener listener);

    /** Told once when a requested scan completes. */
    interface NetworkScanHandler extends ScanListener {
    }

    default WifiProfile getWifiProfile(String ssid) { return getNetworkInfo(ssid); }

    default void requestScan(NetworkScanHandler handler) { addScanListener(handler); }

    default List getNetworks() { return scanNetworks(); }

    default void addWifiListener(WifiListener listener) { addSignalListener(listener); }

    /** Signal level of the connected network, 0 when none. */
    default int getSignalStrength() {
        WifiNetwork net = getCurrentNetwork();
        return net == null ? 0 : net.getSignalLevel();
    }

    default WifiProfile getProfile(String ssid) { return getNetworkInfo(ssid); }

    default boolean connectTo(WifiNetwork network) { return connectToNetwork(network); }

    default boolean connectWith(WifiProfile profile) { return connectWithInfo(profile); }

    default boolean deleteProfile(String ssid) { return removeProfile(ssid); }

    default int getLastError() { return getLastErrorCode(); }

    /** @return true when joined to a network that is not ready for use yet (a captive portal's login page) */
    default boolean isCaptivePortal() { return isConnected() && !isConnectionReady(); }
}
