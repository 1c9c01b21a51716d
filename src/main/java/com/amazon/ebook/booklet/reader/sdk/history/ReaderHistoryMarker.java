package com.amazon.ebook.booklet.reader.sdk.history;

import java.util.Map;

/**
 * Receives reader history events (an event id and its data) on their way to the framework's
 * history.
 */
public interface ReaderHistoryMarker
{
    /**
     * @return true if the event was recorded
     */
    public boolean handleHistory(int id, Map data);

    /** Records a history entry for the handler of the id. */
    public default boolean record(int id, Map data) { return handleHistory(id, data); }
}
