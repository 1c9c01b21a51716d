/*
 * Draws a row of five stars for a rating rounded to the nearest half, and reports that rating as a
 * spoken label and as testability data. The constructor fixes the rounded rating and reads the
 * outline thickness. For each star slot, paint then picks a filled, half-filled or empty star.
 * getStarBounds lays out square slots, and buildStarPath scales the shared vertex table into each
 * slot and also sets the stroke that the draw calls use.
 */
package com.amazon.ebook.booklet.reader.plugin.sa.ui.widget;

import com.amazon.ebook.booklet.reader.plugin.ea.ui.resources.ResourceLoader;
import com.amazon.ebook.util.log.Log;
import com.amazon.ebook.util.text.format.MessageFormat;
import com.amazon.kindle.agui.util.AccessibleUtils;
import com.amazon.kindle.agui.util.MultipleWidgetData;
import com.amazon.kindle.agui.util.UITestabilityUtils;
import com.amazon.kindle.agui.util.UIWidgetData;

import java.awt.BasicStroke;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Insets;
import java.awt.Rectangle;
import java.awt.RenderingHints;
import java.awt.geom.GeneralPath;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import javax.swing.JComponent;

public class QuokkaStarRatingWidget extends JComponent implements MultipleWidgetData {
    private static final Log LOG = Log.getLogger("QuokkaStarRatingWidget");

    private double rating = -1;
    private final int starCount = 5;
    /**
     * Divisor that maps the vertex table onto a slot; vertex values run from 10 to 90, so each
     * star leaves a margin inside its square.
     */
    private int scale = 100;
    private String m_widgetName = "star.rating.widget";

    private int lineThickness;

    // Star outline vertices, in units of scale. The first six points form the left half.
    private int[][] point = {
        { 50,    70    },
        { 25,    90    },
        { 35,    60    },
        { 10,    40    },
        { 40,    40    },
        { 50,    10    },
        { 60,    40    },
        { 90,    40    },
        { 65,    60    },
        { 75,    90    },
    };

    public QuokkaStarRatingWidget(ResourceLoader loader, double rating) {
        super();
        // Thickness is read once here and becomes the stroke for every path built later. In the
        // rounding below, 3.7 gives (int) 7.9 = 7 and so 3.5, while 3.8 gives 8.1 and so 4.0.
        lineThickness = ResourceLoader.getInt("dialogitem.star.line.thickness");

        // Round to the nearest half star.
        this.rating = (int) (rating * 2.0 + 0.5) / 2.0;
        setWidgetName(m_widgetName);
        setName(m_widgetName);

        // The label is built from the rounded rating and the star count, so what is spoken matches
        // what is drawn.
        String ratingSpeech = MessageFormat.format(
                            ResourceLoader.getString("rating.speech"),
                            new Object[] {
                                    Double.valueOf(this.rating),
                                    Integer.valueOf(starCount)
                        });
        AccessibleUtils.addAccessDataEntry(this, "aria-label", ratingSpeech);
    }

    @Override
    public void paint(Graphics graphics) {

        Graphics2D g2d = (Graphics2D) graphics;

        // With a rating of 3.5, slots 1 to 3 pass i <= rating and are filled, slot 4 equals
        // ceil(3.5) and gets a half star, and slot 5 is an outline. A whole rating never reaches
        // the half-star case, because its ceiling is the rating itself.
        for (int i = 1; i <= starCount; i++) {
            if (i <= rating) {
                drawStar(g2d, getStarBounds(i-1), true);
            }
            // a fractional rating ends with a half star
            else if (i != rating && i == (int) Math.ceil(rating)) {
                drawHalfStar(g2d, getStarBounds(i - 1));
            }
            else {
                drawStar(g2d, getStarBounds(i-1), false);
            }
        }
    }

    private void drawStar(Graphics2D g2d, Rectangle bounds, boolean fill) {
        g2d.setRenderingHint(RenderingHints.KEY_ANTIALIASING,
                             RenderingHints.VALUE_ANTIALIAS_ON);

        // Full and empty stars share one path and differ only in the fill; the outline is drawn in
        // both cases, so a filled star keeps the same edge.
        GeneralPath starGP = buildStarPath(g2d, bounds, false);
        if (fill) {
            g2d.fill(starGP);
        }
        g2d.draw(starGP);
    }

    private void drawHalfStar(Graphics2D g2d, Rectangle bounds) {
        g2d.setRenderingHint(RenderingHints.KEY_ANTIALIASING,
                             RenderingHints.VALUE_ANTIALIAS_ON);

        // fill the left half, then outline the whole star.
        GeneralPath starGP = buildStarPath(g2d, bounds, true);
        // The half path closes from the top point back to the bottom-centre start, so the fill
        // stops on the star's vertical centre line.
        g2d.fill(starGP);

        // The outline uses the full path, so the unfilled right half still shows its edge.
        starGP = buildStarPath(g2d, bounds, false);
        g2d.draw(starGP);
    }

    private GeneralPath buildStarPath(Graphics2D g2d, Rectangle bounds, boolean isHalfFull) {
        GeneralPath starGP = new GeneralPath();
        // The stroke is set here as a side effect, before any draw call uses it.
        g2d.setStroke(new BasicStroke(lineThickness));

        // Multiplying before dividing keeps integer precision: in a 20-pixel slot, x = 25 maps to
        // 25 * 20 / 100 = 5.
        starGP.moveTo(bounds.x + point[0][0] * bounds.width  / scale,
                      bounds.y + point[0][1] * bounds.height / scale);

        // Half paths stop after the sixth vertex, the top point, which leaves only the left half.
        for (int i = 1;
             i < (isHalfFull ? 6 : point.length);
             i++) {
            starGP.lineTo(bounds.x + point[i][0] * bounds.width  / scale,
                          bounds.y + point[i][1] * bounds.height / scale);
        }

        starGP.closePath();
        return starGP;
    }

    private Rectangle getStarBounds(int ii) {
        Insets insets = getInsets();
        Dimension size = getSize();

        Rectangle r = new Rectangle(0, 0, size.width, size.height);

        if (insets != null) {
            r.x += insets.left;
            r.y += insets.top;
            r.width  -= (insets.left + insets.right);
            r.height -= (insets.top + insets.bottom);
        }

        // each star is a square as high as the component.
        int size0 = r.height;
        // The gaps split what is left of the full component width among the four spaces between
        // five stars. For a width of 120 and a height of 20, the gap is (120 - 100) / 4 = 5, so
        // slot 2 starts at x = 40 + 10 = 50. A width under five heights makes the gap negative,
        // and the stars overlap.
        int spaceBetweenStars = (size.width - size0 * starCount) / (starCount-1);

        int xx = r.x + (size0 * ii) + (spaceBetweenStars * ii);
        int yy = r.y;

        return new Rectangle(xx, yy, size0, size0);
    }

    // ------ MultipleWidgetData Implementation

    public List getWidgetNames() {
        return Collections.singletonList(m_widgetName);
    }

    public boolean shouldEnumerateChildren() {
        return false;
    }

    public void setWidgetName(String widgetName) {
        m_widgetName = widgetName;
    }

    public UIWidgetData getWidgetInfo(String name) {
        HashMap values = new HashMap();
        // The rating reported here is the rounded value, not the one passed to the constructor.
        values.put("Rating", new Double(rating));
        return UITestabilityUtils.getDefaultUIWidget(this, name, m_widgetName, values);
    }
}
