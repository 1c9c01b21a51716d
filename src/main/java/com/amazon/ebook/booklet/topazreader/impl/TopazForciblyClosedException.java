package com.amazon.ebook.booklet.topazreader.impl;

/**
 * Thrown when a Topaz document was closed (by the reader) while it was still
 * being read.
 */
public class TopazForciblyClosedException extends TopazException
{
    public TopazForciblyClosedException( String errorMsg )
    {
        // Handlers of TopazException also catch this type.
        super( errorMsg );
    }
}
