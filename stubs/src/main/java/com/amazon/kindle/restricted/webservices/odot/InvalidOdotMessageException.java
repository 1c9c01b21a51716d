// Stand-in for the device's webservices host API (webservices.odot): a plain stand-in that answers empty.
package com.amazon.kindle.restricted.webservices.odot;

public class InvalidOdotMessageException extends RuntimeException {
    private static final long serialVersionUID = 1L;

    public InvalidOdotMessageException() {
    }

    public InvalidOdotMessageException(String message) {
        super(message);
    }
}
