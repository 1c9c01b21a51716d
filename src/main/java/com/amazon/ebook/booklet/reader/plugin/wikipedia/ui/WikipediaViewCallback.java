package com.amazon.ebook.booklet.reader.plugin.wikipedia.ui;

import com.amazon.ebook.booklet.reader.plugin.wikipedia.service.WikipediaService;

/**
 * A callback notified by the {@link WikipediaView} of attempts to perform certain actions
 * (like network requests), so that the processing of these tasks is left to the callback
 * rather than having it in the view.
 * 
 */
public interface WikipediaViewCallback
{

    /**
     * Notify the callback that an attempt to make a request was made but we couldn't make it
     * because of network issues. What the callback does here is up to it.
     */
    void onNetworkUnavailable( );

    /**
     * Notify a request for the Wikipedia article.
     * 
     * @param request the actual request object.
     */
    void requestArticle( WikipediaService.WikipediaRequest request );
}
