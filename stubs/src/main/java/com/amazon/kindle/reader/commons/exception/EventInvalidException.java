// Stand-in for the device's reader commons API.
package com.amazon.kindle.reader.commons.exception;

public class EventInvalidException extends Exception {
    public EventInvalidException() {
    }

    public EventInvalidException(String message) {
        super(message);
    }
}
