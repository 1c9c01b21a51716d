/*
 * Holds an indicator's value, limit and thickness, and provides painting helpers. Each helper
 * clears a rectangle of size d at a given point and then draws a thick cross, a thin cross or a
 * small dot centred in it. Subclasses set their state through setState or setValue and call these
 * helpers from their own painting.
 */
package com.amazon.ebook.framework.gui.widgets;

import com.amazon.ebook.framework.gui.Colors;
import com.amazon.ebook.framework.gui.foundation.AbstractWidget;

import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Point;

public abstract class IndicatorBase extends AbstractWidget
{
  public void setValue(int value)
  {
    this.value = value;
  }

  public int getLimit()
  {
    return limit;
  }

  public int getThickness()
  {
    return thickness;
  }

  /**
   * Thickness is always stored, but a zero limit leaves value and limit untouched. A value above
   * 100 is stored as 100 and keeps the old limit, so a call with (150, 200, t) changes only the
   * value, to 100.
   */
  public void setState(int value, int limit, int thickness)
  {
    this.thickness = thickness;
    if (limit == 0)
      return; // nothing to do here.

    if (value > 100)
      this.value = 100; // capped value; the limit is left unchanged.
    else
    {
      this.value = value;
      this.limit = limit;
    }
  }

  protected void paintThickCross(Graphics g, Point center, Dimension d)
  {
    final int boldCrossWidth = 3;

    // Clear the background.
    g.setColor(Colors.BACKGROUND);
    g.fillRect(center.x,  center.y,  d.width,  d.height);

    // Draw a thick cross.
    g.setColor(Colors.FOREGROUND);
    // Each bar is centred by offsetting it by half the spare space: with d.width 11 the vertical
    // bar starts 4 pixels in and covers pixels 4 to 6.
    g.fillRect(center.x + ((d.width  - boldCrossWidth) / 2), center.y, boldCrossWidth, d.height);
    g.fillRect(center.x, center.y + ((d.height -  boldCrossWidth) / 2),  d.width, boldCrossWidth);
  }

  void paintThinCross(Graphics g, Point center, Dimension d)
  {
    final int thinCrossWidth = 2;

    // Clear the background.
    g.setColor(Colors.BACKGROUND);
    g.fillRect(center.x,  center.y,  d.width,  d.height);

    // Draw a thin cross.
    g.setColor(Colors.FOREGROUND);
    g.fillRect(center.x + ((d.width  - thinCrossWidth) / 2),  center.y, thinCrossWidth,  d.height);
    g.fillRect(center.x,  center.y + ((d.height - thinCrossWidth) / 2), d.width, thinCrossWidth);
  }

  protected void paintDot(Graphics g, Point center, Dimension d)
  {
    final int dotSize = 2;
    // The offset centres a 2-pixel square, and the +1 puts the dot one pixel lower when the height
    // is odd: for a 9 by 9 area the dot sits at (3, 4), while an 8-pixel height gives 3 either
    // way.
    final Point dotCenter =
      new Point((d.width - dotSize) / 2,  (d.height + 1 - dotSize) / 2);

    // Clear the background.
    g.setColor(Colors.BACKGROUND);
    g.fillRect(center.x, center.y,  d.width,  d.height);

    // Draw the center dot.
    g.setColor(Colors.FOREGROUND);
    g.fillRect(center.x + dotCenter.x,  center.y + dotCenter.y, dotSize,  dotSize);

    // Redraw the top left pixel of the dot in another color.
    g.setColor(Colors.ACCENT);
    g.drawLine(center.x + dotCenter.x, center.y + dotCenter.y, center.x
        + dotCenter.x, center.y + dotCenter.y);
  }

  protected int value = 0;
  int thickness = 0;
  int limit = 0;
}
