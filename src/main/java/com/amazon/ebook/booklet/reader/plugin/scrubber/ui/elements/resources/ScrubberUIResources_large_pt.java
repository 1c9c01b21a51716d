/*
 * Supplies the Portuguese fonts for the scrubber's chapter text and chrome progress text, taken
 * from the shared FontCache.
 */
package com.amazon.ebook.booklet.reader.plugin.scrubber.ui.elements.resources;

import com.amazon.ebook.util.KindleResourceBundle;
import com.amazon.ebook.util.text.FontCache;

import java.awt.Font;

/**
 * Portuguese Scrubber ResourceBundle for large fonts.
 */
public class ScrubberUIResources_large_pt extends KindleResourceBundle {
    public ScrubberUIResources_large_pt() {
        // Same keys as ScrubberUIResources_pt, but chapter.font is bold here and the progress font
        // is size 8 rather than 7.
        CONTENTS_DEFAULT = new Object[][]{

        //  Chapter font
        {"chapter.font", FontCache.getInstance().getFont("dialog", Font.BOLD, 9)},

        //  Scrubber chrome progress font
        {"scrubber.chrome.progress.font", FontCache.getInstance().getFont("dialog", Font.PLAIN, 8)},

        };
    }
}
