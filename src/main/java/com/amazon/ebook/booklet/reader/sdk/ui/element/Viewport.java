package com.amazon.ebook.booklet.reader.sdk.ui.element;

import com.amazon.ebook.booklet.reader.sdk.content.Book;
import com.amazon.ebook.booklet.reader.sdk.content.PageNumberManager;
import com.amazon.ebook.booklet.reader.sdk.content.Position;
import com.amazon.kindle.reader.commons.interfaces.IPosition;
import com.amazon.kindle.reader.commons.interfaces.ui.IViewPort;

/**
 * A Viewport is a range of positions in a book that is shown to the user.
 * 
 */
public interface Viewport extends IViewPort 
{

    /**
     * The book whose positions this viewport shows.
     */
    public Book getBook();

    /**
     * Refreshes any cached data of this viewport.
     */
    void refresh();

    /**
     * Width of the viewport.
     */
    public int getWidth();

    public int getHeight();
    
    /**
     * Gets the end position of this viewport.
     */
    public Position getEndPosition();
    
    /**
     * Gets the middle position of this viewport.
     */
    public Position getMiddlePosition();

    /**
     * Gets the start position of this viewport.
     *
     * @return the start position of this page
     */
    public Position getStartPosition();
   
    /**
     * Test whether the given {@link Position} is contained within this Viewport.
     *
     * @param position the {@link Position} to test
     *
     * @return true if the {@link Position} is contained within this Viewport, otherwise false
     */
    public abstract boolean contains( Position position );

    /**
     * Return whether this Viewport is equal to the other object
     */
    @Override
    public boolean equals(Object other );
    
    /**
     * Gets the list of text contained with in the viewport
     * 
     * @return Array of Strings representing the text of the viewport
     */
    public String[] getTexts();
    
    /**
     * @return the offsets of this viewport.
     */
    public int[] getOffsets();

    /**
     * Returns the start position of this viewport.
     *
     * @return the start position
     */
    public default IPosition getIntervalStart()
    {
      // Interval bounds mirror the start and end positions, as in Element.
      return getStartPosition();
    }

    /**
     * Returns the end position of this viewport.
     *
     * @return the end position
     */
    public default IPosition getIntervalEnd()
    {
      return getEndPosition();
    }

    public default Position getPosition() { return getStartPosition(); }
    public default Position getStart() { return getStartPosition(); }
    public default Position getBeginningPosition() { return getStartPosition(); }
    public default Position mv() { return getStartPosition(); }
    public default Position sf() { return getStartPosition(); }
    public default Position ms() { return getEndPosition(); }
    public default boolean isVisible(Position position) { return contains(position); }
    public default Position getEnd() { return getEndPosition(); }
    /** The page's text, or null for a page without any (a blank page). */
    public default String[] getContent() {
        String[] texts = getTexts();
        return texts == null || texts.length == 0 ? null : texts;
    }
    /** Where the next page starts (after this one's end); null on the book's last page. */
    public default Position getNextStart() {
        Book book = getBook();
        Position end = getEndPosition();
        return end == null || book == null || end.compareTo(book.getEndPosition()) >= 0 ? null : end;
    }
    public default Position getTopPosition() { return getStartPosition(); }
    public default boolean containsPosition(Position position) { return contains(position); }
    /** Whether a bookmark can be put on the page shown; pages take bookmarks unless a format says not. */
    public default boolean isBookmarkable() { return true; }
    public default void clearState() { refresh(); }
    public default int[] getPageOffsets() { return getOffsets(); }
    public default String[] getPageNames() { return getTexts(); }
    public default IPosition getStartIPosition() { return getStartPosition(); }
    public default IPosition getEndIPosition() { return getEndPosition(); }
    /** The id of the book the viewport shows. */
    public default Book getDocument() { return getBook(); }

    /**
     * The screen rectangle the viewport's page is drawn in. A viewport holds positions, not screen
     * geometry, so it does not limit drawing: the rectangle is unbounded.
     */
    public default java.awt.Rectangle getBounds() { return new java.awt.Rectangle(0, 0, Integer.MAX_VALUE, Integer.MAX_VALUE); }

    public default String getContentId() { Book book = getBook(); return book == null ? null : book.getIdentifier(); }
    public default IPosition getRangeStart() { return getStartPosition(); }
    public default IPosition getRangeEnd() { return getEndPosition(); }
    /** The page numbers of the open book; null where the viewport does not know them. */
    public default PageNumberManager getPageNumberManager() { return null; }

    /** Page labels at the start and end of the viewport (from its book's page numbers); null when unknown. */
    public default String[] getPageLabels() {
        Book book = getBook();
        PageNumberManager pages = book == null ? null : book.getPageNumberManager();
        if (pages == null || !(getStartPosition() instanceof com.amazon.ebook.booklet.reader.sdk.content.ByteOffsetBasedPosition)
                || !(getEndPosition() instanceof com.amazon.ebook.booklet.reader.sdk.content.ByteOffsetBasedPosition)) {
            return null;
        }
        return pages.getPageLabelPairInSpan((com.amazon.ebook.booklet.reader.sdk.content.ByteOffsetBasedPosition) getStartPosition(),
                (com.amazon.ebook.booklet.reader.sdk.content.ByteOffsetBasedPosition) getEndPosition());
    }

    /** The page labels as numbers (0 for a label that is not a number); null when unknown. */
    public default int[] getPageNumbers() {
        String[] labels = getPageLabels();
        if (labels == null) {
            return null;
        }
        int[] numbers = new int[labels.length];
        for (int i = 0; i < labels.length; i++) {
            try {
                numbers[i] = labels[i] == null ? 0 : Integer.parseInt(labels[i].trim());
            } catch (NumberFormatException e) {
                numbers[i] = 0;
            }
        }
        return numbers;
    }
}
