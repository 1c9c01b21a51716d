package com.amazon.ebook.booklet.reader.sdk.content;

/**
 * A way to indicate back to the framework that an asynchornous search is done,
 * and what the results were.
 * 
 */
public interface SearchDoneHandler {

    /**
     * Used to indicate to the client the results of an asynchronous searchDone
     * 
     * @param results
     *            an array of positions corresponding to the occurrences of the
     *            query.
     */
    public void searchDone(Position[] results);
}
