package com.amazon.ebook.booklet.reader.handler;

/**
 * Implemented to adjust the scrolls
 *
 */
public interface ScrollingEventHandler {

    /**
     * Scroll in the next direction
     */
    public static final int SCROLL_DIRECTION_NEXT = 1;

    /**
     * Scroll in the previous direction
     */
    public static final int SCROLL_DIRECTION_PREVIOUS = 2;

    /**
     * Handles the scrolling
     *
     * @param direction
     *            the direction of the scroll
     * @param pagingAmount
     *            the amount to scroll by
     * @return true if scrolling was handled
     */
    boolean handleScroll(int direction, int pagingAmount);

}
