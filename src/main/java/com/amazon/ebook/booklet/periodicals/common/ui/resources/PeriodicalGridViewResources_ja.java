/*
 * Gives the generic periodical grid view its Japanese bundle defaults: one-cell widget and margin
 * spans, a grid origin at (0, 0), and previous/next gestures mapped to east/west flicks.
 */
package com.amazon.ebook.booklet.periodicals.common.ui.resources;

import com.amazon.ebook.util.KindleResourceBundle;

public class PeriodicalGridViewResources_ja extends KindleResourceBundle {
    public PeriodicalGridViewResources_ja() {
        this.CONTENTS_DEFAULT = new Object[][]{new Object[]{"widget.grid.width.default", new Integer(1)}, new Object[]{"widget.grid.height.default", new Integer(1)}, new Object[]{"margin.left.span.column.default", new Integer(1)}, new Object[]{"margin.right.span.column.default", new Integer(1)}, new Object[]{"grid.start.x", new Integer(0)}, new Object[]{"grid.start.y", new Integer(0)}, new Object[]{"event.gesture.previous", "east"}, new Object[]{"event.gesture.next", "west"}};
        // Bottom margin is the only density-dependent spacing here: 16 at 167 and 20 at 212, while
        // both side margins stay zero.
        this.CONTENTS_DPI_167 = new Object[][]{new Object[]{"margin.left", new Integer(0)}, new Object[]{"margin.right", new Integer(0)}, new Object[]{"margin.bottom", new Integer(16)}};
        this.CONTENTS_DPI_212 = new Object[][]{new Object[]{"margin.left", new Integer(0)}, new Object[]{"margin.right", new Integer(0)}, new Object[]{"margin.bottom", new Integer(20)}};
    }
}
