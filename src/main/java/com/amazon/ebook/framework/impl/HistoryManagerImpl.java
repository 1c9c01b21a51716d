package com.amazon.ebook.framework.impl;

import com.amazon.ebook.framework.Booklet;
import com.amazon.ebook.framework.kos.event.HistoryException;
import com.amazon.ebook.framework.kos.event.HistoryManager;
import com.amazon.ebook.framework.service.media.MediaManager;
import com.amazon.ebook.framework.booklet.event.StopEvent;
import com.amazon.ebook.framework.booklet.event.SwitchEvent;
import com.amazon.ebook.util.log.Logger;
import com.amazon.ebook.util.log.LogEvent;

import java.net.URI;
import java.net.URISyntaxException;
import java.util.ArrayList;

/**
 * Extends the HistoryManager to provide history stack services.
 */
public class HistoryManagerImpl extends HistoryManager {

    /**
     * The history maintained during a session.
     */
    private HistoryStorage history = new HistoryStorage(DeviceConfig.getHistoryMaxSize());

    /**
     * History scheme.
     */
    private static final String BOOKLET_SCHEME = "booklet";

    /**
     * Equals separator
     */
    private static final String EQUALS_SEPARATOR = "=";

    /**
     * Param Separator
     */
    private static final String PARAM_SEPARATOR = "&";

    /**
     * The maximum number of characters to display when truncating strings for
     * logging
     */
    private static final int MAX_DISPLAY_LENGTH = 60;

    /**
     * The ellipsis character, used to shorten a string beyond the maximum
     * number of characters
     */
    private static final char ELLIPSIS = 0x2026;

    /**
     * Logger
     */
    private static final Logger log = Logger.getInstance("HistoryManagerImpl");

    private static final LogEvent EVENT_GOING_BACK = new LogEvent("GoingBack",
            null);
    private static final LogEvent EVENT_GOING_FORWARD = new LogEvent(
            "GoingForward", null);

    private static final LogEvent EVENT_MARKING_LOCATION = new LogEvent(
            "MarkingLocation", new String[] { "uri" });

    /**
     * Add passed-in uri to the history at the cursor position.
     */
    public void pushLocation(URI uri) throws HistoryException, URISyntaxException {
        if (Logger.isDebugEnabled()) {
            log.debug(EVENT_MARKING_LOCATION, new String[] {truncate(uri.toString(), MAX_DISPLAY_LENGTH)}, "mark");
        }
        // Checked before any change to history, so an unknown booklet leaves the stack untouched;
        // a URI without an authority is never matched and always throws.
        if (!isKnownBooklet(uri)) {
            throw new HistoryException("Booklet "
                    + uri.getAuthority()
                    + " does not exist.");
        }

        URI historyURI = uri;
        // Other schemes are stored under the booklet scheme, keeping authority, path, query and
        // fragment, so that equal locations compare equal in push.
        if (!uri.getScheme().equals(BOOKLET_SCHEME)) {
            // store uris of other schemes under the booklet scheme
            historyURI = new URI(BOOKLET_SCHEME, uri.getAuthority(), uri.getPath(),
                    uri.getQuery(), uri.getFragment());
        }
        if (Logger.isDebugEnabled()) {
            log.debug("HistoryManagerImpl.push: adding:<" + truncate(historyURI.toString(), MAX_DISPLAY_LENGTH) + ">");
        }
        synchronized (history) {
            history.push(historyURI);
        }
    }
    
    /**
     * Truncate a string, and add an ellipsis if it's not shorter than the
     * maximum number of allowed characters
     * 
     * @param in
     *                the String to truncate
     * @param numChars
     *                the maximum number of characters
     * @return the truncated/shortened String
     */
    private String truncate(String in, int numChars) {
        // Strings exactly numChars long still get an ellipsis; a 60 character string becomes its
        // 60 characters followed by the ellipsis.
        if (in.length() < numChars) {
            return in;
        }

        return in.substring(0, numChars) + ELLIPSIS;
    }

