package com.amazon.ebook.pl.service;

import com.amazon.ebook.pl.service.ConnectionService.ConnInterfaceType;
import com.amazon.ebook.pl.service.event.ConnectionListener;
import java.util.List;
import java.util.Map;

/**
 * The device's connection manager: network interfaces, their properties and connection requests.
 */
public interface ConnectionManager {

    List getInterfaceProperties(ConnInterfaceType paramInterface, String paramSsid);
    void setInterfaceProperties(ConnInterfaceType paramInterface, String paramSsid, Map paramProperties);
    boolean requestConnection(String ssid);
    ConnInterfaceType getActiveInterface();
    void addConnectionListener(ConnectionListener l);
    void removeConnectionListener(ConnectionListener l);
    List getAvailableInterfaces();
}
