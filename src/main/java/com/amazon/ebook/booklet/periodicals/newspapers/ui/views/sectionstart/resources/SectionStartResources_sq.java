/*
 * Fills the inherited resource tables with what a section-start grid reads by key: grid rows and
 * columns for each orientation, a plural-aware article footer format, colors, widget span and size
 * values, direction strings for gestures and pixel sizes. All entries go into CONTENTS_DEFAULT
 * during construction, and the three size-specific tables stay empty. Lengths go through the
 * inherited pixVal, and its int result is boxed or used in Insets, so the sizes are fixed when the
 * instance is built. The colors here come from java.awt.Color directly.
 */
package com.amazon.ebook.booklet.periodicals.newspapers.ui.views.sectionstart.resources;

import com.amazon.ebook.util.KindleResourceBundle;
import com.amazon.ebook.util.text.format.MessageFormat;

import java.awt.Color;
import java.awt.Insets;

/**
 * The Class SectionStartResources_sq.
 */
public class SectionStartResources_sq extends KindleResourceBundle
{

    /**
     * Instantiates a new section start resources_sq.
     */
    public SectionStartResources_sq()
    {
        // The portrait grid is 2x2 and the landscape grid is 1x2, and masthead.span.column of 2
        // equals both column counts. The gesture keys pair each flick key with its own direction
        // string, while section next and previous take north and south. The separators use a 4.42
        // margin, which differs from the 6.79 widget padding. Insets take top, left, bottom,
        // right, so the right-widget insets pad the left and bottom edges. The footer pattern
        // branches on argument 0: zero renders empty, one shows argument 1 of 3, and other shows 1
        // through 2 of 3. For example, 2, 5, 6 and 12 select the range form with 5 and 6 of 12.
        CONTENTS_DEFAULT = new Object[][]
                     {
                new Object[]
                        {
                            "portrait.rows",
                            new Integer(2)
                        },
                new Object[]
                    {
                        "portrait.columns",
                            new Integer(2)
                        },
                new Object[]
                        {
                            "landscape.rows",
                            new Integer(1)
                        },
                new Object[]
                    {
                        "landscape.columns",
                            new Integer(2)
                        },
                new Object[]
                        {
                            "footer.articleInfo.text",
                            new MessageFormat("34662\u300c{0,plural,=0 {} one {Article {1,number,integer} of {3,number,integer}} other {Articles {1,number,integer} - {2,number,integer} of {3,number,integer}}}\u300d")
                        },
                new Object[]
                            {
                                "masthead.span.column",
                                new Integer(2)
                            },
                new Object[]
                        {
                            "color.background",
                            Color.white
                        },
                new Object[]
                        {
                            "separator.vertical.color",
                            Color.black
                        },
                new Object[]
                                {
                                    "separator.horizontal.color",
                                    Color.black
                                },
                new Object[]
                        {
                "event.gesture.flick.east",
                            "east"
                        },
                new Object[]
                        {
            "event.gesture.flick.west",
                            "west"
                        },
                new Object[]
                        {
            "event.gesture.section.next",
                        "north"
                    },
                new Object[]
                    {
        "event.gesture.section.previous",
                        "south"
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
            "landscape.widget.span.row",
                            new Integer(2)
                        },
                new Object[]
                        {
            "landscape.widget.span.column",
                            new Integer(1)
                        },
                new Object[]
                    {
                        "pause.long",
                        ". "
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
                        "footer.height",
                        new Integer(pixVal(16.98f))
                    },
                new Object[]
                    {
                        "separator.vertical.thickness",
                        new Integer(pixVal(0.34f))
                    },
                new Object[]
                        {
                            "separator.vertical.margin",
                            new Integer(pixVal(4.42f))
                            },
                new Object[]
                                {
                                    "separator.horizontal.thickness",
                                    new Integer(pixVal(0.34f))
                                },
                new Object[]
                                    {
                                        "separator.horizontal.margin",
                                        new Integer(pixVal(4.42f))
                                    },
                new Object[]
                    {
                        "widget.right.padding.insets",
                        new Insets(0, pixVal(6.79F), pixVal(6.79F), 0)
                    },
                new Object[]
                    {
                        "widget.left.padding.insets",
                        new Insets(0, 0, pixVal(6.79F), pixVal(6.79F))
                    },
                new Object[]
                    {
                        "widget.internal.horizontal.padding",
                        new Integer(pixVal(6.79F))
                    },
                new Object[]
                    {
                        "widget.internal.vertical.padding",
                        new Integer(pixVal(6.79F))
                }
        };
        // Holds zero rows, so the 600x800_167 table gets nothing of its own from this class, and
        // every value comes from CONTENTS_DEFAULT.
        CONTENTS_600x800_167 = new Object[][]
                        {
        };
        // Holds zero rows; a key that needs a different value only for the 758x1024_212 table
        // would be added here.
        CONTENTS_758x1024_212 = new Object[][]
                        {
        };
        // Holds zero rows, which leaves CONTENTS_DEFAULT as the only table this constructor gives
        // any entries.
        CONTENTS_1072x1448_300 = new Object[][]
                        {
        };
    }
}
