/*
 * Extends the history marker with a registry of history handlers, dispatch of a URI to a handler,
 * and one current contextual marker that callers create, set, read and clear. The default methods
 * are plain aliases: both registration names call addHandler, handle and launchBook call
 * handleUri, and clearMarkers calls clearContextualMarker.
 */
package com.amazon.ebook.booklet.reader.sdk.history;

import com.amazon.ebook.booklet.reader.sdk.BookException;

import java.net.URI;
import java.util.Map;

public interface ReaderHistoryManager extends ReaderHistoryMarker
{
    public void addHandler(ReaderHistoryHandler rh);

    public void removeHandler(ReaderHistoryHandler rh);

    default void registerHandler(ReaderHistoryHandler rh) { addHandler(rh); }

    default void addHistoryHandler(ReaderHistoryHandler rh) { addHandler(rh); }

    /** Lets the history handler named by args' "readerHandlerId" open the URI. */
    public boolean handleUri(URI uri, Map args) throws BookException;

    default boolean handle(URI uri, Map args) throws BookException { return handleUri(uri, args); }

    /** A new marker that records whether any history event passed through it. */
    public ContextualReaderHistoryMarker createContextualMarker();

    public void clearContextualMarker();

    public ContextualReaderHistoryMarker getContextualMarker();

    public void setContextualMarker(ContextualReaderHistoryMarker mrk);

    default void clearMarkers() { clearContextualMarker(); }

    /**
     * pushState, push and save all forward the same id and data to handleHistory from the
     * supertype, so they differ only in name.
     */
    default boolean pushState(int id, Map data) { return handleHistory(id, data); }

    default boolean push(int id, Map data) { return handleHistory(id, data); }
    default boolean save(int id, Map data) { return handleHistory(id, data); }

    default boolean launchBook(URI uri, Map args) throws BookException { return handleUri(uri, args); }
}
