/*
 * Supplies the default display strings for the search result iterator panel; each %s is filled
 * later by String.format, so a string's placeholder count must match the arguments its callers
 * pass.
 */
package com.amazon.ebook.booklet.reader.plugin.iterator.resources;

import com.amazon.ebook.util.KindleResourceBundle;

public class SearchResultIteratorPanelLanguageResources extends KindleResourceBundle {
    public SearchResultIteratorPanelLanguageResources() {
        this.CONTENTS_DEFAULT = new Object[][] {
                { "result.text", "Result %s of %s" },
                { "goback.page.text", "Back to page %s" },
                { "read.here", "Stay here" },
                { "goback.location.text", "Back to loc %s" } };
        // The per-resolution tables are empty, so they add no entries beside the defaults.
        this.CONTENTS_600x800_167 = new Object[][] { };
        this.CONTENTS_758x1024_212 = new Object[][] { };
        this.CONTENTS_1072x1448_300 = new Object[][] {  };
    }
}
