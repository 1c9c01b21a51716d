package com.amazon.ebook.booklet.reader.metadata.endactions.resources;

import java.util.ListResourceBundle;

/**
 * The two arrays are parallel: choice.pattern.requires.stars needs one entry for each pattern in
 * choice.patterns, in the same order. The choice picks "star" for 1 and "stars" for 2 or more, so
 * 3 gives "3 stars".
 */
public class MessageTruncationHelperResources_en_GB extends ListResourceBundle {

    /**
     * Contents - array of Objects acting as key-value pairs for resources.
     */
    public static final Object[][] contents = {
        {
            /*
             * Whether the pattern at the same index in choice.patterns
             * needs a star rating.
             */
            "choice.pattern.requires.stars",
            new boolean[] { false, false, true, true }
        },
        {
            /* 
             * Message patterns: {0} is the title, {1} the author and
             * {2} the number of stars.
             */
            "choice.patterns",
            new String[] {
                "finished {0}",
                "finished {0} by {1}",
                "finished {0} and gave it {2,choice,1#{2} star|2#{2} stars}",
                "finished {0} by {1} and gave it {2,choice,1#{2} star|2#{2} stars}",
            }
        }
    };

    protected Object[][] getContents() {
        return contents;
    }

}
