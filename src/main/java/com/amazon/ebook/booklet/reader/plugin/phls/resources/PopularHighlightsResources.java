/*
 * Supplies the English text for the popular-highlight annotation label as a list resource bundle
 * under the key annotation.label.
 */
package com.amazon.ebook.booklet.reader.plugin.phls.resources;

import java.util.ListResourceBundle;

public class PopularHighlightsResources extends ListResourceBundle {
    static final Object[][] CONTENTS = new Object[][] {
        { "annotation.label", "Popular Highlight" }
    };

    @Override
    public Object[][] getContents() {
        return CONTENTS;
    }
}
