package com.amazon.ebook.booklet.periodicals.newspapers.ui.views.sectionstart.resources;

import com.amazon.ebook.util.KindleResourceBundle;
import com.amazon.ebook.util.text.FontCache;

import java.awt.Color;
import java.awt.Font;

/**
 * Resource bundle for section start screen widgets with overview articles and/or links to other sections. Section start overview
 * widget is composed of image, title, summary, author and margins above and below each component.
 */
public class SectionStartWidgetResources_v2_en_GB extends KindleResourceBundle
{

    /**
     * The widget is stacked as image, title, summary and author, each with its own top and bottom
     * margin in pixels at the current density. Zero side margins let the widget fill the grid cell
     * it is given.
     */
    public SectionStartWidgetResources_v2_en_GB()
    {
        CONTENTS_DPI_167 = new Object[][] {
                                            // Fonts of the widget texts
                { "author.font", FontCache.getInstance().getFont("Caecilia Regular", Font.ITALIC, 8) },
                { "title.font", FontCache.getInstance().getFont("Caecilia Regular", Font.BOLD, 9) },
                { "summary.font", FontCache.getInstance().getFont("Caecilia Regular", Font.PLAIN, 7) },
                { "credits.font", FontCache.getInstance().getFont("Caecilia Regular", Font.ITALIC, 5) },
                { "caption.font", FontCache.getInstance().getFont("Caecilia Regular", Font.ITALIC, 7) },

                // Left Margin for section title starting
                { "margin.left", new Integer(0) },
                // Margin for end of section title
                { "margin.right", new Integer(0) },

                { "credits.line.height", new Integer(15) },

                // Margin from widget top
                { "article.title.margin.top", new Integer(10) },
                { "article.title.margin.bottom", new Integer(5) },
                { "article.summary.margin.top", new Integer(0) },
                { "article.summary.margin.bottom", new Integer(5) },
                { "article.author.margin.top", new Integer(0) },
                { "article.author.margin.bottom", new Integer(5) },
                { "article.image.margin.bottom", new Integer(5) }

        };

        // Each pixel margin is about 1.27 times the 167 DPI value, for example 5 becomes 6 and 10
        // becomes 13. Keep both density tables on the same keys.
        CONTENTS_DPI_212 = new Object[][] { { "author.font", FontCache.getInstance().getFont("Palatino", Font.ITALIC, 8) },
                { "title.font", FontCache.getInstance().getFont("Palatino", Font.BOLD, 9) },
                { "summary.font", FontCache.getInstance().getFont("Palatino", Font.PLAIN, 7) },
                { "credits.font", FontCache.getInstance().getFont("Palatino", Font.ITALIC, 5) },
                { "caption.font", FontCache.getInstance().getFont("Palatino", Font.ITALIC, 7) },
                { "margin.left", new Integer(0) }, { "margin.right", new Integer(0) },

                { "credits.line.height", new Integer(19) },

                { "article.title.margin.top", new Integer(13) }, { "article.title.margin.bottom", new Integer(6) },
                { "article.summary.margin.top", new Integer(0) }, { "article.summary.margin.bottom", new Integer(6) },
                { "article.author.margin.top", new Integer(0) }, { "article.author.margin.bottom", new Integer(6) },
                { "article.image.margin.bottom", new Integer(6) } };

        // The image takes 0.95 of the widget width here because text is placed below it rather
        // than beside it.
        CONTENTS_DEFAULT = new Object[][] {

                // Defines what percentage width the image should occupy in the available widget space
                { "image.to.widget.width.ratio", new Double(0.95) },

                // Back ground colour
                { "color.background", Color.WHITE },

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
