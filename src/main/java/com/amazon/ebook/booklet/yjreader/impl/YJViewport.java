/*
 * Describes one displayed region of a book: the book, the controller, inclusive start and end
 * positions, and pixel size, all fixed at construction. A position is contained when it falls
 * between the bounds, and page names come from the ReaderSDK page number manager reached through
 * the controller. The second constructor derives a viewport with new bounds but the same book,
 * controller and size.
 */
package com.amazon.ebook.booklet.yjreader.impl;

import com.amazon.ebook.booklet.reader.sdk.ReaderSDK;
import com.amazon.ebook.booklet.reader.sdk.content.Book;
import com.amazon.ebook.booklet.reader.sdk.content.PageNumberManager;
import com.amazon.ebook.booklet.reader.sdk.content.Position;
import com.amazon.ebook.booklet.reader.sdk.internal.BookController;
import com.amazon.ebook.booklet.reader.sdk.ui.element.Viewport;
import com.amazon.ebook.util.log.Log;
import com.amazon.kindle.reader.commons.interfaces.IPosition;

/**
 * Basic implementation of the Viewport interface.
 *
 */
public class YJViewport implements Viewport {

    private Book book;
    private BookController bookController;
    private Position startPosition;
    private Position endPosition;
    private int width;
    private int height;

    private static final Log LOG = Log.getLogger( "YJViewport" );

    public YJViewport( Book book,
                       BookController bookController,
                       Position startPosition,
                       Position endPosition,
                       int width, int height )
    {
        this.book = book;
        this.bookController = bookController;
        this.startPosition = startPosition;
        this.endPosition = endPosition;
        this.width = width;
        this.height = height;
    }

    /**
     * Constructor that copies the book, book controller, width and height
     * fields from another viewport.
     */
    public YJViewport( YJViewport other,
            Position startPoint,
            Position endPoint )
    {
        // The book and controller references are shared with the other viewport, not copied.
        this.book = other.book;
        this.bookController = other.bookController;
        this.startPosition = startPoint;
        this.endPosition = endPoint;
        this.width = other.width;
        this.height = other.height;
    }

    @Override
    public Book getBook()
    {
        return book;
    }

    @Override
    public Position getEnd()
    {
        return endPosition;
    }

    @Override
    public int getHeight()
    {
        return height;
    }

    @Override
    public Position getStart()
    {
        return startPosition;
    }

    public Position getStartPosition()
    {
        return getStart();
    }

    @Override
    public int getWidth()
    {
        return width;
    }

    @Override
    public boolean containsPosition( Position position )
    {
        // Both bounds are inclusive, so a position equal to the start or the end is contained. The
        // argument must be non-null.
        return position.compareTo( startPosition ) >= 0 && position.compareTo( endPosition ) <= 0;
    }

    @Override
    public void clearState()
    {
    }

    @Override
    public int[] getPageOffsets()
    {
        // No page offsets are kept, so callers get null.
        return null;
    }

    @Override
    public PageNumberManager getPageNumberManager()
    {
        // Null when the controller has no ReaderSDK.
        PageNumberManager pageManager = null;
        ReaderSDK mReaderSDK = bookController.getReaderSDK();
        if (mReaderSDK != null)
        {
            pageManager = mReaderSDK.getPageNumberManager();
        }
        return pageManager;
    }

    @Override
    public String[] getPageNames()
    {
        // Falls back to a single empty name. Any failure is logged and yields that fallback,
        // including a null manager or bounds that are not YJPosition.
        String[] pageNames = {""};
        try
        {
            pageNames = getPageNumberManager().getPageNames( (YJPosition)getStart(), (YJPosition)getEnd() );
        }
        catch( Exception e )
        {
            LOG.error( "Unable to retrive the pageName", e );
        }

        return pageNames;
    }

    @Override
    public IPosition getEndIPosition() {
        return getEnd();
    }

    @Override
    public IPosition getStartIPosition() {
        return getStart();
    }

    // Viewport's members under this viewport's names.
    public Position getEndPosition() { return getEnd(); }
    /**
     * The start position stands in for the middle.
     */
    public Position getMiddlePosition() { return getStart(); }
    public boolean contains( Position position ) { return containsPosition( position ); }
    public void refresh() { clearState(); }
    public int[] getOffsets() { return getPageOffsets(); }
    public String[] getTexts() { return getPageNames(); }
}
