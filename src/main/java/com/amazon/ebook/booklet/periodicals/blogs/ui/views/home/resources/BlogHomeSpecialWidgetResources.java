/*
 * Supplies the key-to-value table for the special blog home widget. The keys cover colours,
 * image-to-widget size ratios for portrait, landscape and single-column layouts, grid placement
 * numbers, gesture names, a date-time format, fonts and margins. Every value sits in
 * CONTENTS_DEFAULT, which the constructor fills. The three per-screen tables are left empty, so
 * they add no keys of their own.
 */
package com.amazon.ebook.booklet.periodicals.blogs.ui.views.home.resources;

import com.amazon.agui.swing.KindleColor;
import com.amazon.ebook.util.KindleResourceBundle;
import com.amazon.ebook.util.text.FontCache;

import java.awt.Color;
import java.awt.Font;
import java.text.MessageFormat;

public class BlogHomeSpecialWidgetResources extends KindleResourceBundle
{
  /**
   * Every value, including the FontCache fonts and the MessageFormat, is built once per bundle
   * instance here. The format prints its single argument as a medium date, a bullet and then a
   * short time.
   */
  public BlogHomeSpecialWidgetResources()
  {
    // Ratios are stored as Double, grid numbers as Integer, and nonzero margins as whatever the
    // inherited pixVal returns for a float. A reader that casts a key to a different boxed type
    // gets a ClassCastException.
    CONTENTS_DEFAULT = new Object[][] {
        {"color.background", Color.WHITE},
        {"image.to.widget.width.ratio", 0.48d},
        {"image.to.widget.height.ratio", 0.54d},
        {"landscape.image.to.widget.width.ratio", 0.9d},
        {"landscape.image.to.widget.height.ratio", 0.7d},
        {"single.column.image.to.widget.width.ratio", 0.95d},
        {"single.column.image.to.widget.height.ratio", 0.6d},
        {"portrait.grid.width", 2},
        {"portrait.grid.height", 2},
        {"landscape.grid.width", 2},
        {"landscape.grid.height", 1},
        {"article.image.grid.x", 0},
        {"article.image.grid.height", 2},
        {"article.title.grid.x", 0},
        {"article.title.grid.y", 0},
        {"article.title.grid.width", 2},
        {"article.time.color.foreground", KindleColor.black},
        {"columns.with.images", 2},
        {"columns.without.images", 2},
        {"image.grid.height", 2},
        {"image.height.tolerance", 0.75d},
        {"event.gesture.previous", "east"},
        {"event.gesture.next", "west"},
        {"event.gesture.tap", "tap"},      
        {"article.updated.date.time.format", new MessageFormat("{0,date,medium} \u2022 {0,time,short}")},
        {"article.time.font", FontCache.getInstance().getFont("Futura", Font.PLAIN, 6)},
        {"article.title.font", FontCache.getInstance().getFont("Palatino", Font.BOLD, 9)},
        {"article.summary.font", FontCache.getInstance().getFont("Palatino", Font.PLAIN, 7)},
        {"article.author.font", FontCache.getInstance().getFont("Palatino", Font.ITALIC, 8)},
        {"credits.font", FontCache.getInstance().getFont("Palatino", Font.ITALIC, 6)},
        {"caption.font", FontCache.getInstance().getFont("Palatino", Font.ITALIC, 7)},
        
        {"margin.left", 0},
        {"margin.right", 0},
        {"landscape.article.image.margin.bottom", pixVal(2.04f)},
        {"article.image.margin.bottom", 0},
        {"article.image.margin.top", pixVal(6.79f)},
        {"article.title.margin.top", pixVal(6.79f)},
        {"article.title.margin.bottom", 0},
        {"article.time.margin.bottom", 0},
        {"article.time.margin.top", pixVal(6.79f)},
        {"article.author.margin.top", pixVal(2.04f)},
        {"article.summary.margin.top", pixVal(4.42f)},
        {"article.summary.margin.bottom", 0},
        {"landscape.article.summary.margin.top", 0},
        {"image.right.margin", pixVal(13.58f)},
        {"credits.line.height", pixVal(6.45f)},
    };
    
    // The 600x800, 758x1024 and 1072x1448 tables are empty, so no key in this bundle differs by
    // screen size.
    CONTENTS_600x800_167 = new Object[][] {
      // nothing
    };

    CONTENTS_758x1024_212 = new Object[][] {
      // nothing
    };

    CONTENTS_1072x1448_300 = new Object[][] {
      // nothing
    };
  }
}
