/*
 * Checked exception carrying only a message, declared by the KU request and adapter methods.
 */
package com.amazon.ebook.bookwizard.servicewrapper;

public class KindleUnlimitedServiceException extends Exception {

    public KindleUnlimitedServiceException(String message)
    {
        super(message);       
    }
}
