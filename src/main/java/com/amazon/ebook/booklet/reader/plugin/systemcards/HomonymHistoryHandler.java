package com.amazon.ebook.booklet.reader.plugin.systemcards;

import com.amazon.ebook.booklet.reader.sdk.BookException;
import com.amazon.ebook.booklet.reader.sdk.ReaderSDK;
import com.amazon.ebook.booklet.reader.sdk.history.ReaderHistoryHandler;
import com.amazon.ebook.util.log.Log;

import java.net.URI;
import java.util.HashMap;
import java.util.Map;

/**
 * When the homonym index is displayed as the content panel for a dictionary stop, we
 * need to handle history so that when we page through, we save which homonym index page
 * we were at so we can restore it if we travel to a history point and then come back.
 */
public class HomonymHistoryHandler extends ReaderHistoryHandler {

    /** Logging. */
    private static final Log LOG = Log.getLogger("HomonymHistoryHandler");

    /** Key for last page returned in history. */
    private static final String LAST_PAGE_KEY = "lastPage";

    /** Reference to the homonym index view to ask it for page changes. */
    private HomonymIndexView indexView;

    /**
     * Constructs a handler for HomonymIndexView content panel displays.
     * @param sdk the reader SDK.
     * @param indexView the view to manage index history.
     */
    public HomonymHistoryHandler(ReaderSDK sdk, HomonymIndexView indexView) {
        super(sdk);
        this.indexView = indexView;
    }

    /**
     * Restore the state from book history.
     * @param bookURI the book URI.
     * @param bookContext the book context.
     * @return true if restore from history is successful, otherwise, false.
     * @throws BookException if the base handler fails to restore.
     */
    @Override
    public boolean restoreFromHistory(URI bookURI, Map bookContext) throws BookException {
        if (!super.restoreFromHistory(bookURI, bookContext)) {
            return false;
        }

        // The index view is shown even when no page was saved, and the method then starts on the
        // view's default page.
        readerSdk.getReaderUI().showContentView(indexView);

        if (bookContext != null && bookContext.get(LAST_PAGE_KEY) != null) {
            try {
                // The saved page is stored as a string by getHistoryState; a value that does not
                // parse is logged and otherwise ignored, with the view left on its current page.
                int lastPage = Integer.parseInt((String) bookContext.get(LAST_PAGE_KEY));
                indexView.goToPage(lastPage);
            } catch (Exception ex) {
                LOG.error("Failed to retrieve history data", ex);
            }
            return true;
        }
        return true;
    }

    /**
     * Extracts and returns state from the given book at the current position.
     * @return a map containing state information for the current position within
     * the book.
     */
    public Map getHistoryState() {
        Map historyInfo = new HashMap();
        // Stored as a string so restoreFromHistory can cast it back to String and parse it.
        historyInfo.put(LAST_PAGE_KEY, Integer.toString(indexView.getCurrentPage()));
        return historyInfo;
    }

};
