package com.amazon.ebook.framework.service.event;

import com.amazon.ebook.framework.service.comm.ConnectionType;

/**
 * Told of the communication service's system events: the connection changed, the wireless switch
 * was turned on or off. A listener overrides the ones it cares about.
 */
public interface SystemEventListener {

    /**
     * Empty by default. onConnectionChanged calls this, so overriding onEvent alone also catches
     * connection changes.
     */
    default void onEvent(ConnectionType connectionType) {
    }

    default void onSwitchChanged(boolean enabled) {
    }

    /** The connection changed to the given transport. */
    default void onConnectionChanged(ConnectionType connectionType) {
        onEvent(connectionType);
    }
}
