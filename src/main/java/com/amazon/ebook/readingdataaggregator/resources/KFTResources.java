package com.amazon.ebook.readingdataaggregator.resources;

import java.util.ListResourceBundle;

/**
 * Default resource bundle for KFT components in reading data aggregator
 * 
 */

public class KFTResources extends ListResourceBundle {
    /**
     * Values are Doubles, so callers must read them as Double; the min/max pair bounds accepted
     * words-per-minute rates and the page size defaults to 150 words.
     */
    protected Object[][] getContents() {
        return new Object[][] {
                /**
                 * Default range for valid words per minute
                 */
                {"default.valid.min.wpm.dnt", new Double(0.)},
                {"default.valid.max.wpm.dnt", new Double(500.)},

                /**
                 * Default number of words per page
                 */
                {"default.valid.wordsperpage.dnt", new Double(150.)},
        };
    }
}
