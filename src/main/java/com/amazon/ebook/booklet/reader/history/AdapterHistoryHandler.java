package com.amazon.ebook.booklet.reader.history;

import com.amazon.ebook.booklet.reader.sdk.BookException;
import com.amazon.ebook.booklet.reader.sdk.ReaderSDK;
import com.amazon.ebook.booklet.reader.sdk.content.Position;
import com.amazon.ebook.booklet.reader.sdk.history.ReaderHistoryHandler;
import com.amazon.ebook.booklet.reader.sdk.ui.ReaderUI;
import com.amazon.ebook.util.log.Log;

import java.io.IOException;
import java.io.InvalidObjectException;
import java.net.URI;
import java.util.HashMap;
import java.util.Map;

/**
 * <p>
 * Saves position information to the reader history, and upon reload, reload that position
 * <p>
 * This class also respects the user registered reader history handler and will not overwrite that data, but restore it
 */
class AdapterHistoryHandler extends ReaderHistoryHandler {
    private static final Log LOG = Log.getLogger("AdapterHistoryHandler");
    /**
     * States already pushed carry this key. Renaming it means those states no longer restore a
     * position.
     */
    static final String STATE_POSITION_KEY = "adapterReaderStatePos";
    private final HistoryAdapter historyAdapter;
    private final DefaultHandlerWrapper defaultWrapper;

    AdapterHistoryHandler(ReaderSDK sdk, HistoryAdapter history, DefaultHandlerWrapper defaultWrapper) {
        super(sdk);
        this.historyAdapter = history;
        this.defaultWrapper = defaultWrapper;
    }

    /**
     * Returns the reader start map for the current reader. This map may return to the default reader position or include
     * the default history position
     *
     * @return null when no default history entry available
     */
    Map getState() {
        // The default handler's state is preferred. The adapter's own position is used only when
        // no default handler is set, and the result may still be null.
        Map map = defaultWrapper.buildState();
        if (map == null) {
            map = generateState();
        }
        return map;
    }

    /**
     * <p>
     * Called when the reader is restoring found state. This method will restore to the saved position, or to the default
     * reader handler position
     * <p>
     * After this returns, the history adapter is handed the restored state, so the actions meant from a custom restore
     * command can be carried out once the viewport is ready.
     *
     * {@inheritDoc}
     */
    @Override
    public boolean openBook(final URI bookURI, final Map map) throws BookException {
        if (Log.isDebugEnabled()) {
            LOG.debug("startMap=" + map);
        }
        // A map naming a default handler is passed on to that handler. Otherwise this class opens
        // the book and then moves to its own stored position.
        if (defaultWrapper.hasStoredHandler(map)) {
            // see if we have a default handler that needs to be restored
            if (!defaultWrapper.restoreWithDefaultHandler(getID(), bookURI, map)) {
                // On failure restoredState is left untouched, so no restore command runs for this
                // open.
                return false;
            }
        } else { // do our own start
            if (!startReader(bookURI, map)) {
                LOG.warning("Could not start reader");
                return false;
            }

            // The position is applied only after the reader has started successfully.
            restoreAdapterState(map);
        }
        // This is reached on both successful paths. The whole map, including the adapter's own
        // keys, is handed over for the restore command.
        historyAdapter.setRestoredState(map);
        return true;
    }

    /**
     * Start the reader with the given state. Override for testing
     *
     * @param bookURI
     *            the book
     * @param map
     *            the map
     * @return start was successful
     * @throws BookException
     *             the book exception
     */
    protected boolean startReader(URI bookURI, Map map) throws BookException {
        return super.openBook(bookURI, map);
    }

    /**
     * @return the start restore position map, or null if no position available
     */
    private Map generateState() {
        if (Log.isDebugEnabled()) {
            LOG.debug("Attempting to add adapter generated state");
        }
        String startMap = findStartPosition();
        if (startMap != null) {
            Map map = new HashMap();
            map.put(STATE_POSITION_KEY, startMap);
            return map;
        }
        return null;
    }

    /**
     * This is a non-interruptable get of the start position map. If anything fails, if will return null (instead of
     * throwing an exception)
     *
     * @return the current reader position map, or null
     */
    protected String findStartPosition() {
        // Each missing piece returns null instead of throwing, so getState can yield null and
        // setState then keeps only the caller's keys.
        if (sdk.getBookNavigator() == null) {
            LOG.warning("Failed to find book navigator, may not restore correctly.");
            return null;
        }

        if (sdk.getBookNavigator().getCurrentViewport() == null) {
            LOG.warning("No current viewport, may not restore correctly.");
            return null;
        }

        Position startPosition = sdk.getBookNavigator().getCurrentViewport().getStartPosition();
        if (startPosition == null) {
            LOG.warning("Failed to find start position, may not restore correctly.");
            return null;
        }
        // This is the encoded navigable point, the same string form that gotoPosition parses back
        // with createPosition.
        return startPosition.toNavigablePoint().encode();
    }

    /**
     * If a custom history position was found, set it here on the reader
     *
     * @param map
     *            the found map, probably previously saved with {@link #generateState()}
     */
    private void restoreAdapterState(Map map) {
        if (Log.isDebugEnabled()) {
            LOG.debug("Attempting to restore adapter generated state");
        }
        String pos = getStoredPosition(map);
        if (pos != null) {
            gotoPosition(pos);
        } else if (Log.isDebugEnabled()) {
            LOG.debug("Did not find position to set");
        }
    }

    /**
     * Attempt to do a full refresh with the new position given, swallow any exceptions on invalid conditions. If the
     * restore fails, this is ok because the previous method just set the back stack to the same state
     *
     * @param pos
     *            the encoded representation of the navigable point in the book
     */
    protected void gotoPosition(String pos) {
        try {
            // If parsing fails, the failure is logged and the reader stays where startReader
            // opened it.
            final Position position = sdk.getContentManager().getPositionFactory().createPosition(pos, sdk.getBook());
            sdk.getBookNavigator().setPosition(position);
            final ReaderUI ui = sdk.getReaderUI();
            // The view is invalidated before the refresh so it is redrawn at the new position.
            ui.invalidateView();
            ui.refreshView();
        } catch (InvalidObjectException e) {
            LOG.warning("Failed to create position instance", e);
        } catch (IOException e) {
            LOG.warning("Failed to create position instance", e);
        }
    }

    /**
     * @param map
     *            the state map
     * @return the position part of the encoded state
     */
    private static String getStoredPosition(final Map map) {
        // The stored value must be a String, as generateState stores it.
        return map != null ? (String) map.get(STATE_POSITION_KEY) : null;
    }
}
