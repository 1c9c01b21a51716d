// Stand-in for the device's network manager: the connection state changed.
package com.amazon.kindle.net;

public class ConnectionChangeEvent extends WirelessEvent {
    private final int state;
    
    public ConnectionChangeEvent(int state) {
        this.state = state;
    }
    
    /** @return the connection state: 2 when connected */
    public int getState() {
        return state;
    }

    public int getConnectionState() {
        return getState();
    }
}
