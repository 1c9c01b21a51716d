/*
 * Supplies colours, two numeric alignment codes, a font and insets for the periodicals footer, set
 * by the constructor into a default table and 167 and 212 DPI tables.
 */
package com.amazon.ebook.booklet.periodicals.common.ui.resources;

import com.amazon.ebook.util.KindleResourceBundle;
import com.amazon.ebook.util.text.FontFactory;

import java.awt.Color;
import java.awt.Font;
import java.awt.Insets;

public class FooterWidgetResources_en_GB extends KindleResourceBundle
{

    public FooterWidgetResources_en_GB()
    {
        CONTENTS_DEFAULT = new Object[][]
        {
            { "color.background", Color.white },
            { "color.foreground", Color.black },
            { "layout.alignment", new Integer(0) },
            { "info.alignment.horizontal", new Integer(2) },
        };

        CONTENTS_DPI_167 = new Object[][]
        {
            { "info.count.font", FontFactory.getInstance().createFont("Futura", Font.PLAIN, 7) },
            { "margin.left", new Integer(0) },
            { "footer.insets", new Insets(0,0,16,0) },
        };

        // Same as the 167 DPI table except the Insets bottom value, which grows from 16 to 20
        // pixels. The Futura 7 font is identical at both densities.
        CONTENTS_DPI_212 = new Object[][]
        {
            { "info.count.font", FontFactory.getInstance().createFont("Futura", Font.PLAIN, 7) },
            { "margin.left", new Integer(0) },
            { "footer.insets", new Insets(0,0,20,0) },
        };
    }
}
