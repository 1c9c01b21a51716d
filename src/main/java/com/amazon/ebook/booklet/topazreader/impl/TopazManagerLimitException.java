package com.amazon.ebook.booklet.topazreader.impl;

/**
 * Thrown when no more Topaz documents can be opened.
 */
public class TopazManagerLimitException extends TopazException
{
    public TopazManagerLimitException( String errorMsg )
    {
        // Thrown by TopazManager.openBook when the reader service is unavailable.
        super( errorMsg );
    }
}
