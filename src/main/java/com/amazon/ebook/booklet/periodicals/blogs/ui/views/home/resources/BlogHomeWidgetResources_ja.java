/*
 * Supplies Japanese layout values for the standard blog home widget as three key-value tables held
 * in fields inherited from KindleResourceBundle. The default table holds colors, fonts, grid
 * starting positions, gesture names and the date format. The two density tables give pixel margins
 * for 167 and 212 DPI with identical keys, so a reader of either finds every margin.
 */
package com.amazon.ebook.booklet.periodicals.blogs.ui.views.home.resources;

import com.amazon.agui.swing.KindleColor;
import com.amazon.ebook.util.KindleResourceBundle;
import com.amazon.ebook.util.text.FontCache;

import java.awt.Color;
import java.text.MessageFormat;

/**
 * Japanese resources for the standard blog home widget. It uses a smaller image width ratio (0.27)
 * than the special widget (0.48).
 */
public class BlogHomeWidgetResources_ja extends KindleResourceBundle {
    /**
     * The constructor only fills the three inherited tables and reads nothing back, so each new
     * instance calls FontCache for its three fonts.
     */
    public BlogHomeWidgetResources_ja() {
        // The date line formats argument {0} twice, as a medium date followed by a short time.
        this.CONTENTS_DEFAULT = new Object[][]{{"color.background", Color.white}, new Object[]{"image.to.widget.width.ratio", new Double(0.27d)}, new Object[]{"image.to.widget.height.ratio", new Double(0.6d)}, new Object[]{"article.time.font", FontCache.getInstance().getFont("Futura", 0, 6)}, new Object[]{"article.title.font", FontCache.getInstance().getFont("Palatino", 1, 9)}, new Object[]{"article.summary.font", FontCache.getInstance().getFont("Palatino", 0, 7)}, new Object[]{"grid.x.default", new Integer(0)}, new Object[]{"grid.y.start", new Integer(0)}, new Object[]{"article.time.color.foreground", KindleColor.black}, new Object[]{"event.gesture.previous", "east"}, new Object[]{"event.gesture.next", "west"}, new Object[]{"event.gesture.tap", "tap"}, new Object[]{"article.updated.date.time.format", new MessageFormat("{0,date,medium} \u2022 {0,time,short}")}};
        // Pixel margins for 167 DPI. A top margin of 16 here becomes 20 in the 212 DPI table.
        this.CONTENTS_DPI_167 = new Object[][]{new Object[]{"margin.left", new Integer(0)}, new Object[]{"margin.right", new Integer(0)}, new Object[]{"article.image.margin.bottom", new Integer(10)}, new Object[]{"article.image.margin.top", new Integer(10)}, new Object[]{"article.title.margin.top", new Integer(16)}, new Object[]{"article.title.margin.bottom", new Integer(0)}, new Object[]{"article.summary.margin.top", new Integer(8)}, new Object[]{"article.summary.margin.bottom", new Integer(0)}, new Object[]{"article.time.margin.bottom", new Integer(0)}, new Object[]{"article.time.margin.top", new Integer(16)}};
        // Each value is the 167 DPI value times 212/167, rounded: image margins 10 become 13
        // (12.7), summary top 8 becomes 10 (10.2), and zeros stay 0.
        this.CONTENTS_DPI_212 = new Object[][]{new Object[]{"margin.left", new Integer(0)}, new Object[]{"margin.right", new Integer(0)}, new Object[]{"article.image.margin.bottom", new Integer(13)}, new Object[]{"article.image.margin.top", new Integer(13)}, new Object[]{"article.title.margin.top", new Integer(20)}, new Object[]{"article.title.margin.bottom", new Integer(0)}, new Object[]{"article.summary.margin.top", new Integer(10)}, new Object[]{"article.summary.margin.bottom", new Integer(0)}, new Object[]{"article.time.margin.bottom", new Integer(0)}, new Object[]{"article.time.margin.top", new Integer(20)}};
    }
}
