// Stand-in for the device's network manager.
package com.amazon.kindle.net;

public interface Wireless {
    /** @return the connection state: 2 when connected */
    int getConnectionState();
    int getConnectionType();
    int getNetworkMode();
    int getNetworkState();
    int getWirelessState();
    int cul();
    boolean isConnected();
    boolean isEnabled();
    boolean isWirelessEnabled();
    boolean isWirelessOn();
    void setEnabled(boolean enabled);
    void ensureConnection(boolean prompt, int reason);
    void addWirelessListener(WirelessListener listener);
    void removeWirelessListener(WirelessListener listener);
    void a(WirelessListener listener);
    void b(WirelessListener listener);
}
