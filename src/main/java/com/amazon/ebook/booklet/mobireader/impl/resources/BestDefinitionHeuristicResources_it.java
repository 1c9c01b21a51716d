/*
 * Italian resource bundle mapping a comparison strength of 1 and a three-dot ending string to
 * their lookup keys.
 */
package com.amazon.ebook.booklet.mobireader.impl.resources;

import java.util.ListResourceBundle;

public class BestDefinitionHeuristicResources_it extends ListResourceBundle {
    private static final Object[][] CONTENTS = new Object[][] {
        { "comparison.strength", Integer.valueOf(1) },
        { "ending.ellipsis", "..." },
    };

    @Override
    protected Object[][] getContents() {
        return CONTENTS;
    }
}
