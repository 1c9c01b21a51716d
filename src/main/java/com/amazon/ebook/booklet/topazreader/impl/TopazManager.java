package com.amazon.ebook.booklet.topazreader.impl;

import com.amazon.ebook.booklet.reader.sdk.BookException;
import com.amazon.ebook.booklet.reader.sdk.ReaderSDK;
import com.amazon.ebook.booklet.reader.sdk.content.Book;
import com.amazon.kindle.restricted.runtime.Framework;

/**
 * Opens Topaz titles and their word iterators for readers other than the
 * book view (search), through the reader SDK's book cache.
 */
public class TopazManager
{
    /** The resolution documents are laid out at when opened for reading words. */
    static final int DEFAULT_DPI = 72;

    /**
     * Created eagerly when the class loads; there is one manager per class loader.
     */
    private static final TopazManager INSTANCE = new TopazManager();

    private TopazManager()
    {
    }

    public static TopazManager getInstance()
    {
        return INSTANCE;
    }

    /**
     * Opens the Topaz title at the path.
     *
     * @param useCache whether an already open copy may be used
     * @param dpi the layout resolution (the reader's own is used)
     */
    public TopazBook openBook( boolean useCache, String path, int dpi ) throws TopazException
    {
        // The reader service is looked up on every open; without it the limit exception is thrown.
        ReaderSDK sdk = Framework.getService( ReaderSDK.class );
        if ( sdk == null )
        {
            throw new TopazManagerLimitException( "The reader is not available to open " + path );
        }
        Book book;
        try
        {
            book = sdk.openBookUsingCache( path, useCache );
        }
        catch ( BookException e )
        {
            // Only the message is kept; the BookException itself is not attached.
            throw new TopazException( e.getMessage() );
        }
        // The cache may hold a book of another format for the path; it is rejected here.
        if ( !( book instanceof TopazBook ) )
        {
            throw new TopazException( "Not a Topaz title: " + path );
        }
        return (TopazBook) book;
    }

    /**
     * Opens a word iterator from the start of the Topaz title at the path.
     */
    public TopazWordIterator openWordIterator( Object owner, String path ) throws TopazException
    {
        // Always allows a cached copy.
        TopazBook book = openBook( true, path, DEFAULT_DPI );
        // Starts at position 0; the cast needs the book's iterator to be a TopazWordIterator.
        TopazWordIterator words = (TopazWordIterator) book.getWordIterator( new TopazPosition( 0, book ) );
        if ( words == null )
        {
            // A missing iterator is reported as a DRM exception.
            throw new TopazDRMException( "Words of " + path + " are not available" );
        }
        return words;
    }
}
