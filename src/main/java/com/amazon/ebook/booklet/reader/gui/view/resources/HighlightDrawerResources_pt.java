/*
 * Holds Portuguese drawing settings for highlights: line heights, dash and space widths, font
 * parameters, colors, and text patterns that label how many people marked a passage.
 */
package com.amazon.ebook.booklet.reader.gui.view.resources;

import com.amazon.ebook.framework.gui.Colors;

import java.text.MessageFormat;
import java.util.ListResourceBundle;

public class HighlightDrawerResources_pt extends ListResourceBundle
{
  public Object[][] getContents()
  {
    return this.contents;
  }

  /**
   * num.others.format takes the count as argument 0 and a name as argument 1, so (2, "Você") gives
   * "Você, 2 outros" and (1, "Você") gives "Você, 1 outro"; both MessageFormat objects are built
   * once and shared by every lookup through this class.
   */
  static final Object[][] contents = { { "highlight.head.and.leg.room", new Integer(2) }, { "user.highlight.height", new Integer(2) }, { "popular.and.subscribed.highlight.height", new Integer(1) }, { "popular.highlight.dash.widths", new int[] { 3 } }, { "popular.highlight.space.width", new Integer(3) }, { "subscribed.highlight.dash.widths", new int[] { 3 } }, { "subscribed.highlight.space.width", new Integer(3) }, { "popular.and.subscribed.highlight.dash.widths", new int[] { 3, 3 } }, { "popular.and.subscribed.highlight.space.width", new Integer(3) }, { "font.name", "SansSerif-aa" }, { "font.style", new Integer(1) }, { "font.size.minimum", new Integer(14) }, { "font.size.divisor", new Integer(8) }, { "popular.and.subscribed.highlight.color", Colors.l }, { "user.highlight.color", Colors.L }, { "user.highlight.focus.color", Colors.I }, { "whiteout.color", Colors.C }, { "num.highlighters.format", new MessageFormat("{0} marcadores") }, { "num.others.format", new MessageFormat("{1}, {0,choice,1#1 outro|2#{0} outros}") }, { "self.reference", "Você" }, { "text.separator", ", " }, { "text.padding", new Integer(2) }, { "text.color", Colors.l } };
}
