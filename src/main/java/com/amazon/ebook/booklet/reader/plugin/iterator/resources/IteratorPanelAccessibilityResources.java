/*
 * Supplies the accessibility strings for the search and x-ray result iterator panel as key and
 * value pairs: names for the next and previous result buttons, names for the panel, and the
 * progress label template.
 */
package com.amazon.ebook.booklet.reader.plugin.iterator.resources;

import com.amazon.ebook.util.KindleResourceBundle;

public class IteratorPanelAccessibilityResources extends KindleResourceBundle {
    public IteratorPanelAccessibilityResources() {
        // aria.progress.label.text takes two %s values, the one-based result number and the total,
        // filled in by ResultNavigationPanel.updateResult.
        this.CONTENTS_DEFAULT = new Object[][] {
            { "result.east.button.name", "next result" },
            { "result.west.button.name", "previous result" },
            { "aria.panel.name", "search result iterator" },
            { "aria.panel.name.search", "search result iterator" },
            { "aria.panel.name.xray", "x-ray result iterator" },
            { "aria.progress.label.text", "Result %s of %s. Double tap to navigate to result list" } };
        // The three screen-resolution tables hold no entries, so CONTENTS_DEFAULT is the only
        // table here that supplies strings.
        this.CONTENTS_600x800_167 = new Object[][] { };
        this.CONTENTS_758x1024_212 = new Object[][] { };
        this.CONTENTS_1072x1448_300 = new Object[][] {  };
    }
}
