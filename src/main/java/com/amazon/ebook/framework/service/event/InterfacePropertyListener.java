package com.amazon.ebook.framework.service.event;

import com.amazon.ebook.framework.service.comm.ConnectionType;

/**
 * Told when the properties (proxies, addresses) of a network interface changed.
 */
public interface InterfacePropertyListener {

    /**
     * type names the interface whose properties changed, e.g. WIFI or WAN.
     */
    void onPropertyChanged(ConnectionType type);
}
