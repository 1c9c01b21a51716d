package com.amazon.ebook.booklet.periodicals.newspapers.ui.views.home.resources;

import com.amazon.agui.swing.KindleColor;
import com.amazon.ebook.util.KindleResourceBundle;
import com.amazon.ebook.util.text.FontCache;

import java.awt.Color;
import java.awt.Font;
import java.text.MessageFormat;

/**
 * Resource bundle for home screen widgets containing articles or links to other sections in an E-newspaper.
 */
public class PeriodicalsHomeWidgetResources_en_GB extends KindleResourceBundle
{

    /**
     * The bundle fills three tables in its constructor: one per screen density (167 and 212 DPI)
     * and one density-independent default table. A key should appear in only one kind of table, or
     * in both density tables with scaled values, so a lookup never depends on which table wins.
     */
    public PeriodicalsHomeWidgetResources_en_GB()
    {

        // Pixel values here track the 212 DPI table at roughly 167/212 of its size, for example
        // title bottom margin 10 against 13 and section title widget height 38 against 48. Font
        // point sizes stay the same in both tables because point size already scales with density.
        // Keys added here need a matching entry in the 212 table.
        CONTENTS_DPI_167 = new Object[][] { { "article.title.font", FontCache.getInstance().getFont("Caecilia Regular", Font.BOLD, 9) },
                { "article.summary.font", FontCache.getInstance().getFont("Caecilia Regular", Font.PLAIN, 7) },
                { "credits.font", FontCache.getInstance().getFont("Caecilia Regular", Font.ITALIC, 6) },
                { "caption.font", FontCache.getInstance().getFont("Caecilia Regular", Font.ITALIC, 6) },
                { "section.title.font", FontCache.getInstance().getFont("SansSerif", Font.PLAIN, 8) }, { "margin.left", new Integer(0) },
                { "margin.right", new Integer(0) }, { "article.image.margin.bottom", new Integer(5) }, { "article.title.margin.top", new Integer(0) },
                { "article.title.margin.bottom", new Integer(10) }, { "article.summary.margin.top", new Integer(0) },
                { "article.summary.margin.bottom", new Integer(5) }, { "section.title.margin.bottom", new Integer(0) },
                { "section.title.inset.top", new Integer(2) }, { "section.title.inset.bottom", new Integer(2) },
                { "section.title.widget.height", new Integer(38) }, { "credits.line.height", new Integer(20) } };

        // This is the higher density counterpart of the 167 table. It uses the same keys with
        // pixel values about 212/167 times larger, for example credits line height 25 against 20.
        // It swaps the font families and keeps the same styles and point sizes.
        CONTENTS_DPI_212 = new Object[][] { { "article.title.font", FontCache.getInstance().getFont("Palatino", Font.BOLD, 9) },
                { "article.summary.font", FontCache.getInstance().getFont("Palatino", Font.PLAIN, 7) },
                { "credits.font", FontCache.getInstance().getFont("Palatino", Font.ITALIC, 6) },
                { "caption.font", FontCache.getInstance().getFont("Palatino", Font.ITALIC, 6) },
                { "section.title.font", FontCache.getInstance().getFont("Futura", Font.PLAIN, 8) }, { "margin.left", new Integer(0) },
                { "margin.right", new Integer(0) }, { "article.image.margin.bottom", new Integer(6) }, { "article.title.margin.top", new Integer(0) },
                { "article.title.margin.bottom", new Integer(13) }, { "article.summary.margin.top", new Integer(0) },
                { "article.summary.margin.bottom", new Integer(6) }, { "section.title.margin.bottom", new Integer(0) },
                { "section.title.inset.top", new Integer(2) }, { "section.title.inset.bottom", new Integer(2) },
                { "section.title.widget.height", new Integer(48) }, { "credits.line.height", new Integer(25) } };
        // These values do not depend on screen density. Ratios are fractions of the available
        // widget space between 0 and 1. For example, a width ratio of 0.9285 gives an image about
        // 260 pixels wide in a 280 pixel widget.
        CONTENTS_DEFAULT = new Object[][] { 
                                            //Background colour of widget
                                            { "color.background", Color.WHITE },
                                            
                                            //Defines what percentage width the image should occupy in the available widget space
                                            { "image.to.widget.width.ratio", new Double(0.9285) },
                                            
                                            //Defines the percentage height, which the image should occupy in the available widget space
                                            { "image.to.widget.height.ratio", new Double(0.5) },
                                            
                                            //Same as above, but for landscape mode
                                            { "landscape.image.to.widget.width.ratio", new Double(0.9285) },
                                            { "landscape.image.to.widget.height.ratio", new Double(0.9285) },

                                            { "image.height.tolerance", new Double(0.3) },
                                            
                                            //Grid column taken by the image
                                            { "article.image.grid.x", new Integer(0) },
                                            
                                            //Number of grid rows taken by the image
                                            { "article.image.grid.height", new Integer(2) }, 
                                            
                                            //Gesture names for flicks in a specific direction and for taps
                                            { "event.gesture.flick.east", "east" }, 
                                            { "event.gesture.flick.west", "west" },
                                            { "event.gesture.tap", "tap" },
                                            
                                            //Grid position at which section title must be displayed
                                            { "section.title.grid.x", new Integer(0) },
                                            { "section.title.grid.y", new Integer(0) },
                                            { "section.title.text.color", KindleColor.black },
                                            { "section.title.article.info.color", KindleColor.black },
                                            
                                            //A format string defining the text to be displayed besides section title indicating how many
                                            // articles are in this section
                                            { "article.info.text", new java.text.MessageFormat(" ({0,number,integer})  \u25B6") } };

    }
}
