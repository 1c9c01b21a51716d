/*
 * Holds settings for the special blog home widget in the Japanese bundle: image-to-widget size
 * ratios, grid spans, fonts, colours, gestures and the article update stamp. The constructor fills
 * a density-independent table plus two per-density tables that share their keys. The 212 values
 * are the 167 values scaled up by about 212/167.
 */
package com.amazon.ebook.booklet.periodicals.blogs.ui.views.home.resources;

import com.amazon.agui.swing.KindleColor;
import com.amazon.ebook.util.KindleResourceBundle;
import com.amazon.ebook.util.text.FontCache;

import java.awt.Color;
import java.text.MessageFormat;

public class BlogHomeSpecialWidgetResources_ja extends KindleResourceBundle {
    public BlogHomeSpecialWidgetResources_ja() {
        // Three ratio pairs cover the portrait, landscape and single-column cases. As an example,
        // 0.48 of a widget 500 wide is 240. All fonts are fetched through the FontCache singleton
        // once, when this bundle is built. The update stamp formats argument 0 twice: once as a
        // medium date and once as a short time, with one separator character between them.
        this.CONTENTS_DEFAULT = new Object[][]{{"color.background", Color.white}, new Object[]{"image.to.widget.width.ratio", new Double(0.48d)}, new Object[]{"image.to.widget.height.ratio", new Double(0.54d)}, new Object[]{"landscape.image.to.widget.width.ratio", new Double(0.9d)}, new Object[]{"landscape.image.to.widget.height.ratio", new Double(0.7d)}, new Object[]{"single.column.image.to.widget.width.ratio", new Double(0.95d)}, new Object[]{"single.column.image.to.widget.height.ratio", new Double(0.6d)}, new Object[]{"portrait.grid.width", new Integer(2)}, new Object[]{"portrait.grid.height", new Integer(2)}, new Object[]{"landscape.grid.width", new Integer(2)}, new Object[]{"landscape.grid.height", new Integer(1)}, new Object[]{"article.time.font", FontCache.getInstance().getFont("Futura", 0, 6)}, new Object[]{"article.title.font", FontCache.getInstance().getFont("Palatino", 1, 9)}, new Object[]{"article.summary.font", FontCache.getInstance().getFont("Palatino", 0, 7)}, new Object[]{"article.author.font", FontCache.getInstance().getFont("Palatino", 2, 8)}, new Object[]{"article.image.grid.x", new Integer(0)}, new Object[]{"article.image.grid.height", new Integer(2)}, new Object[]{"article.title.grid.x", new Integer(0)}, new Object[]{"article.title.grid.y", new Integer(0)}, new Object[]{"article.title.grid.width", new Integer(2)}, new Object[]{"article.time.color.foreground", KindleColor.black}, new Object[]{"columns.with.images", new Integer(2)}, new Object[]{"columns.without.images", new Integer(2)}, new Object[]{"credits.font", FontCache.getInstance().getFont("Palatino", 2, 6)}, new Object[]{"caption.font", FontCache.getInstance().getFont("Palatino", 2, 7)}, new Object[]{"image.grid.height", new Integer(2)}, new Object[]{"image.height.tolerance", new Double(0.75d)}, new Object[]{"event.gesture.previous", "east"}, new Object[]{"event.gesture.next", "west"}, new Object[]{"event.gesture.tap", "tap"}, new Object[]{"article.updated.date.time.format", new MessageFormat("{0,date,medium} \u2022 {0,time,short}")}};
        // At this density, the image, title and time top margins are all 16. image.right.margin is
        // 31, the same value the blog home bundle uses for its side margins. Both side margins
        // here are zero.
        this.CONTENTS_DPI_167 = new Object[][]{new Object[]{"margin.left", new Integer(0)}, new Object[]{"margin.right", new Integer(0)}, new Object[]{"landscape.article.image.margin.bottom", new Integer(5)}, new Object[]{"article.image.margin.bottom", new Integer(0)}, new Object[]{"article.image.margin.top", new Integer(16)}, new Object[]{"article.title.margin.top", new Integer(16)}, new Object[]{"article.title.margin.bottom", new Integer(0)}, new Object[]{"article.time.margin.bottom", new Integer(0)}, new Object[]{"article.time.margin.top", new Integer(16)}, new Object[]{"article.author.margin.top", new Integer(5)}, new Object[]{"article.summary.margin.top", new Integer(10)}, new Object[]{"article.summary.margin.bottom", new Integer(0)}, new Object[]{"landscape.article.summary.margin.top", new Integer(0)}, new Object[]{"image.right.margin", new Integer(31)}, new Object[]{"credits.line.height", new Integer(15)}};
        // Each value is the 167 counterpart scaled: 16 becomes 20, 5 becomes 6, 10 becomes 13, 31
        // becomes 40, and the credits line height 15 becomes 19. Zero margins stay zero.
        this.CONTENTS_DPI_212 = new Object[][]{new Object[]{"margin.left", new Integer(0)}, new Object[]{"margin.right", new Integer(0)}, new Object[]{"landscape.article.image.margin.bottom", new Integer(6)}, new Object[]{"article.image.margin.bottom", new Integer(0)}, new Object[]{"article.image.margin.top", new Integer(20)}, new Object[]{"article.title.margin.top", new Integer(20)}, new Object[]{"article.title.margin.bottom", new Integer(0)}, new Object[]{"article.time.margin.bottom", new Integer(0)}, new Object[]{"article.time.margin.top", new Integer(20)}, new Object[]{"article.author.margin.top", new Integer(6)}, new Object[]{"article.summary.margin.top", new Integer(13)}, new Object[]{"article.summary.margin.bottom", new Integer(0)}, new Object[]{"landscape.article.summary.margin.top", new Integer(0)}, new Object[]{"image.right.margin", new Integer(40)}, new Object[]{"credits.line.height", new Integer(19)}};
    }
}
