/*
 * Sets French values for the newspaper section pane: a list of one column and thirteen rows,
 * black-and-white colours, gesture names, and sizes for the margins, masthead, footer, background
 * strip and vertical separator. The constructor fills the default table and assigns each empty
 * resolution-named table in a single line.
 */
package com.amazon.ebook.booklet.periodicals.newspapers.ui.views.contentview.resources;

import com.amazon.agui.swing.KindleColor;
import com.amazon.ebook.util.KindleResourceBundle;

/**
 * Resource Bundle
 */
public class SectionPaneWidgetResources_fr extends KindleResourceBundle {

    public SectionPaneWidgetResources_fr() {
        // The masthead and footer heights, 31.58 and 25.47, match the article pane's, so the two
        // panes line up. This list has 13 rows against the article pane's 15. The strip border,
        // height and gap all share the value 0.34.
        CONTENTS_DEFAULT = new Object[][]
        {
            { "widget.rows", new Integer(13) },
            { "widget.columns", new Integer(1) },
            { "color.background", KindleColor.white },
            { "background.strip.color", KindleColor.black },

            { "event.gesture.flick_north", "north" },
            { "event.gesture.flick_south", "south" },
            { "event.gesture.next", "east" },
            { "event.gesture.previous", "west" },
            { "event.gesture.tap", "tap" },

            { "separator.vertical.color", KindleColor.black },

            { "margin.left.width", new Integer( 0 ) },
            { "margin.right.width", new Integer( 0 ) },
            { "masthead.height", new Integer( pixVal(31.58f) ) },
            { "footer.height", new Integer( pixVal(25.47f) ) },
            { "background.border.width", new Integer( pixVal(0.34f) ) },
            { "background.strip.height", new Integer( pixVal(0.34f) ) },
            { "background.strip.gap", new Integer( pixVal(0.34f) ) },
            { "separator.vertical.margin", new Integer( pixVal(5.43f) ) },
            { "separator.vertical.thickness", new Integer( pixVal(0.68f) ) },            
        };

        CONTENTS_600x800_167 = new Object[][] {};
        CONTENTS_758x1024_212 = new Object[][ ] {};
        CONTENTS_1072x1448_300 = new Object[][ ] {};

    }
}
