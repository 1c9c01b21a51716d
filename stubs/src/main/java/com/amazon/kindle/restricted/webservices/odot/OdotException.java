// Stand-in for the device's metrics message (odot) service: a message could not be queued.
package com.amazon.kindle.restricted.webservices.odot;

public class OdotException extends Exception {
    private static final long serialVersionUID = 1L;

    public OdotException(String message) {
        super(message);
    }
}
