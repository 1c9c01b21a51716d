package com.amazon.ebook.booklet.mobireader.impl.resources;

import java.text.Collator;
import java.util.ListResourceBundle;

public class BestDefinitionHeuristicResourcesDNT_sq extends ListResourceBundle { // Content for Albanian
    /**
     * Collator.SECONDARY makes comparisons ignore case differences while still telling accented
     * letters apart.
     */
    static private final Object[][] CONTENTS = {
      /*
       *  Resource format is:  resource key, resource value
       */
      {"comparison.strength", Integer.valueOf(Collator.SECONDARY)},

      {"ending.ellipsis", "..."},
    };

    /**
     * Returns the shared array itself, so any caller that changes it alters the values every
     * lookup of this bundle sees.
     */
    protected Object[][] getContents() {
        return CONTENTS;
    }
}