    /**
     * Push a simple history item.
     * 
     * @param configName the booklet of the item
     * @param name the query of the item
     * @throws HistoryException if an argument is null or the uri is invalid
     */
    public void pushSimple(Booklet configName, String name) throws HistoryException {
        if (null != configName && null != name) {
            try {

                URI uri = new URI(BOOKLET_SCHEME, configName.getName(), null, name, null);
                pushLocation(uri);

            } catch (URISyntaxException ex) {
                throw new HistoryException("pushSimple: syntax error:"
                        + ex.getMessage());
            }
        } else {
            throw new HistoryException("pushSimple: arguments cannot be null.");
        }
    }

    /**
     * Dumps the history
     */
    public void dumpHistory() {
        history.dump();
    }

    // The history API of the framework, on the members above.

    public void navigateTo(URI uri) throws HistoryException, URISyntaxException {
        pushLocation(uri);
    }

    public void recordVisit(com.amazon.ebook.framework.AppContext currentBooklet, String currentPage)
            throws HistoryException {
        pushSimple(currentBooklet, currentPage);
    }

    public void getHistoryEntries() {
        dumpHistory();
    }

    public void clearHistory() {
        synchronized (history) {
            history.clear();
        }
    }

    /**
     * Determine if this URI maps to an existing Booklet
     */
    private boolean isKnownBooklet(URI historyURI) {

        String bookletNames[] = BookletManager.getBookletNames();
        for (int i = 0; i < bookletNames.length; i++) {
            if (bookletNames[i].equals(historyURI.getAuthority())) {
                return true;
            }

        }

        return false;
    }

    /**
     * Switch to the booklet of the given uri.
     * 
     * @param toURI the uri to go to
     */
    private void goToURI(URI toURI) {
        if (null == toURI) {
            if (Logger.isDebugEnabled()) {
                log.debug("HistoryManagerImpl.goToURI: No uri to go to.");
            }

            return;
        }

        String bookletName = toURI.getAuthority();

        Booklet booklet = BookletManager.getBookletFramework(bookletName);

        if (null == booklet) {
            if (Logger.isDebugEnabled()) {
                log.debug("HistoryManagerImpl.goToURI: No booklet exists with name " + bookletName);
            }
            return;
        }

        MediaManager.getInstance().stopAll();
        // schedule a switch to the booklet with the history uri
        FrameworkManagerImpl.switchBookletLater(booklet.getName(),
                new SwitchEvent(SwitchEvent.SwitchId.HISTORY_BACK, toURI),
                new StopEvent(StopEvent.StopId.STOP_BACKGROUND));
        if (Logger.isDebugEnabled()) {
            log.debug("HistoryManagerImpl.pop calling listener "
                    + booklet.getName()
                    + " booklet with "
                    + toURI.toString());
        }
    }

    /**
     * Forward motion through the history.
     */
    public void forward() {

        if (Logger.isDebugEnabled()) {
            log.debug(EVENT_GOING_FORWARD, null, null);
        }

        URI toURI = null;
        synchronized (history) {
            if (history.isEmpty()) {
                if (Logger.isDebugEnabled()) {
                    log.debug("HistoryManagerImpl.forward: history is empty. Nowhere to go.");
                }
                return;
            }
            // get the "current" cursor position
            int cursor = history.getCursor();

            // The cursor may equal size() right after a push, so forward is possible only when an
            // item exists beyond cursor + 1.
            if (cursor + 1 < history.size()) {
                history.setPendingCursor(cursor + 1);
                toURI = history.getItem(cursor + 1);
            }else{
                history.setPendingCursor(cursor);
                if (Logger.isDebugEnabled()) {
                    log.debug("HistoryManagerImpl.forward: already at latest history. Cannot go further.");
                }
            }
        }
        // The switch is only scheduled and not awaited; the pending cursor is committed whether or
        // not scheduling succeeded.
        try {
            goToURI(toURI);
        } catch (Exception e) {
            log.error(Logger.GENERIC_ERROR, null, "Error going to marked location in History");
        }

        synchronized (history) {
            history.commitCursor();
        }

    }

