/*
 * Supplies Japanese-locale layout and style values for the periodicals home widget as key/value
 * pairs, built once in the constructor. Three inherited tables are filled. CONTENTS_DEFAULT holds
 * values that do not depend on density, such as colours, size ratios, gesture names, fonts and the
 * article info pattern. CONTENTS_DPI_167 and CONTENTS_DPI_212 hold pixel measurements for the two
 * display densities. Both density tables list the same twelve keys, so a key added to one needs a
 * counterpart in the other. The 212 figures are the 167 ones scaled by about 212/167, roughly
 * 1.27, and rounded: 38 becomes 48, 20 becomes 25, 10 becomes 13 and 5 becomes 6.
 */
package com.amazon.ebook.booklet.periodicals.newspapers.ui.views.home.resources;

import com.amazon.agui.swing.KindleColor;
import com.amazon.ebook.util.KindleResourceBundle;
import com.amazon.ebook.util.text.FontCache;

import java.awt.Color;
import java.text.MessageFormat;

/**
 * Every font is fetched from the shared FontCache instance at construction time, and the numeric
 * style arguments 1, 0 and 2 match the values of Font.BOLD, Font.PLAIN and Font.ITALIC, which the
 * sibling bundles pass by name. Numbers are boxed as Integer or Double because each row is an
 * Object pair. The article.info.text pattern formats its only argument as an integer, so 12
 * renders as " (12)  ▶".
 */
public class PeriodicalsHomeWidgetResources_ja extends KindleResourceBundle
{

    /*
     * Create a new PeriodicalsHomeWidgetResources_ja containing Japanese resources
     */
    public PeriodicalsHomeWidgetResources_ja()
    {
        /* Sets default content values */
        CONTENTS_DEFAULT = new Object[][] { { "color.background", Color.white }, { "image.to.widget.width.ratio",
                new Double(0.9285D) }, { "image.to.widget.height.ratio", new Double(0.5D) },
                { "landscape.image.to.widget.width.ratio", new Double(0.9285D) }, { "landscape.image.to.widget.height.ratio",
                        new Double(0.9285D) }, { "image.height.tolerance", new Double(0.3D) }, { "article.image.grid.x", new Integer(0) },
                { "article.image.grid.height", new Integer(2) }, { "article.title.font", FontCache.getInstance().getFont("Palatino", 1, 9) },
                { "article.summary.font", FontCache.getInstance().getFont("Palatino", 0, 7) }, { "event.gesture.flick.east", "east" },
                { "event.gesture.flick.west", "west" }, { "event.gesture.tap", "tap" }, { "section.title.grid.x", new Integer(0) },
                { "section.title.grid.y", new Integer(0) }, { "section.title.text.color", KindleColor.black },
                { "section.title.article.info.color", KindleColor.black }, { "credits.font", FontCache.getInstance().getFont("Palatino", 2, 6) },
                { "caption.font", FontCache.getInstance().getFont("Palatino", 2, 6) }, { "article.info.text", new MessageFormat(" ({0,number,integer})  ▶") },
                { "section.title.font", FontCache.getInstance().getFont("Futura", 0, 8) } };

        /* Sets default content values for 167 dpi devices */
        CONTENTS_DPI_167 = new Object[][] { { "margin.left", new Integer(0) }, { "margin.right", new Integer(0) },
                { "article.image.margin.bottom", new Integer(5) }, { "article.title.margin.top", new Integer(0) },
                { "article.title.margin.bottom", new Integer(10) }, { "article.summary.margin.top", new Integer(0) },
                { "article.summary.margin.bottom", new Integer(5) }, { "section.title.margin.bottom", new Integer(0) },
                { "section.title.inset.top", new Integer(2) }, { "section.title.inset.bottom", new Integer(2) },
                { "section.title.widget.height", new Integer(38) }, { "credits.line.height", new Integer(20) } };

        /* Sets default content values for 212 dpi devices */
        CONTENTS_DPI_212 = new Object[][] { { "margin.left", new Integer(0) }, { "margin.right", new Integer(0) },
                { "article.image.margin.bottom", new Integer(6) }, { "article.title.margin.top", new Integer(0) },
                { "article.title.margin.bottom", new Integer(13) }, { "article.summary.margin.top", new Integer(0) },
                { "article.summary.margin.bottom", new Integer(6) }, { "section.title.margin.bottom", new Integer(0) },
                { "section.title.inset.top", new Integer(2) }, { "section.title.inset.bottom", new Integer(2) },
                { "section.title.widget.height", new Integer(48) }, { "credits.line.height", new Integer(25) } };
    }

}
