/*
 * Paints a selectable link area as an anchor rectangle plus any added segment rectangles. Each
 * rectangle gets an underline, border rings, a background inversion or screen-wide bars above and
 * below the anchor, as its Style asks. Sizes, colors and the bar image name come from a resource
 * bundle fetched in each method that needs them. unionBounds covers every rectangle, padded for
 * the decorations and clipped to the screen; the constructors and addSegment keep it current
 * through updateBounds, and paint marks it dirty and updates the display. Painting of all
 * instances runs under one static lock, and compareTo orders regions top to bottom, then left to
 * right.
 */
package com.amazon.ebook.xyml.model;

import com.amazon.ebook.framework.gui.GuiManager;
import com.amazon.ebook.framework.gui.UIImageFactory;
import com.amazon.ebook.framework.gui.foundation.DisplayUpdater;
import com.amazon.ebook.framework.gui.foundation.Region;
import com.amazon.ebook.framework.gui.foundation.RegionContainer;
import com.amazon.ebook.framework.gui.foundation.SelectableRegion;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Rectangle;
import java.util.ArrayList;
import java.util.List;
import java.util.ResourceBundle;

public class LinkRegion extends SelectableRegion
  implements Comparable {
      /**
       * Drawing options for a region. arcWidth and arcHeight of -1 mean the resource defaults are
       * used, and the arc fields are read only when rounded is set.
       */
      public static class Style {
            public boolean rounded;
            public boolean fillBackground;
            /**
             * Number of one-pixel rings drawn outside each rectangle, in the border color when
             * selected and erased when not.
             */
            public int shadowWidth;
            /**
             * Number of one-pixel rings drawn outside each rectangle, shown when not selected and
             * erased when selected, the reverse of the shadow.
             */
            public int borderWidth;
            public boolean underline;
            /**
             * Draws screen-wide image bars at the top and bottom edges of the anchor rectangle.
             */
            public boolean monkeyBar;
            public String styleName;
            public String tooltip;
            public int arcWidth;
            public int arcHeight;
            
            public Style() {
                  shadowWidth = 0;
                  fillBackground = false;
                  underline = false;
                  monkeyBar = false;
                  borderWidth = 0;
                  rounded = false;
                  arcWidth = -1;
                  arcHeight = -1;
                  styleName = null;
                  tooltip = null;
            }
      }

    private static final String RESOURCE_BUNDLE_NAME = "com.amazon.ebook.xyml.resources.LinkResources";
    /**
     * First rectangle painted; the bars and the adjacency test in paint use only this rectangle.
     */
    private Rectangle anchorBounds;
    /**
     * Covers the anchor and every segment added through addSegment, widened for decorations and
     * clipped to the screen; paint marks it dirty.
     */
    private Rectangle unionBounds;
    private Object data;
    private Style style;
    /**
     * Further rectangles painted with the same decorations after the anchor.
     */
    private List segments;
    /**
     * Screen rectangle read once at construction, used to clip unionBounds and as the width of
     * erased bars.
     */
    private final Rectangle screenBounds;
    /**
     * Shared by all instances, so the drawing loops of different regions do not run at the same
     * time.
     */
    private static Object LOCK = new Object();

    public LinkRegion(Rectangle bounds, Rectangle anchorBounds, boolean enabled, Object data, RegionContainer parent, Style style) {
            // The selectable area given to the superclass may differ from anchorBounds, which is
            // what gets painted.
            super(bounds.x, bounds.y, bounds.width, bounds.height, enabled, parent);
            segments = new ArrayList();
            this.data = data;
            this.style = style;
            this.anchorBounds = anchorBounds;
            unionBounds = anchorBounds;
            screenBounds = com.amazon.ebook.util.kgt.ScreenManager.getInstance().getScreen().getBounds();
            // screenBounds and style must be set before this call, since updateBounds reads both.
            updateBounds();
      }

    public LinkRegion(Rectangle bounds, boolean enabled, Object data, RegionContainer parent, Style style) {
            // The selectable area and the painted anchor are the same rectangle.
            this(bounds, bounds, enabled, data, parent, style);
      }

    public LinkRegion(int x, int y, int width, int height, boolean enabled, Object data, RegionContainer parent, Style style) {
            this(new Rectangle(x, y, width, height), enabled, data, parent, style);
      }

    public LinkRegion(int x, int y, int width, int height, boolean enabled, Object data, RegionContainer parent) {
            // A default Style has no decorations, so updateBounds adds only the two-pixel margin.
            this(x, y, width, height, enabled, data, parent, new Style());
      }

    /**
     * Draws only the dotted underline and border rings of each rectangle, with no selection state,
     * no erasing and no display update.
     */
    public void paintBorders(Graphics g) {
        List bounds = new ArrayList();
        bounds.add(anchorBounds);
        bounds.addAll(segments);
        ResourceBundle resources = ResourceBundle.getBundle("com.amazon.ebook.xyml.resources.LinkResources");
        int arcWidth = ((Integer)resources.getObject("rounded.corner.arc.default.width")).intValue();
        int arcHeight = ((Integer)resources.getObject("rounded.corner.arc.default.height")).intValue();
        Color borderColor = ((Color)resources.getObject("border.color"));
        synchronized(LOCK) {
            for(int x = 0; x < bounds.size(); x++) {
                  Rectangle bound = (Rectangle)bounds.get(x);
                  if(style.underline) {
                        drawAlternatingUnderline(g, bound);
                  }
                  if(style.borderWidth != 0) {
                        int cornerArcWidth = arcWidth;
                        int cornerArcHeight = arcHeight;
                        // Style arcs replace the resource defaults only for rounded styles;
                        // drawBorder ignores the arcs for square borders.
                        if(style.rounded) {
                              if(style.arcWidth > -1)
                                    cornerArcWidth = style.arcWidth;
                              if(style.arcHeight > -1)
                                    cornerArcHeight = style.arcHeight;
                        }
                        drawBorder(g, bound, style.borderWidth, style.rounded, cornerArcWidth, cornerArcHeight, borderColor);
                  }
            }

        }
    }

      /**
       * Draws each rectangle in its selected or unselected look. previousRegion may be null; when
       * it and this region both use bars, their anchors decide which bars are skipped.
       */
      public void paint(Graphics g, boolean selected, LinkRegion previousRegion) {
            List bounds = new ArrayList();
            bounds.add(anchorBounds);
            bounds.addAll(segments);
            ResourceBundle resources = ResourceBundle.getBundle("com.amazon.ebook.xyml.resources.LinkResources");
            int arcWidth = ((Integer)resources.getObject("rounded.corner.arc.default.width")).intValue();
            int arcHeight = ((Integer)resources.getObject("rounded.corner.arc.default.height")).intValue();
            Color backgroundColor = ((Color)resources.getObject("background.color"));
            Color foregroundColor = ((Color)resources.getObject("foreground.color"));
            Color borderColor = ((Color)resources.getObject("border.color"));
            synchronized(LOCK) {
                  for(int x = 0; x < bounds.size(); x++) {
                        Rectangle bound = (Rectangle)bounds.get(x);

                        int cornerArcWidth = arcWidth;
                        int cornerArcHeight = arcHeight;
                        if(style.rounded) {
                              if(style.arcWidth > -1)
                                    cornerArcWidth = style.arcWidth;
                              if(style.arcHeight > -1)
                                    cornerArcHeight = style.arcHeight;
                        }

                        if(style.underline) {
                              fillUnderline(g, bound, selected);
                        }

                        if(style.monkeyBar) {
                              if(previousRegion != null && previousRegion.style.monkeyBar) {
                                    // a bar shared with a directly adjacent previous region is not drawn twice
                                    int top = anchorBounds.y;
                                    int bottom = anchorBounds.y + anchorBounds.height;
                                    int oTop = previousRegion.anchorBounds.y;
                                    int oBottom = previousRegion.anchorBounds.y + previousRegion.anchorBounds.height;
                                    // touches is true when the previous anchor ends exactly where
                                    // this one starts, or starts exactly where this one ends.
                                    boolean touches = (oTop < top && oBottom == top) || (oTop > top && oTop == bottom);
                                    if(selected) {
                                          // Example: this anchor at y=100 with height 20 and the
                                          // previous at y=80 with height 20. oBottom equals top,
                                          // so touches is true and the upper bar is skipped as the
                                          // previous region's lower bar; only the lower bar at 120
                                          // is drawn.
                                          boolean indent = top < oTop || !touches;
                                          boolean indentBottom = bottom > oBottom || !touches;

                                          if(indent) {
                                                drawMonkeyBarImage(g, true);
                                          }
                                          if(indentBottom) {
                                                drawMonkeyBarImage(g, false);
                                          }
                                    } else {
                                          // Unselected regions erase the same bars a selected one
                                          // would draw, leaving the shared bar alone.
                                          boolean indent = top < oTop || !touches;
                                          boolean indentBottom = bottom > oBottom || !touches;
                                          if(indent) {
                                                fillMonkeyBarBackground(g, true);
                                          }
                                          if(indentBottom) {
                                                fillMonkeyBarBackground(g, false);
                                          }
                                    }
                              } else {
                                    // With no adjacent bar region, both bars are drawn or both are
                                    // erased.
                                    if(selected) {
                                          drawMonkeyBarImage(g, true);
                                          drawMonkeyBarImage(g, false);
                                    } else {
                                          fillMonkeyBarBackground(g, true);
                                          fillMonkeyBarBackground(g, false);
                                    }
                              }
                        }

                        if(style.fillBackground) {
                              Color oldColor = g.getColor();
                              g.setColor(backgroundColor);
                              // In XOR mode, pixels in the background color turn into the
                              // foreground color and back again, so a second identical fill
                              // restores them. The fill runs whether or not the region is
                              // selected, so each paint call flips the inversion.
                              g.setXORMode(foregroundColor);
                              if(style.rounded) {
                                    g.fillRoundRect(bound.x, bound.y, bound.width, bound.height, cornerArcWidth, cornerArcHeight);
                              } else {
                                    g.fillRect(bound.x, bound.y, bound.width, bound.height);
                              }
                              // Restores normal painting so later drawing on g is not XORed.
                              g.setPaintMode();
                              g.setColor(oldColor);
                        }

                        if(style.shadowWidth != 0 || style.borderWidth != 0) {
                              Color oldColor = g.getColor();
                              // In both cases the erase runs before the draw, so where the two
                              // rings overlap the visible ring's color wins.
                              if(selected) {
                                    if(style.borderWidth != 0) {
                                          drawBorder(g, bound, style.borderWidth, style.rounded, cornerArcWidth, cornerArcHeight, backgroundColor);
                                    }
                                    if(style.shadowWidth != 0) {
                                          drawBorder(g, bound, style.shadowWidth, style.rounded, cornerArcWidth, cornerArcHeight, borderColor);
                                    }
                              } else {
                                    if(style.shadowWidth != 0) {
                                          drawBorder(g, bound, style.shadowWidth, style.rounded, cornerArcWidth, cornerArcHeight, backgroundColor);
                                    }
                                    if(style.borderWidth != 0) {
                                          drawBorder(g, bound, style.borderWidth, style.rounded, cornerArcWidth, cornerArcHeight, borderColor);
                                    }
                              }
                              g.setColor(oldColor);
                        }
                  }
                  // unionBounds already includes the padding for rings and underline, so this
                  // repaint covers them.
                  DisplayUpdater pane = GuiManager.getInstance().getDisplayUpdater();
                  pane.addDirtyRegion(unionBounds);
                  pane.update(false);

            }
    }

      /**
       * Orders regions by the top edge of getBounds, then by the left edge, giving reading order.
       * The argument must be a Region or the cast throws ClassCastException.
       */
      public int compareTo(Object o) {
            Region other = (Region)o;
            int top = getBounds().y - other.getBounds().y;
            if(top == 0)
                  return getBounds().x - other.getBounds().x;
            else
                  return top;
      }

      public Object getData() {
            return data;
      }

      public void setData(Object data) {
            this.data = data;
      }

      public Style getStyle() {
            return style;
      }

      public void setStyle(Style style) {
            this.style = style;
      }

      /**
       * Returns the live list; rectangles added to it directly are painted but do not widen
       * unionBounds.
       */
      public List getSegments() {
            return segments;
      }

      /**
       * Draws a dotted line below the rectangle by alternating one-pixel columns. For x=0 and
       * width 5, foreground goes at columns 0, 2 and 4 and background at 1, 3 and 5.
       */
      protected void drawAlternatingUnderline(Graphics g, Rectangle bound) {
            ResourceBundle resources = ResourceBundle.getBundle("com.amazon.ebook.xyml.resources.LinkResources");
            int underlineHeight = ((Integer)resources.getObject("link.not.selected.underline.height")).intValue();
            Color backgroundColor = ((Color)resources.getObject("background.color"));
            Color foregroundColor = ((Color)resources.getObject("foreground.color"));
            Color oldColor = g.getColor();
            for(int x = bound.x; x < bound.x + bound.width; x += 2) {
                  g.setColor(foregroundColor);
                  g.fillRect(x, bound.y + bound.height, 1, underlineHeight);
                  g.setColor(backgroundColor);
                  g.fillRect(x + 1, bound.y + bound.height, 1, underlineHeight);
            }

            g.setColor(oldColor);
      }

      /**
       * Draws a solid bar that starts below the dotted underline's height, in the foreground when
       * selected or the background when not, so deselecting erases it.
       */
      protected void fillUnderline(Graphics g, Rectangle bound, boolean selected) {
            ResourceBundle resources = ResourceBundle.getBundle("com.amazon.ebook.xyml.resources.LinkResources");
            int selectedUnderlineHeight = ((Integer)resources.getObject("link.selected.underline.height")).intValue();
            int notSelectedUnderlineHeight = ((Integer)resources.getObject("link.not.selected.underline.height")).intValue();
            Color oldColor = g.getColor();
            if(selected) {
                  Color foregroundColor = ((Color)resources.getObject("foreground.color"));
                  g.setColor(foregroundColor);
            } else {
                  Color backgroundColor = ((Color)resources.getObject("background.color"));
                  g.setColor(backgroundColor);
            }
            g.fillRect(bound.x, bound.y + bound.height + notSelectedUnderlineHeight, bound.width, selectedUnderlineHeight);
            // Leaves g in paint mode, whatever mode it was in on entry.
            g.setPaintMode();
            g.setColor(oldColor);
      }

      /**
       * Draws borderWidth outlines, each one pixel further out. Bound (10,10,50,20) with width 3
       * gives (10,10,50,20), (9,9,52,22) and (8,8,54,24); width 0 draws nothing.
       */
      protected void drawBorder(Graphics g, Rectangle bound, int borderWidth, boolean rounded, int arcWidth, int arcHeight, Color color) {
            Color oldColor = g.getColor();
            g.setColor(color);
            for(int x = 0; x < borderWidth; x++) {
                  if(rounded) {
                        g.drawRoundRect(bound.x - x, bound.y - x, bound.width + x * 2, bound.height + x * 2, arcWidth, arcHeight);
                  } else {
                        g.drawRect(bound.x - x, bound.y - x, bound.width + x * 2, bound.height + x * 2);
                  }
            }

            g.setColor(oldColor);
      }

      /**
       * Draws the bar image at the screen's left edge, at the anchor's top edge for the upper bar
       * or its bottom edge for the lower one.
       */
      protected void drawMonkeyBarImage(Graphics g, boolean upperMonkeyBar) {
            UIImageFactory factory = UIImageFactory.getInstance();
            int yOffset = 0;
            if(!upperMonkeyBar)
                  yOffset = anchorBounds.height;
            Rectangle screenBounds = com.amazon.ebook.util.kgt.ScreenManager.getInstance().getScreen().getBounds();
            ResourceBundle props = ResourceBundle.getBundle("com.amazon.ebook.xyml.resources.LinkResources");
            Color foreground = (Color)props.getObject("foreground.color");
            Color oldColor = g.getColor();
            g.setColor(foreground);
            factory.drawImage(props.getString("monkey.bar.image.name"), g, screenBounds.x, anchorBounds.y + yOffset);
            g.setColor(oldColor);
      }

      /**
       * Erases the strip a bar would cover: full screen width, as tall as the bar image, at the
       * same y as drawMonkeyBarImage.
       */
      protected void fillMonkeyBarBackground(Graphics g, boolean upperMonkeyBar) {
            UIImageFactory factory = UIImageFactory.getInstance();
            int yOffset = 0;
            if(!upperMonkeyBar)
                  yOffset = anchorBounds.height;
            ResourceBundle resources = ResourceBundle.getBundle("com.amazon.ebook.xyml.resources.LinkResources");
            int imageHeight = factory.getImageSize(resources.getString("monkey.bar.image.name")).height;
            Color background = (Color)resources.getObject("background.color");
            Rectangle area = new Rectangle(screenBounds.x, anchorBounds.y + yOffset, screenBounds.width, imageHeight);
            Color oldColor = g.getColor();
            g.setColor(background);
            g.fillRect(area.x, area.y, area.width, area.height);
            g.setColor(oldColor);
      }

      /**
       * Stores the rectangle and widens unionBounds to cover it before padding it again. A union
       * of (0,0,10,10) plus segment (5,8,10,10) gives (0,0,15,18) before padding.
       */
      public void addSegment(int x, int y, int width, int height) {
            Rectangle r = new Rectangle(x, y, width, height);
            segments.add(r);
            int minX = unionBounds.x;
            int maxX = unionBounds.x + unionBounds.width;
            int minY = unionBounds.y;
            int maxY = unionBounds.y + unionBounds.height;
            if(r.x < minX)
                  minX = r.x;
            if(r.x + r.width > maxX)
                  maxX = r.x + r.width;
            if(r.y < minY)
                  minY = r.y;
            if(r.y + r.height > maxY)
                  maxY = r.y + r.height;
            unionBounds = new Rectangle(minX, minY, maxX - minX, maxY - minY);
            updateBounds();
      }

      /**
       * As the code uses them, top holds the left x, right the right x, bottom the top y and left
       * the bottom y of the padded area.
       */
      private void updateBounds() {
            // Example with no decorations: union (10,20,100,30) gives top 8, right 112, bottom 18
            // and left 52, so the result is (8,18,104,34) before clipping.
            int top = unionBounds.x - 2;
            int right = unionBounds.x + unionBounds.width + 2;
            int bottom = unionBounds.y - 2;
            int left = unionBounds.y + unionBounds.height + 2;
            // Rings grow outward by the wider of shadow and border, so every edge moves out by
            // that many pixels.
            if(style.shadowWidth > 0 || style.borderWidth > 0) {
                  int additionalBorder = Math.max(style.shadowWidth, style.borderWidth);
                  top -= additionalBorder;
                  right += additionalBorder;
                  bottom -= additionalBorder;
                  left += additionalBorder;
            }
            ResourceBundle resources = ResourceBundle.getBundle("com.amazon.ebook.xyml.resources.LinkResources");
            if(style.underline) {
                  int selectedUnderlineHeight = ((Integer)resources.getObject("link.selected.underline.height")).intValue();
                  int notSelectedUnderlineHeight = ((Integer)resources.getObject("link.not.selected.underline.height")).intValue();
                  // Underline space is added only below, covering the dotted line plus the solid
                  // bar that starts under it.
                  left += selectedUnderlineHeight + notSelectedUnderlineHeight;
            }
            if(style.monkeyBar) {
                  UIImageFactory factory = UIImageFactory.getInstance();
                  int imageHeight = factory.getImageSize(resources.getString("monkey.bar.image.name")).height;
                  // Bar height is added only below; the upper bar starts at the anchor's top edge,
                  // which is already inside the area.
                  left += imageHeight;
            }
            // clip to the screen
            if(top < screenBounds.x)
                  top = screenBounds.x;
            if(right > screenBounds.x + screenBounds.width)
                  right = screenBounds.x + screenBounds.width;
            if(bottom < screenBounds.y)
                  bottom = screenBounds.y;
            if(left > screenBounds.y + screenBounds.height)
                  left = screenBounds.y + screenBounds.height;
            unionBounds = new Rectangle(top, bottom, right - top, left - bottom);
      }

}
