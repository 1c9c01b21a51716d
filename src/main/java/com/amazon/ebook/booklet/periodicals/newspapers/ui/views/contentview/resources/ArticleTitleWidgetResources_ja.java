/*
 * Supplies the font, the tap and flick gesture names, the background color and the pixel sizes for
 * an article title cell. It does this as one table shared by every screen density and two tables
 * for 167 and 212 DPI. Both pixel tables list the same six keys, so either one gives a value for
 * each size.
 */
package com.amazon.ebook.booklet.periodicals.newspapers.ui.views.contentview.resources;

import com.amazon.ebook.util.KindleResourceBundle;
import com.amazon.ebook.util.text.FontCache;

import java.awt.Color;

/**
 * Japanese resources for an article title cell in the article pane.
 */
public class ArticleTitleWidgetResources_ja extends KindleResourceBundle
{

    public ArticleTitleWidgetResources_ja()
    {
        // None of these entries depends on density, so a single copy serves both pixel tables; the
        // flick gestures are named by the plain words north and south.
        CONTENTS_DEFAULT = (new Object[][] {
            {
                "section.title.font", FontCache.getInstance().getFont( "Palatino", 0, 8 )
            }, {
                "event.gesture.tap", "tap"
            }, {
                "color.background", Color.white
            }, {
                "event.gesture.flick_north", "north"
            }, {
                "event.gesture.flick_south", "south"
            }
        });
        // Portrait and landscape widths differ by a few pixels, 270 against 267, and scale to 341
        // and 339 at 212 DPI.
        CONTENTS_DPI_167 = (new Object[][] {
            {
                "widget.portrait.width", new Integer(270)
            }, {
                "widget.landscape.width", new Integer(267)
            }, {
                "margin.left", new Integer(16)
            }, {
                "margin.right", new Integer(31)
            }, {
                "margin.bottom", new Integer(16)
            }, {
                "margin.top", new Integer(16)
            }
        });
        // Margins grow from 16 to 20 and the right margin from 31 to 40, each about 1.27 times,
        // the ratio of 212 to 167.
        CONTENTS_DPI_212 = (new Object[][] {
            {
                "widget.portrait.width", new Integer(341)
            }, {
                "widget.landscape.width", new Integer(339)
            }, {
                "margin.left", new Integer(20)
            }, {
                "margin.right", new Integer(40)
            }, {
                "margin.bottom", new Integer(20)
            }, {
                "margin.top", new Integer(20)
            }
        });
    }
}
