/*
 * Supplies the French font, per-step sizing tables, colours and paddings used to draw pinyin
 * glosses, filled into the default table by the constructor.
 */
package com.amazon.ebook.reader.languagelayer.resources;

import com.amazon.agui.swing.KindleColor;
import com.amazon.ebook.util.KindleResourceBundle;

public class PinyinDecoratorResources_fr extends KindleResourceBundle
{
    public PinyinDecoratorResources_fr()
    {
        // font.size.map, letter.space.width, font.letter.spacing and gloss.padding.map each hold
        // 14 entries that read as parallel per-step tables. Step 0 pairs size 5 with spacing 7 and
        // padding 0.90. Step 13 pairs size 9 with spacing 1 and padding 3.20. letter.space.width
        // is 0 for the last three steps. Black is the normal gloss colour and white the XOR-mode
        // one.
        CONTENTS_DEFAULT =
            new Object[][] {
                {"font.face",
                 "Monospace"},
                {"font.size.map",
                 new int[] { 5,  5,  6,  6,  6,  7,  7,  7,  8,  8,  8,  9,  9,  9}},
                {"letter.space.width",
                 new float[] {10.34f,  9.48f, 10.77f,  8.62f, 11.64f,  9.05f,
                               9.05f,  9.05f,  8.62f,  8.62f,  8.62f,    0f,
                                 0f,    0f}},
                {"font.letter.spacing",
                 new int[] { 7,  6,  6,  4,  4,  3,  3,  3,  2,  2,  2,  1,  1,  1}},

                {"gloss.color",
                 KindleColor.BLACK},
                {"gloss.color.xormode",
                 KindleColor.WHITE},
                {"gloss.pattern",
                 "{0}{1,select,true{ \u25BC} other{}}"},
                {"gloss.padding.map",
                 new float[] {0.90f, 0.90f, 0.90f, 0.90f, 1.00f, 1.00f, 1.00f,
                              1.00f, 2.60f, 2.60f, 2.60f, 3.20f, 3.20f, 3.20f}},

                {"element.shrinkable.padding",
                 new Integer(pixVal( 0.51f))},
            };
        CONTENTS_1072x1448_300 = new Object[][] {};
        CONTENTS_758x1024_212 = new Object[][] {};
        CONTENTS_600x800_167 = new Object[][] {};
    }
}
