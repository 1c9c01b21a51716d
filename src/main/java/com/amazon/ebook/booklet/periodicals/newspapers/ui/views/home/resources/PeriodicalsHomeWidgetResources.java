/*
 * Supplies the look and layout settings for the Periodical Home widget: background and title
 * colors, image size ratios, the image shrink tolerance, gesture action names, fonts, margins,
 * insets and the section title height. The constructor fills the default table and leaves the
 * three screen-specific tables empty. The widget classes read each key by name and cast its value
 * to Double, Integer, Font, Color or MessageFormat, so a value of another type would fail at that
 * cast.
 */
package com.amazon.ebook.booklet.periodicals.newspapers.ui.views.home.resources;

import com.amazon.agui.swing.KindleColor;
import com.amazon.ebook.util.KindleResourceBundle;
import com.amazon.ebook.util.text.FontCache;

import java.awt.Color;
import java.awt.Font;
import java.text.MessageFormat;

/**
 * Resource bundle for the Periodicals Home widget.
 */
public class PeriodicalsHomeWidgetResources extends KindleResourceBundle
{

    /**
     * Float sizes pass through pixVal, whose int result is boxed here. Worked example from the
     * portrait widget: width ratio 0.9285 on a 400-wide widget with offsetX 0 gives an image width
     * of round(371.4) = 371. Height ratio 0.5 on a height of 300 gives 150. Tolerance 0.30 of 150
     * is 45, so when space is short the image shrinks only to a height above 105.
     */
    public PeriodicalsHomeWidgetResources()
    {
        // default contents
        CONTENTS_DEFAULT = new Object[][]
        {
                { "color.background", Color.white },

                { "image.to.widget.width.ratio", Double.valueOf(0.9285) },
                { "image.to.widget.height.ratio", Double.valueOf(0.5) },
                { "landscape.image.to.widget.width.ratio", Double.valueOf(0.9285) },
                { "landscape.image.to.widget.height.ratio", Double.valueOf(0.9285) },

                { "image.height.tolerance", Double.valueOf(0.30) },

                { "article.image.grid.x", Integer.valueOf(0) },
                { "article.image.grid.height", Integer.valueOf(2) },

                { "event.gesture.flick.east", "east" },
                { "event.gesture.flick.west", "west" },
                { "event.gesture.tap", "tap" },

                { "section.title.grid.x", Integer.valueOf(0) },
                { "section.title.grid.y", Integer.valueOf(0) },

                { "section.title.text.color", KindleColor.black },
                { "section.title.article.info.color", KindleColor.black },

                { "article.info.text", new MessageFormat(" ({0,number,integer})  \u25b6") },

                { "article.title.font", FontCache.getInstance().getFont("Palatino", Font.BOLD, 9) },
                { "article.summary.font", FontCache.getInstance().getFont("Palatino", Font.PLAIN, 7) },
                { "credits.font", FontCache.getInstance().getFont("Palatino", Font.ITALIC, 6) },
                { "caption.font", FontCache.getInstance().getFont("Palatino", Font.ITALIC, 6) },
                { "section.title.font", FontCache.getInstance().getFont("Futura", Font.PLAIN, 8) },

                { "margin.left", Integer.valueOf(0) },
                { "margin.right", Integer.valueOf(0) },

                { "article.image.margin.bottom", Integer.valueOf(pixVal(2.04f)) },

                { "article.title.margin.top", Integer.valueOf(0) },
                { "article.title.margin.bottom", Integer.valueOf(pixVal(4.42f)) },

                { "article.summary.margin.top", Integer.valueOf(0) },
                { "article.summary.margin.bottom", Integer.valueOf(pixVal(2.04f)) },

                { "section.title.margin.bottom", Integer.valueOf(0) },
                { "section.title.inset.top", Integer.valueOf(pixVal(.68f)) },
                { "section.title.inset.bottom", Integer.valueOf(pixVal(.68f)) },

                { "section.title.widget.height", Integer.valueOf(pixVal(16.3f)) },

                { "credits.line.height", Integer.valueOf(pixVal(8.49f)) },

        };

        // no screen-specific overrides
        CONTENTS_600x800_167 = new Object[][] { };

        // Like its siblings this table is empty, and any key added to it must keep the value type
        // of its default.
        CONTENTS_758x1024_212 = new Object[][] { };

        CONTENTS_1072x1448_300 = new Object[][] { };
    }

}
