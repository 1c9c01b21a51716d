// Stand-in for the device's media host API (media): a plain stand-in that answers empty.
package com.amazon.kindle.media;

public class AudioException extends RuntimeException {
    private static final long serialVersionUID = 1L;

    public AudioException() {
    }

    public AudioException(String message) {
        super(message);
    }
    public boolean getErrorCode() { return false; }
}