    /**
     * Go to the previous state in history.
     */
    public void back() {

        if (Logger.isDebugEnabled()) {
            log.debug(EVENT_GOING_BACK, null, null);
        }

        URI toURI = null;

        synchronized (history) {
            if (history.isEmpty()) {
                if (Logger.isDebugEnabled()) {
                    log.debug("HistoryManagerImpl.back: history is empty. Nowhere to go.");
                }
                return;
            }
            // get the "current" cursor position
            int cursor = history.getCursor();

            // After a push the cursor is size(), so back goes to index cursor - 1, which is the
            // item just pushed and not the one before it.
            if (cursor > 0) {
                history.setPendingCursor(cursor - 1);
                toURI = history.getItem(cursor - 1);
            } else {
                history.setPendingCursor(cursor);
                if (Logger.isDebugEnabled()) {
                    log.debug("HistoryManagerImpl.back: Cannot go earlier. No more history item.");
                }

            }
        }
        try {
            goToURI(toURI);
        } catch (Exception e) {
            log.error(Logger.GENERIC_ERROR, null, "Error going to marked location in History");
        }

        synchronized (history) {
            history.commitCursor();
        }

    }

    /**
     * Holding pen for <URI> history items with a cursor and a pending cursor.
     */

    private class HistoryStorage extends ArrayList {

        private static final long serialVersionUID = 1L;
        private int cursor;
        private int cursor2;
        private int max;

        private final LogEvent cursorUpdate = new LogEvent(
                "History cursor updated", new String[] { "action",
                        "cursorIndex" });
        private final LogEvent cursorMove = new LogEvent(
                "History cursor updated", new String[] { "action",
                        "oldCursorIndex", "newCursorIndex" });

        /**
         * @param histSize the maximum number of history items
         */
        public HistoryStorage(int histSize) {
            super();
            max = histSize;
            cursor = 0;

        }

        /***********************************************************************
         * @return the cursor
         **********************************************************************/
        public int getCursor() {
            return cursor;
        }

        /***********************************************************************
         * @param newCursor
         *                sets the cursor, clamped to the history bounds
         **********************************************************************/
        void setCursor(int newCursor) {

            if (newCursor < 0) {
                if (Logger.isDebugEnabled()) {
                    log.debug("HistoryManager.setCursor: index invalid:"
                            + newCursor);
                }
                newCursor = 0;

            }

            // The upper bound is size(), not size() - 1, because the cursor points one past the
            // last item after a push.
            if (newCursor > (historyOf(HistoryManagerImpl.this)).size()) {
                if (Logger.isDebugEnabled()) {
                    log
                            .debug("HistoryManager.setCursor: index invalid:"
                                    + newCursor);
                }
                newCursor = (historyOf(HistoryManagerImpl.this)).size();
            }

            log.info(cursorMove, new String[] { "set",
                    Integer.toString(cursor),
                    Integer.toString(newCursor) }, null);

            cursor = newCursor;

        }

        /**
         * Set cursor while booklet switching is in progress. To be used with
         * #commitCursor().
         */
        public void setPendingCursor(int pCursor) {
            this.cursor2 = pCursor;
        }

        /**
         * To be used with #setPendingCursor().
         */
        public void commitCursor() {
            setCursor(cursor2);
        }

        /**
         * Pushes an item at the cursor, discarding all items from the cursor
         * on. If the item at the cursor equals the new item, only the cursor
         * is incremented.
         */
        public void push(Object obj) {

            if (cursor < (historyOf(HistoryManagerImpl.this)).size()
                    && cursor >= 0) {
                // Pushing the location the cursor already points to moves the cursor forward
                // instead of storing a duplicate.
                if (((historyOf(HistoryManagerImpl.this)).get(cursor)).equals(obj)) {
                    incrementCursor();
                    return;
                }

            }

            // Drops every item from the cursor on, discarding any forward history; if the cursor
            // equals size() the range is rejected and nothing is removed.
            removeRange(cursor, (historyOf(HistoryManagerImpl.this)).size());
            (historyOf(HistoryManagerImpl.this)).add(obj);
            // After a push the cursor sits one past the newest item, not on it.
            cursor = (historyOf(HistoryManagerImpl.this)).size();

            if (Logger.isDebugEnabled()) {
                log.debug(cursorUpdate, new String[] { "push",
                        Integer.toString(cursor) }, null);
            }

        }

