package com.amazon.ebook.booklet.reader.history;

import com.amazon.ebook.booklet.reader.sdk.BookException;
import com.amazon.ebook.booklet.reader.sdk.ReaderSDK;
import com.amazon.ebook.booklet.reader.sdk.history.ReaderHistoryHandler;
import com.amazon.ebook.booklet.reader.sdk.history.ReaderHistoryManager;
import com.amazon.ebook.booklet.reader.sdk.ui.ReaderUIContext;
import com.amazon.ebook.util.log.Log;

import java.net.URI;
import java.util.HashMap;
import java.util.Map;

/**
 * Detects if there is a default reader history handler set, and decorates it (or replaces it with it)
 *
 */
class DefaultHandlerWrapper {
    private static final Log LOG = Log.getLogger("DefaultHistoryHandlerWrapper");
    /**
     * The presence of this key marks a state that belongs to another history handler.
     */
    static final String DEFAULT_HANDLER_ID_KEY = "adapterDefaultHandlerId";
    private final ReaderSDK readerSdk;

    /**
     * @param readerSdk
     *            the reader sdk, notnull
     */
    DefaultHandlerWrapper(ReaderSDK readerSdk) {
        this.readerSdk = readerSdk;
    }

    /**
     * Build state from the default handler config (if set). Used to include the default handler in case the custom
     * reopen fails for whatever reason
     *
     * @return null if reader not found, or if no default handler is set
     */
    Map buildState() {
        if (readerSdk.getReaderUI() == null || readerSdk.getReaderUI().getContext() == null) {
            return null;
        }

        // build the state by including the default handler, and also reopen from the logical position
        ReaderUIContext ui = readerSdk.getReaderUI().getContext();
        // State is built only when some handler is already set on the reader UI.
        ReaderHistoryHandler readerHistoryHandler = ui.getHistoryHandler();
        if (readerHistoryHandler != null) {
            // there is a handler already set, so include this extra info so we can restore it
            String id = idToString(readerHistoryHandler.getID());
            // A null handler state still yields a map holding just the handler id. A handler key
            // named like DEFAULT_HANDLER_ID_KEY would overwrite that id.
            Map resultMap = ui.getHistoryState();
            final HashMap map = new HashMap();
            map.put(DEFAULT_HANDLER_ID_KEY, id);
            if (resultMap != null) {
                map.putAll(resultMap);
            } else {
                LOG.info("State map from default handler is null, may not be restored correctly");
            }
            return map;
        }
        return null;
    }

    /**
     * @param map
     *            the map for a reader start position
     * @return true if there is a pointer to a default handler set
     */
    boolean hasStoredHandler(Map map) {
        String id = getStoredHandlerId(map);
        return id != null;
    }

    /**
     * Attempt to start the default reader handler
     *
     * @param id
     *            the id of the handler found by {@link #hasStoredHandler(Map)}'s caller
     * @param bookURI
     *            the book uri to restart
     * @param map
     *            the start map
     * @return true if was able to register the default history handler and restore from it, otherwise false
     * @throws BookException
     *             the book exception
     */
    boolean restoreWithDefaultHandler(int id, URI bookURI, Map map) throws BookException {
        // Callers reach this only after hasStoredHandler returned true, so handlerId is not null
        // here.
        String handlerId = getStoredHandlerId(map);
        if (Log.isDebugEnabled()) {
            LOG.debug("Found default history handler: " + handlerId);
        }

        final ReaderHistoryManager historyManager = readerSdk.getHistoryManager();
        if (historyManager == null) {
            LOG.error("Default history handler detected, but no history manager available, startup may not succeed: "
                    + handlerId);
            return false;
        }

        // stop recursion. This means that re-opening the reader (without restoring from the
        // default handler would work)
        if (idToString(id).equals(handlerId)) {
            LOG.error("Recursive default handler found, aborting");
            return false;
        }

        // The caller's map is changed in place, so the map later passed to setRestoredState also
        // carries this key.
        map.put("readerHandlerId", handlerId);
        if (!historyManager.launchBook(bookURI, map)) {
            LOG.error("Could not start book with default handler");
            return false;
        }
        return true;
    }

    /**
     * Utility method to make sure we pass id's in the correct format
     *
     * @param id
     *            the id to translate
     * @return the id in String form
     */
    static String idToString(final int id) {
        // Stored ids and compared ids must both go through this method to match.
        return Integer.toString(id);
    }

    private static String getStoredHandlerId(final Map map) {
        return map != null ? (String) map.get(DEFAULT_HANDLER_ID_KEY) : null;
    }
}
