package com.amazon.ebook.readersharing.service.protocol;

/**
 * Represents an exception occurred during the creation of a landing page URL.
 */
public class LandingPageUrlException extends Exception {

    /**
     * Creates a new {@link LandingPageUrlException} object with the specified detailed message.
     *
     * @param message The detailed message occurred during the creation of a landing page URL.
     */
    public LandingPageUrlException(final String message) {
        super(message);
    }

    /**
     * Creates a new {@link LandingPageUrlException} object with the specified detailed message and
     * an inner exception risen during the creation of a landing page URL.
     *
     * @param message The detailed message occurred during the creation of a landing page URL.
     * @param innerException The inner exception occurred during the creation of a landing page URL and
     *                       that caused the current exception to be raised.
     */
    public LandingPageUrlException(final String message, final Throwable innerException) {
        super(message, innerException);
    }
}
