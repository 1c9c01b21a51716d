// Stand-in for the device's application utility library: told whether the wireless connection came up.
package com.amazon.kindle.apps.util.wireless;

/**
 * Told by CommunicationUtils.ensureConnection whether the connection could be established.
 * Handlers override one of the names each outcome goes by; each default calls the next.
 */
public class EnsureConnectionHandler {
    public void onConnectionSucceeded() {
        onConnectionEstablished();
    }

    public void onConnectionEstablished() {
        onConnected();
    }

    public void onConnected() {
        fW();
    }

    public void fW() {
    }

    public void onConnectionFailed() {
        Ww();
    }

    public void Ww() {
    }
}
