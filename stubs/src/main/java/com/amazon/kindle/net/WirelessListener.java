// Stand-in for the device's network manager: told of network changes.
package com.amazon.kindle.net;

public interface WirelessListener {
    void onWirelessEvent(WirelessEvent event);
}
