/*
 * Provides the single Italian label for popular highlights through the standard ListResourceBundle
 * lookup, which reads the pairs that getContents returns.
 */
package com.amazon.ebook.booklet.reader.plugin.phls.resources;

import java.util.ListResourceBundle;

public class PopularHighlightsResources_it extends ListResourceBundle {

    /**
     * The array is static, so every instance returns the same table.
     */
    static final Object[][] CONTENTS = {
        {"annotation.label", "Evidenziazione frequente"},
    };

    @Override
    public Object[][] getContents() {
        return CONTENTS;
    }
}
