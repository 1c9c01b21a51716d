package com.amazon.ebook.booklet.reader.sdk.internal;

import com.amazon.ebook.booklet.reader.sdk.content.Book;
import com.amazon.ebook.booklet.reader.sdk.content.Position;
import com.amazon.ebook.booklet.reader.sdk.ui.element.Viewport;
import com.amazon.kindle.reader.commons.interfaces.IPosition;

import javax.swing.JComponent;

/**
 * Describes a viewport for a page inserted into a book at insertPosition. It holds fixed start and
 * end positions, an index, and the Swing component that supplies its size. It looks nothing up in
 * the book: contains answers false, refresh does nothing, and offsets and texts are null. The
 * range start and end return the same start and end positions.
 */
public class PageInserterViewport implements Viewport
{
    private Position startPosition;
    private Position endPosition;
    private Book book;
    private Position insertPosition;
    private int index;
    private JComponent component;
    
    public PageInserterViewport(Book book, Position insertPosition, 
            Position startPosition, Position endPosition, int index, JComponent component){
        this.book = book;
        this.insertPosition = insertPosition;
        this.startPosition = startPosition;
        this.endPosition = endPosition;
        this.index = index;
        this.component = component;
    }

    @Override
    public Book getBook()
    {
        return this.book;
    }

    @Override
    public int getWidth()
    {
        // Width and height are read from the component on each call, so they follow later resizes;
        // the component must be non-null by then.
        return component.getWidth();
    }

    @Override
    public int getHeight()
    {
        return component.getHeight();
    }

    @Override
    public Position getStartPosition()
    {
        return this.startPosition;
    }

    @Override
    public Position getMiddlePosition()
    {
        // No separate middle is kept, so the start position is returned.
        return getStartPosition();
    }

    @Override
    public Position getEndPosition()
    {
        return this.endPosition;
    }

    public Position getInsertPosition(){
        return this.insertPosition;
    }
    
    public int getIndex(){
        return this.index;
    }
    
    @Override
    public boolean contains(Position pos)
    {
        // No position counts as inside, not even the start or the end.
        return false;
    }

    @Override
    public void refresh()
    {
        return;
    }

    @Override
    public int[] getOffsets()
    {
        return null;
    }

    @Override
    public String[] getTexts()
    {
        return null;
    }

    @Override
    public IPosition getRangeEnd()
    {
        return getEndPosition();
    }

    @Override
    public IPosition getRangeStart()
    {
        return getStartPosition();
    }

}
