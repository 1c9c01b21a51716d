/*
 * Fills the reading pane's resource tables: gesture names and the notification time by default,
 * and per-density header and footer heights, top margin, footer button gap and footer border.
 */
package com.amazon.ebook.booklet.periodicals.ui.resources;

import com.amazon.agui.swing.KindleColor;
import com.amazon.agui.swing.plaf.kindle.FragmentBorder;
import com.amazon.ebook.util.KindleResourceBundle;

import javax.swing.border.CompoundBorder;
import javax.swing.border.EmptyBorder;

/**
 * Resources for the periodical reading pane. notification.flash.time is in milliseconds,
 * so 5000 means 5 seconds. The north and south gestures move to the next and previous article.
 */
public class PeriodicalReadingPaneResources extends KindleResourceBundle
{
	
	public PeriodicalReadingPaneResources()
	{
  CONTENTS_DEFAULT = new Object[][] {
          {"event.gesture.article.next","north"},
          {"event.gesture.article.footer.tap", "tap"},
          {"event.gesture.article.previous","south"},
          {"notification.flash.time",new Integer(5000)}
  };
  
  // The footer border is compound: the outer FragmentBorder uses its TOP constant, and the inner
  // javax.swing.border.EmptyBorder adds 10 px above and below and 20 px left and right, in (top,
  // left, bottom, right) order.
  CONTENTS_DPI_167 = new Object[][] {
    {"header.height", new Integer(45)}, 
      {"footer.height", new Integer(50)},
      {"reader.pane.top.margin", new Integer(5)},
      {"footer.button.gap", new Integer(10)},
      {"footer.border", new CompoundBorder(new FragmentBorder(KindleColor.GRAY_06, KindleColor.white, FragmentBorder.TOP), new EmptyBorder(10, 20, 10, 20))}
  };
  
  // Same keys scaled by about 212/167: 45 → 58, 50 → 64, 10 → 13, 20 → 25.
  CONTENTS_DPI_212 = new Object[][] {
        {"header.height", new Integer(58)}, 
        {"footer.height", new Integer(64)},
        {"reader.pane.top.margin", new Integer(6)},
        {"footer.button.gap", new Integer(13)},
        {"footer.border", new CompoundBorder(new FragmentBorder(KindleColor.GRAY_06, KindleColor.white, FragmentBorder.TOP), new EmptyBorder(13, 25, 13, 25))}
    };
	}
	 
}
