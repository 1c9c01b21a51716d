package com.amazon.ebook.bookwizard.servicewrapper;

/**
 * Exception class to represent a failure to connect to the book wizard service.
 */
@SuppressWarnings("serial")
public class BookWizardServiceConnectionException extends BookWizardServiceException {

    /**
     * Creates the exception with the given message.
     * 
     * @param msg
     *            error message
     */
    public BookWizardServiceConnectionException(final String msg) {
        // Subclass of BookWizardServiceException, so any handler for that type also catches this.
        super(msg);
    }

}
