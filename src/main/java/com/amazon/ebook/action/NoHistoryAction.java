package com.amazon.ebook.action;

import com.amazon.ebook.booklet.StoreBooklet;
import com.amazon.ebook.util.XymlLocation;

/**
 * Used when we want to open a page without creating a history entry
 *
 */
public class NoHistoryAction extends BookletAction {

    private static NoHistoryAction instance3;

    protected NoHistoryAction(StoreBooklet booklet, ActionHandler handler) {
        super(booklet, handler);
    }

    /**
     * Separate lazy singleton; arguments after the first call are ignored.
     */
    public static synchronized NoHistoryAction getInstance3(StoreBooklet booklet, ActionHandler handler) {
        if (instance3 == null) {
        	instance3 = new NoHistoryAction(booklet, handler);
        }
        return instance3;
    }

    protected void recordHistory(XymlLocation previousLocation) {
        // Don't.
    }

    /** Opens a search page without recording it: the results are always fetched anew. */
    public void changePageForSearch(String url, String keyword) throws com.amazon.ebook.exception.NothingTodoException {
        changePageOrUrl(url, null, true);
    }
}
