/*
 * Supplies image ratios, grid origin, fonts, margins, gestures and a date format for a blog home
 * article widget. The constructor fills these into a default table and 167 and 212 DPI tables with
 * matching keys. The keys are a subset of the special widget bundle in this package, without
 * author, credits or caption entries and with different image ratios.
 */
package com.amazon.ebook.booklet.periodicals.blogs.ui.views.home.resources;

import com.amazon.agui.swing.KindleColor;
import com.amazon.ebook.util.KindleResourceBundle;
import com.amazon.ebook.util.text.FontFactory;

import java.awt.Color;
import java.awt.Font;
import java.text.MessageFormat;

public class BlogHomeWidgetResources_en_GB extends KindleResourceBundle
{

    public BlogHomeWidgetResources_en_GB()
    {
        // The image takes 27% of the widget width and 60% of its height, so a 400 by 150 widget
        // gives a 108 by 90 image. Grid placement starts at column 0, row 0.
        CONTENTS_DEFAULT = new Object[][]
        {
            { "color.background", Color.white },

            { "image.to.widget.width.ratio", new Double(0.27) },
            { "image.to.widget.height.ratio", new Double(0.6) },

            { "grid.x.default", new Integer(0) },
            { "grid.y.start", new Integer(0) },

            { "article.time.color.foreground", KindleColor.black },


            { "event.gesture.previous", "east" },
            { "event.gesture.next", "west" },
            { "event.gesture.tap", "tap" },

            { "article.updated.date.time.format", new MessageFormat("{0,date,medium} \u2022 {0,time,short}") },
        };

        // The image has a 10 pixel margin above and below, title and time have 16 on top, and the
        // summary has 8.
        CONTENTS_DPI_167 = new Object[][]
        {

            { "article.time.font", FontFactory.getInstance().createFont("Sans", Font.PLAIN, 6) },
            { "article.title.font", FontFactory.getInstance().createFont("Caecilia Regular", Font.BOLD, 9) },
            { "article.summary.font", FontFactory.getInstance().createFont("Caecilia Regular", Font.PLAIN, 7) },

            { "margin.left", new Integer(0) },
            { "margin.right", new Integer(0) },


            { "article.image.margin.bottom", new Integer(10) },
            { "article.image.margin.top", new Integer(10) },

            { "article.title.margin.top", new Integer(16) },
            { "article.title.margin.bottom", new Integer(0) },

            { "article.summary.margin.top", new Integer(8) },
            { "article.summary.margin.bottom", new Integer(0) },

            { "article.time.margin.bottom", new Integer(0) },
            { "article.time.margin.top", new Integer(16) },

        };

        // The 167 DPI values scaled about 1.27 and rounded: 10 becomes 13, 16 becomes 20 and 8
        // becomes 10. Faces switch to Palatino and Futura at unchanged point sizes.
        CONTENTS_DPI_212 = new Object[][]
        {
            { "article.time.font", FontFactory.getInstance().createFont("Futura", Font.PLAIN, 6) },
            { "article.title.font", FontFactory.getInstance().createFont("Palatino", Font.BOLD, 9) },
            { "article.summary.font", FontFactory.getInstance().createFont("Palatino", Font.PLAIN, 7) },

            { "margin.left", new Integer(0) },
            { "margin.right", new Integer(0) },


            { "article.image.margin.bottom", new Integer(13) },
            { "article.image.margin.top", new Integer(13) },

            { "article.title.margin.top", new Integer(20) },
            { "article.title.margin.bottom", new Integer(0) },

            { "article.summary.margin.top", new Integer(10) },
            { "article.summary.margin.bottom", new Integer(0) },

            { "article.time.margin.bottom", new Integer(0) },
            { "article.time.margin.top", new Integer(20) },

        };
    }
}
