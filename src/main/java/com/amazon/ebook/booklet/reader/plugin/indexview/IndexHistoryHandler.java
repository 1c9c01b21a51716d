/*
 * Saves and restores the index view's search term through the reader history. buildHistoryMap
 * stores the term under a single key, and restore reopens the view with that term and shows it.
 */
package com.amazon.ebook.booklet.reader.plugin.indexview;

import com.amazon.ebook.booklet.reader.sdk.BookException;
import com.amazon.ebook.booklet.reader.sdk.ReaderSDK;
import com.amazon.ebook.booklet.reader.sdk.history.ReaderHistoryHandler;

import java.net.URI;
import java.util.HashMap;
import java.util.Map;

public class IndexHistoryHandler extends ReaderHistoryHandler {
    private IndexView indexView;
    
    private static final String LAST_INDEX_TERM_KEY = "lastIndexTerm";

    public IndexHistoryHandler(ReaderSDK sdk, IndexView indexView) {
        super(sdk);
        this.indexView = indexView;
    }

    public Map buildHistoryMap(String indexTerm) {
        HashMap<String, Object> map = new HashMap<String, Object>();
        map.put(LAST_INDEX_TERM_KEY, indexTerm);
        return map;
    }

    @Override
    public boolean restore(URI uri, Map state) throws BookException {
        // Restore goes on only when the base handler accepts the entry and a book is open.
        if (!super.restore(uri, state)) {
            return false;
        }
        if (sdk.getCurrentBook() == null) {
            return false;
        }
        
        // prepare opens the index before the term is applied, so the search runs against an open
        // index. A missing key yields null, which the controller's search treats as an empty
        // query.
        indexView.prepare();
        indexView.applySearchTerm((String)state.get(LAST_INDEX_TERM_KEY));
        sdk.getReaderUI().showContext(indexView);
        return true;
    }
}
