/*
 * Sets French layout values for the newspaper article pane: a list of one column and fifteen rows,
 * a white background, gesture names, margins, and the masthead and footer heights. The constructor
 * fills the inherited default table and leaves the three resolution-named tables empty.
 */
package com.amazon.ebook.booklet.periodicals.newspapers.ui.views.contentview.resources;

import com.amazon.ebook.util.KindleResourceBundle;

import java.awt.Color;

/**
 * Resource Bundle
 */
public class ArticlePaneWidgetResources_fr extends KindleResourceBundle {

    public ArticlePaneWidgetResources_fr() {
        // Next and previous map to east and west here, the opposite of the magazine home view. The
        // margin.left and margin.right values go through pixVal, while both .width margins are
        // plain zero.
        CONTENTS_DEFAULT = new Object[][]
        {
            { "widget.rows", new Integer(15) },
            { "widget.columns", new Integer(1) },
            { "color.background", Color.white },
            { "event.gesture.flick_north", "north" },
            { "event.gesture.flick_south", "south" },
            { "event.gesture.next", "east" },
            { "event.gesture.previous", "west" },
            { "event.gesture.tap", "tap" },

            { "margin.left", new Integer( pixVal(6.79f) ) },
            { "margin.right", new Integer( pixVal(13.58f) ) },

            { "margin.left.width", new Integer( 0 ) },
            { "margin.right.width", new Integer( 0 ) },
            { "masthead.height", new Integer( pixVal(31.58f) ) },
            { "footer.height", new Integer( pixVal(25.47f) ) },
        };

        CONTENTS_600x800_167 = new Object[][]
        {
        };

        CONTENTS_758x1024_212 = new Object[][ ]
        {
        };

        CONTENTS_1072x1448_300 = new Object[][ ]
        {
        };
    }

}
