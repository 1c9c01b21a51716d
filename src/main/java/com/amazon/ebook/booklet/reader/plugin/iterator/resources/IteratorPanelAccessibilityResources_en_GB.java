package com.amazon.ebook.booklet.reader.plugin.iterator.resources;

import com.amazon.ebook.util.KindleResourceBundle;

/**
 * Spoken labels for the search result iterator. The progress label takes two %s values, the
 * current result first and the total second, in that order.
 */
public class IteratorPanelAccessibilityResources_en_GB
    extends KindleResourceBundle
{
    public IteratorPanelAccessibilityResources_en_GB() {
        super();

        // Wording changes here change what a screen reader announces, not what the panel shows.
        CONTENTS_DEFAULT = new Object[][]
        {
            // Text constants
            
            {"result.east.button.name", "next result"},
            {"result.west.button.name", "previous result"},
            {"aria.panel.name", "search result iterator"},
            {"aria.progress.label.text", "Result %s of %s. Double-tap to navigate to results list"},
        };

        CONTENTS_600x800_167 = new Object[][]
        {
            // There are no resolution-specific resources in this bundle.
        };

        CONTENTS_758x1024_212 = new Object[][]
        {
            // There are no resolution-specific resources in this bundle.
        };

        CONTENTS_1072x1448_300 = new Object[][]
        {
            // There are no resolution-specific resources in this bundle.
        };
    }
}
