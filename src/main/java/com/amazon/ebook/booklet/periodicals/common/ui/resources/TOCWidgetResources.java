/*
 * Fills the table-of-contents widget's resource tables: defaults for grid weights, cell size,
 * column span, gesture names and the image grid origin, plus per-density insets around the
 * thumbnail, credits and caption.
 */
package com.amazon.ebook.booklet.periodicals.common.ui.resources;

import com.amazon.ebook.util.KindleResourceBundle;

import java.awt.Insets;

/**
 * Resources for the table-of-contents widget. Both default grid weights are 0.0, and
 * flick gestures in all four directions are mapped.
 */
public class TOCWidgetResources extends KindleResourceBundle {
    public TOCWidgetResources() {
        // Each flick key names its own direction, and image.grid.x.default with image.grid.y.start
        // put the image at grid cell 0,0.
        this.CONTENTS_DEFAULT = new Object[][]{new Object[]{"weight.grid.x.default", new Double(0.0d)}, new Object[]{"weight.grid.y.default", new Double(0.0d)}, new Object[]{"widget.grid.width.default", new Integer(1)}, new Object[]{"widget.grid.height.default", new Integer(1)}, new Object[]{"span.column.default", new Integer(1)}, new Object[]{"event.gesture.tap", "tap"}, new Object[]{"event.gesture.flick.east", "east"}, new Object[]{"event.gesture.flick.west", "west"}, new Object[]{"event.gesture.flick.north", "north"}, new Object[]{"event.gesture.flick.south", "south"}, new Object[]{"image.grid.x.default", new Integer(0)}, new Object[]{"image.grid.y.start", new Integer(0)}};
        // Insets are (top, left, bottom, right): credits get 2 px above and 8 px below, while
        // thumbnail and caption get none.
        this.CONTENTS_DPI_167 = new Object[][]{new Object[]{"image.thumbnail.insets", new Insets(0, 0, 0, 0)}, new Object[]{"image.credits.insets", new Insets(2, 0, 8, 0)}, new Object[]{"image.caption.insets", new Insets(0, 0, 0, 0)}};
        // Credits spacing scales to 3 and 10 px, close to 2 and 8 times 212/167.
        this.CONTENTS_DPI_212 = new Object[][]{new Object[]{"image.thumbnail.insets", new Insets(0, 0, 0, 0)}, new Object[]{"image.credits.insets", new Insets(3, 0, 10, 0)}, new Object[]{"image.caption.insets", new Insets(0, 0, 0, 0)}};
    }
}
