package com.amazon.ebook.controller;

import com.amazon.ebook.booklet.BookletState;
import com.amazon.ebook.booklet.StoreBooklet;
import com.amazon.ebook.framework.kos.event.UriEventListener;

import java.net.URI;

/**
 * Controller class that handles query/search events for the store booklet.
 */
public class QueryController implements UriEventListener {
    private StoreBooklet booklet;

    /**
     * Constructs a listener to handle query/search events for the store.
     */
    public QueryController(StoreBooklet booklet) {
        this.booklet = booklet;
    }

    /**
     * {@inheritDoc}
     */
    public void onUri(URI uri) {
        BookletState state = booklet.getState();

        // Queries are dropped until the booklet is ready. Only the URI's query part is forwarded.
        if (!state.isReady()) {
            return; // booklet is not ready to handle events yet
        }

        state.getActionHandler().handleQuery(uri.getQuery());
    }
}
