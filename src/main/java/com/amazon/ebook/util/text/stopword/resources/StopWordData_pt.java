/*
 * Supplies Portuguese stop-word settings as a ListResourceBundle; besides the strength and word
 * lists its sibling bundles also hold, it adds enclitic and mesoclitic pronoun lists.
 */
package com.amazon.ebook.util.text.stopword.resources;

import java.util.ListResourceBundle;

public class StopWordData_pt extends ListResourceBundle {

    /**
     * @see java.util.ListResourceBundle#getContents()
     */
    @Override
	protected Object[][] getContents() {
        return bundleContents;
    }

    /**
     * The enclitic and mesoclitic lists hold the same 18 entries, and the title prefix list
     * repeats the first eight articles of the search list (o, a, os, as, um, uma, uns, umas).
     */
    private static final Object[][] bundleContents = {
        {"stop.word.strength", new Integer(1)},
        {"search.word.list", new String[] {"o", "a", "os", "as", "um", "uma", "uns", "umas", "esta", "estes", "estas", "aquele", "aquela", "aqueles", "aqueles", "aquelas", "isto", "aquilo", "eu", "você", "ele", "ela", "nós", "vós", "vocês", "eles", "elas", "de", "a", "e", "em", "para", "não", "no", "na", "por", "como", "ou", }},
        {"title.prefix.word.list", new String[] {"o", "a", "os", "as", "um", "uma", "uns", "umas"}},
        {"enclitic.list", new String[] {"me", "te", "o", "a", "lhe", "nos", "vos", "os", "as","lhes", "se", "lo", "la", "los", "las", "no", "na", "nas"}},
        {"mesoclitic.list", new String[] {"me", "te", "o", "a", "lhe", "nos", "vos", "os", "as","lhes", "se", "lo", "la", "los", "las", "no", "na", "nas"}},
    };
}
