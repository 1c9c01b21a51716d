/*
 * Builds the lookup tables of layout values for the section-start widget that has its own pool:
 * image-to-widget ratios, fonts, margins and insets. The constructor fills four inherited tables
 * of key/value pairs. The default table carries every key, and the others carry only overrides or
 * nothing. Sizes given as floats go through pixVal and are stored as Integer, and ratios are
 * stored as Double, so readers must cast to those types.
 */
package com.amazon.ebook.booklet.periodicals.newspapers.ui.views.sectionstart.resources;

import com.amazon.ebook.util.KindleResourceBundle;
import com.amazon.ebook.util.text.FontCache;

import java.awt.Color;
import java.awt.Font;
import java.awt.Insets;

/**
 * Resources for section start
 */
public class SectionStartSpecialWidgetResources_v2 extends KindleResourceBundle
{
    /**
     * All tables are rebuilt on each construction, and each font is fetched from the shared
     * FontCache at that moment, so the cache must be usable before this bundle is created.
     */
    public SectionStartSpecialWidgetResources_v2()
    {
        // Unlike the plain section-start bundle, this table adds landscape ratios, an image grid
        // height, a nonzero right margin and widget insets whose only nonzero side is the bottom.
        CONTENTS_DEFAULT = new Object[][]
        {
                {"image.to.widget.width.ratio" , new Double(0.48)},
                {"image.to.widget.height.ratio" , new Double(0.54)},
                {"landscape.image.to.widget.width.ratio", new Double(0.90)},
                {"landscape.image.to.widget.height.ratio", new Double(0.70)},
                {"color.background", Color.white},
                {"image.grid.height" , new Integer(2)},
                // Fraction of image height that is treated as padding. So if top margin is 0.3 then
                // 30% of the image starts from top of the image for the grid and the rest is
                // shown in grayscale
                {"image.height.tolerance", new Double(0.3)},
                // Coordinates of the grid that contains the section title
                {"section.title.grid.x", new Integer(0)},
                {"section.title.grid.y", new Integer(0)},

                {"author.font", FontCache.getInstance().getFont("Palatino", Font.ITALIC, 8)},
                {"title.font", FontCache.getInstance().getFont("Palatino", Font.BOLD, 9)},
                {"summary.font", FontCache.getInstance().getFont("Palatino", Font.PLAIN, 7)},
                {"credits.font", FontCache.getInstance().getFont("Palatino", Font.ITALIC, 5)},
                {"caption.font", FontCache.getInstance().getFont("Palatino", Font.ITALIC, 7)},

                {"margin.left", new Integer(0)},
                {"margin.right", new Integer(pixVal(13.58f))},

                {"credits.line.height", new Integer(pixVal(6.45f))},

                {"article.title.margin.top", new Integer(pixVal(4.42f))},
                {"article.title.margin.bottom", new Integer(pixVal(2.04f))},
                {"article.summary.margin.top", new Integer(0)},
                {"article.summary.margin.bottom", new Integer(pixVal(2.04f))},
                {"article.author.margin.top", new Integer(0)},
                {"article.author.margin.bottom", new Integer(pixVal(2.04f))},
                {"article.image.margin.bottom", new Integer(pixVal(2.04f))},
                {"widget.insets", new Insets(0, 0, pixVal(6.79f), 0)},
        };
        // Overrides only the five font keys, swapping the typeface while keeping each style and
        // point size; every other key is set only in the default table.
        CONTENTS_600x800_167 = new Object[][]
        {
                {"author.font", FontCache.getInstance().getFont("Caecilia Regular", Font.ITALIC, 8)},
                {"title.font", FontCache.getInstance().getFont("Caecilia Regular", Font.BOLD, 9)},
                {"summary.font", FontCache.getInstance().getFont("Caecilia Regular", Font.PLAIN, 7)},
                {"credits.font", FontCache.getInstance().getFont("Caecilia Regular", Font.ITALIC, 5)},
                {"caption.font", FontCache.getInstance().getFont("Caecilia Regular", Font.ITALIC, 7)},
        };
        // Left empty, so these two tables add no keys of their own.
        CONTENTS_758x1024_212 = new Object[][]{};
        CONTENTS_1072x1448_300 = new Object[][]{};
    }
}
