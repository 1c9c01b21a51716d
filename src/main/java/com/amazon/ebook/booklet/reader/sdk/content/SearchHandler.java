package com.amazon.ebook.booklet.reader.sdk.content;

/**
 * A handler for searches.
 * 
 */
public interface SearchHandler
{

    /**
     * @param query       search string
     * @return the position of the first match, or null if there is none.
     */
    public Position startSearch(String query);    

    /**
     * Method invoked when a user clicks either the next or previous button in the 
     * current search.
     * 
     * @param goForward true when next is pressed, false when prev is pressed
     * @return the position of the next match, or null if not found. 
     */
    public Position nextPreviousSearch(boolean goForward);

    /**
     * Method invoked when the search is to be stopped.
     * 
     */
    public void stopSearch();

    /**
     * Used to display the search handler's UI.
     */
    public void showUI(String query);
    
    /**
     * Used to remove the search UI.
     * @return true if the search UI should linger.
     */
    public boolean dismissUI();

    public default Position search(String query) { return startSearch(query); }
    public default Position searchNext(boolean goForward) { return nextPreviousSearch(goForward); }
    public default void cancel() { stopSearch(); }
    /** The search session is over (results shown or abandoned): stops any search still running. */
    public default void done() { stopSearch(); }
}
