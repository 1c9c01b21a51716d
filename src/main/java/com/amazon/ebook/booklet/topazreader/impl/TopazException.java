package com.amazon.ebook.booklet.topazreader.impl;

/**
 * Checked base exception for Topaz errors.
 */
public class TopazException extends Exception
{
    /** Default constructor. */
    public TopazException()
    {
        super();
    }

    /** Constructor specified by the provided errorMsg. */
    public TopazException( String errorMsg )
    {
        super( errorMsg );
    }
}
