/*
 * Fills the inherited resource tables with layout and behavior values for a magazine home grid.
 * These are grid rows and columns for each orientation, colors, direction strings for gestures, a
 * plural-aware footer format and pixel sizes. Everything is set in the constructor and only
 * CONTENTS_DEFAULT has entries. Each measurement goes through the inherited pixVal, and its int
 * result is boxed or passed to Insets.
 */
package com.amazon.ebook.booklet.periodicals.magazines.ui.views.home.resources;

import com.amazon.agui.swing.KindleColor;
import com.amazon.ebook.util.KindleResourceBundle;
import com.amazon.ebook.util.text.format.MessageFormat;

import java.awt.Color;
import java.awt.Insets;

/**
 *
 * The Class MagazineHomeResources_sq.
 */
public class MagazineHomeResources_sq extends KindleResourceBundle
{
    /**
     * Instantiates a new magazine home resources_sq.
     */
    public MagazineHomeResources_sq()
    {
        // The portrait grid is 2x2 (4 cells) and the landscape grid is 1x2 (2 cells). The side
        // margins of 13.58 are twice the 6.79 padding used for the separators and widgets. Insets
        // take top, left, bottom, right, so the right-widget insets pad the left and bottom edges,
        // and the left-widget insets pad the bottom and right edges. The footer pattern branches
        // on argument 0: 0 renders empty, one shows argument 1 out of argument 3, and other shows
        // arguments 1 through 2 out of argument 3. For example, arguments 2, 3, 4 and 9 select the
        // other branch with 3 and 4 out of 9. Previous and next use opposite directions on each
        // axis.
        CONTENTS_DEFAULT = new Object[][]
                {
                    new Object[]
                            {
                                "color.background",
                                Color.white
                            },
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
                                "separator.vertical.color",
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
                        "footer.sectionInfo.text",
                        new MessageFormat(
                                "35949\u300c{0,plural,=0 {} one {Section {1,number,integer} of {3,number,integer}} other {Sections {1,number,integer} - {2,number,integer} of {3,number,integer}}}\u300d")
                    },
                 new Object[]
                    {
                        "pause.long",
                        ". "
                        },
                    new Object[]
                            {
                                "margin.left",
                                new Integer(pixVal(13.58F))
                            },
                    new Object[]
                            {
                                "margin.right",
                                new Integer(pixVal(13.58F))
                            },
                    new Object[]
                            {
                                "footer.height",
                                new Integer(pixVal(16.98F))
                            },
                    new Object[]
                            {
                                "masthead.height",
                                new Integer(pixVal(42.45F))
                            },
                    new Object[]
                            {
                                "masthead.image.height",
                                new Integer(pixVal(23.77F))
                            },
                    new Object[]
                            {
                                "masthead.span.column",
                                new Integer(pixVal(0.68F))
                            },
                    new Object[]
                            {
                                "separator.vertical.thickness",
                                new Integer(pixVal(0.34F))
                            },
                    new Object[]
                            {
                        "separator.vertical.padding.horizontal",
                                new Integer(pixVal(6.79f))
                            },
                    new Object[]
                            {
                "separator.vertical.padding.vertical",
                                new Integer(pixVal(6.79f))
                            },
                    new Object[]
                            {
                        "widget.internal.padding",
                                new Integer(pixVal(6.79F))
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
                            }
        };
        // Holds zero rows, so the 600x800_167 table gets no values of its own from this class, and
        // every value comes from CONTENTS_DEFAULT.
        CONTENTS_600x800_167 = new Object[][]
                {
                };
        // Holds zero rows; nothing is set here for the 758x1024_212 table.
        CONTENTS_758x1024_212 = new Object[][]
                {
                };
        // Holds zero rows; a key that needs a different value only for the 1072x1448_300 table
        // would go here.
        CONTENTS_1072x1448_300 = new Object[][]
                {
                };
    }
}
