package com.amazon.ebook.framework.service.popularhighlights;

/**
 * Manages the settings regarding Popular Highlights
 * 
 * 
 */
public interface PopularHighlightsSettings
{
    /**
     * Upper-case form of the prefix. HIGHLIGHTS_PREFIX below holds the same letters in lower case,
     * so a change to one should be made to both.
     */
    static final String HIGHLIGHTS_PREFIX_UPPER = "PHL";
    /**
     * Lower-case form of HIGHLIGHTS_PREFIX_UPPER; keep the two spellings in step.
     */
    static final String HIGHLIGHTS_PREFIX = "phl";
    
    /** The key to get the settings regarding to number of highlighters. */
    static final String NUM_HIGHLIGHTERS_ENABLED_KEY = "POPULAR_HIGHLIGHTS_NUM_HIGHLIGHTERS_ENABLED";

    /** The key to get the settings regarding to PHL availability. */
    static final String POPULAR_HIGHLIGHTS_ENABLED_KEY = "POPULAR_HIGHLIGHTS_ENABLED";

    /**
     * Enable PopularHighlights
     * 
     * @param popularHighlightsEnabled
     *            Whether the Popular Highlights feature is enabled
     */
    void setEnabled( boolean popularHighlightsEnabled );

    /**
     * @return whether the Popular Highlights feature is enabled
     */
    boolean isEnabled();
    
    /**
     * Allow display of the number of highlighters a popular highlight has
     */
    void setHighlightersCountEnabled( boolean isHighlightersCountEnabled );

    /**
     * @return whether the number of highlighters is displayed
     */
    boolean isHighlightersCountEnabled();

}
