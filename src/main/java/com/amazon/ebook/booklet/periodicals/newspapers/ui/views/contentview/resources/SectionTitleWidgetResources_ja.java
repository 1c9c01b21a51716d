/*
 * Supplies a section title cell's fonts, colors, tap gesture name, separator color, height and
 * margins. It uses one table shared by every density and two pixel tables for 167 and 212 DPI, and
 * both pixel tables hold the same six keys.
 */
package com.amazon.ebook.booklet.periodicals.newspapers.ui.views.contentview.resources;

import com.amazon.agui.swing.KindleColor;
import com.amazon.ebook.util.KindleResourceBundle;
import com.amazon.ebook.util.text.FontCache;

import java.awt.Color;

/**
 * Japanese layout for one section title cell; the selected title uses style 1 where the others use
 * style 0.
 */
public class SectionTitleWidgetResources_ja extends KindleResourceBundle
{

    public SectionTitleWidgetResources_ja()
    {
        // Both fonts ask for Futura at size 9, so a selected title and an unselected one share
        // family and size and differ only in the style argument.
        CONTENTS_DEFAULT = (new Object[][] {
            {
                "section.title.font", FontCache.getInstance().getFont( "Futura", 0, 9 )
            }, {
                "section.title.selected.font", FontCache.getInstance().getFont( "Futura", 1, 9 )
            }, {
                "color.background", Color.white
            }, {
                "property.opaque", new Boolean(false)
            }, {
                "event.gesture.tap", "tap"
            }, {
                "separator.horizontal.color", KindleColor.black
            }
        });
        // A cell is 64 pixels high at 167 DPI and 81 at 212 DPI, about 212/167 times as much.
        CONTENTS_DPI_167 = (new Object[][] {
            {
                "widget.height", new Integer(64)
            }, {
                "margin.left", new Integer(31)
            }, {
                "margin.right", new Integer(16)
            }, {
                "margin.bottom", new Integer(0)
            }, {
                "margin.top", new Integer(0)
            }, {
                "separator.selected.border.thickness", new Integer(2)
            }
        });
        // The left margin of 31 and the right margin of 16 at 167 DPI become 40 and 20 here, while
        // the zero top and bottom margins and the 2-pixel selected separator stay as they are.
        CONTENTS_DPI_212 = (new Object[][] {
            {
                "widget.height", new Integer(81)
            }, {
                "margin.left", new Integer(40)
            }, {
                "margin.right", new Integer(20)
            }, {
                "margin.bottom", new Integer(0)
            }, {
                "margin.top", new Integer(0)
            }, {
                "separator.selected.border.thickness", new Integer(2)
            }
        });
    }
}
