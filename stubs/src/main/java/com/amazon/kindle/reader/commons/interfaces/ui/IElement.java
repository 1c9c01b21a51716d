// Stand-in for the device's reader commons API: a laid-out element of a page (text run, image, link).
package com.amazon.kindle.reader.commons.interfaces.ui;

import com.amazon.kindle.reader.commons.interfaces.IPosition;

import java.awt.Rectangle;

public interface IElement<T extends IPosition> {
    T getStartPosition();

    T getEndPosition();

    /** Number of rectangles the element covers on screen. */
    int getRectangleCount();

    Rectangle getRectangle(int index);

    // Other names elements and callers use for the members above.
    default IPosition getIntervalStart() { return getStartPosition(); }
    default IPosition getIntervalEnd() { return getEndPosition(); }
    default IPosition getStart() { return getStartPosition(); }
    default IPosition getEnd() { return getEndPosition(); }
    default Rectangle getBounds(int index) { return getRectangle(index); }
    default int getBoundsCount() { return getRectangleCount(); }
    default Rectangle getRect(int index) { return getRectangle(index); }
    default int getRectCount() { return getRectangleCount(); }
}
