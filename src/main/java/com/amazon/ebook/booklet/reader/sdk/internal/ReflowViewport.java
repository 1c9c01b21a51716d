package com.amazon.ebook.booklet.reader.sdk.internal;

import com.amazon.ebook.booklet.reader.sdk.content.Position;
import com.amazon.ebook.booklet.reader.sdk.ui.element.Viewport;

/**
 * Viewport over one page of reflowed text, laid out from a start to an end position. Its page
 * labels are the viewport's texts, its page boundaries its offsets.
 */
public interface ReflowViewport extends Viewport {

    boolean containsPosition(Position position);

    /** Clears cached view state so the next comparison reads the page again. */
    void refreshView();

    /** Start of the first element on screen. */
    Position getFirstVisiblePosition();

    int[] getPageBoundaries();

    String[] getPageLabels();

    /**
     * The defaults below are other names for the methods above.
     */
    default boolean contains(Position position) { return containsPosition(position); }

    default void refresh() { refreshView(); }

    /**
     * Returns the first visible position, not a computed middle.
     */
    default Position getMiddlePosition() { return getFirstVisiblePosition(); }

    /**
     * Offsets are the page boundaries, and texts are the page labels.
     */
    default int[] getOffsets() { return getPageBoundaries(); }

    default String[] getTexts() { return getPageLabels(); }
}
