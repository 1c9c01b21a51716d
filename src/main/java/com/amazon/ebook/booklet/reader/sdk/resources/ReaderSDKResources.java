/*
 * Resource bundle for the reader SDK's location labels, link panel font and borders, accessibility
 * pause, word dividers and vertical line metrics. Every entry sits in the default table, and the
 * three resolution tables are empty.
 */
package com.amazon.ebook.booklet.reader.sdk.resources;

import com.amazon.ebook.util.KindleResourceBundle;
import com.amazon.ebook.util.text.FontCache;

import javax.swing.border.EmptyBorder;

public class ReaderSDKResources extends KindleResourceBundle {
    public ReaderSDKResources() {
        // The patterns take the location as argument {0}; with 57 they give "Location 57" and "Loc
        // 57". Sizes are fractional values passed through pixVal, which must return an int because
        // EmptyBorder and Integer.valueOf take ints. The plain word divider is a middle dot
        // (U+00B7) and the v2 divider is a bullet (U+2022).
        CONTENTS_DEFAULT = new Object[][]{
                {"position.label.message.format.pattern", new String("Location {0}")},
                {"position.short.label.message.format.pattern", new String("Loc {0}")},
                {"link.panel.button.font", FontCache.getInstance().getFont("dialog", 1, 10)},
                {
                        "link.panel.border", new EmptyBorder(pixVal(4.42F), pixVal(6.79F),
                        pixVal(0.0F), pixVal(6.79F))
                },
                {
                        "link.panel.button.border", new EmptyBorder(pixVal(6.79F), pixVal(0.0F),
                        pixVal(6.79F), pixVal(0.0F))
                },
                {"accessibility.pause", ". "},
                {"word.divider", "\u00b7"},
                {"word.divider.v2", "\u2022"},
                {"default.vertical.line.default.stroke", Integer.valueOf(pixVal(2.1F))},
                {"default.vertical.line.horizontal.offset", Integer.valueOf(pixVal(3.4F))},
                {"default.vertical.line.vertical.offset", Integer.valueOf(pixVal(2.7F))}
        };

        // No entries for this resolution, nor for the two below, so the default table holds this
        // bundle's only values.
        CONTENTS_600x800_167 = new Object[0][];

        CONTENTS_758x1024_212 = new Object[0][];


        CONTENTS_1072x1448_300 = new Object[0][];
    }
}
