package com.amazon.ebook.readingdataaggregator.heuristics;

/**
 * Computes the page read event's metadata (the page read status and time spent reading the page) using knowledge
 * about previous page transitions.
 */
public interface PageHeuristics {
    
    /**
     * Computes the page read status and read time using heuristics, and records them for later retrieval.
     * @param wordsPerMinute The last recorded words per minute for this user reading on this content.
     * @param numWords The number of words on the current page.
     * @param millisSinceLastPage The time between the event which signals turning to the current page and the event 
     * which signals turning to the previous page.
     */
    public void recordPage(double wordsPerMinute, int numWords, long millisSinceLastPage);
    
    /**
     * @return true if a page was recorded using heuristics and was determined to be 
     * "read" (i.e. should be included in calculation of pages read for the day).
     */
    public boolean isPageRead();
    
    /**
     * @return the number of seconds during the most recently recorded page that should be included in calculating the 
     * amount of time read in a session.  This value will be a heuristically determined amount of time if heuristics 
     * were applied to compute it, or an elapsed-time-based amount if heuristics were not applied.
     */
    public long getReadSeconds();

}
