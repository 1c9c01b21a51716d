/*
 * Fills the blog home view's three resource tables. The default table holds colours, grid sizes,
 * widget spans, gesture names and the footer message. Two tables named for 167 and 212 DPI hold
 * pixel sizes under the same keys, each 212 value near the 167 value times 212/167 (about 1.27),
 * for example 31 → 40 and 98 → 125. Values are stored boxed, so callers read them back as Integer,
 * Double, Color, Insets or MessageFormat.
 */
package com.amazon.ebook.booklet.periodicals.blogs.ui.views.home.resources;

import com.amazon.agui.swing.KindleColor;
import com.amazon.ebook.util.KindleResourceBundle;
import com.amazon.ebook.util.text.format.MessageFormat;

import java.awt.Color;
import java.awt.Insets;

public class BlogHomeResources extends KindleResourceBundle
{
    public BlogHomeResources()
    {
        // The footer pattern picks its wording from argument 0: 0 gives an empty string, one gives
        // "Article 3 of 9" for arguments (1, 3, 3, 9), and other values give "Articles 3 - 4 of 9"
        // for (2, 3, 4, 9). The grid is 4 rows by 2 columns in portrait and 6 by 2 in landscape,
        // so the landscape first widget's row span of 6 equals landscape.rows. Horizontal flicks
        // east map to previous and west to next.
        CONTENTS_DEFAULT = new Object[][]
        {
            { "color.background", Color.white },

            { "portrait.rows", new Integer(4) },
            { "portrait.columns", new Integer(2) },

            { "landscape.rows", new Integer(6) },
            { "landscape.columns", new Integer(2)  },

            { "footer.sectionInfo.text", new MessageFormat(
                "{0,plural,=0 {} " +
                    "one {" +
                        "Article {1,number,integer} of {3,number,integer}" +
                    "} " +
                     "other {" +
                         "Articles {1,number,integer} - {2,number,integer} of {3,number,integer}" +
                    "}" +
                "}") },

            { "masthead.span.column", new Integer(2) },

            { "separator.vertical.color", KindleColor.black },
            { "separator.horizontal.color", KindleColor.black },

            { "event.gesture.previous", "east" },
            { "event.gesture.next", "west" },
            { "event.gesture.previous.vertical", "south" },
            { "event.gesture.next.vertical", "north" },
            { "event.gesture.tap", "tap" },

            { "first.widget.size.ratio", new Double(0.5) },
            { "event.gesture.tap", "tap" },
            { "span.row.landscape.first.page.first.widget", new Integer(6) },
            { "span.column.landscape.first.page.first.widget", new Integer(1) },
            { "span.row.portrait.first.page.widget.all", new Integer(2) },
            { "span.column.portrait.first.page.widget.all", new Integer(1) },
            { "span.row.landscape.page.all", new Integer(2) },
            { "span.column.landscape.page.all", new Integer(1) },

            { "pause.long", ". " },

        };

        // Insets are (top, left, bottom, right): the right-hand widget gets 16 px on its left and
        // bottom, and the left-hand widget gets 16 px on its bottom and right.
        CONTENTS_DPI_167 = new Object[][]
        {
            { "footer.height", new Integer(39) },
            { "margin.left", new Integer(31) },
            { "margin.right", new Integer(31) },

            { "masthead.height", new Integer(98) },
            { "masthead.image.height", new Integer(55) },

            { "separator.vertical.first.thickness", new Integer(1) },
            { "separator.vertical.padding.top", new Integer(16) },
            { "separator.vertical.padding.bottom", new Integer(16) },
            { "separator.vertical.padding.left", new Integer(8) },
            { "separator.vertical.padding.right", new Integer(8) },

            { "widget.right.padding.insets", new Insets(0,16,16,0) },
            { "widget.left.padding.insets", new Insets(0,0,16,16) },

            { "widget.internal.vertical.padding", new Integer(16) },
            { "widget.internal.horizontal.padding", new Integer(16) },

            { "separator.horizontal.first.thickness", new Integer(1) },
        };

        // Same keys as the 167 table, scaled up: 16 → 20, 8 → 10, 39 → 50, while separator
        // thicknesses stay at 1 px.
        CONTENTS_DPI_212 = new Object[][]
        {
            { "footer.height", new Integer(50) },
            { "margin.left", new Integer(40) },
            { "margin.right", new Integer(40) },

            { "masthead.height", new Integer(125) },
            { "masthead.image.height", new Integer(70) },

            { "separator.vertical.first.thickness", new Integer(1) },
            { "separator.vertical.padding.top", new Integer(20) },
            { "separator.vertical.padding.bottom", new Integer(20) },
            { "separator.vertical.padding.left", new Integer(10) },
            { "separator.vertical.padding.right", new Integer(10) },

            { "widget.right.padding.insets", new Insets(0,20,20,0) },
            { "widget.left.padding.insets", new Insets(0,0,20,20) },

            { "widget.internal.vertical.padding", new Integer(20) },
            { "widget.internal.horizontal.padding", new Integer(20) },

            { "separator.horizontal.first.thickness", new Integer(1) },
        };
    }
}
