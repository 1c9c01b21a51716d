/*
 * Supplies Norwegian stop-word settings as a ListResourceBundle, which ResourceBundle lookup finds
 * through the _no locale suffix in the class name.
 */
package com.amazon.ebook.util.text.stopword.resources;

import java.util.ListResourceBundle;

public class StopWordData_no extends ListResourceBundle {

    /**
     * @see java.util.ListResourceBundle#getContents()
     */
    @Override
	protected Object[][] getContents() {
        return bundleContents;
    }

    /**
     * Value types differ, so read the strength with getObject and an Integer cast, and read the
     * word lists with getStringArray.
     */
    private static final Object[][] bundleContents = {
        {"stop.word.strength", new Integer(1)},
        {"search.word.list", new String[] {"at", "en", "et", "den", "til", "er", "på", "med", "han", "av", "var", "ved", "fra", "bli", "ble", "blei", "blitt", "være", "kom", "for", "å", "blir", "vært", "være", "då", "ein", "eit", "eitt", "vere", "vore", "verte", "vort", "varte", "vart", }},
        {"title.prefix.word.list", new String[] {""}},
    };
}
