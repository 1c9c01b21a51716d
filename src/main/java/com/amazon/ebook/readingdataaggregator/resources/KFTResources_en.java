package com.amazon.ebook.readingdataaggregator.resources;

import java.util.ListResourceBundle;

/**
 * English resource bundle for KFT components in reading data aggregator
 * 
 */

public class KFTResources_en extends ListResourceBundle {
    /**
     * Mirrors the default bundle entry for entry; a key left out here still resolves through the
     * parent bundle, but differing values would make English locales behave differently.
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
