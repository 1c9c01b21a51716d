/*
 * Configures how highlights and highlighter counts are drawn: color, font family, style and sizes,
 * and two count formats. Dash, padding and margin sizes sit in tables named for 167 and 212. Both
 * size tables carry the same six keys with different values.
 */
package com.amazon.ebook.booklet.reader.impl.ui.resources;

import com.amazon.agui.swing.KindleColor;
import com.amazon.ebook.util.KindleResourceBundle;
import com.amazon.ebook.util.text.format.MessageFormat;

import java.awt.Font;

public class HighlightDrawerResources_en_GB
extends KindleResourceBundle {

    public HighlightDrawerResources_en_GB() {
        // MessageFormat here is the util.text.format class, not java.text, so that class decides
        // how these patterns are read. The others pattern puts argument {1} first, then chooses on
        // {0} among =0, one and other, the last printing {0} as an integer. font.sizes holds eight
        // non-decreasing sizes from 5 to 13. font.style is Font.BOLD boxed as an Integer.
        CONTENTS_DEFAULT = new Object[][] {
            { "highlight.color", KindleColor.darkGray },
            { "font.family", "SansSerif-aa" },
            { "font.style", new Integer(Font.BOLD) },
            { "font.sizes", new int[] { 5, 6, 6, 6, 7, 7, 10, 13 } },
            { "num.highlighters.format", new MessageFormat("Liczba zaznaczających: {0}") },
            { "num.others.format",
                new MessageFormat("{1}, {0,plural,=0 {Liczba innych: " +
                "0} one {Liczba innych: 1} other {Liczba innych: " +
                "{0,number,integer}}}") },
            { "text.color", KindleColor.darkGray },
        };

        // Dash and space widths sum to a repeat of 6 pixels here, against 8 in the 212 table. The
        // highlight height stays 1 in both tables, and the right margin goes from 30 to 40.
        CONTENTS_DPI_167 = new Object[][] {
            { "highlight.vertical.padding", new Integer(2) },
            { "highlight.height",           new Integer(1) },
            { "highlight.dash.width",       new Integer(3) },
            { "highlight.space.width",      new Integer(3) },
            { "text.padding",               new Integer(2) },
            { "right.margin",               new Integer(30) }
        };
        
        CONTENTS_DPI_212 = new Object[][] {
            { "highlight.vertical.padding", new Integer(3) },
            { "highlight.height",           new Integer(1) },
            { "highlight.dash.width",       new Integer(4) },
            { "highlight.space.width",      new Integer(4) },
            { "text.padding",               new Integer(3) },
            { "right.margin",               new Integer(40) }
        };

    }
}
