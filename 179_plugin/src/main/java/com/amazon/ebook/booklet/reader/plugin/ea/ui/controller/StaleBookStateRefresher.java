package com.amazon.ebook.booklet.reader.plugin.ea.ui.controller;

import com.amazon.ebook.booklet.reader.plugin.ea.ui.widgets.Recommendation;
import com.amazon.kindle.content.readnow.ReadNowStateHandler;

/**
 * Refreshes stale book state, either by content type and ASIN with a state handler or from a
 * recommendation.
 */
public interface StaleBookStateRefresher
{
    void refresh(final String cdeType, final String ASIN, final ReadNowStateHandler stateHandler);
    void refresh(final Recommendation recommendation);
}
