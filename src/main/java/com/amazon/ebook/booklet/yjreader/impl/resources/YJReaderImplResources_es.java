package com.amazon.ebook.booklet.yjreader.impl.resources;

import com.amazon.agui.swing.KindleColor;
import com.amazon.ebook.util.KindleResourceBundle;

import java.awt.Point;
import java.awt.Rectangle;

/**
 * Contents are assigned in the constructor rather than a static field because pixVal sizes depend
 * on the display at run time.
 */
public class YJReaderImplResources_es extends KindleResourceBundle
{
    /**
     * Each linespacing array has seven entries, one per spacing step, so all three scripts must
     * keep the same length.
     */
    public YJReaderImplResources_es()
    {
        // contents/strings for default display size
        CONTENTS_DEFAULT = new Object[][] {
                {"font.yj.linespacing.values",
                        new float[] { 1.14f, 1.35f, 1.54f, 1.8f, 2.05f, 2.17f, 2.27f }},
                {"font.yj.linespacing.values.jp",
                        new float[] { 1.35230f, 1.510f, 1.635f, 1.791f, 1.926f, 2.011f, 2.082f }},
                {"font.yj.linespacing.values.ar",
                        new float[] { 1.35230f, 1.510f, 1.635f, 1.791f, 1.926f, 2.011f, 2.082f }},
                {"user.location.number", "{0,number,###0}"},
                // Nearby position range to check after the current pageable's ending position
                {"nearby.position.range.dnt", new Integer(500)},
                // Nearby position range for fixed-format books
                {"nearby.position.range.fixedformat.dnt", new Integer(6)},
                // Overlap ratio between fixed-layout regions
                {"yj.fixedlayout.region.overlap.ratio", new Double(0.2)},

                {"yj.fixedlayout.panel.icon.background", KindleColor.white},
                {"yj.fixedlayout.panel.icon.foreground", KindleColor.black},

                // Blank indicator color
                {"yj.fixedlayout.blank.indicator.color", KindleColor.GRAY_08},
                // Preview flash related timer values
                {"yj.fixedlayout.flash.timer.intial", new Integer(400)},
                {"yj.fixedlayout.flash.timer.repeat", new Integer(200)},
                // Maximum stretched ratio, 120 = 1.20
                {"yj.fixedlayout.max.stretched.ratio", new Integer(120)},
                {"preview.pane.potrait.bounds", new Rectangle(0, 0, 0, pixVal(243.12f))},
                {"preview.pane.landscape.bounds",
                        new Rectangle(0, 0, 0, pixVal(171.32f))},

                // The width of the flash indicator
                {"viewer.flash.indicator.width", new Integer(pixVal(6.79f))},
                // The width of the indicator border
                {"viewer.flash.indicator.border", new Integer(pixVal(.34f))},
                // Background color of the indicator
                {"viewer.flash.indicator.background", KindleColor.white},
                {"viewer.flash.indicator.foreground", KindleColor.black},
                // Position of the flash indicator
                {"viewer.flash.indicator.portrait.point",
                        new Point(pixVal(121.68f), pixVal(166.8f))},
                {"viewer.flash.indicator.landscape.point",
                        new Point(pixVal(166.8f), pixVal(121.68f))},
                // Flash timer related values
                {"viewer.flash.timer.intial", new Integer(300)},
                {"viewer.flash.timer.repeat", new Integer(150)},
        };
    }
}