        /**
         * Get history item
         */
        public URI getItem(int pos) {
            // Out of range positions give null, which goToURI treats as nowhere to go.
            if (pos < 0 || pos >= size()) {
                return null;

            }

            return (URI) get(pos);
        }

        /**
         * Adds an item and purges the oldest items beyond the maximum history
         * size.
         */
        public boolean add(Object obj) {
            boolean rv = super.add(obj);
            // Trims oldest items until at most max remain; for example size 11 with max 10 removes
            // index 0, while a negative or zero count is ignored by removeRange's checks.
            removeRange(0, (historyOf(HistoryManagerImpl.this)).size()
                    - max);

            return rv;
        }

        /**
         * Remove an item from the history at a specific position. The cursors
         * at or after that position are decremented.
         */
        public Object remove(int pos) {

            // Both cursors shift left when an item at or before them is removed, so they keep
            // pointing at the same entries; neither drops below 0.
            if (cursor >= pos) {
                decrementCursor();
            }
            if (cursor2 >= pos) {
                decrementPendingCursor();
            }

            return super.remove(pos);

        }

        /**
         * Removes the items from fromIndex to toIndex (exclusive), one by one
         * from the end. Invalid ranges are ignored.
         */
        public void removeRange(int fromIndex, int toIndex) {

            if (Logger.isDebugEnabled()) {
                log.debug("HistoryStorage.removeRange:" + fromIndex + ","
                        + toIndex);
            }

            // parameter checking
            if (fromIndex < 0 || fromIndex >= (historyOf(HistoryManagerImpl.this)).size()) {
                return;
            }

            if (toIndex < 0 || toIndex > (historyOf(HistoryManagerImpl.this)).size()) {
                return;
            }

            // Removes from the end backwards so the indices still to be removed stay valid, and
            // each removal adjusts the cursors through remove(int).
            for (int idx = toIndex - 1; idx >= fromIndex; idx--) {
                remove(idx);
            }

        }

        /**
         * Dumps the history
         */
        public void dump() {
            if (Logger.isDebugEnabled()) {
                log.debug("HistoryStorage.dump: cursor=" + cursor);
            }
            if (Logger.isDebugEnabled()) {
                for (int i = 0; i < (historyOf(HistoryManagerImpl.this)).size(); i++) {
                    log.debug(i + " "
                            + (historyOf(HistoryManagerImpl.this)).get(i).toString());
                }
            }
        }

        /**
         * @returns true if the cursor could be decremented.
         */
        public boolean decrementCursor() {

            if (Logger.isDebugEnabled()) {
                log.debug(cursorUpdate, new String[] { "before decrement",
                        Integer.toString(cursor) }, null);

            }

            if (cursor <= 0) {
                return false; // indicates no change

            }

            cursor--;

            return true;

        }

        /**
         * Decrement pending cursor while booklet switching is in progress. To
         * be used with #commitCursor().
         * 
         * @return true if the pending cursor is successfully decremented. false
         *         otherwise.
         */
        public boolean decrementPendingCursor() {
            if (cursor2 <= 0) {
                return false; // indicates no change
            }

            cursor2--;
            return true;
        }

        /**
         * @return true if the cursor could be incremented. False otherwise.
         */
        public boolean incrementCursor() {

            if (Logger.isDebugEnabled()) {
                log.debug(cursorUpdate, new String[] { "before increment",
                        Integer.toString(cursor) }, null);

            }

            // The cursor may reach size() but never go past it.
            if ((cursor + 1) > (historyOf(HistoryManagerImpl.this)).size()) {
                return false; // indicates no change

            }

            cursor++;

            return true;
        }

    }

    /**
     * Returns the history storage of the given manager.
     * 
     * @param instance the history manager
     */
    static HistoryStorage historyOf(HistoryManagerImpl instance) {

        return instance.history;
    }

}
