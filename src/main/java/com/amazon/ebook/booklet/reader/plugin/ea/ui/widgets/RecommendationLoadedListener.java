package com.amazon.ebook.booklet.reader.plugin.ea.ui.widgets;

/**
 * Listener told when a widget has loaded a recommendation.
 */
public interface RecommendationLoadedListener
{
    /**
     * Called when a recommendation has been loaded.
     * 
     * @param rec The Recommendation that has been loaded
     */
    public void onRecommendationLoaded(final Recommendation rec);
}
