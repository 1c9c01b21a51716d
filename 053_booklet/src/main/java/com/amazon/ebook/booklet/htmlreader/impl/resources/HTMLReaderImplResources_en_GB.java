/*
 * Supplies en_GB resource values for the HTML reader's text sizing and fixed-layout display by
 * filling three key/value tables inherited from KindleResourceBundle: one shared table and two
 * tables named by display density. Each row is a two-element Object array holding a string key and
 * its value. Because values are stored as Object, whatever type is placed here is the type
 * returned for that key: int and float arrays, a Double, Integers, colors, Points, Rectangles and
 * a path string. The constructor assigns all three tables.
 */
package com.amazon.ebook.booklet.htmlreader.impl.resources;

import com.amazon.agui.swing.KindleColor;
import com.amazon.ebook.util.KindleResourceBundle;

import java.awt.Point;
import java.awt.Rectangle;

public class HTMLReaderImplResources_en_GB extends KindleResourceBundle
{

    /**
     * Builds every table on each construction with new arrays, Points and Rectangles, so these
     * mutable values are not shared between instances.
     */
    public HTMLReaderImplResources_en_GB()
    {
        // Rows in this table carry no screen geometry. The two int size lists are identical and
        // hold eight steps, the same count as the float size lists in the density tables.
        // 0.20000000000000001D is the double nearest 0.2 and is kept as a Double, while the
        // stretched-ratio limit is an Integer 120, so code reading these two keys gets different
        // boxed types. The flash timers give an initial value of 400 and a repeat value of 200.
        CONTENTS_DEFAULT = new Object[][] {
            {
                "font.html.linespacing.values", new int[] {
                    1, 2, 3
                }
            }, {
                "htmlreader.default.font.size.list", new int[] {
                    7, 8, 9, 11, 13, 16, 25, 37
                }
            }, {
                "htmlreader.default.font.size.list.cjk", new int[] {
                    7, 8, 9, 11, 13, 16, 25, 37
                }
            }, {
                "html.fixedlayout.region.overlap.ratio",
                new Double(0.20000000000000001D)
            }, {
                "html.fixedlayout.panel.icon.background", KindleColor.white
            }, {
                "html.fixedlayout.panel.icon.foreground", KindleColor.black
            }, {
                "html.fixedlayout.blank.indicator.color", KindleColor.GRAY_08
            }, {
                "html.fixedlayout.flash.timer.intial", new Integer(400)
            }, {
                "html.fixedlayout.flash.timer.repeat", new Integer(200)
            }, {
                "html.fixedlayout.flash.indicator.background", KindleColor.white
            }, {
                "html.fixedlayout.flash.indicator.foreground", KindleColor.black
            }, {
                "html.fixedlayout.max.stretched.ratio", new Integer(120)
            }
        };
        // Has the same keys as the second density table, with smaller coordinates. Landscape
        // values mirror portrait ones by swapping axes: the panel icon is (560, 752, 22, 30) in
        // portrait and (752, 560, 30, 22) in landscape, and the flash indicator point (488, 688)
        // becomes (688, 488). Each close-button tap zone starts at its icon point, for example a
        // 38 by 38 square at (487, 75). The landscape left and right blank-indicator centers sit
        // 200 either side of the landscape center x of 400, at 200 and 600, all with y 585.
        CONTENTS_DPI_167 = new Object[][] {
            {
                "html.fixedlayout.panel.icon.bg.border.location.offset", new Integer(1)
            }, {
                "html.fixedlayout.panel.icon.bg.border.dimension.offset", new Integer(3)
            }, {
                "html.fixedlayout.panel.icon.portrait.rectangle", new Rectangle(560, 752, 22, 30)
            }, {
                "html.fixedlayout.panel.icon.landscape.rectangle", new Rectangle(752, 560, 30, 22)
            }, {
                "html.fixedlayout.closebutton.icon.filename", "/com/amazon/ebook/booklet/reader/impl/ui/resources/assets/yoshi/iconClose.png"
            }, {
                "html.fixedlayout.closebutton.icon.portrait.point", new Point(487, 75)
            }, {
                "html.fixedlayout.closebutton.icon.landscape.point", new Point(687, 75)
            }, {
                "html.fixedlayout.closebutton.tapzone.portrait.rectangle", new Rectangle(487, 75, 38, 38)
            }, {
                "html.fixedlayout.closebutton.tapzone.landscape.rectangle", new Rectangle(687, 75, 38, 38)
            }, {
                "html.fixedlayout.blank.indicator.portrait.center.point", new Point(300, 785)
            }, {
                "html.fixedlayout.blank.indicator.landscape.center.point", new Point(400, 585)
            }, {
                "html.fixedlayout.blank.indicator.landscape.leftpage.center.point", new Point(200, 585)
            }, {
                "html.fixedlayout.blank.indicator.landscape.rightpage.center.point", new Point(600, 585)
            }, {
                "html.fixedlayout.blank.indicator.width", new Integer(8)
            }, {
                "html.fixedlayout.blank.indicator.xoffset", new Integer(38)
            }, {
                "html.fixedlayout.flash.indicator.portrait.point", new Point(488, 688)
            }, {
                "html.fixedlayout.flash.indicator.landscape.point", new Point(688, 488)
            }, {
                "html.fixedlayout.flash.indicator.width", new Integer(15)
            }, {
                "html.fixedlayout.flash.indicator.border", new Integer(1)
            }, {
                "htmlreader.font.size.list", new float[] {
                    8.43F, 9.84F, 11.25F, 12.66F, 14.07F, 15.48F, 16.89F, 18.3F
                }
            }, {
                "htmlreader.font.size.list.cjk", new float[] {
                    8.43F, 9.84F, 11.25F, 12.66F, 14.07F, 15.48F, 16.89F, 18.3F
                }
            }
        };
        // Keeps the previous table's keys, and the same relations hold at this scale. The panel
        // icon swaps (704, 960, 30, 40) to (960, 704, 40, 30). Tap zones are 50 by 50 squares at
        // the icon points (608, 100) and (874, 100). The left and right blank-indicator centers
        // are 256 either side of 512. The close icon path names a different asset folder, and the
        // font size lists match the other table exactly.
        CONTENTS_DPI_212 = new Object[][] {
            {
                "html.fixedlayout.panel.icon.bg.border.location.offset", new Integer(1)
            }, {
                "html.fixedlayout.panel.icon.bg.border.dimension.offset", new Integer(3)
            }, {
                "html.fixedlayout.panel.icon.portrait.rectangle", new Rectangle(704, 960, 30, 40)
            }, {
                "html.fixedlayout.panel.icon.landscape.rectangle", new Rectangle(960, 704, 40, 30)
            }, {
                "html.fixedlayout.closebutton.icon.filename", "/com/amazon/ebook/booklet/reader/impl/ui/resources/assets/yoshime3/iconClose.png"
            }, {
                "html.fixedlayout.closebutton.icon.portrait.point", new Point(608, 100)
            }, {
                "html.fixedlayout.closebutton.icon.landscape.point", new Point(874, 100)
            }, {
                "html.fixedlayout.closebutton.tapzone.portrait.rectangle", new Rectangle(608, 100, 50, 50)
            }, {
                "html.fixedlayout.closebutton.tapzone.landscape.rectangle", new Rectangle(874, 100, 50, 50)
            }, {
                "html.fixedlayout.blank.indicator.portrait.center.point", new Point(379, 1004)
            }, {
                "html.fixedlayout.blank.indicator.landscape.center.point", new Point(512, 738)
            }, {
                "html.fixedlayout.blank.indicator.landscape.leftpage.center.point", new Point(256, 738)
            }, {
                "html.fixedlayout.blank.indicator.landscape.rightpage.center.point", new Point(768, 738)
            }, {
                "html.fixedlayout.blank.indicator.width", new Integer(10)
            }, {
                "html.fixedlayout.blank.indicator.xoffset", new Integer(50)
            }, {
                "html.fixedlayout.flash.indicator.portrait.point", new Point(608, 874)
            }, {
                "html.fixedlayout.flash.indicator.landscape.point", new Point(874, 608)
            }, {
                "html.fixedlayout.flash.indicator.width", new Integer(20)
            }, {
                "html.fixedlayout.flash.indicator.border", new Integer(1)
            }, {
                "htmlreader.font.size.list", new float[] {
                    8.43F, 9.84F, 11.25F, 12.66F, 14.07F, 15.48F, 16.89F, 18.3F
                }
            }, {
                "htmlreader.font.size.list.cjk", new float[] {
                    8.43F, 9.84F, 11.25F, 12.66F, 14.07F, 15.48F, 16.89F, 18.3F
                }
            }
        };
    }
}
