/*
 * Spanish-locale font, spacing, colour and padding settings for a decorator, placed in the default
 * table. Four arrays hold fourteen entries each, so one index selects a matching entry in every
 * array. The three font arrays group their entries as five, three, three and three. The three
 * remaining tables are empty.
 */
package com.amazon.ebook.reader.languagelayer.resources;

import com.amazon.agui.swing.KindleColor;
import com.amazon.ebook.util.KindleResourceBundle;

public class PinyinDecoratorResources_es extends KindleResourceBundle
{
    public PinyinDecoratorResources_es()
    {
        CONTENTS_DEFAULT = new Object[][] {
            { "font.face", "Monospace" },
            { "font.size.map", new int[] { 5, 5, 6, 6, 6,
                                           7, 7, 7,
                                           8, 8, 8,
                                           9, 9, 9 } },
            { "letter.space.width", new float[] {10.34f, 9.48f, 10.77f, 8.62f, 11.64f,
                                                  9.05f, 9.05f, 9.05f,
                                                  8.62f, 8.62f , 8.62f,
                                                  0.0f, 0.0f, 0.0f } },
            { "font.letter.spacing", new int[] {7, 6, 6, 4, 4,
                                                3, 3, 3,
                                                2, 2, 2,
                                                1, 1, 1 } },
            { "gloss.color", KindleColor.BLACK },
            { "gloss.color.xormode", KindleColor.WHITE },
            { "gloss.pattern", "{0}{1,select,true{ \u25BC} other{}}" },
            { "gloss.padding.map", new float[] {0.9f, 0.9f, 0.9f, 0.9f, 1.0f, 1.0f, 1.0f, 1.0f, 2.6f, 2.6f, 2.6f, 3.2f, 3.2f, 3.2f} },
            { "element.shrinkable.padding", new Integer( pixVal( 0.51f ) ) },
        };

        // Empty, like the next two tables, so no entry differs from the default table.
        CONTENTS_1072x1448_300 = new Object[][] {
        };

        CONTENTS_758x1024_212 = new Object[][] {
        };

        CONTENTS_600x800_167 = new Object[][] {
        };
    }
}
