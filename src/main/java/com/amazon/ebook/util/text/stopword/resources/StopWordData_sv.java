/*
 * Supplies Swedish stop-word settings as a ListResourceBundle, with an Integer strength and two
 * String arrays under the same keys its sibling bundles use.
 */
package com.amazon.ebook.util.text.stopword.resources;

import java.util.ListResourceBundle;

public class StopWordData_sv extends ListResourceBundle {

    /**
     * @see java.util.ListResourceBundle#getContents()
     */
    @Override
	protected Object[][] getContents() {
        return bundleContents;
    }

    /**
     * The search list holds 24 common Swedish words.
     */
    private static final Object[][] bundleContents = {
        {"stop.word.strength", new Integer(1)},
        {"search.word.list", new String[] { "och", "det", "att", "i", "en", "jag", "hon", "som", "han", "på", "den", "med", "var", "sig", "för", "så", "till", "är", "men", "ett", "om", "hade", "de", "av"}},
        {"title.prefix.word.list", new String[] {""}},
    };
}
