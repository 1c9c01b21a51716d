/*
 * Supplies British English settings for the HTML reader as key/value tables, which the constructor
 * loads into three fields inherited from KindleResourceBundle. The default table holds values that
 * do not vary by screen density: line spacing and font size choices, fixed-layout colours, flash
 * timer delays, an overlap ratio and a stretch limit. The two density tables hold pixel geometry
 * for the fixed-layout panel icon, close button, blank-page indicator and flash indicator, plus
 * fractional font size lists, with one set per density. This class only fills the tables and does
 * no lookups itself.
 */
package com.amazon.ebook.booklet.htmlreader.impl.resources;

import com.amazon.agui.swing.KindleColor;
import com.amazon.ebook.util.KindleResourceBundle;

import java.awt.Point;
import java.awt.Rectangle;

/**
 * Each row of every table is a two-element array, with the key string first and the value second.
 * Because values are stored as plain objects, numbers are boxed as Integer or Double and lists are
 * primitive arrays, so a reader of a key must cast to the matching type. The two density tables
 * carry the same 21 keys, and none of those keys also appears in the default table, so a geometry
 * key added or renamed in one density table needs the same change in the other.
 */
public class HTMLReaderImplResources_en_GB extends KindleResourceBundle {

    /**
     * Landscape geometry mirrors portrait by swapping coordinates. The 167 panel icon is
     * Rectangle(560, 752, 22, 30) in portrait and Rectangle(752, 560, 30, 22) in landscape, and
     * the flash indicator moves from (488, 688) to (688, 488). Each close-button tap zone starts
     * at the same point as its icon, for example (487, 75) with a 38 by 38 square. In the 212
     * table it widens to 50 by 50 at (608, 100), and that table also loads its close icon from a
     * different asset folder.
     */
    public HTMLReaderImplResources_en_GB() {
        // The default font size lists have eight integer steps, and each density table has eight
        // matching float sizes that rise by 1.41 per step, from 7.02 and 8.43 up to 16.89. The CJK
        // lists repeat the same values, so they stay identical only if both are edited together.
        // In landscape, the blank indicator's centre x lies midway between the left and right page
        // centres: 400 between 200 and 600 in the 167 table, and 512 between 256 and 768 in the
        // 212 table.
        CONTENTS_DEFAULT = new Object[][] {
            {   "font.html.linespacing.values",
                new int[] { 1, 2, 3 }
            },
            {   "htmlreader.default.font.size.list",
                new int[] { 7, 8, 9, 11, 13, 16, 25, 37 }
            },
            {   "htmlreader.default.font.size.list.cjk",
                new int[] { 7, 8, 9, 11, 13, 16, 25, 37 }
            },
            {   "html.fixedlayout.region.overlap.ratio",
                new Double(0.2)
            },
            {   "html.fixedlayout.panel.icon.background",
                KindleColor.white
            },
            {   "html.fixedlayout.panel.icon.foreground",
                KindleColor.black
            },
            {   "html.fixedlayout.blank.indicator.color",
                KindleColor.GRAY_08
            },
            {   "html.fixedlayout.flash.timer.intial",
                new Integer(400)
            },
            {   "html.fixedlayout.flash.timer.repeat",
                new Integer(200)
            },
            {   "html.fixedlayout.flash.indicator.background",
                KindleColor.white
            },
            {   "html.fixedlayout.flash.indicator.foreground",
                KindleColor.black
            },
            {   "html.fixedlayout.max.stretched.ratio",
                new Integer(120)
            }
        };

        /** DPI 167 Density */
        CONTENTS_DPI_167 = new Object[][] {
            {   "html.fixedlayout.panel.icon.bg.border.location.offset",
                new Integer(1)
            },
            {   "html.fixedlayout.panel.icon.bg.border.dimension.offset",
                new Integer(3)
            },
            {   "html.fixedlayout.panel.icon.portrait.rectangle",
                new Rectangle(560, 752, 22, 30)
            },
            {   "html.fixedlayout.panel.icon.landscape.rectangle",
                new Rectangle(752, 560, 30, 22)
            },
            {   "html.fixedlayout.closebutton.icon.filename",
                "/com/amazon/ebook/booklet/reader/impl/ui/resources/assets/yoshi/iconClose.png"
            },
            {   "html.fixedlayout.closebutton.icon.portrait.point",
                new java.awt.Point(487, 75)
            },
            {   "html.fixedlayout.closebutton.icon.landscape.point",
                new java.awt.Point(687, 75)
            },
            {   "html.fixedlayout.closebutton.tapzone.portrait.rectangle",
                new java.awt.Rectangle(487, 75, 38, 38)
            },
            {   "html.fixedlayout.closebutton.tapzone.landscape.rectangle",
                new java.awt.Rectangle(687, 75, 38, 38)
            },
            {   "html.fixedlayout.blank.indicator.portrait.center.point",
                new java.awt.Point(300, 785)
            },
            {   "html.fixedlayout.blank.indicator.landscape.center.point",
                new java.awt.Point(400, 585)
            },
            {   "html.fixedlayout.blank.indicator.landscape.leftpage.center.point",
                new java.awt.Point(200, 585)
            },
            {   "html.fixedlayout.blank.indicator.landscape.rightpage.center.point",
                new java.awt.Point(600, 585)
            },
            {   "html.fixedlayout.blank.indicator.width",
                new Integer(8)
            },
            {   "html.fixedlayout.blank.indicator.xoffset",
                new Integer(38)
            },
            {   "html.fixedlayout.flash.indicator.portrait.point",
                new java.awt.Point(488, 688)
            },
            {   "html.fixedlayout.flash.indicator.landscape.point",
                new java.awt.Point(688, 488)
            },
            {   "html.fixedlayout.flash.indicator.width",
                new Integer(15)
            },
            {   "html.fixedlayout.flash.indicator.border",
                new Integer(1)
            },
            {   "htmlreader.font.size.list",
                new float[] { 7.02f, 8.43f, 9.84f, 11.25f, 12.66f, 14.07f, 15.48f, 16.89f }
            },
            {   "htmlreader.font.size.list.cjk",
                new float[] { 7.02f, 8.43f, 9.84f, 11.25f, 12.66f, 14.07f, 15.48f, 16.89f  }
            }
        };

        /** DPI 212 Density */
        CONTENTS_DPI_212 = new Object[][] {
            {   "html.fixedlayout.panel.icon.bg.border.location.offset",
                new Integer(1)
            },
            {   "html.fixedlayout.panel.icon.bg.border.dimension.offset",
                new Integer(3)
            },
            {   "html.fixedlayout.panel.icon.portrait.rectangle",
                new Rectangle(704, 960, 30, 40)
            },
            {   "html.fixedlayout.panel.icon.landscape.rectangle",
                new Rectangle(960, 704, 40, 30)
            },
            {   "html.fixedlayout.closebutton.icon.filename",
                "/com/amazon/ebook/booklet/reader/impl/ui/resources/assets/yoshime3/iconClose.png"
            },
            {   "html.fixedlayout.closebutton.icon.portrait.point",
                new java.awt.Point(608, 100)
            },
            {   "html.fixedlayout.closebutton.icon.landscape.point",
                new java.awt.Point(874, 100)
            },
            {   "html.fixedlayout.closebutton.tapzone.portrait.rectangle",
                new java.awt.Rectangle(608, 100, 50, 50)
            },
            {   "html.fixedlayout.closebutton.tapzone.landscape.rectangle",
                new java.awt.Rectangle(874, 100, 50, 50)
            },
            {   "html.fixedlayout.blank.indicator.portrait.center.point",
                new java.awt.Point(379, 1004)
            },
            {   "html.fixedlayout.blank.indicator.landscape.center.point",
                new java.awt.Point(512, 738)
            },
            {   "html.fixedlayout.blank.indicator.landscape.leftpage.center.point",
                new java.awt.Point(256, 738)
            },
            {   "html.fixedlayout.blank.indicator.landscape.rightpage.center.point",
                new java.awt.Point(768, 738)
            },
            {   "html.fixedlayout.blank.indicator.width",
                new Integer(10)
            },
            {   "html.fixedlayout.blank.indicator.xoffset",
                new Integer(50)
            },
            {   "html.fixedlayout.flash.indicator.portrait.point",
                new java.awt.Point(608, 874)
            },
            {   "html.fixedlayout.flash.indicator.landscape.point",
                new java.awt.Point(874, 608)
            },
            {   "html.fixedlayout.flash.indicator.width",
                new Integer(20)
            },
            {   "html.fixedlayout.flash.indicator.border",
                new Integer(1)
            },
            {   "htmlreader.font.size.list",
                new float[] { 7.02f, 8.43f, 9.84f, 11.25f, 12.66f, 14.07f, 15.48f, 16.89f }
            },
            {   "htmlreader.font.size.list.cjk",
                new float[] { 7.02f, 8.43f, 9.84f, 11.25f, 12.66f, 14.07f, 15.48f, 16.89f  }
            }
        };
    }

}
