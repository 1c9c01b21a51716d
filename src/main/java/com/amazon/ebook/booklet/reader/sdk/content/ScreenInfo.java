package com.amazon.ebook.booklet.reader.sdk.content;

import java.awt.Rectangle;

/**
 * Used for a snapshot of the UI state.
 * 
 */
public abstract class ScreenInfo {

    /**
     * Returns the Viewport for this screen.
     * 
     * @return the Viewport.
     */
    public abstract Viewport getViewport( );

    /** @return an array of logical blocks rendered on the screen. */
    public abstract Element[] getElements( );

    /**
     * @return an array of logical lines rendered on the screen; null by default.
     */
    public Rectangle[] getLines( ) {
        return null;
    }

    /**
     * @return an array of lines on the screen adjusted for tables; null by default.
     */
    public Rectangle[] getLinesModifiedForTables( ) {
        return null;
    }

    /**
     * @return the logical table bounds; null by default.
     */
    public Rectangle[] getAllTableBounds( ) {
        return null;
    }

    /**
     * @param start the range start position.
     * @param end the range end position.
     * @return the first element in the given range
     */
    public Element findFirstElementInRange(Position start, Position end) {
        int index = findFirstElementIndexInRange(start, end);
        if (index == -1)
            return null;
        else
            return getElements( )[index];
    }

    /**
     * Binary search over the elements for the first one overlapping the range.
     * 
     * @return the index of that element, or -1 if none is found.
     */
    public int findFirstElementIndexInRange(Position start, Position end) {
        // The binary search requires the elements to be sorted by position and not to overlap out
        // of order.
        Element[] elems = getElements( );
        if (elems == null || elems.length == 0)
            return -1;
        int index = -1;
        int begin = 0;
        int finish = elems.length;
        int count;
        int i;
        while (begin < finish) {
            count = (begin + finish) / 2;
            // An element is outside the range if it ends before start or begins after end; the
            // search then discards the half on that side.
            if (elems[count].getEndPosition( ).compareTo(start) < 0
                    || elems[count].getStartPosition( ).compareTo(end) > 0) {
                if (elems[count].getEndPosition( ).compareTo(start) < 0) {
                    begin = count + 1;
                    continue;
                }
                else if (elems[count].getStartPosition( ).compareTo(end) > 0) {
                    finish = count;
                    continue;
                }
            }
            // now go back to be sure you get the first one
            for (i = count; i > 0
                    && elems[count - 1].getEndPosition( ).compareTo(start) >= 0
                    && elems[count - 1]
                            .getStartPosition( ).compareTo(end) <= 0; --i) {
                count--;
            }
            index = count;
            break;
        }

        // This steps back while the element found begins after start and the preceding element
        // still reaches start; with index -1 the loop does not run and -1 is returned.
        for (i = index; i > 0
                && elems[index].getStartPosition( ).compareTo(start) > 0
                && elems[index - 1].getEndPosition( ).compareTo(start) >= 0; --i) {
            index--;
        }
        return index;
    }

}
