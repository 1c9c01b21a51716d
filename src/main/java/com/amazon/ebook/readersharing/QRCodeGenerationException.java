/*
 * Checked exception that carries a message and, optionally, the exception passed as its cause.
 */
package com.amazon.ebook.readersharing;

public class QRCodeGenerationException extends Exception {

    public QRCodeGenerationException(String message, Exception lastException) {
        super(message, lastException);
    }

    public QRCodeGenerationException(String message) {
        super(message);
    }

}
