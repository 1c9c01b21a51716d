package com.amazon.ebook.booklet.mobireader.impl.reader;

/**
 * Factory for element positions.
 */
public class MobiPositionFactory 
{
    /**
     * Converts offset to MobiPosition.
     * 
     * @return MobiPosition object.
     */
    public static MobiPosition toMobiPosition(int offset, MobiBook book)
    {
        // Unlike the HTML factory this takes the book directly; no view is needed to build a Mobi
        // position.
        return MobiPosition.fromOffset(offset, book);
    }
}
