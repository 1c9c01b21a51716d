package com.amazon.ebook.framework.service.highlights.popular;

/**
 * Whether popular highlights (what other readers highlighted) are shown.
 */
public interface PopularHighlightsService {

    /**
     * Turns the display on or off; isEnabled reads the setting back.
     */
    void setEnabled(boolean enabled);

    boolean isEnabled();
}
