/*
 * Fills the four inherited resource tables with what a home-page article grid looks up by key:
 * rows and columns for each orientation, widget spans, direction strings for gestures, colors, a
 * plural-aware footer format and pixel sizes. All of this happens in the constructor, so the
 * values exist only once an instance has been built. CONTENTS_DEFAULT carries every entry, and the
 * three size-specific tables are left empty. Each length goes through the inherited pixVal, and
 * its int result is either boxed or passed to Insets, so the pixel sizes are fixed at construction
 * time.
 */
package com.amazon.ebook.booklet.periodicals.blogs.ui.views.home.resources;

import com.amazon.agui.swing.KindleColor;
import com.amazon.ebook.util.KindleResourceBundle;
import com.amazon.ebook.util.text.format.MessageFormat;

import java.awt.Color;
import java.awt.Insets;

/**
 * The Class BlogHomeResources_sq.
 */
public class BlogHomeResources_sq extends KindleResourceBundle
{

    /**
     * Instantiates a new blog home resources_sq.
     */
    public BlogHomeResources_sq()
    {
        // Each row is a two-element array of key then value, and the value type varies by key
        // (Color, Integer, Double, String, MessageFormat, Insets), so a reader must cast to the
        // matching type. The spans divide the grid evenly: the landscape first widget spans 6
        // rows, which equals landscape.rows; 2x1 spans fit the 4x2 portrait grid 4 times and the
        // 6x2 landscape grid 6 times. Insets take top, left, bottom, right, so the right-widget
        // insets pad the left and bottom edges. The footer pattern branches on argument 0: 0 gives
        // nothing, one gives argument 1 of 3, and other gives 1 through 2 of 3.
        CONTENTS_DEFAULT = new Object[][]
                                       {
                new Object[]
                        {
                                "color.background", Color.white
                        },
                new Object[]
                        {
                                "portrait.rows", new Integer(4)
                        },
                new Object[]
                        {
                                "portrait.columns", new Integer(2)
                        },
                new Object[]
                        {
                                "landscape.rows", new Integer(6)
                        },
                new Object[]
                        {
                                "landscape.columns", new Integer(2)
                        },
                new Object[]
                        {
                                "footer.sectionInfo.text",
                                new MessageFormat(
                                        "23131\u300c{0,plural,=0 {} one {Article {1,number,integer} of {3,number,integer}} other {Articles {1,number,integer} - {2,number,integer} of {3,number,integer}}}\u300d")
                            },
                new Object[]
                            {
                                    "masthead.span.column",
                                    new Integer(2)
                                },
                new Object[]
                                {
                                        "separator.vertical.color",
                                        KindleColor.black
                                    },
                new Object[]
                                    {
                                            "separator.horizontal.color",
                                            KindleColor.black
                                        },
                new Object[]
                            {
                                    "event.gesture.previous",
                                    "east"
                                },
                new Object[]
                        {
                                "event.gesture.next",
                                "west"
                            },
                new Object[]
                            {
                                    "event.gesture.previous.vertical",
                                    "south"
                                },
                new Object[]
                            {
                                    "event.gesture.next.vertical",
                                    "north"
                                },
                new Object[]
                            {
                                    "event.gesture.tap",
                                        "tap"
                                    },
                new Object[]
                                {
                                        "first.widget.size.ratio",
                                        new Double(0.5)
                                    },
                new Object[]
                            {
                                    "event.gesture.tap",
                                        "tap"
                                    },
                new Object[]
                                {
                                        "span.row.landscape.first.page.first.widget",
                                        new Integer(6)
                                    },
                new Object[]
                                {
                                        "span.column.landscape.first.page.first.widget",
                                        new Integer(1)
                                    },
                new Object[]
                                        {
                                                "span.row.portrait.first.page.widget.all",
                                                new Integer(2)
                                            },
                new Object[]
                                        {
                                                "span.column.portrait.first.page.widget.all",
                                                new Integer(1)
                                            },
                new Object[]
                                        {
                                                "span.row.landscape.page.all",
                                                new Integer(2)
                                            },
                new Object[]
                                        {
                                                "span.column.landscape.page.all",
                                                new Integer(1)
                                            },
                new Object[]
                                            {
                                                    "pause.long",
                                                    ". "
                                                },
                new Object[]
                        {
                                "footer.height",
                                new Integer(pixVal(16.98f))
                            },
                new Object[]
                            {
                                    "margin.left",
                                    new Integer(pixVal(13.58f))
                                },
                new Object[]
                        {
                                "margin.right",
                                new Integer(pixVal(13.58f))
                            },
                new Object[]
                            {
                                    "masthead.height",
                                    new Integer(pixVal(42.45f))
                                },
                new Object[]
                            {
                                    "masthead.image.height",
                                    new Integer(pixVal(23.77f))
                                },
                new Object[]
                                {
                                        "separator.vertical.first.thickness",
                                        new Integer(pixVal(0.34f))
                                    },
                new Object[]
                                {
                                        "separator.vertical.padding.top",
                                        new Integer(pixVal(6.79f))
                                    },
                new Object[]
                                {
                                        "separator.vertical.padding.bottom",
                                        new Integer(pixVal(6.79f))
                                    },
                new Object[]
                                {
                                        "separator.vertical.padding.left",
                                        new Integer(pixVal(3.4f))
                                    },
                new Object[]
                                {
                                        "separator.vertical.padding.right",
                                        new Integer(pixVal(3.4f))
                                    },
                new Object[]
                                    {
                                            "widget.right.padding.insets",
                                            new Insets(0, pixVal(6.79f), pixVal(6.79f), 0)
                                        },
                new Object[]
                            {
                                    "widget.left.padding.insets",
                                    new Insets(0, 0, pixVal(6.79f), pixVal(6.79f))
                                },
                new Object[]
                                {
                                        "widget.internal.vertical.padding",
                                        new Integer(pixVal(6.79F))
                                    },
                new Object[]
                        {
                                "widget.internal.horizontal.padding",
                                new Integer(pixVal(6.79F))
                            },
                new Object[]
                                {
                                        "separator.horizontal.first.thickness",
                                        new Integer(pixVal(0.34f))
                                    }
        };
        // Holds zero rows, so this class defines nothing specific to the 600x800_167 table, and
        // every value it supplies comes from CONTENTS_DEFAULT above. A key that must differ only
        // for that table would be added here as another key/value pair.
        CONTENTS_600x800_167 = new Object[][]
                                             {
        };
        // Also holds zero rows, so the 758x1024_212 table gets no values of its own from this
        // class.
        CONTENTS_758x1024_212 = new Object[][]
                                             {
        };
        // Holds zero rows as well, which leaves CONTENTS_DEFAULT as the only table this
        // constructor gives any entries.
        CONTENTS_1072x1448_300 = new Object[][]
                                              {
        };
    }
}
