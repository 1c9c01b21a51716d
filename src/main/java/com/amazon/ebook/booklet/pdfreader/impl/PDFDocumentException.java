/*
 * Carries PDF document errors as a BookException and signals kinds in-band through the message.
 * The message "authentication_error" sets errorID to ERROR_AUTHENTICATION_FAILED, and
 * "document_error", produced by createDocumentError, is reported by isDocumentError.
 */
package com.amazon.ebook.booklet.pdfreader.impl;

import com.amazon.ebook.booklet.reader.sdk.BookException;

public class PDFDocumentException
        extends BookException
{
    private static final String DOCUMENT_ERROR = "document_error";
    private static final String AUTHENTICATION_ERROR =
        "authentication_error";

    /**
     * Default constructor
     */
    public PDFDocumentException()
    {
        super(ERROR);
        
        // In-band signalling of authentication error
        if (isAuthenticationError()) {
            errorID = ERROR_AUTHENTICATION_FAILED;
        }
    }

    /*
     * Constructor
     */
    public PDFDocumentException(int errorCode)
    {
        // The code is passed through unchanged, with no message check.
        super(errorCode);
    }

    /*
     * Constructor
     */
    public PDFDocumentException(String errorMessage)
    {
        super(ERROR, errorMessage);
        
        // In-band signalling of authentication error
        if (isAuthenticationMessage(errorMessage)) {
            // errorID is the inherited field set by super, which is overwritten here so that
            // isAuthenticationError becomes true.
            errorID = ERROR_AUTHENTICATION_FAILED;
        }
    }
    
    /*
     * Is this an authentication error?
     */
    public boolean isAuthenticationError()
    {
        return (errorID == ERROR_AUTHENTICATION_FAILED);
    }
    
    /*
     * Is this an authentication message?
     */
    public boolean isAuthenticationMessage(String errorMessage)
    {
        return (AUTHENTICATION_ERROR.equals(errorMessage));
    }
    
    public boolean isDocumentError()
    {
        // Compares the message, so it is true only for exceptions built with "document_error", for
        // example by createDocumentError.
        return DOCUMENT_ERROR.equals(getMessage());
    }
    
    /**
     * Create a PDFDocument Exception.
     */
    public static PDFDocumentException createDocumentError()
    {
        return new PDFDocumentException(DOCUMENT_ERROR);
    }
}
