/*
 * Supplies the HTML reader's settings as key/value pairs: the constructor fills three inherited
 * Object[][] tables, each row holding a string key and its value. CONTENTS_DEFAULT carries values
 * with no pixel geometry, such as font size steps, line spacing and fixed-layout colours and
 * timings. CONTENTS_DPI_167 and CONTENTS_DPI_212 carry the same 21 keys, with pixel positions,
 * sizes and icon paths for two screen densities. Values are stored as objects of differing types
 * (Integer, Double, Point, Rectangle, int[], float[], String), so code reading a key must cast to
 * the type stored here.
 */
package com.amazon.ebook.booklet.htmlreader.impl.resources;

import com.amazon.agui.swing.KindleColor;
import com.amazon.ebook.util.KindleResourceBundle;

import java.awt.Point;
import java.awt.Rectangle;

public class HTMLReaderImplResources_en_GB extends KindleResourceBundle  
{
    /**
     * All values are literals assigned here, so the tables are complete as soon as an instance is
     * constructed and nothing is computed later.
     */
    public HTMLReaderImplResources_en_GB()
    {
        // Both default size lists hold the same eight integer steps. The overlap ratio is a
        // Double, while the timers and the stretch ratio are Integers. The initial flash timer key
        // is spelled "intial", so lookups must use that exact spelling to find it.
        CONTENTS_DEFAULT = new Object[][]
        {
            { "font.html.linespacing.values",                       new int[]{ 1, 2, 3 } },

            { "htmlreader.default.font.size.list",                  new int[]{ 7, 8, 9, 11, 13, 16, 25, 37 } },

            { "htmlreader.default.font.size.list.cjk",              new int[]{ 7, 8, 9, 11, 13, 16, 25, 37 } },

            { "html.fixedlayout.region.overlap.ratio",              new Double(0.2) },
            { "html.fixedlayout.panel.icon.background",             KindleColor.white },
            { "html.fixedlayout.panel.icon.foreground",             KindleColor.black },

            { "html.fixedlayout.blank.indicator.color",             KindleColor.GRAY_08 },

            { "html.fixedlayout.flash.timer.intial",                new Integer(400) },
            { "html.fixedlayout.flash.timer.repeat",                new Integer(200) },
            { "html.fixedlayout.flash.indicator.background",        KindleColor.white },
            { "html.fixedlayout.flash.indicator.foreground",        KindleColor.black },

            { "html.fixedlayout.max.stretched.ratio",               new Integer( 120 ) }
        };

        // Landscape geometry mirrors portrait by swapping coordinates: panel rectangle (560, 752,
        // 22, 30) becomes (752, 560, 30, 22), and flash point (488, 688) becomes (688, 488). Each
        // close-button tap zone is a 38 by 38 square whose corner is that orientation's icon
        // point, e.g. (487, 75). The left and right page centres sit at half and one and a half
        // times the landscape centre x, so 400 gives 200 and 600, all at y 585.
        CONTENTS_DPI_167 = new Object[][]
        {
            { "html.fixedlayout.panel.icon.bg.border.location.offset",new Integer(1) },
            { "html.fixedlayout.panel.icon.bg.border.dimension.offset",new Integer(3) },
            { "html.fixedlayout.panel.icon.portrait.rectangle",new Rectangle(560, 752, 22, 30) },
            { "html.fixedlayout.panel.icon.landscape.rectangle",new Rectangle(752, 560, 30, 22) },
            { "html.fixedlayout.closebutton.icon.filename",               "/com/amazon/ebook/booklet/reader/impl/ui/resources/assets/yoshi/iconClose.png" }, // iconClose
            { "html.fixedlayout.closebutton.icon.portrait.point",     new Point(487, 75) }, // for iconClose
            { "html.fixedlayout.closebutton.icon.landscape.point",    new Point(687, 75) }, // for iconClose
            { "html.fixedlayout.closebutton.tapzone.portrait.rectangle",     new Rectangle( 487, 75, 38, 38 ) },
            { "html.fixedlayout.closebutton.tapzone.landscape.rectangle",   new Rectangle( 687, 75, 38, 38 ) },
            { "html.fixedlayout.blank.indicator.portrait.center.point",     new Point( 300, 785 ) },
            { "html.fixedlayout.blank.indicator.landscape.center.point",    new Point( 400, 585 ) },
            { "html.fixedlayout.blank.indicator.landscape.leftpage.center.point",    new Point( 200, 585 ) },
            { "html.fixedlayout.blank.indicator.landscape.rightpage.center.point",    new Point( 600, 585 ) },
            { "html.fixedlayout.blank.indicator.width",                new Integer( 8 ) },
            { "html.fixedlayout.blank.indicator.xoffset",             new Integer(38) },
            { "html.fixedlayout.flash.indicator.portrait.point",       new Point( 488, 688 ) },
            { "html.fixedlayout.flash.indicator.landscape.point",      new Point( 688, 488 ) },
            { "html.fixedlayout.flash.indicator.width",                new Integer( 15 ) },
            { "html.fixedlayout.flash.indicator.border",               new Integer( 1 ) },

            { "htmlreader.font.size.list",                 new float[] { 10.78f, 11.72f, 12.66f, 13.13f, 13.6f, 14.07f, 15.01f, 15.95f } },
            { "htmlreader.font.size.list.cjk",             new float[] { 10.78f, 11.72f, 12.66f, 13.13f, 13.6f, 14.07f, 15.01f, 15.95f } },
        };

        // Same keys and layout as the 167 table, with larger pixel values and a different icon
        // directory. Each tap zone is a 50 by 50 square at its icon point, e.g. (608, 100). Page
        // centres are 256 and 768 around 512 at y 738. The float font size lists match the 167
        // ones exactly.
        CONTENTS_DPI_212 = new Object[][]
        {
            { "html.fixedlayout.panel.icon.bg.border.location.offset",new Integer(1) },
            { "html.fixedlayout.panel.icon.bg.border.dimension.offset",new Integer(3) },
            { "html.fixedlayout.panel.icon.portrait.rectangle",new Rectangle(704, 960, 30, 40) },
            { "html.fixedlayout.panel.icon.landscape.rectangle",new Rectangle(960, 704, 40, 30) },
            { "html.fixedlayout.closebutton.icon.filename",               "/com/amazon/ebook/booklet/reader/impl/ui/resources/assets/yoshime3/iconClose.png" }, // iconClose
            { "html.fixedlayout.closebutton.icon.portrait.point",     new Point( 608, 100 ) }, // for iconClose
            { "html.fixedlayout.closebutton.icon.landscape.point",    new Point( 874, 100 ) }, // for iconClose
            { "html.fixedlayout.closebutton.tapzone.portrait.rectangle",     new Rectangle( 608, 100, 50, 50 ) },
            { "html.fixedlayout.closebutton.tapzone.landscape.rectangle",   new Rectangle( 874, 100, 50, 50 ) },
            { "html.fixedlayout.blank.indicator.portrait.center.point",     new Point( 379, 1004 ) },
            { "html.fixedlayout.blank.indicator.landscape.center.point",    new Point( 512, 738 ) },
            { "html.fixedlayout.blank.indicator.landscape.leftpage.center.point",    new Point( 256, 738 ) },
            { "html.fixedlayout.blank.indicator.landscape.rightpage.center.point",    new Point( 768, 738 ) },
            { "html.fixedlayout.blank.indicator.width",                new Integer( 10 ) },
            { "html.fixedlayout.blank.indicator.xoffset",             new Integer(50) },
            { "html.fixedlayout.flash.indicator.portrait.point",       new Point( 608, 874 ) },
            { "html.fixedlayout.flash.indicator.landscape.point",      new Point( 874, 608 ) },
            { "html.fixedlayout.flash.indicator.width",                new Integer( 20 ) },
            { "html.fixedlayout.flash.indicator.border",               new Integer( 1 ) },

            { "htmlreader.font.size.list",                 new float[] { 10.78f, 11.72f, 12.66f, 13.13f, 13.6f, 14.07f, 15.01f, 15.95f } },
            { "htmlreader.font.size.list.cjk",             new float[] { 10.78f, 11.72f, 12.66f, 13.13f, 13.6f, 14.07f, 15.01f, 15.95f } },
        };
    }


}
