package com.amazon.ebook.booklet.reader.sdk.history;

import com.amazon.ebook.booklet.reader.sdk.BookException;

import java.net.URI;
import java.util.Map;

/**
 * A history manager is itself a marker and dispatches URIs to its registered handlers; it also
 * holds one contextual marker.
 */
public interface ReaderHistoryManager extends ReaderHistoryMarker
{
    public void addHandler(ReaderHistoryHandler rh);

    public void removeHandler(ReaderHistoryHandler rh);

    public boolean handle(URI uri, Map args) throws BookException;

    // Other name callers use for handle.
    default boolean b(URI uri, Map args) throws BookException { return handle(uri, args); }

    public ContextualReaderHistoryMarker getContextualMarker();

    public void setContextualMarker(ContextualReaderHistoryMarker mrk);

    public void clearMarkers();
}
