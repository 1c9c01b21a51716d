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

    default IPosition getIntervalStart() { return getStartPosition(); }
    default IPosition getIntervalEnd() { return getEndPosition(); }
    default T getStart() { return getStartPosition(); }
    default T getPosition() { return getStartPosition(); }
    default T getEnd() { return getEndPosition(); }
    default Rectangle getBounds(int index) { return getRectangle(index); }
    default int getBoundsCount() { return getRectangleCount(); }
    default Rectangle getRect(int index) { return getRectangle(index); }
    default int getRectCount() { return getRectangleCount(); }

    // Defaults for elements without text or actions (the reader's Element overrides them).
    /** The element's text; null without text. */
    default String getText() { return null; }
    default boolean isSelectable() { return false; }
    default boolean isActionEnabled(int actionId) { return false; }
    /** Text run of the index-th rectangle (a new run starts a new underline box); one run by default. */
    default int getRunId(int index) { return 0; }
}
