/*
 * Gives the Japanese settings for drawing highlights: colors, a font family and style, a table of
 * font sizes, two message formats for counts of highlighters, and padding, dash and margin sizes
 * passed through pixVal. All entries are set in CONTENTS_DEFAULT by the constructor.
 */
package com.amazon.ebook.booklet.reader.impl.ui.resources;

import com.amazon.agui.swing.KindleColor;
import com.amazon.ebook.util.KindleResourceBundle;
import com.amazon.ebook.util.text.format.MessageFormat;

import java.awt.Font;

public class HighlightDrawerResources_ja extends KindleResourceBundle
{
    public HighlightDrawerResources_ja()
    {
        // font.sizes holds 14 ints from 5 to 13 in non-decreasing order; num.others.format prints
        // argument 1 first, then picks the =0, one or other branch by argument 0, so a count of 3
        // takes the other branch and prints 3 as an integer.
        CONTENTS_DEFAULT = new Object[][]
        {
            { "highlight.color", KindleColor.black },
            { "font.family", "TBGothic" },
            { "font.style", new Integer(Font.PLAIN) },
            { "font.sizes", new int[] { 5, 5, 5, 5, 6, 6, 7, 7, 7, 10, 10, 10, 11, 13 } },
            { "num.highlighters.format", new MessageFormat("{0}\u4EBA\u304C\u30CF\u30A4\u30E9\u30A4\u30C8") }, // {0}
                                                                                          // highlighters
            { "num.others.format", new MessageFormat("{1}, {0,plural,=0 {\u306A\u3057} " + "one {\u4ED61\u4EBA} " + "other {\u4ED6{0,number,integer}\u4EBA}}") }, // {0}
                                                                                                                                                      // others,
                                                                                                                                                      // {1}
                                                                                                                                                      // highlighters
            { "text.color", KindleColor.black },
            { "highlight.vertical.padding", new Integer(pixVal(1.02f)) },
            { "highlight.height", new Integer(pixVal(0.34f)) },
            { "highlight.dash.width", new Integer(pixVal(1.36f)) },
            { "highlight.space.width", new Integer(pixVal(1.36f)) },
            { "highlight.bounds.padding", new Integer(pixVal(2.40f)) },
            { "text.padding", new Integer(pixVal(1.02f)) },
            { "right.margin", new Integer(pixVal(13.58f)) }
        };

        // Empty sized tables keep every entry in CONTENTS_DEFAULT.
        CONTENTS_600x800_167 = new Object[0][0];
        CONTENTS_758x1024_212 = new Object[0][0];
        CONTENTS_1072x1448_300 = new Object[0][0];
    }
}
