package com.amazon.ebook.framework.ad.odot;

/**
 * Thrown when an odot message cannot be built or sent; carries a numeric reason code.
 */
public class InvalidMessageException extends Exception {

    private final int code;

    /**
     * The code is kept apart from the message text, and getCode returns it.
     */
    public InvalidMessageException(int code, String message) {
        super(message);
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
