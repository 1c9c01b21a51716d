/*
 * Represents a place in a Mobi book as a single integer character offset. That offset drives
 * ordering, nearness, hashing, progress and the percent string shown in the UI.
 * toSerializablePosition produces a MobiSerializedPosition from the live page state when the
 * position's book is the one open. Otherwise it produces a plain copy of the position. writeEntry
 * stores the offset relative to a base value, and MobiPositionFactory.read reverses this by adding
 * the base back. The short aliases at the end map the SDK's member names onto these methods.
 */
package com.amazon.ebook.booklet.mobireader.impl;

import com.amazon.ebook.booklet.reader.impl.ReaderSDKImpl;
import com.amazon.ebook.booklet.reader.sdk.ReaderException;
import com.amazon.ebook.booklet.reader.sdk.ReaderSDK;
import com.amazon.ebook.booklet.reader.sdk.content.Book;
import com.amazon.ebook.booklet.reader.sdk.content.ByteOffsetBasedPosition;
import com.amazon.ebook.booklet.reader.sdk.content.Position;
import com.amazon.ebook.util.log.Log;
import com.mobipocket.common.library.reader.BookViewManager_Amazon;

import java.io.DataOutputStream;
import java.io.IOException;

public class MobiPosition extends ByteOffsetBasedPosition {
    
    private static final Log LOG = Log.getLogger("MobiPosition");

    static final int PERCENT_SCALE = 100;
    private static final int NEARBY_THRESHOLD = 500;
    /**
     * Character offset into the book. Comparisons, hashing and serialization all use this value.
     */
    final protected int position;
    
    public MobiPosition(int position, Book book)
    {
        super(book);
        this.position = position;
    }

    static MobiPosition create(int position, Book book) {
        return new MobiPosition(position, book);
    }
    
    public int getOffset() {
        return position;
    }

    @Override
    public int hashCode()
    {
        // Example: offset 10 gives 2110 plus the hash code of the book identifier.
        return 211 * position + book.getIdentifier().hashCode();
    }

    @Override
    public String toString()
    {
        return "MobiPosition: " + Integer.toString(position);
    }

    public String getUIString() {
        int toc = ((MobiPosition)book.getTocPosition()).position;
        
        // Integer division truncates the result. Example: a location of 1234 yields "12".
        int percent = BookViewManager_Amazon.getLocation(position, toc) / PERCENT_SCALE;
        return Integer.toString(percent);
    }

    @Override
    public int compareTo(Object other) {
        if (other instanceof MobiPosition) {
            return compareToPosition((MobiPosition)other);
        }
        else {
            throw new ClassCastException(other.getClass().toString() + ' ' + other.toString());
        }
    }

    public int compareToPosition(MobiPosition otherPosition)
    {
        // The sign of the result gives the order. Example: 100 compared with 40 yields 60, which
        // is positive, so 100 sorts after 40.
        return this.distanceTo(otherPosition);
    }

    /**
     * Subtracts the other position's offset from this position's offset.
     */
    private int distanceTo(MobiPosition other) {
        return this.position - other.position;
    }

    public double getProgressFraction() {
        return (double)this.position / (double)book.getLength();
    }

    public Position toSerializablePosition() {
        ReaderSDKImpl readerSDK;
        try {
            readerSDK = (ReaderSDKImpl)ReaderSDKImpl.getSDK(ReaderSDK.class);
        } catch (ReaderException e) {
            LOG.error("Unable to convert MobiPosition because ReaderSDK is not loaded.", e);
            throw new RuntimeException("Failed converting MobiPosition, ReaderSDK not loaded.", e);
        }
        // Reference comparison, so only a position in the book currently open uses the view
        // manager's live page state.
        if (readerSDK.getCurrentBook() == book) {
            BookViewManager_Amazon bookViewManagerAmazon = ((MobiBookController)readerSDK.getCurrentController()).getViewManager();
            // The start offset and text offset come from the current page state, not from this
            // position. This position's offset fills the third argument.
            return MobiSerializedPosition.create(
                    bookViewManagerAmazon.pageState.getStartOffset(), 
                    bookViewManagerAmazon.getPositionInfo(), 
                    this.position,
                    bookViewManagerAmazon.pageState.getTextOffset(),
                    book);
        }
        // For a book that is not open for reading, a new plain MobiPosition with the same offset
        // is returned.
        if (book != null) {
            // the book of this position isn't open for reading
            return create(position, book);
        } else {
            LOG.error("Attempting to use convertToSerializablePosition on book that is not opened for reading");
            return null;
        }
    }

    public int getPositionValue() {
        return position;
    }

    public String getBookIdentifier() {
        return book.getIdentifier();
    }

    public String toPositionString() {
        return Integer.toString(position);
    }

    public boolean isSerializable() {
        return true;
    }

    public int getRawValue() {
        return position;
    }

    public int getBaseValue() {
        return position;
    }
    
    public void writeEntry(DataOutputStream out, int refEntry, int baseValue) throws IOException {
        // position is written relative to baseValue
        if (position - baseValue < 0) {
            LOG.error("Indexing negative position value!");
        }
        writeValue(out, refEntry, position - baseValue);
    }

    @Override
    public int getOffsetValue() {
        return position;
    }
    
    public boolean isNear(Position other) {
        if (other instanceof MobiPosition) {
            // Near means fewer than 500 characters apart. Example: 1000 and 1499 are near, but
            // 1000 and 1500 are not.
            return Math.abs(distanceTo((MobiPosition)other)) < NEARBY_THRESHOLD;
        }
        else {
            throw new ClassCastException(other.getClass().toString() + ' ' + other.toString());
        }
    }


    /** Opening a book at this position uses its character offset as the tag position. */
    public int getTagPosition() {
        return getOffset();
    }

    /** The internal offset is the character offset. */
    public int getInternalOffset() {
        return getOffset();
    }

    // Position's members under this position's names. Sortable keys run from 0 to the book length.
    public String getBookID() { return getBookIdentifier(); }
    public int createSortableIndexKey() { return getRawValue(); }
    public String store() { return toPositionString(); }
    public double getPercentage() { return getProgressFraction(); }
    public Position convertToSerializablePosition() { return toSerializablePosition(); }
    public boolean canBeJournaled() { return isSerializable(); }
    public int getMinIndexValue() { return 0; }
    public int getMaxIndexValue() { return book.getLength(); }
    /** Equal when at the same place (compareTo answers 0). */
    public boolean equals(Object obj) { return obj instanceof MobiPosition && compareTo(obj) == 0; }
}
