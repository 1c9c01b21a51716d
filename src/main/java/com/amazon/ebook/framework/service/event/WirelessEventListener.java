/*
 * Turns transport changes and lost connections into calls to the listener's onConnectionChanged,
 * which takes a CommService.Connection.
 */
package com.amazon.ebook.framework.service.event;

import com.amazon.ebook.framework.service.comm.CommService;
import com.amazon.ebook.framework.service.comm.ConnectionType;

/**
 * Told of the wireless connection and of the wireless switch (CommService.addListener).
 */
public interface WirelessEventListener extends ConnectionEventListener {

    void onConnectionChanged(CommService.Connection connection);

    void onWirelessSwitch(boolean enabled);

    /**
     * WIFI and WAN map to their own connections; every other type, including CONNECTED, PURCHASE
     * and HTTP, arrives as NONE.
     */
    default void onConnectionChanged(ConnectionType type) {
        onConnectionChanged(type == ConnectionType.WIFI ? CommService.Connection.WIFI
                : type == ConnectionType.WAN ? CommService.Connection.WAN : CommService.Connection.NONE);
    }

    /**
     * Any lost connection is reported as a change to NONE, whichever connection was lost.
     */
    default void onConnectionLost(CommService.Connection connection) {
        onConnectionChanged(CommService.Connection.NONE);
    }
}
