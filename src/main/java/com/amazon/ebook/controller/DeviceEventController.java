package com.amazon.ebook.controller;

import com.amazon.ebook.booklet.BookletState;
import com.amazon.ebook.booklet.StoreBooklet;
import com.amazon.ebook.framework.device.event.DeviceEvent;
import com.amazon.ebook.framework.device.event.DeviceEventListener;

/**
 * Controller class that handles device events for the store booklet.
 */
public class DeviceEventController implements DeviceEventListener {
    private BookletState state;

    public DeviceEventController(StoreBooklet booklet) {
        this.state = booklet.getState();
    }

    /** Whether a search is shown: the search results or suggestions page. */
    public boolean isSearching() {
        return state.getActionHandler().isSearchResultsPage();
    }

    /** Looks up the search suggestions for the text typed so far. */
    public void requestSuggestions(String query) {
        state.getActionHandler().search(query);
    }

    /** Opens the search results page of the query string. */
    public void openSearchResults(String query, boolean isPriority) {
        state.getActionHandler().openSearchResults(query, isPriority);
    }

    /**
     * Always reports the event as handled, even when the booklet is not ready.
     */
    public boolean onDeviceEvent(DeviceEvent event) {
        boolean handled = true;
        int s = event.getState();

        if (!state.isReady()) {
            return handled;
        }

        // these device states pause the booklet
        if ((s == 4)
                || (s == 5)
                || (s == 2)
                || (s == 3)) {
            state.setPaused(true);
        }
        return handled;
    }
}
