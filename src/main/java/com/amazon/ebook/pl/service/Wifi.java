/*
 * Describes the Wi-Fi radio as abstract operations plus default methods that only forward to them
 * under other names, so an implementation supplies the abstract methods and every alias follows.
 * Profiles and network configurations travel as untyped maps keyed by ESSID, scan results as an
 * untyped list, and events go to registered WifiListener objects.
 */
package com.amazon.ebook.pl.service;

import com.amazon.ebook.pl.service.event.WifiListener;
import java.util.List;
import java.util.Map;

/**
 * The device's Wi-Fi radio: profiles, network configurations, scans, signal and listeners.
 */
public interface Wifi {

    /**
     * Profile and configuration calls report success as a boolean; the maps they take and return
     * have keys this interface does not fix.
     */
    boolean createNetConfig(Map netConfigData);
    Map getNetConfig(String essid);
    boolean createProfile(Map profileData);
    boolean deleteProfile(String essid);
    Map getCurrentEssid();
    int getProfileCount();
    List getProfileData();
    Map getProfileByIndex(int index);
    Map getProfileByEssid(String essid);
    List getScanList();
    boolean isScanning();
    boolean isEnabled();
    void startScan();
    void scanFor(String essid);
    void setEnabled(boolean enabled);
    String getWifiStatusCode();
    String getFeelingLuckyProfile();
    String getMacAddress();
    String getMacSecret();
    void addWifiListener(WifiListener listener);
    void removeWifiListener(WifiListener listener);
    int getMaxSignalStrength();
    int getSignalStrength();
    void setHotSpotDbDownloadStatus(boolean status);

    default void addListener(WifiListener listener) { addWifiListener(listener); }
    default void setPower(boolean on) { setEnabled(on); }
    default java.util.Map getCurrentNetwork() { return getCurrentEssid(); }
    default java.util.Map getIpSettings(String essid) { return getNetConfig(essid); }
    default boolean saveIpSettings(java.util.Map netConfig) { return createNetConfig(netConfig); }
    default boolean saveProfile(java.util.Map profile) { return createProfile(profile); }
    /** @return the most profiles the daemon keeps; it reports no limit */
    default int getNetworkLimit() { return Integer.MAX_VALUE; }
    /** The wireless chip reports no name (null). */
    default String getDeviceName() { return null; }
    /** @return the wireless chip's serial: its MAC address */
    default String getSerialNumber() { return getMacAddress(); }
    default List getScanResults() { return getScanList(); }
    default Map getProfile(String essid) { return getProfileByEssid(essid); }
    /**
     * Relies on getProfileByEssid returning null for an unknown ESSID; any non-null map, even an
     * empty one, counts as a saved profile.
     */
    default boolean hasProfile(String essid) { return getProfileByEssid(essid) != null; }
}
