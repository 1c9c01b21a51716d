// Stand-in for the device's network manager: a network change.
package com.amazon.kindle.net;

public class WirelessEvent {
    public WirelessEvent() {
    }
}
