package com.amazon.ebook.booklet.periodicals.common.ui.resources;

import com.amazon.ebook.util.KindleResourceBundle;
import com.amazon.ebook.util.text.FontCache;

import java.awt.Color;
import java.awt.Insets;

/**
 * Resource bundle for the periodical footer widget, with defaults only; the per-resolution tables
 * are left empty.
 */
public class FooterWidgetResources extends KindleResourceBundle {

    public FooterWidgetResources() {
        // Defaults that apply on every screen. Sizes given through pixVal are converted from the
        // listed value to the device's pixels.
        CONTENTS_DEFAULT = (new Object[][] {
            /** The color of the background **/
            {
                "color.background", Color.white
            },
            /** The color of the foreground **/
            {
                "color.foreground", Color.black
            },
            /** The footer layout alignment **/
            {
                "layout.alignment", new Integer(0)
            },
            /** The horizontal alignment of the info text **/
            {
                "info.alignment.horizontal", new Integer(2)
            },
            /** Default font **/
            {
                "info.count.font", FontCache.getInstance().getFont("futura", 0, 7)
            },
            /** The size of the left margin **/
            {
                "margin.left", new Integer(0)
            },
            /** The footer insets; only the bottom one is set. */
            {
                "footer.insets", new Insets(0, 0, pixVal(6.79F), 0)
            },
        });

        // Empty tables add no overrides, so every screen size uses the defaults above.
        CONTENTS_600x800_167 = new Object[][] { };
        CONTENTS_758x1024_212 = new Object[][] { };
        CONTENTS_1072x1448_300 = new Object[][] { };
    }
}
