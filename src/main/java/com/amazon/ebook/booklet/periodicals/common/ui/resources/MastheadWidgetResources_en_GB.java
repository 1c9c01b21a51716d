/*
 * Supplies the masthead's title font, colour styles, border, header sizes and title-bar date
 * format as key and value pairs. The constructor sets these into a default table and 167 and 212
 * DPI tables. The title font exists only in the default table, while the header font, margins and
 * heights differ per density.
 */
package com.amazon.ebook.booklet.periodicals.common.ui.resources;

import com.amazon.agui.swing.KindleColor;
import com.amazon.ebook.util.KindleResourceBundle;
import com.amazon.ebook.util.text.FontFactory;
import com.amazon.ebook.util.text.TextValues;

import java.awt.Font;
import java.awt.Insets;
import java.text.MessageFormat;

public class MastheadWidgetResources_en_GB extends KindleResourceBundle
{
    public MastheadWidgetResources_en_GB()
    {
        // The dark style swaps the light style's black and white, and the gray style pairs a gray
        // background with black text. The date shows argument 0 as a medium date and is passed
        // through TextValues.wrap before being stored.
        CONTENTS_DEFAULT = new Object[][]
        {
            { "title.font", FontFactory.getInstance().createFont("Dialog", Font.BOLD, 12) },

            { "style.light.color.background", KindleColor.white },
            { "style.light.color.foreground", KindleColor.black },

            { "style.dark.color.background", KindleColor.black },
            { "style.dark.color.foreground", KindleColor.white },

            { "style.gray.color.background", KindleColor.GRAY_02 },
            { "style.gray.color.foreground", KindleColor.BLACK },

            { "border.bottom.color", KindleColor.BLACK } ,

            { "title.style.default", new Integer(Font.PLAIN) },

            { "gesture.tap", "tap" },

            { "message.titlebar.date", TextValues.wrap(new MessageFormat("{0, date, medium}")) },
        };

        // margin.insets repeats the 31 pixel left and right margins inside an Insets with a 5
        // pixel top and no bottom, so keep it equal to margin.left and margin.right.
        CONTENTS_DPI_167 = new Object[][]
        {
            { "header.info.font", FontFactory.getInstance().createFont("SansSerif", Font.PLAIN, 6) },

            { "title.margin.left", new Integer(25) },  // 167

            { "margin.left", new Integer(31) },
            { "margin.right", new Integer(31) },

            { "border.bottom.thickness.top", new Integer(2) },
            { "border.bottom.thickness.bottom", new Integer(1) } ,

            { "margin.insets", new Insets(5,31,0, 31) },

            { "header.height", new Integer(26) },

            { "header.info.gap", new Integer(31) },
        };

        // Scaled for 212 DPI: side margins and header gap go from 31 to 40, title margin from 25
        // to 31, top inset from 5 to 7 and header height from 26 to 32. Border thicknesses stay 2
        // and 1.
        CONTENTS_DPI_212 = new Object[][]
        {
            { "title.margin.left", new Integer(31) },
            { "header.info.font", FontFactory.getInstance().createFont("Futura", Font.PLAIN, 6) },

            { "margin.left", new Integer(40) },
            { "margin.right", new Integer(40) },

            { "border.bottom.thickness.top", new Integer(2) },
            { "border.bottom.thickness.bottom", new Integer(1) } ,

            { "margin.insets", new Insets(7,40,0,40) },

            { "header.height", new Integer(32) },

            { "header.info.gap", new Integer(40) },
        };
    }
}
