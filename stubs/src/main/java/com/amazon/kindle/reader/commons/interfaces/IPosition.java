// Stand-in for the device's reader commons API: a position in a book, ordered, with an integer offset.
package com.amazon.kindle.reader.commons.interfaces;

public interface IPosition extends Comparable {
    /** The position as an integer offset into the book. */
    int getIntegerOffset();

    default int getIntPosition() { return getIntegerOffset(); }
    default int avE() { return getIntegerOffset(); }

    /** How far through the book the position is, 0 to 1 (the reader's positions compute it). */
    default double getPercentage() { return 0; }

    default double avF() { return getPercentage(); }
    default int getLocation() { return getIntegerOffset(); }
    default int getPositionValue() { return getIntegerOffset(); }
}
