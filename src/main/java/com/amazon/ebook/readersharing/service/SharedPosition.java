/*
 * A Position that carries only one integer offset. Ordering, equality, hashing and the stored
 * string all come from that offset; every other Position method returns a fixed value such as
 * null, 0 or false, or writes nothing, so code that needs a display string, a length or a valid
 * location gets nothing usable from it.
 */
package com.amazon.ebook.readersharing.service;

import com.amazon.ebook.booklet.reader.sdk.content.Position;

import java.io.DataOutputStream;
import java.io.IOException;

/**
 * This is an implementation of Position that only wraps the internal offset used by this service.
 * All other APIs return default values.
 */
public class SharedPosition extends Position {

    private final int internalOffset;

    public SharedPosition(int offset){
        internalOffset = offset;
    }

    @Override
    public int getInternalOffset() {
        return internalOffset;
    }

    public int getIntegerOffset() {
        return internalOffset;
    }

    /** A shared position stands alone: it belongs to no book and is not journaled. */
    public String getBookID() {
        return null;
    }

    public int createSortableIndexKey() {
        return internalOffset;
    }

    public String store() {
        // Stores the offset as decimal text; an offset of 1234 becomes "1234".
        return String.valueOf(internalOffset);
    }

    public double getPercentage() {
        return getProgress();
    }

    public Position convertToSerializablePosition() {
        return this;
    }

    public boolean canBeJournaled() {
        return false;
    }

    public int getMinIndexValue() {
        return 0;
    }

    public int getMaxIndexValue() {
        return Integer.MAX_VALUE;
    }

    public String getUIString() {
        return null;
    }

    public String getDisplayText() {
        return null;
    }

    public Position getNextPosition() {
        return null;
    }

    public int getLength() {
        return 0;
    }

    public String getSuffix() {
        return null;
    }

    public boolean isValid() {
        return false;
    }

    public int getStartOffset() {
        return 0;
    }

    public int getEndOffset() {
        return 0;
    }

    public void writeTo(DataOutputStream someDataOutputStream, int someIntA, int someIntB) throws IOException {

    }

    public double getProgress() {
        return 0;
    }

    @Override
    public int compareTo(Object o) {
        // Compares against any Position by internal offset: 120 against 100 gives 20, so this
        // position sorts after the other.
        return internalOffset - ((Position)o).getInternalOffset();
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Only another SharedPosition can be equal, though compareTo accepts any Position; a
        // different Position type with the same offset compares as 0 but is not equal.
        if (o == null || getClass() != o.getClass()) return false;

        SharedPosition other = (SharedPosition) o;

        if (internalOffset != other.internalOffset) return false;

        return true;
    }

    @Override
    public int hashCode() {
        return internalOffset;
    }

    @Override
    public String toString() {
        return "SharedPosition{internalOffset=" + internalOffset + '}';
    }
}
