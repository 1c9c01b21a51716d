/*
 * Plain text label that draws its string in the foreground color with its left edge at bounds.x
 * and sizes itself from font metrics. getFontMetricsFor picks the label font or, when none is set,
 * the Graphics' current font, and both sizing and the baseline use it.
 */
package com.amazon.ebook.framework.gui.foundation;

import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Rectangle;

public class TextLabel extends AbstractWidget {

    protected String text = "";
    protected Font font = null;

    public TextLabel(String text) {
        this(text, null);
    }

    public TextLabel(String text, Rectangle bounds) {
        this.text = text;
        setBounds( bounds);
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    /////////////////////////////////////////////////////////
    // RENDERABLE
    /////////////////////////////////////////////////////////

    public void paintContent(Graphics g) {
        Rectangle bounds = getBounds();
        g.setColor( getForegroundColor());
        g.setFont( font);
        g.drawString( text, bounds.x, getTextBaseline( g, bounds));
    }

    /**
     * Figure out text baseline y-coord.
     */
    protected int getTextBaseline( Graphics g, Rectangle bounds) {
        // With no font, the baseline sits at mid-height; for example, y 10 and height 21 give
        // 10+10 = 20.
        if ( font == null) {
            return bounds.y + (bounds.height >> 1);
        }
        FontMetrics fontMetrics = getFontMetricsFor( g);
        // With a font, the text rests on the bottom edge raised by the maximum descent; for
        // example, y 10, height 21 and max descent 4 give 27.
        return bounds.y + bounds.height - fontMetrics.getMaxDescent();
    }
    
    /**
     * Intentionally empty, so a label draws no border.
     */
    public void drawBorder(Graphics g) {
    }

    public String toString() {
        return (new StringBuffer().append("TextLabel: ")
                .append(bounds).append("  ").append(visible)).toString();
    }
    
    
    
    /////////////////////////////////////////////////////////
    // LAYOUTABLE
    /////////////////////////////////////////////////////////
  
    public void setFont(Font font) {
        this.font = font;
    }
    
    public Font getFont() {
        return this.font;
    }

    public Dimension getPreferredSize(Graphics g) {
        FontMetrics fontMetrics = getFontMetricsFor( g);
        // The size is the width of the whole string by one line height, with no margins added.
        return new Dimension( fontMetrics.stringWidth( text), fontMetrics.getHeight());
    }
    
    private FontMetrics getFontMetricsFor( Graphics g) {
        FontMetrics fontMetrics = null;
        if (font == null) {
            fontMetrics = g.getFontMetrics();
        } else {
            fontMetrics = g.getFontMetrics(font);
        }
        return fontMetrics;
    }
}
