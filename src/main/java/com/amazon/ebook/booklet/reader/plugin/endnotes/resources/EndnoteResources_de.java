/*
 * Supplies German settings for the endnote dialog as key/value pairs: size and height ratios,
 * line-spacing values, a title, button and excerpt texts with their fonts, text-pane insets,
 * padding and height fractions, and two integer counts keyed for table-of-contents detection. The
 * constructor fills the default table and assigns empty resolution tables.
 */
package com.amazon.ebook.booklet.reader.plugin.endnotes.resources;

import com.amazon.ebook.util.KindleResourceBundle;
import com.amazon.ebook.util.text.FontCache;

import java.awt.Font;
import java.awt.Insets;

public class EndnoteResources_de extends KindleResourceBundle {

    public EndnoteResources_de() {
        // Numbers are boxed as Float or Integer, so a caller must cast to the matching wrapper.
        // The fonts come from the shared FontCache when the bundle is built.
        CONTENTS_DEFAULT = new Object[][] {
            { "dialog.maxSizeRatio", new Float(0.80) },
            { "dialog.html.maxSizeRatio", new Float(0.9375) },
            { "dialog.maxHeightRatio", new Float(0.216) },
            { "dialog.title", "Fußnote" },
            { "dialog.textPane.border.insets", new Insets(pixVal(1.2f), pixVal(14.4f), 0, 0) },
            { "dialog.linespacing.ratio", new Float(8.0) },
            { "dialog.goto.text", "Zu Fußnoten wechseln ▶" },
            { "dialog.goto.font", FontCache.getInstance().getFont("dialog", Font.BOLD, 10) },
            { "dialog.partial.text", "(Auszug aus der Vorschau)" },
            { "dialog.partial.font", FontCache.getInstance().getFont("dialog", Font.PLAIN, 10) },
            { "dialog.goto.button.padding.left", new Float(0.01953125) },
            { "dialog.goto.button.padding.right", new Float(0.01953125) },
            { "dialog.goto.button.padding.whitespace.bottom", new Float(0.0126953125) },
            { "dialog.partial.padding.whitespace.bottom", new Float(0.029296875) },
            { "dialog.goto.button.height", new Float(0.048828125) },        
            { "dialog.text.linespacing.cjk.value", new Float(0.75) },
            { "toc.detection.count", new Integer(5) }, 
            { "toc.detection.count.vertical", new Integer(3) }, 
        };

        // The three resolution-named tables are empty arrays, so every key here is defined only in
        // the default table.
        CONTENTS_600x800_167 = new Object[][] {
        };

        CONTENTS_758x1024_212 = new Object[][] {
        };

        CONTENTS_1072x1448_300 = new Object[][] {
        };
    }

}
