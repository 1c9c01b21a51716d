/*
 * Checked exception that carries only a message string, handed straight to Exception.
 */
package com.amazon.ebook.kindlecurator.Exceptions;

public class BookCoverException extends Exception
{
    public BookCoverException(String e) {
        super(e);
    }
}
