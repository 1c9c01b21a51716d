/*
 * Supplies colours, image ratios, grid positions, fonts, margins, gestures and a date format for a
 * blog home article widget that shows image, title, time, author, summary, credits and caption.
 * The constructor fills these into a default table and 167 and 212 DPI tables with matching keys.
 * Image size is set as fractions of the widget, with separate pairs for portrait, landscape and
 * single column layouts. Margins are pixel counts that grow with DPI.
 */
package com.amazon.ebook.booklet.periodicals.blogs.ui.views.home.resources;

import com.amazon.agui.swing.KindleColor;
import com.amazon.ebook.util.KindleResourceBundle;
import com.amazon.ebook.util.text.FontFactory;

import java.awt.Color;
import java.awt.Font;
import java.text.MessageFormat;

public class BlogHomeSpecialWidgetResources_en_GB extends KindleResourceBundle
{

    /**
     * Every FontFactory call runs here, so fonts for both densities are created on each
     * instantiation, whichever table is later read.
     */
    public BlogHomeSpecialWidgetResources_en_GB()
    {
        // Ratios scale the image against the widget: a 400 by 300 pixel widget gives a 192 by 162
        // image with the portrait pair and 360 by 210 with the landscape pair. Grid keys fit the 2
        // by 2 portrait grid: the title at column 0, row 0 spans both columns, and an image height
        // of 2 equals the grid height. The date format renders argument 0 twice, as a medium date
        // and then a short time, joined by a bullet character.
        CONTENTS_DEFAULT = new Object[][]
        {
            { "color.background", Color.white },

            { "image.to.widget.width.ratio", new Double(0.48) },
            { "image.to.widget.height.ratio", new Double(0.54) },

            { "landscape.image.to.widget.width.ratio", new Double(0.9) },
            { "landscape.image.to.widget.height.ratio", new Double(0.7) },

            { "single.column.image.to.widget.width.ratio", new Double(0.95) },
            { "single.column.image.to.widget.height.ratio", new Double(0.6) },

            { "portrait.grid.width", new Integer(2) },
            { "portrait.grid.height", new Integer(2) },
            { "landscape.grid.width", new Integer(2) },
            { "landscape.grid.height", new Integer(1) },

            { "article.image.grid.x", new Integer(0) },
            { "article.image.grid.height", new Integer(2) },

            { "article.title.grid.x", new Integer(0) },
            { "article.title.grid.y", new Integer(0) },
            { "article.title.grid.width", new Integer(2) },


            { "article.time.color.foreground", KindleColor.black },
            { "columns.with.images", new Integer(2) },
            { "columns.without.images", new Integer(2) },

            { "image.grid.height", new Integer(2) },

            { "image.height.tolerance", new Double(0.75) },

            { "event.gesture.previous", "east" },
            { "event.gesture.next", "west" },
            { "event.gesture.tap", "tap" },

            { "article.updated.date.time.format", new MessageFormat("{0,date,medium} \u2022 {0,time,short}") },

        };

        // Text uses Caecilia Regular at 7 to 9 points, and time and credits use 6. Gaps above
        // image, title and time are 16 pixels.
        CONTENTS_DPI_167 = new Object[][]
        {
            { "article.time.font", FontFactory.getInstance().createFont("Sans", Font.PLAIN, 6) },
            { "article.title.font", FontFactory.getInstance().createFont("Caecilia Regular", Font.BOLD, 9) },
            { "article.summary.font", FontFactory.getInstance().createFont("Caecilia Regular", Font.PLAIN, 7) },
            { "article.author.font", FontFactory.getInstance().createFont("Caecilia Regular", Font.ITALIC, 8) },
            { "credits.font", FontFactory.getInstance().createFont("Caecilia Regular", Font.ITALIC, 6) },
            { "caption.font", FontFactory.getInstance().createFont("Caecilia Regular", Font.ITALIC, 7) },

            { "margin.left", new Integer(0) },
            { "margin.right", new Integer(0) },


            { "landscape.article.image.margin.bottom", new Integer(5) },
            { "article.image.margin.bottom", new Integer(0) },
            { "article.image.margin.top", new Integer(16) },

            { "article.title.margin.top", new Integer(16) },
            { "article.title.margin.bottom", new Integer(0) },

            { "article.time.margin.bottom", new Integer(0) },
            { "article.time.margin.top", new Integer(16) },

            { "article.author.margin.top", new Integer(5) },
            { "article.summary.margin.top", new Integer(10) },

            { "article.summary.margin.bottom", new Integer(0) },
            { "landscape.article.summary.margin.top", new Integer(0) },

            { "image.right.margin", new Integer(31) },
            { "credits.line.height", new Integer(15) },

        };

        // Palatino and Futura replace the 167 DPI faces at the same point sizes. Only pixel values
        // scale, by roughly 212/167: 16 becomes 20, 31 becomes 40 and the credits line height 15
        // becomes 19.
        CONTENTS_DPI_212 = new Object[][]
        {
            { "article.time.font", FontFactory.getInstance().createFont("Futura", Font.PLAIN, 6) },
            { "article.title.font", FontFactory.getInstance().createFont("Palatino", Font.BOLD, 9) },
            { "article.summary.font", FontFactory.getInstance().createFont("Palatino", Font.PLAIN, 7) },
            { "article.author.font", FontFactory.getInstance().createFont("Palatino", Font.ITALIC, 8) },
            { "credits.font", FontFactory.getInstance().createFont("Palatino", Font.ITALIC, 6) },
            { "caption.font", FontFactory.getInstance().createFont("Palatino", Font.ITALIC, 7) },

            { "margin.left", new Integer(0) },
            { "margin.right", new Integer(0) },


            { "landscape.article.image.margin.bottom", new Integer(6) },
            { "article.image.margin.bottom", new Integer(0) },
            { "article.image.margin.top", new Integer(20) },

            { "article.title.margin.top", new Integer(20) },
            { "article.title.margin.bottom", new Integer(0) },

            { "article.time.margin.bottom", new Integer(0) },
            { "article.time.margin.top", new Integer(20) },

            { "article.author.margin.top", new Integer(6) },
            { "article.summary.margin.top", new Integer(13) },

            { "article.summary.margin.bottom", new Integer(0) },
            { "landscape.article.summary.margin.top", new Integer(0) },

            { "image.right.margin", new Integer(40) },
            { "credits.line.height", new Integer(19) },

        };
    }
}
