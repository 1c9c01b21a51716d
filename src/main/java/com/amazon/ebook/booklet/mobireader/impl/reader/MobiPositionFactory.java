package com.amazon.ebook.booklet.mobireader.impl.reader;

import com.amazon.ebook.booklet.mobireader.impl.MobiBook;
import com.amazon.ebook.booklet.mobireader.impl.MobiPosition;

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
        return new MobiPosition(offset, book);
    }
}
