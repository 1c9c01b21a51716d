/*
 * Gives the Japanese-locale newspaper section pane its settings: a fixed list of 13 rows in one
 * column, gesture names that match the article pane's, black strip and separator colours, and
 * pixel sizes for two densities. The masthead and footer heights equal the article pane's values
 * at each density.
 */
package com.amazon.ebook.booklet.periodicals.newspapers.ui.views.contentview.resources;

import com.amazon.agui.swing.KindleColor;
import com.amazon.ebook.util.KindleResourceBundle;

public class SectionPaneWidgetResources_ja extends KindleResourceBundle
{

    public SectionPaneWidgetResources_ja()
    {
        // The flicks, next and previous gestures map the same way as in the article pane: east
        // means next and west means previous.
        CONTENTS_DEFAULT = (new Object[][] {
            {
                "widget.rows", new Integer(13)
            }, {
                "widget.columns", new Integer(1)
            }, {
                "color.background", KindleColor.white
            }, {
                "background.strip.color", KindleColor.black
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
            }, {
                "separator.vertical.color", KindleColor.black
            }
        });
        // The border width, strip height and strip gap are each 1 pixel. The vertical separator is
        // 2 pixels thick, with a margin of 13.
        CONTENTS_DPI_167 = (new Object[][] {
            {
                "margin.left.width", new Integer(0)
            }, {
                "margin.right.width", new Integer(0)
            }, {
                "masthead.height", new Integer(73)
            }, {
                "footer.height", new Integer(59)
            }, {
                "background.border.width", new Integer(1)
            }, {
                "background.strip.height", new Integer(1)
            }, {
                "background.strip.gap", new Integer(1)
            }, {
                "separator.vertical.margin", new Integer(13)
            }, {
                "separator.vertical.thickness", new Integer(2)
            }
        });
        // Compared with the 167 table, only the lengths that scale change: the separator margin
        // goes from 13 to 16 and the masthead from 73 to 93. The one-pixel strip values and the
        // 2-pixel thickness stay the same.
        CONTENTS_DPI_212 = (new Object[][] {
            {
                "margin.left.width", new Integer(0)
            }, {
                "margin.right.width", new Integer(0)
            }, {
                "masthead.height", new Integer(93)
            }, {
                "footer.height", new Integer(75)
            }, {
                "background.border.width", new Integer(1)
            }, {
                "background.strip.height", new Integer(1)
            }, {
                "background.strip.gap", new Integer(1)
            }, {
                "separator.vertical.margin", new Integer(16)
            }, {
                "separator.vertical.thickness", new Integer(2)
            }
        });
    }
}
