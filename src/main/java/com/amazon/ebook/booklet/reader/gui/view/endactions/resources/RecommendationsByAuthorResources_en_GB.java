/*
 * Holds the en_GB title for a list of books by the same author and two MessageFormat patterns that
 * add an integer to fixed prefixes to build ref tags.
 */
package com.amazon.ebook.booklet.reader.gui.view.endactions.resources;

import java.text.MessageFormat;
import java.util.ListResourceBundle;

public class RecommendationsByAuthorResources_en_GB extends ListResourceBundle {

    /**
     * The integer style formats argument 0 as a whole number, so 3 yields "r_eaa_3" and "r_a_3".
     */
    static final Object[][] contents = new Object[][] { { "title", "More by this author" },
                                                        { "ref.tag", new MessageFormat("r_eaa_{0,number,integer}") },
                                                        { "ref.tag.feature.id", new MessageFormat("r_a_{0,number,integer}") }
    };

    public Object[][] getContents() {
        return contents;
    }
}
