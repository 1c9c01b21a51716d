package com.amazon.ebook.booklet.reader.sdk.content;

/**
 * Defines a view into a book.
 * 
 */
public interface Viewport {

    /**
     * Returns the Book for this Viewport.
     * 
     * @return the Book, or null if there is no Book associated.
     */
    public Book getBook( );
    
    /** Notifies the viewport
     * that its dirty flags have been applied so the viewport can clear them.
     */
    public void clearDirtyFlags();
    
    /** @return the width in pixels. */
    public int getWidth( );

    /** @return the height in pixels. */
    public int getHeight( );

    /** @return the top visible position. */
    public Position getStartPosition( );
    
    /** @return the start position of the first visible element. */
    public Position getFirstElementStartPosition( );

    /** @return the bottom visible position. */
    public Position getEndPosition( );
 
    /**
     * @return true if the position falls within the view area
     * @param position the position to check
     */
    public boolean isPositionWithinView(Position position);

    /** @return true if obj has the same width, height and elements as this view. */
    public boolean equals(Object obj);

    /**
     * @return the displayed page names.
     */
    public String[] getPageName( );

    /**
     * @return the numerical page numbers.
     */
    public int[] getHardPageNumber( );
}
