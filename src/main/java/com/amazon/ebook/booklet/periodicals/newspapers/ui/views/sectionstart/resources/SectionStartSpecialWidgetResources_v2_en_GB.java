package com.amazon.ebook.booklet.periodicals.newspapers.ui.views.sectionstart.resources;

import com.amazon.ebook.util.KindleResourceBundle;
import com.amazon.ebook.util.text.FontCache;

import java.awt.Color;
import java.awt.Font;
import java.awt.Insets;

/**
 * Resource bundle for section start screen widgets with images/captions/credits/articles and/or links to other sections.
 */
public class SectionStartSpecialWidgetResources_v2_en_GB extends KindleResourceBundle
{

    /**
     * This bundle holds the same widget keys as the plain section start widget bundle. It adds
     * widget insets and landscape image ratios and uses a narrower default image width, so changes
     * to a shared key may need to be made in both bundles.
     */
    public SectionStartSpecialWidgetResources_v2_en_GB()
    {
        // Right margin 31 equals the screen margin on section start screens at this density,
        // whereas the plain widget bundle uses 0. Font sizes match the 212 table and only the
        // pixel values scale.
        CONTENTS_DPI_167 = new Object[][] {
                // Fonts of the widget texts
                { "author.font", FontCache.getInstance().getFont("Caecilia Regular", Font.ITALIC, 8) },
                { "title.font", FontCache.getInstance().getFont("Caecilia Regular", Font.BOLD, 9) },
                { "summary.font", FontCache.getInstance().getFont("Caecilia Regular", Font.PLAIN, 7) },
                { "credits.font", FontCache.getInstance().getFont("Caecilia Regular", Font.ITALIC, 5) },
                { "caption.font", FontCache.getInstance().getFont("Caecilia Regular", Font.ITALIC, 7) },

                // Margin for section title starting
                { "margin.left", new Integer(0) },
                // Margin for end of section title
                { "margin.right", new Integer(31) },

                { "credits.line.height", new Integer(15) },

                // Margin from widget top
                { "article.title.margin.top", new Integer(10) },
                { "article.title.margin.bottom", new Integer(5) },
                { "article.summary.margin.top", new Integer(0) },
                { "article.summary.margin.bottom", new Integer(5) },
                { "article.author.margin.top", new Integer(0) },
                { "article.author.margin.bottom", new Integer(5) },
                { "article.image.margin.bottom", new Integer(5) },

                { "widget.insets", new Insets(0, 0, 16, 0) } };

        // The pixel values are the 167 DPI values scaled by about 212/167, for example 31 becomes
        // 40 and 15 becomes 19. The bottom inset of 20 matches the internal widget padding of the
        // section start screen at this density.
        CONTENTS_DPI_212 = new Object[][] { { "author.font", FontCache.getInstance().getFont("Palatino", Font.ITALIC, 8) },
                { "title.font", FontCache.getInstance().getFont("Palatino", Font.BOLD, 9) },
                { "summary.font", FontCache.getInstance().getFont("Palatino", Font.PLAIN, 7) },
                { "credits.font", FontCache.getInstance().getFont("Palatino", Font.ITALIC, 5) },
                { "caption.font", FontCache.getInstance().getFont("Palatino", Font.ITALIC, 7) },
                { "margin.left", new Integer(0) }, { "margin.right", new Integer(40) },

                { "credits.line.height", new Integer(19) },

                { "article.title.margin.top", new Integer(13) }, { "article.title.margin.bottom", new Integer(6) },
                { "article.summary.margin.top", new Integer(0) }, { "article.summary.margin.bottom", new Integer(6) },
                { "article.author.margin.top", new Integer(0) }, { "article.author.margin.bottom", new Integer(6) },
                { "article.image.margin.bottom", new Integer(6) },

                { "widget.insets", new Insets(0, 0, 20, 0) } };

        // An image width ratio of 0.48 leaves room beside the image for text in portrait mode,
        // while landscape uses 0.9 of the width with 0.7 of the height.
        CONTENTS_DEFAULT = new Object[][] {

                // Defines what percentage width the image should occupy in the available widget space
                { "image.to.widget.width.ratio", new Double(0.48) },
                // Defines what percentage width the image should occupy in the available widget space in Landscape mode
                { "landscape.image.to.widget.width.ratio", new Double(0.9) },
                // Defines what percentage height the image should occupy in the available widget space in Landscape mode
                { "landscape.image.to.widget.height.ratio", new Double(0.7) },

                // Back ground colour
                { "color.background", Color.WHITE },

                // Number of rows occupied by image
                { "image.grid.height", new Integer(2) },

                // Defines the percentage height, which the image should occupy in the available widget space
                { "image.to.widget.height.ratio", new Double(0.54) },
                // Tolerance to swap width and height for image
                { "image.height.tolerance", new Double(0.3) },

                // Grid column of the section title
                { "section.title.grid.x", new Integer(0) },

                // Grid row of the section title
                { "section.title.grid.y", new Integer(0) } };
    }
}
