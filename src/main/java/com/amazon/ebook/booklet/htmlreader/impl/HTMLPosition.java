/*
 * Represents a place in an HTML book as a single integer offset, used for ordering, nearness
 * checks, display and serialization. Comparison, equality and nearness all work from the
 * difference of two offsets. Display values go through the book's user-location mapping, and
 * writeIndex stores the offset relative to a given start offset.
 */
package com.amazon.ebook.booklet.htmlreader.impl;

import com.amazon.ebook.booklet.reader.sdk.content.Book;
import com.amazon.ebook.booklet.reader.sdk.content.ByteOffsetBasedPosition;
import com.amazon.ebook.booklet.reader.sdk.content.Position;
import com.amazon.ebook.util.log.Log;

import java.io.DataOutputStream;
import java.io.IOException;

public class HTMLPosition extends ByteOffsetBasedPosition {

    private static final Log LOG = Log.getLogger( HTMLPosition.class.getSimpleName() );

    private static final int NEARBY_DISTANCE = 500;

    protected final HTMLBook htmlBook;
    protected final int position;

    // Constructor

    /**
     * Create a position based on a given offset
     */
    public HTMLPosition( Book book, int position )
    {
        // The book must be an HTMLBook; any other Book makes the cast throw ClassCastException.
        super(book);
        this.htmlBook = (HTMLBook)book;
        this.position = position;
    }

    @Override
    public int hashCode() {
        // Mixes the offset with the book identifier, so equal offsets in different books usually
        // hash differently.
        return 211*position + htmlBook.getIdentifier().hashCode();
    }

    @Override
    public String toString() {
        return "HTMLPosition: " + Integer.toString(position);
    }


    /**
     * Returns the offset difference, so positions 300 and 120 give 180; comparing with anything
     * other than an HTMLPosition throws ClassCastException.
     */
    @Override
    public int compareTo(Object o) {
        if (o instanceof HTMLPosition) {
            return compareByPosition((HTMLPosition)o);
        }

        throw new ClassCastException(o.getClass().toString() + " " + o.toString());
    }
    
    public int compareByPosition(HTMLPosition otherPos) {
        return offsetFrom(otherPos);
    }

    private int offsetFrom(HTMLPosition otherPos) {
        return position - otherPos.position;
    }

    int getPosition() {
        return position;
    }

    public boolean isValid() {
        return true;
    }

    public int getByteOffset() {
        return position;
    }
    
    public String getIdentifier() {
        return htmlBook.getIdentifier();
    }

    public int getStartOffset() {
        return position;
    }

    public int getEndOffset() {
        return position;
    }


    public double getProgressFraction()
    {
        // Divides the user location of this offset by that of the book's last position, so 50 over
        // 200 gives 0.25; the last position must be an HTMLPosition.
        return (double) htmlBook.getUserLocationForPosition(position) /
                htmlBook.getUserLocationForPosition( ((HTMLPosition)htmlBook.getLastPosition()).getOffset() );
    }

    public String getUIString()
    {
        return Long.toString(htmlBook.getUserLocationForPosition(position));
    }

    public String getPositionString() {
        return String.valueOf(position);
    }

    /**
     * A position before startOffset is logged but still written, as a negative relative offset.
     */
    public void writeIndex( DataOutputStream out, int type, int startOffset) throws IOException
    {
        if ( position - startOffset < 0 )
        {
            LOG.error("Indexing negative position value!");
        }
        writeOffset( out, type, position - startOffset );
    }

    @Override
    public int getOffset() {
        return position;
    }

    @Override
    public Position getOffsetPosition() {
        // This object is already stripped of any non-offset information.
        return this;
    }

    /**
     * Near means strictly under 500 apart in either direction: 1000 and 1499 are near, while 1000
     * and 1500 are not.
     */
    @Override
    public boolean isNear(Position other)
    {
        if (other instanceof HTMLPosition) {
            return Math.abs( offsetFrom( (HTMLPosition) other ) ) < NEARBY_DISTANCE;
        }
        throw new ClassCastException(other.getClass().toString() + " " + other.toString());
    }

    /** The internal offset is the character offset. */
    public int getInternalOffset() {
        return getOffset();
    }

    // Position's members under this position's names. Sortable keys run from 0 to the book length.
    public String getBookID() { return book.getIdentifier(); }
    public int createSortableIndexKey() { return getOffset(); }
    public String store() { return getPositionString(); }
    public double getPercentage() { return getProgressFraction(); }
    public Position convertToSerializablePosition() { return this; }
    public boolean canBeJournaled() { return isValid(); }
    public int getMinIndexValue() { return 0; }
    public int getMaxIndexValue() { return book.getLength(); }
    /** Equal when at the same place (compareTo answers 0). */
    public boolean equals(Object obj) { return obj instanceof HTMLPosition && compareTo(obj) == 0; }
}
