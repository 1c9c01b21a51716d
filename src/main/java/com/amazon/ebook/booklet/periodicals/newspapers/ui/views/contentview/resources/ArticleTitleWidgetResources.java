/*
 * Supplies the look of a pooled article title widget as key-value tables: three gesture names, a
 * white background, a font and sizes. Each size is a float passed through pixVal, which yields the
 * int stored in the Integer or Dimension.
 */
package com.amazon.ebook.booklet.periodicals.newspapers.ui.views.contentview.resources;

import com.amazon.ebook.util.KindleResourceBundle;
import com.amazon.ebook.util.text.FontCache;

import java.awt.Color;
import java.awt.Font;

public class ArticleTitleWidgetResources
extends KindleResourceBundle {

    public ArticleTitleWidgetResources() {

        // The right margin, 13.58, is twice each other margin, 6.79, and the portrait width,
        // 115.81, is 0.68 more than the landscape width, 115.13, before pixVal; only the 600x800
        // table below adds an entry, repeating section.title.font with a different font.
        CONTENTS_DEFAULT = new Object[][] {

            { "event.gesture.tap", "tap" },
            { "color.background", Color.white },
            { "event.gesture.flick_north", "north"
            },
            { "event.gesture.flick_south", "south"
            },
            { "section.title.font", FontCache.getInstance().getFont("Futura",Font.PLAIN, 8) },
            { "widget.portrait.width", new Integer(pixVal(115.81f)) },
            { "widget.landscape.width", new Integer(pixVal(115.13f)) },
            { "margin.left", new Integer(pixVal(6.79f)) },
            { "margin.right", new Integer(pixVal(13.58f)) },
            { "margin.bottom", new Integer(pixVal(6.79f)) },
            { "margin.top", new Integer(pixVal(6.79f)) },


        };

        // 600x800 screen, 167ppi
        CONTENTS_600x800_167 = new Object[][] { 

            { "section.title.font", FontCache.getInstance().getFont("Caecilia Regular", Font.PLAIN, 8) },

            };

            // 758x1024 screen, 212ppi
            CONTENTS_758x1024_212 = new Object[][] { 

            };

            // 1072x1448 screen, 300ppi
            CONTENTS_1072x1448_300 = new Object[][] { 

            };
   }
}
