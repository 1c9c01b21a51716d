package com.amazon.ebook.booklet.reader.plugin.ea.ui.controller;

import com.amazon.ebook.booklet.reader.plugin.ea.ui.widgets.Recommendation;
import com.amazon.kindle.content.readnow.ReadNowStateHandler;

/**
 * Refreshes stale book state, either by content type and ASIN with a state handler or from a
 * recommendation.
 */
public interface StaleBookStateRefresher
{
    /** Keeps the item's latest state handler (what the read-now executor reports after each action). */
    void putHandler(final String asin, final String cdeType, final ReadNowStateHandler stateHandler);

    default void refresh(final String cdeType, final String ASIN, final ReadNowStateHandler stateHandler)
    {
        putHandler(ASIN, cdeType, stateHandler);
    }
    void refresh(final Recommendation recommendation);
}
