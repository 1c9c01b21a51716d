/*
 * Defines the masthead's fonts, black and white colors, opaque flag, the Articles and Sections
 * labels, and its insets, margins and border widths in one default table. The three screen tables
 * are empty.
 */
package com.amazon.ebook.booklet.periodicals.newspapers.ui.views.contentview.resources;

import com.amazon.agui.swing.KindleColor;
import com.amazon.ebook.util.KindleResourceBundle;
import com.amazon.ebook.util.text.FontCache;

import java.awt.Font;
import java.awt.Insets;

/**
 * A collection of resources for the <code>ContentViewMasthead</code>.
 *
 */
public class ContentViewMastheadResources extends KindleResourceBundle {
    public ContentViewMastheadResources() {
        // The plain title inset has 13.58 on both sides, while the article title inset narrows the
        // left side to 6.79. The top border, 0.68, is twice the bottom border, 0.34, before
        // pixVal, and margin.none is a fixed 0 that does not go through pixVal.
        CONTENTS_DEFAULT = new Object[][] 
        { 
                { "title.font", FontCache.getInstance().getFont("Futura", Font.BOLD, 11) }, 
                { "color.background", KindleColor.white },
                { "color.foreground", KindleColor.black },
                { "property.opaque", new Boolean(true) },
                { "footer.article.text", "Articles" },
                { "footer.section.text", "Sections" },
                { "border.color", KindleColor.black },
                { "title.insets", new Insets(0, pixVal(13.58f), 0, pixVal(13.58f)) },
                { "title.article.insets", new Insets(0, pixVal(6.79f), 0, pixVal(13.58f)) },
                { "margin.left", new Integer(pixVal(13.58f)) },
                { "margin.right", new Integer(pixVal(13.58f)) },
                { "border.thickness.top", new Integer(pixVal(0.68f)) },
                { "border.thickness.bottom", new Integer(pixVal(0.34f)) },
                { "margin.none", new Integer(0) },
        };

        // No screen-specific keys are given for any of the three sizes.
        CONTENTS_600x800_167 = new Object[][] 
        { 
        };

        // 758x1024 screen, 212ppi
        CONTENTS_758x1024_212 = new Object [][] 
        { 
        };

        // 1072x1448 screen, 300ppi
        CONTENTS_1072x1448_300 = new Object[][] 
        { 
        };
    }
}
