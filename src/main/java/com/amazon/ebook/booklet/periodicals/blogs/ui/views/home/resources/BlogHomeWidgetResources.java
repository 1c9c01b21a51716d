/*
 * Holds the keys for the regular blog home widget: background and time colours, image ratios, the
 * default grid x and starting grid y, gesture names, a date-time format, three fonts and margins.
 * Next to the special widget bundle it has fewer keys, a narrower image width ratio (0.27 against
 * 0.48), and no landscape or single-column variants.
 */
package com.amazon.ebook.booklet.periodicals.blogs.ui.views.home.resources;

import com.amazon.agui.swing.KindleColor;
import com.amazon.ebook.util.KindleResourceBundle;
import com.amazon.ebook.util.text.FontCache;

import java.awt.Color;
import java.awt.Font;
import java.text.MessageFormat;

public class BlogHomeWidgetResources extends KindleResourceBundle
{
  public BlogHomeWidgetResources()
  {
    // Nonzero margins go through the inherited pixVal, while zero margins stay plain int 0. The
    // date-time format matches the special widget's, so both widgets print times the same way.
    CONTENTS_DEFAULT = new Object[][] {
        {"color.background", Color.WHITE},
        {"image.to.widget.width.ratio", 0.27d},
        {"image.to.widget.height.ratio", 0.6d},
        {"grid.x.default", 0},
        {"grid.y.start", 0},
        {"article.time.color.foreground", KindleColor.black},
        {"event.gesture.previous", "east"},
        {"event.gesture.next", "west"},
        {"event.gesture.tap", "tap"},      
        {"article.updated.date.time.format", new MessageFormat("{0,date,medium} \u2022 {0,time,short}")},
        {"article.time.font", FontCache.getInstance().getFont("Futura", Font.PLAIN, 6)},
        {"article.title.font", FontCache.getInstance().getFont("Palatino", Font.BOLD, 9)},
        {"article.summary.font", FontCache.getInstance().getFont("Palatino", Font.PLAIN, 7)},
        
        {"margin.left", 0},
        {"margin.right", 0},
        {"article.image.margin.bottom", pixVal(4.42f)},
        {"article.image.margin.top", pixVal(4.42f)},
        {"article.title.margin.top", pixVal(6.79f)},
        {"article.title.margin.bottom", 0},
        {"article.summary.margin.top", pixVal(3.4f)},
        {"article.summary.margin.bottom", 0},
        {"article.time.margin.bottom", 0},
        {"article.time.margin.top", pixVal(6.79f)},        
    };
    
    // The per-screen tables are empty, so nothing here changes with screen size.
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
