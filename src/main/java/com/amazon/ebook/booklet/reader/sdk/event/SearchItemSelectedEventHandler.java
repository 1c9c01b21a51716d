package com.amazon.ebook.booklet.reader.sdk.event;

import com.amazon.kindle.reader.commons.events.EventHandler;

public interface SearchItemSelectedEventHandler extends EventHandler {

    /**
     * Key for a textOnType entry. onSearchItemSelected itself receives no map that carries it.
     */
    public static final String TEXT_ON_TYPE_KEY = "textOnType";

    /**
     * Called when a search item is selected.
     *
     * @param searchQuery the search query
     * @param type the type of the search
     * @param isMorph whether the search is morphological
     */
    // Posted by the event manager; handlers write this name or handleCommand (the reading timer's debug commands).
    default void onSearchItemSelected(String searchQuery, String type, boolean isMorph) {
        handleCommand(searchQuery, type, isMorph);
    }

    default void handleCommand(String searchQuery, String type, boolean isMorph) { launchSearch(searchQuery, type, isMorph); }

    /** The search picked in the header: the text and the search domain (a plug-in's name). */
    default void launchSearch(String searchQuery, String domain, boolean isSearch) { e(searchQuery, domain, isSearch); }

    default void e(String searchQuery, String domain, boolean isSearch) { }
}
