package com.amazon.ebook.booklet.reader.sdk.content;

import java.awt.Rectangle;

/**
 * Base element on the page.
 * This interface represents an object located on the page.
 */
public interface Element extends Interval.HasInterval {
    /** Default element. */
    int KIND_0 = 0;
    /** Line element. */
    int KIND_1 = 1;
    /** Word element. */
    int KIND_2 = 2;
    /** Character element. */
    int KIND_3 = 3;
    /**
     * Kind image element.
     * New elements should start here.
     */
    int KIND_4 = 4;

    /**
     * Returns bounding rectangle at the specified index.
     * The default of 0 works for elements that have a single bounding rectangle for the entire element.
     * If there are more than one rectangles for the same element, then the integer param can be used
     * to return the nth rectangle of the element.
     *
     * @param index the nth rectangle that the calling method is interested in
     */
    Rectangle getBounds(int index);

    /**
     * Returns the touch bounding rectangle at the specified index.
     */
    Rectangle getTouchBounds(int index);

    /**
     * Returns the run id of the bounding rectangle at the specified index.
     */
    int getBoundsRunID(int index);

    /**
     * Returns number of elements.
     * @return number of elements.
     */
    int getBoundsCount();

    /**
     * Returns an element position at the beginning.
     *
     * @return start position.
     */
    Position getStartPosition();

    /**
     * Returns an element position at the end.
     *
     * @return end position.
     */
    Position getEndPosition();

    /**
     * Returns the word that represents this element on the page.
     *
     * @return the word.
     */
    String getWord();


    /**
     * @return One of the values defined in ReaderPageRenderingSettings: PRIMARY_DIRECTION_*
     */
    int getPrimaryDirection();

    /**
     * @return One of the values defined in ReaderPageRenderingSettings: SECONDARY_DIRECTION_*
     */
    int getSecondaryDirection();

    /**
     * Checks if the element can be selected by the selection tool.
     *
     * @return true if element is selectable, and false otherwise.
     */
    boolean isSelectable();

    /**
     * Checks if a certain action is supported for this element.
     * In this method isSelectable() must be called, since selectable is a prerequisite for many actions.
     *
     * @return true if action is supported and false otherwise.
     */
    boolean supportsAction(int actionId);

    /**
     * Gets the elementActionHandler for the element action. It allows the action handler to be defined by the
     * creator of the element.
     *
     * @param actionId is the identifier for the action requested
     * @return action handler for the element action.
     */
    ElementActionHandler getActionHandler(int actionId);
}
