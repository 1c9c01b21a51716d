/*
 * Supplies resource values for the HTML reader's fixed-layout display. It is a
 * KindleResourceBundle subclass whose constructor fills the inherited CONTENTS_DEFAULT table with
 * key/value pairs and sets three resolution-named tables to empty arrays. Each row is a
 * two-element pair of string key and value. Geometric values are source-pixel floats passed
 * through the inherited pixVal() before being wrapped in Integer, Point or Rectangle.
 */
package com.amazon.ebook.booklet.htmlreader.impl.resources;

import com.amazon.agui.swing.KindleColor;
import com.amazon.ebook.util.KindleResourceBundle;

import java.awt.Point;
import java.awt.Rectangle;

/**
 * Declares no fields or methods of its own beyond the constructor. Every table it assigns belongs
 * to KindleResourceBundle, so the table names and pixVal() must match what that superclass
 * declares. Keys are used exactly as written, including the spelling of the flash timer keys.
 */
public class HTMLReaderImplResources_nl extends KindleResourceBundle
{
    /**
     * Fills the tables when the bundle is instantiated, so pixVal() runs at construction time.
     * Landscape entries mirror portrait ones by swapping coordinates: the panel icon rectangle
     * goes from (239.09, 326.04, 10.19, 13.58) to (326.04, 239.09, 13.58, 10.19), and the flash
     * indicator point from (206.49, 296.83) to (296.83, 206.49). Each close-button tap zone starts
     * at its icon point and is a 16.98-pixel square. The landscape blank-indicator centers sit at
     * x 86.94, 173.89 and 260.83, about 86.94 apart on a shared y of 250.64. Both spacing keys
     * list the integers 1 through 7.
     */
    public HTMLReaderImplResources_nl()
    {
        /**
         * Default contents
         */

        CONTENTS_DEFAULT =
            new Object[][] 
            {
                { "font.html.linespacing.values",        new int[] { 1, 2, 3, 4, 5, 6, 7 }},
                { "font.html.letterspacing.values",      new int[] { 1, 2, 3, 4, 5, 6, 7 }},
        
                { "html.fixedlayout.region.overlap.ratio",                new Double(0.2) },
                { "html.fixedlayout.panel.icon.background",              KindleColor.white },
                { "html.fixedlayout.panel.icon.foreground",              KindleColor.black },
                { "html.fixedlayout.blank.indicator.color",                 KindleColor.GRAY_08 },
                { "html.fixedlayout.flash.timer.intial",                new Integer(400) },
                { "html.fixedlayout.flash.timer.repeat",                 new Integer(200) },
                { "html.fixedlayout.flash.indicator.background",            KindleColor.white },
                { "html.fixedlayout.flash.indicator.foreground",            KindleColor.black },
                { "html.fixedlayout.max.stretched.ratio", new Integer(120) },
                // Values are given in source pixels and converted with pixVal()
                { "html.fixedlayout.panel.icon.bg.border.location.offset",       new Integer( pixVal(0.34f) ) },
                { "html.fixedlayout.panel.icon.bg.border.dimension.offset",       new Integer( pixVal(1.02f) ) },
                
                { "html.fixedlayout.panel.icon.portrait.rectangle",            new Rectangle( pixVal(239.09f), pixVal(326.04f), pixVal(10.19f), pixVal(13.580f )) },
                { "html.fixedlayout.panel.icon.landscape.rectangle",            new Rectangle( pixVal(326.04f), pixVal(239.09f), pixVal(13.580f ), pixVal(10.19f)) },
                
                { "html.fixedlayout.closebutton.icon.filename",         "/com/amazon/ebook/reader/assets/iconClose.png" },

                { "html.fixedlayout.closebutton.icon.portrait.point",           new Point(pixVal(206.49f), pixVal(33.96f)) },
                { "html.fixedlayout.closebutton.icon.landscape.point",           new Point(pixVal(296.83f), pixVal(33.96f)) },

                { "html.fixedlayout.closebutton.tapzone.portrait.rectangle",          new Rectangle( pixVal(206.49f), pixVal(33.96f), pixVal(16.98f), pixVal(16.98f) ) },
                { "html.fixedlayout.closebutton.tapzone.landscape.rectangle",          new Rectangle( pixVal(296.83f), pixVal(33.96f), pixVal(16.98f), pixVal(16.98f) ) },

                { "html.fixedlayout.blank.indicator.portrait.center.point",      new Point(pixVal(128.72f),  pixVal(340.98f)) },
                { "html.fixedlayout.blank.indicator.landscape.center.point",      new Point(pixVal(173.89f),  pixVal(250.64f)) },
                { "html.fixedlayout.blank.indicator.landscape.leftpage.center.point", new Point(pixVal(86.94f),    pixVal(250.64f)) },
                { "html.fixedlayout.blank.indicator.landscape.rightpage.center.point",new Point(pixVal(260.83f),  pixVal(250.64f)) },
                
                { "html.fixedlayout.blank.indicator.width",       new Integer(pixVal(3.40f)) },
                { "html.fixedlayout.blank.indicator.xoffset",    new Integer(pixVal(16.98f)) },

                { "html.fixedlayout.flash.indicator.portrait.point",        new Point(pixVal(206.49f), pixVal(296.83f)) },
                { "html.fixedlayout.flash.indicator.landscape.point",        new Point(pixVal(296.83f), pixVal(206.49f)) },
                { "html.fixedlayout.flash.indicator.width",              new Integer(pixVal(6.79f)) },
                { "html.fixedlayout.flash.indicator.border",             new Integer(pixVal(0.34f)) }
            };
        
        /**
         * Locale contents for 600x800
         */
        
        CONTENTS_600x800_167 =
            new Object[][] 
            {
            };
            
        /**
         * Locale contents for 758x1024
         */
            
        CONTENTS_758x1024_212 =
            new Object[][] 
            {
            };
            
        /**
         * Locale contents for 1072x1448
         */
        
        CONTENTS_1072x1448_300 =
            new Object[][] 
            {
            };
    }
}
