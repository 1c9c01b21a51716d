/*
 * Callback for reading-timer updates in which both default methods funnel into enqueueUpdate, so
 * an implementer has to supply only that method.
 */
package com.amazon.ebook.booklet.reader.plugin.timer;

import com.amazon.ebook.booklet.reader.sdk.content.Book;
import com.amazon.ebook.booklet.reader.sdk.ui.element.ScreenInfo;

public interface ReadingTimerUpdate {

    /**
     * Passes its arguments unchanged to enqueueUpdate; an implementation may override it to handle
     * updates directly.
     */
    public default void onReadingUpdate(final Book book, final ScreenInfo screenInfo, final int pageIntervalTime,
            final long intervalTime, final int event) {
        enqueueUpdate(book, screenInfo, pageIntervalTime, intervalTime, event);
    }

    /** Queues the update for later processing. */
    public void enqueueUpdate(Book book, ScreenInfo screenInfo, int pageIntervalTime, long intervalTime, int event);

    /**
     * Goes through onReadingUpdate, so overriding that method also changes what this one does.
     */
    public default void onReadingTimerUpdate(final Book book, final ScreenInfo screenInfo, final int pageIntervalTime,
            final long intervalTime, final int event) {
        onReadingUpdate(book, screenInfo, pageIntervalTime, intervalTime, event);
    }
}
