/*
 * Table-of-contents exception that carries error ID 0x20046, with an optional message or cause.
 */
package com.amazon.ebook.booklet.reader.sdk;

public class TOCException
    extends BookException
{

    public TOCException()
    {
        super(0x20046);
    }

    public TOCException(String s)
    {
        super(0x20046, s);
    }

    public TOCException(Throwable throwable)
    {
        super(0x20046, throwable);
    }
}
