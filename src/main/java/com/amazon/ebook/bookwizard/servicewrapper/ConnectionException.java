package com.amazon.ebook.bookwizard.servicewrapper;

/**
 * Exception class to represent API exception.
 *
 */
@SuppressWarnings("serial")
public class ConnectionException extends Exception {

    /**
     * Creates the exception with the given message.
     *
     * @param msg error message
     */
    public ConnectionException(final String msg) {
        // Not a BookWizardServiceException subtype; handlers for that type miss it.
        super(msg);
    }

}
