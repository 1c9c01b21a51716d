/*
 * Supplies the Topaz reader's resource values as key/value tables: a default table of line
 * spacing, zoom factors, image-viewer gutter, screen dpi and close-button geometry, plus three
 * further tables that each give only the two zoom-factor lists.
 */
package com.amazon.ebook.booklet.topazreader.impl.resources;

import com.amazon.ebook.util.KindleResourceBundle;

import java.awt.Point;
import java.awt.Rectangle;

/**
 * Resource bundle for the clients of Topaz Reader
 *
 */
public class TopazReaderImplResources extends KindleResourceBundle {

    /**
     * All tables are filled here in the constructor, so every instance builds fresh arrays and
     * Point and Rectangle objects.
     */
    public TopazReaderImplResources(){
        // Each close-button tap zone starts at its icon point and is a square of 16.98 before
        // pixVal; the zoom lists hold 14 ascending values, with the CJK list differing only in its
        // second through sixth entries.
        CONTENTS_DEFAULT = new Object[][] {
                {"font.topaz.linespacing.values", new int[] {0, 1, 2, 4, 4, 5, 6}},
                {"topaz.line.spacing.default", new Integer(0)},
                {"topaz.imageviewer.bottom.gutter", new Integer(5)},
                {"platform.screen.dpi", new Integer(pixVal(72.0F))},
                {"topazreader.default.font.zoom.factors", new int[] {71, 78, 85, 92, 105, 126, 170, 210, 250, 270, 292, 320, 370, 430}},
                {"topazreader.default.font.zoom.factors.cjk", new int[] {71, 82, 88, 95, 102, 119, 170, 210, 250, 270, 292, 320, 370, 430}},
                {"topaz.imageview.closebutton.icon.portrait.point",
                    new Point(pixVal(206.49f), pixVal(33.96f))},
                {"topaz.imageview.closebutton.icon.landscape.point",
                    new Point(pixVal(296.83f), pixVal(33.96f))},
                {"topaz.imageview.closebutton.tapzone.portrait.rectangle",
                    new Rectangle(pixVal(206.49f), pixVal(33.96f), pixVal(16.98f), pixVal(16.98f))},
                {"topaz.imageview.closebutton.tapzone.landscape.rectangle",
                    new Rectangle(pixVal(296.83f), pixVal(33.96f), pixVal(16.98f), pixVal(16.98f))},
                {"topaz.imageview.closebutton.icon.filename", "/com/amazon/ebook/reader/assets/iconClose.png"},
        };
        // Here the CJK zoom list is identical to the plain list.
        CONTENTS_600x800_167 = new Object[][] {
                {"topazreader.default.font.zoom.factors", new int[] {70, 80, 90, 110, 130, 140, 160, 170, 210, 250, 270, 320, 370, 430}},
                {"topazreader.default.font.zoom.factors.cjk", new int[] {70, 80, 90, 110, 130, 140, 160, 170, 210, 250, 270, 320, 370, 430}},
        };
        // These values repeat the default table's zoom lists exactly, as does the next table.
        CONTENTS_758x1024_212 = new Object[][] {
                {"topazreader.default.font.zoom.factors", new int[] {71, 78, 85, 92, 105, 126, 170, 210, 250, 270, 292, 320, 370, 430}},
                {"topazreader.default.font.zoom.factors.cjk", new int[] {71, 82, 88, 95, 102, 119, 170, 210, 250, 270, 292, 320, 370, 430}},
        };
        CONTENTS_1072x1448_300 = new Object[][] {
                {"topazreader.default.font.zoom.factors", new int[] {71, 78, 85, 92, 105, 126, 170, 210, 250, 270, 292, 320, 370, 430}},
                {"topazreader.default.font.zoom.factors.cjk", new int[] {71, 82, 88, 95, 102, 119, 170, 210, 250, 270, 292, 320, 370, 430}},
        };
    }
}
