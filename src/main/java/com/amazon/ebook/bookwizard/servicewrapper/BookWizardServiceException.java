package com.amazon.ebook.bookwizard.servicewrapper;

/**
 * Exception class to represent api exception.
 */
@SuppressWarnings("serial")
public class BookWizardServiceException extends Exception {

    /**
     * Creates the exception with the given message.
     * 
     * @param msg
     *            error message
     */
    public BookWizardServiceException(final String msg) {
        // A checked exception, so callers must catch it or declare it.
        super(msg);
    }

}
