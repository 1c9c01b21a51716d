package com.amazon.ebook.readingdataaggregator.heuristics;

import com.amazon.ebook.booklet.reader.sdk.ReaderSDK;
import com.amazon.ebook.readingdataaggregator.constants.KFTConstants;
import com.amazon.ebook.util.ResourceBundleUtil;
import com.amazon.ebook.util.log.Log;
import com.amazon.kindle.restricted.runtime.Framework;

import java.util.ResourceBundle;

/**
 * An implementation of PageHeuristics.
 * Computes the page read status and read time using heuristics based on elapsed time spent on a page.
 */
public class PageHeuristicsImpl implements PageHeuristics {
    
    private static final Log LOG = Log.getLog("PageHeuristicsImpl");

    private final boolean ignoreHeuristics;
    
    private final double minWordsPerMinute; 
    
    private final double maxWordsPerMinute;
    
    /**
     * Overwritten by every recordPage call. Before the first call, pageRead is false and
     * readSeconds is 0.
     */
    private boolean pageRead;
    
    private long readSeconds;
    
    /**
     * Constructor.
     * @param ignoreHeuristics If true, page read heuristics will not be used and no minimum read time
     * or maximum read time will be enforced.
     */
    public PageHeuristicsImpl(boolean ignoreHeuristics, double minWordsPerMinute, double maxWordsPerMinute) {
        this.ignoreHeuristics = ignoreHeuristics;
        this.minWordsPerMinute = minWordsPerMinute;
        this.maxWordsPerMinute = maxWordsPerMinute;
    }
    
    /**
     * Constructor.
     * @param ignoreHeuristics If true, page read heuristics will not be used and no minimum read time
     * or maximum read time will be enforced.
     */
    public PageHeuristicsImpl(boolean ignoreHeuristics) {
        this.ignoreHeuristics = ignoreHeuristics;

        // The bounds come from the resource bundle for the reader locale. Both entries must be
        // Double objects, or the cast throws ClassCastException.
        ReaderSDK readerSDK = Framework.getService(ReaderSDK.class);
        ResourceBundle bundle = ResourceBundleUtil.getBundle("com.amazon.ebook.readingdataaggregator.resources.KFTResources", readerSDK.getLocale());
        this.minWordsPerMinute = ((Double)bundle.getObject("default.valid.min.wpm.dnt")).doubleValue();
        this.maxWordsPerMinute = ((Double)bundle.getObject("default.valid.max.wpm.dnt")).doubleValue();
    }

    /**
     * Computes the page read status and read time using heuristics.
     * 
     * @param numWords The number of words on the page.
     * @param millisSinceLastPage The time between the event which signals turning to the page and the event 
     * which signals turning to the previous page, in milliseconds.
     */
    public void recordPage(double wordsPerMinute, int numWords, long millisSinceLastPage) {
        // Elapsed time in fractional seconds, e.g. 4500 ms gives 4.5.
        double readTime = (double)millisSinceLastPage / KFTConstants.millisPerSecond;
        if (isWithinValidRange(wordsPerMinute)) {
            // If valid wordsPerMinute is available, then compute heuristic page read time
            double expectedTimeSeconds = numWords / (wordsPerMinute / KFTConstants.secondsPerMinute);
            double heuristicMinSeconds = KFTConstants.minSpeedFactor * expectedTimeSeconds;
            double heuristicMaxSeconds = KFTConstants.maxSpeedFactor * expectedTimeSeconds;
            
            // Both bounds are inclusive: a time exactly at the minimum or maximum counts as read
            // and is kept as elapsed.
            if (readTime < heuristicMinSeconds) {
                // If elaspesd time is less than minimum heuristic time,
                // page is not read and readSeconds = 0;
                pageRead = false;
                readSeconds = 0;
            } else if (readTime > heuristicMaxSeconds) {
                // If elapsed time is greater than heuristic max seconds, 
                // use heuristic max seconds for readSeconds
                pageRead = true; // treat as a page read
                // longValue truncates toward zero, so 75.9 s is stored as 75.
                readSeconds = new Double(heuristicMaxSeconds).longValue();
            } else {
                // If elaspsed time is within bounds,, use elasped time seconds as readSeconds
                pageRead = true;
                readSeconds = new Double(readTime).longValue();
            }
        } else {
            // If valid WPM is not available, then use elapsed time based heuristics
            if (!ignoreHeuristics && readTime < KFTConstants.minPageSeconds) {
                pageRead = false;
                readSeconds = 0;
            } else if (!ignoreHeuristics && readTime > KFTConstants.maxPageSeconds) {
                pageRead = true;
                readSeconds = new Double(KFTConstants.maxPageSeconds).longValue();
            } else {
                pageRead = true;
                readSeconds = new Double(readTime).longValue();
            }   
        }   
    }
    
    /**
     * Determines if a wpm value is within a valid range.
     * @param wordsPerMinute value in words per minute
     * @return true if the wpm value is greater than the minimum and less than the maximum valid values
     */
    private boolean isWithinValidRange(double wordsPerMinute) {
        // Both limits are exclusive. NaN fails every comparison, and so does 0 when the minimum is
        // not negative. Such values take the fixed-bound branch, which also avoids dividing by a
        // zero rate. With ignoreHeuristics set, this always returns false.
        return !ignoreHeuristics && (wordsPerMinute > minWordsPerMinute && wordsPerMinute < maxWordsPerMinute );
    }

    public boolean isPageRead() {
        return pageRead;
    }
    
    public long getReadSeconds() {
        return readSeconds;
    }

}
