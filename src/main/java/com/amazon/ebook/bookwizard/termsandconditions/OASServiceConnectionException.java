/*
 * Checked exception for a request to the agreement service that could not be made.
 */
package com.amazon.ebook.bookwizard.termsandconditions;

public class OASServiceConnectionException extends Exception {

    public OASServiceConnectionException(String s) {
        super(s);
    }
}
