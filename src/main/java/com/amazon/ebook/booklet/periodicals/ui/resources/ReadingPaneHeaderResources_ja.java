/*
 * Provides Japanese-locale text patterns, colours, a font and margins for the reading pane header
 * and its clipping confirmation label, filled into three inherited tables by the constructor.
 */
package com.amazon.ebook.booklet.periodicals.ui.resources;

import com.amazon.agui.swing.KindleColor;
import com.amazon.ebook.util.KindleResourceBundle;
import com.amazon.ebook.util.text.FontCache;

import java.awt.Dimension;
import java.awt.Font;
import java.awt.Insets;
import java.text.MessageFormat;

public class ReadingPaneHeaderResources_ja extends KindleResourceBundle
{

  public ReadingPaneHeaderResources_ja()
  {
      // The blog patterns use argument 0 for both the date and the time, so a single Date supplies
      // both parts. message.complete joins two arguments, turning ("A", "B") into "A • B".
      CONTENTS_DEFAULT = new Object[][] {
              {"color.foreground", KindleColor.black},
              {"label.font", FontCache.getInstance().getFont("Sans Serif",Font.PLAIN, 6)},
              { "message.default.string", "" }, 
              { "message.complete", new MessageFormat("{0} • {1}") },
              { "message.section", new MessageFormat("{0}") }, 
              { "message.start.article", new MessageFormat("{0}") }, 
              { "message.blog.start.article", new MessageFormat("{0,date,medium} • {0,time,short}") }, 
              { "message.blog.complete", new MessageFormat("{0,date,medium} • {0,time,short} • {1}") },
              { "message.blog.article", new MessageFormat("{0}") },
              { "event.gesture.tap","tap"},
              { "clip.label.success", "記事はマイクリッピングに保存されました。" },
              { "clip.label.fail", "記事がクリッピングされていません" },
              { "clip.label.color_border", KindleColor.black }
      };
      
      // Insets run top, left, bottom, right. label.margin has the same 40-pixel sides at both
      // densities, while the clip label values scale, 5 to 6 and 300 by 30 to 379 by 38.
      CONTENTS_DPI_167 = new Object[][] {
          {"label.margin", new Insets(0, 40, 0, 40)},
          {"clip.label.margin", new Insets(5, 40, 0, 40)},
          { "clip.label.shadow_thickness", new Integer(5) },
          { "clip.label.max_size", new Dimension(300, 30) }
      };
      
      CONTENTS_DPI_212 = new Object[][] {
          {"label.margin", new Insets(0, 40, 0, 40)},
          {"clip.label.margin", new Insets(6, 40, 0, 40)},
          { "clip.label.shadow_thickness", new Integer(6) },
          { "clip.label.max_size", new Dimension(379, 38) }
      };
  }
  
}
