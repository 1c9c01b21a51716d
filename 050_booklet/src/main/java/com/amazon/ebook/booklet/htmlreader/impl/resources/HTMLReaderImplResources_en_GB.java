/*
 * Supplies British English resource values for an HTML reader by filling three key/value tables
 * inherited from KindleResourceBundle: one shared table and two tables named for 167 and 212 DPI.
 * Each row is a two-element array of a string key and an object value, so numbers are boxed
 * (Integer, Double) and size lists are int or float arrays. Both DPI tables hold the same set of
 * keys, differing in geometry, icon asset path and font sizes. The shared table holds colours,
 * timers, ratios and the default integer font size lists.
 */
package com.amazon.ebook.booklet.htmlreader.impl.resources;

import com.amazon.agui.swing.KindleColor;
import com.amazon.ebook.util.KindleResourceBundle;

import java.awt.Point;
import java.awt.Rectangle;

public class HTMLReaderImplResources_en_GB extends KindleResourceBundle{
    /**
     * Each table is assigned as a whole new array, so any rows the superclass constructor may have
     * put in these fields are replaced, not merged.
     */
    public HTMLReaderImplResources_en_GB() {
        super();
        // None of these keys reappear in the DPI tables. Both default size lists hold eight
        // entries, the same count as the float lists in each DPI table, and the CJK list is
        // identical to the Latin one. The flash timer starts at 400 and repeats at 200, so the
        // first delay is twice each later one.
        CONTENTS_DEFAULT = new Object[][] {
        // font.html.linespacing.values contains a list of possible linespacing.
            { "font.html.linespacing.values",               new int[]{1, 2, 3} },
            { "htmlreader.default.font.size.list",          new int[]{7, 8, 9, 11, 13, 16, 25, 37} },
            { "htmlreader.default.font.size.list.cjk",      new int[]{7, 8, 9, 11, 13, 16, 25, 37} },
            // scrolling region overlapping ratio for HTML fixed layout when scrolling to top
            // or down of the content region.
            { "html.fixedlayout.region.overlap.ratio",      new Double (0.2) },
            { "html.fixedlayout.panel.icon.background",     KindleColor.white },
            { "html.fixedlayout.panel.icon.foreground",     KindleColor.black },
            { "html.fixedlayout.blank.indicator.color",     KindleColor.GRAY_08 },
            { "html.fixedlayout.flash.timer.intial",        new Integer( 400 )  },
            { "html.fixedlayout.flash.timer.repeat",        new Integer( 200 )  },
            { "html.fixedlayout.flash.indicator.background",KindleColor.white },
            { "html.fixedlayout.flash.indicator.foreground",KindleColor.black },
            // fixed layout max stretching ratio in percentage
            { "html.fixedlayout.max.stretched.ratio",       new Integer( 120 ) },
        };

        // In this table landscape values mirror portrait ones by swapping axes: the panel icon
        // rectangle (560, 752, 22, 30) becomes (752, 560, 30, 22), and the flash point (488, 688)
        // becomes (688, 488). Each close-button tap zone starts at its icon point and spans 38 by
        // 38. The left- and right-page blank indicator centres, at x 200 and 600, are half and one
        // and a half times the landscape centre x of 400, which puts each one mid-way across its
        // half; all landscape blank centres share y 585.
        CONTENTS_DPI_167 = new Object[][] {
            { "html.fixedlayout.panel.icon.bg.border.location.offset", new Integer( 1 ) },
            { "html.fixedlayout.panel.icon.bg.border.dimension.offset", new Integer( 3 ) },
            { "html.fixedlayout.panel.icon.portrait.rectangle",            new java.awt.Rectangle( 560, 752, 22, 30 ) },
            { "html.fixedlayout.panel.icon.landscape.rectangle",            new java.awt.Rectangle( 752, 560, 30, 22 ) },
            { "html.fixedlayout.closebutton.icon.filename",               "/com/amazon/ebook/booklet/reader/impl/ui/resources/assets/yoshi/iconClose.png" },
            { "html.fixedlayout.closebutton.icon.portrait.point", new Point( 487, 75 )  },
            { "html.fixedlayout.closebutton.icon.landscape.point", new Point( 687, 75 )  },
            { "html.fixedlayout.closebutton.tapzone.portrait.rectangle", new java.awt.Rectangle( 487, 75, 38, 38 )  },
            { "html.fixedlayout.closebutton.tapzone.landscape.rectangle", new java.awt.Rectangle( 687, 75, 38, 38 )  },
            { "html.fixedlayout.blank.indicator.portrait.center.point",    new Point( 300, 785 ) },
            { "html.fixedlayout.blank.indicator.landscape.center.point",    new Point( 400, 585 ) },
            { "html.fixedlayout.blank.indicator.landscape.leftpage.center.point",    new Point( 200, 585 ) },
            { "html.fixedlayout.blank.indicator.landscape.rightpage.center.point",    new Point( 600, 585 ) },
            { "html.fixedlayout.blank.indicator.width",                 new Integer( 8 ) },
            { "html.fixedlayout.blank.indicator.xoffset",                 new Integer( 38 ) },
            { "html.fixedlayout.flash.indicator.portrait.point",        new Point( 488, 688 ) },
            { "html.fixedlayout.flash.indicator.landscape.point",        new Point( 688, 488 ) },
            { "html.fixedlayout.flash.indicator.width",        new Integer( 15 ) },
            { "html.fixedlayout.flash.indicator.border",        new Integer( 1 ) },
            {"htmlreader.font.size.list",                   new float[]{8.0f, 9.0f, 11.0f, 12.0f, 13.0f, 14.0f, 16.0f, 20.0f} },
            {"htmlreader.font.size.list.cjk",               new float[]{8.0f, 9.0f, 11.0f, 12.0f, 13.0f, 14.0f, 16.0f, 20.0f} },
        };

        // Same keys as the 167 table, with larger values and a different close icon asset path.
        // The same relations hold: the icon rectangle (704, 960, 30, 40) swaps to (960, 704, 40,
        // 30), the tap zones are 50 by 50 from the icon points, and the page centres 256 and 768
        // are half and 1.5 times 512. Here the CJK font list differs from the Latin one from its
        // third entry on, for example 9.51 against 9.17, and it ends higher, at 16.98 against
        // 15.28.
        CONTENTS_DPI_212 = new Object[][] {
            { "html.fixedlayout.panel.icon.bg.border.location.offset", new Integer( 1 ) },
            { "html.fixedlayout.panel.icon.bg.border.dimension.offset", new Integer( 3 ) },
            { "html.fixedlayout.panel.icon.portrait.rectangle",            new java.awt.Rectangle( 704, 960, 30, 40 ) },
            { "html.fixedlayout.panel.icon.landscape.rectangle",            new java.awt.Rectangle( 960, 704, 40, 30 ) },
            { "html.fixedlayout.closebutton.icon.filename",               "/com/amazon/ebook/booklet/reader/impl/ui/resources/assets/yoshime3/iconClose.png" },
            { "html.fixedlayout.closebutton.icon.portrait.point", new Point( 608, 100 )  },
            { "html.fixedlayout.closebutton.icon.landscape.point", new Point( 874, 100 )  },
            { "html.fixedlayout.closebutton.tapzone.portrait.rectangle", new java.awt.Rectangle( 608, 100, 50, 50 )  },
            { "html.fixedlayout.closebutton.tapzone.landscape.rectangle", new java.awt.Rectangle( 874, 100, 50, 50 )  },
            { "html.fixedlayout.blank.indicator.portrait.center.point",    new Point( 379, 1004 ) },
            { "html.fixedlayout.blank.indicator.landscape.center.point",    new Point( 512, 738 ) },
            { "html.fixedlayout.blank.indicator.landscape.leftpage.center.point",    new Point( 256, 738 ) },
            { "html.fixedlayout.blank.indicator.landscape.rightpage.center.point",    new Point( 768, 738 ) },
            { "html.fixedlayout.blank.indicator.width",                 new Integer( 10 ) },
            { "html.fixedlayout.blank.indicator.xoffset",                 new Integer( 50 ) },
            { "html.fixedlayout.flash.indicator.portrait.point",        new Point( 608, 874 ) },
            { "html.fixedlayout.flash.indicator.landscape.point",        new Point( 874, 608 ) },
            { "html.fixedlayout.flash.indicator.width",        new Integer( 20 ) },
            { "html.fixedlayout.flash.indicator.border",        new Integer( 1 ) },
            { "htmlreader.font.size.list",                   new float[]{7.81f, 8.49f, 9.17f, 9.85f, 10.53f, 11.21f, 12.56f, 15.28f} },
            { "htmlreader.font.size.list.cjk",               new float[]{7.81f, 8.43f, 9.51f, 9.85f, 10.19f, 10.53f, 11.88f, 16.98f} },
        };
    }
}
