package com.amazon.ebook.booklet.reader.sdk.history;

import com.amazon.ebook.booklet.reader.sdk.BookException;
import com.amazon.ebook.booklet.reader.sdk.ReaderSDK;

import java.net.URI;
import java.util.Map;

/**
 * Each handler gets an id from a shared counter, in construction order starting at 0.
 */
public abstract class ReaderHistoryHandler
{
    private static int count = 0;
    protected ReaderSDK readerSdk;
    protected ReaderSDK sdk;
    private int id;

    public final static String HANDLER_ID_KEY = "readerHandlerId";
    public final static String PATH_KEY = "path";

    public ReaderHistoryHandler(ReaderSDK sdk)
    {
        this.id = count++;
        this.readerSdk = sdk;
        this.sdk = sdk;
    }

    public int getID()
    {
        return this.id;
    }

    /** Handles a history entry by opening what it names. */
    public boolean handle(URI uri, Map args) throws BookException
    {
        return restoreFromHistory(uri, args);
    }

    /** Restores the reader to the history point: by default opens its book. */
    public boolean restoreFromHistory(URI uri, Map args) throws BookException
    {
        return restore(uri, args);
    }

    // Restores the view from the address (the index view's).
    public boolean restore(URI uri, Map args) throws BookException
    {
        return restoreFromState(uri, args);
    }

    public boolean restoreFromState(URI uri, Map args) throws BookException
    {
        return openBook(uri, args);
    }

    /**
     * Opens the book the history entry names. The path argument wins unless it is null, empty or
     * "/"; then the URI's path is used. Always returns true, even when no path was found.
     * Handlers that restore more than the book override this.
     */
    public boolean openBook(URI uri, Map args) throws BookException
    {
        String path = (String) args.get(PATH_KEY);
        if (path == null || path.length() == 0 || "/".equals(path)) {
            path = uri.getPath();
        }
        if (path != null) {
            this.readerSdk.notifyContentChange(path, "");
        }
        return true;    
    }

    public boolean handleUri(URI uri, Map args) throws BookException
    {
        return handle(uri, args);
    }
}
