/*
 * Gives the Japanese-locale newspaper article pane its settings: a fixed list of 15 rows in one
 * column, a white background and gesture names. Pixel sizes come in two density tables. Unlike the
 * magazine home view, east means next and west means previous here, and north and south flicks are
 * separate keys.
 */
package com.amazon.ebook.booklet.periodicals.newspapers.ui.views.contentview.resources;

import com.amazon.ebook.util.KindleResourceBundle;

import java.awt.Color;

public class ArticlePaneWidgetResources_ja extends KindleResourceBundle
{

    public ArticlePaneWidgetResources_ja()
    {
        CONTENTS_DEFAULT = (new Object[][] {
            {
                "widget.rows", new Integer(15)
            }, {
                "widget.columns", new Integer(1)
            }, {
                "color.background", Color.white
            }, {
                "event.gesture.flick_north", "north"
            }, {
                "event.gesture.flick_south", "south"
            }, {
                "event.gesture.next", "east"
            }, {
                "event.gesture.previous", "west"
            }, {
                "event.gesture.tap", "tap"
            }
        });
        // The left margin is half the right one. Both margin width entries are zero.
        CONTENTS_DPI_167 = (new Object[][] {
            {
                "margin.left", new Integer(16)
            }, {
                "margin.right", new Integer(31)
            }, {
                "margin.left.width", new Integer(0)
            }, {
                "margin.right.width", new Integer(0)
            }, {
                "masthead.height", new Integer(73)
            }, {
                "footer.height", new Integer(59)
            }
        });
        // These are the 167 sizes scaled by about 212/167. For example, 73 becomes 93 and 59
        // becomes 75.
        CONTENTS_DPI_212 = (new Object[][] {
            {
                "margin.left", new Integer(20)
            }, {
                "margin.right", new Integer(40)
            }, {
                "margin.left.width", new Integer(0)
            }, {
                "margin.right.width", new Integer(0)
            }, {
                "masthead.height", new Integer(93)
            }, {
                "footer.height", new Integer(75)
            }
        });
    }
}
