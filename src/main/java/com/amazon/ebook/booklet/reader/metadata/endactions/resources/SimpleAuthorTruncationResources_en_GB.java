/*
 * Holds UK English patterns for shortening an author list, so formatting "{0}, {1} et al." with
 * two names shows those two names followed by "et al.".
 */
package com.amazon.ebook.booklet.reader.metadata.endactions.resources;

import java.util.ListResourceBundle;

public class SimpleAuthorTruncationResources_en_GB extends ListResourceBundle {

    private static final Object[][] contents =
        {
            { 
                "truncate.to.one.author.pattern",
                "{0} et al."
            },
            { 
                "truncate.to.two.authors.pattern",
                "{0}, {1} et al."
            },
        };

    public SimpleAuthorTruncationResources_en_GB() {
        super();
    }

    /**
     * Returns the shared static array unchanged.
     */
    public Object[][] getContents() {
        return contents;
    }

}
