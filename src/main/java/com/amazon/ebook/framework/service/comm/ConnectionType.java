package com.amazon.ebook.framework.service.comm;

/**
 * The transport the device is connected over (NONE, WIFI, WAN, or CONNECTED when the transport
 * doesn't matter), and the reason a connection is asked for (PURCHASE, HTTP request).
 */
public enum ConnectionType {
    /**
     * Transports come first, then the request reasons; both kinds share one enum.
     */
    NONE, WIFI, WAN, CONNECTED, PURCHASE, HTTP
}
