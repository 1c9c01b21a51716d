package com.amazon.ebook.booklet.reader.plugin.xray.ui.dialog;

import com.amazon.agui.swing.event.WhisperTouchEvent;

/**
 * A page shown under a filter tab of an entity layout.
 */
public interface PageScrollable {

    /**
     * Position saved per filter tab and restored when it reopens. (Not named getCursor: the pages
     * are components, whose getCursor() returns the mouse cursor.) Pages implement one of these;
     * each falls through to the next.
     */
    default int getScrollPosition() { return getCurrentPage(); }

    default int getCurrentPage() { return 0; }

    /**
     * True means entity-type tab cursors are reset.
     */
    default boolean isSortChanged() { return false; }

    /** Whether the page scrolls; pages give it one of these names. */
    default boolean canScroll() { return isPageScrollable(); }

    default boolean isPageScrollable() { return false; }

    void dispatchKeyEvent(WhisperTouchEvent event);
}
