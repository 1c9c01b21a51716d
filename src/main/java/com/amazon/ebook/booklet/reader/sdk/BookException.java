/*
 * Book-level reader exception. The constructors without a code use error ID 3, and the others pass
 * the given ID, message or cause straight to ReaderException.
 */
package com.amazon.ebook.booklet.reader.sdk;

public class BookException
    extends ReaderException
{

    public BookException()
    {
        super(3);
    }

    public BookException(String s)
    {
        super(3, s);
    }

    public BookException(Throwable throwable)
    {
        super(3, throwable);
    }

    public BookException(int i)
    {
        super(i);
    }

    public BookException(int i, String s)
    {
        super(i, s);
    }

    public BookException(int i, Throwable throwable)
    {
        super(i, throwable);
    }
}
