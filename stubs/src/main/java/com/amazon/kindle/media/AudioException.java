// Stand-in for the device's speech (text-to-speech) player, a native engine not present here: a player error.
package com.amazon.kindle.media;

public class AudioException extends RuntimeException {
    private static final long serialVersionUID = 1L;
    private final int errorCode;

    public AudioException() {
        this(null);
    }

    /** A player error known only by its code. */
    public AudioException(int errorCode) {
        this("audio error " + errorCode, errorCode);
    }

    public AudioException(String message) {
        this(message, 0);
    }

    public AudioException(String message, int errorCode) {
        super(message);
        this.errorCode = errorCode;
    }

    /** @return the player's error code (7: end of content) */
    public int getErrorCode() { return errorCode; }
}
