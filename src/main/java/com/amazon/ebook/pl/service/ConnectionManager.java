package com.amazon.ebook.pl.service;

import com.amazon.ebook.pl.service.ConnectionService.ConnInterfaceType;
import com.amazon.ebook.pl.service.event.ConnectionListener;
import java.util.List;
import java.util.Map;

/**
 * The device's connection manager: network interfaces, their properties and connection requests.
 */
public interface ConnectionManager {

    /**
     * The interface answer is a raw list. The result helpers below read single fields out of such
     * a list.
     */
    List getInterfaceProperties(ConnInterfaceType paramInterface, String paramSsid);
    void setInterfaceProperties(ConnInterfaceType paramInterface, String paramSsid, Map paramProperties);
    boolean requestConnection(String ssid);
    ConnInterfaceType getActiveInterface();
    void addConnectionListener(ConnectionListener l);
    void removeConnectionListener(ConnectionListener l);
    List getAvailableInterfaces();

    /** @return the properties of an interface answer as one map */
    Map getResultMap(List results);

    /** @return the mobile country code of an interface answer, or null */
    String getMccFromResult(List results);

    /** @return the provider (sponsored hotspot) of an interface answer, or null */
    String getProviderFromResult(List results);

    /** @return the read-for-free session id of an interface answer, or null */
    String getRffSessionId(List results);

    /** @return the read-for-free terms-of-use address of an interface answer, or null */
    String getRffTouUrl(List results);

    /**
     * Both names return the active interface; neither one is a separate network type.
     */
    default ConnInterfaceType getCurrentConnection() { return getActiveInterface(); }
    default ConnInterfaceType getActiveNetworkType() { return getActiveInterface(); }
    /**
     * The proxy names map onto the generic interface property calls, passing the same interface
     * and SSID.
     */
    default List getProxyConfigs(ConnInterfaceType type, String ssid) { return getInterfaceProperties(type, ssid); }
    default void setProxies(ConnInterfaceType type, String ssid, Map properties) { setInterfaceProperties(type, ssid, properties); }
    default void addListener(ConnectionListener l) { addConnectionListener(l); }
    default boolean startConnection(String ssid) { return requestConnection(ssid); }
    default boolean connect(String ssid) { return requestConnection(ssid); }
    default Map getProxyMap(List results) { return getResultMap(results); }
    default String getMcc(List results) { return getMccFromResult(results); }
    default String getSponsoredHotspot(List results) { return getProviderFromResult(results); }
    /**
     * Despite the names, getInterfaceName returns the read-for-free session id and
     * getInterfaceDetails returns the terms-of-use address. Callers of either name should expect
     * those values.
     */
    default String getInterfaceName(List results) { return getRffSessionId(results); }
    default String getInterfaceDetails(List results) { return getRffTouUrl(results); }
}
