package com.amazon.ebook.bookwizard.servicewrapper;

/**
 * Exception thrown when there is a connection error with Kindle Unlimited
 * 
 */
public class KindleUnlimitedServiceConnectionException extends
        BookWizardServiceException {
    
    /**
     * Carries a message only; no cause is attached.
     */
    public KindleUnlimitedServiceConnectionException(String message) {
        super(message);
    }
    
}
