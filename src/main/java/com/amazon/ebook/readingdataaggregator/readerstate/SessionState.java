package com.amazon.ebook.readingdataaggregator.readerstate;

import com.amazon.ebook.booklet.reader.sdk.content.Book;
import com.amazon.ebook.booklet.reader.sdk.ui.element.ScreenInfo;
import com.amazon.ebook.readingdataaggregator.service.ReadingSessionData;

/**
 * Defines the session state for a reader session.
 * This class is responsible for collecting all the reading data for a session between start and end.
 * It will persist presently read data for a session to a local store.
 *
 */
public interface SessionState {

    /**
     * Starts the session State
     */
    public void startSession(Book book);

    /**
     * In SessionStateImpl, event types 4 and 5 never trigger the new-day save and restart. Any
     * other type can.
     */
    public void recordPage(ScreenInfo objScreenInfo, int numWords,long millisSinceLastPage, int eventType);

    /**
     * In SessionStateImpl, saving also clears the session, so later pages are dropped until a new
     * session starts.
     */
    public void saveSession();

    /**
     * Provides reading session data.
     */
    public ReadingSessionData getSessionData();




    // The reading timer's names for the members above.
    default void setBook(Book book) { startSession(book); }

    default void update(ScreenInfo screenInfo, int numWords, long millisSinceLastPage, int eventType) {
        recordPage(screenInfo, numWords, millisSinceLastPage, eventType);
    }

    default void endSession() { saveSession(); }

    default ReadingSessionData getReadingSessionData() { return getSessionData(); }
}
