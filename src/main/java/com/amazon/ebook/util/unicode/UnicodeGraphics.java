/*
 * Pairs a Graphics with a Font so that drawing and measuring use the same font. The font starts as
 * the graphics' current font and can be replaced without touching the graphics. Every measurement
 * asks the current graphics for the metrics of that font, so setGraphics redirects both drawing
 * and measuring.
 */
package com.amazon.ebook.util.unicode;

import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;

/**
 * Draws and measures text on a graphics context in one font (the graphics' font unless set).
 */
public class UnicodeGraphics {

    protected Graphics graphics;

    protected Font font;

    /**
     * g must not be null, because its font is read here.
     */
    protected UnicodeGraphics(Graphics g) {
        this.graphics = g;
        this.font = g.getFont();
    }

    public static UnicodeGraphics forGraphics(Graphics g) {
        return new UnicodeGraphics(g);
    }

    public static UnicodeGraphics wrap(Graphics g) {
        return new UnicodeGraphics(g);
    }

    public Graphics getGraphics() {
        return graphics;
    }

    public void setGraphics(Graphics g) {
        this.graphics = g;
    }

    public Font getFont() {
        return font;
    }

    public void setFont(Font font) {
        this.font = font;
    }

    /**
     * Recomputed on each call from the current graphics and font; nothing is cached.
     */
    public FontMetrics getFontMetrics() {
        return graphics.getFontMetrics(font);
    }

    /**
     * Setting the font leaves it as the graphics' font after the call; with a null font, the text
     * is drawn in whatever font the graphics already holds.
     */
    public void drawString(String s, int x, int y) {
        if (font != null) {
            graphics.setFont(font);
        }
        graphics.drawString(s, x, y);
    }

    public void drawChars(char[] data, int off, int len, int x, int y) {
        drawString(new String(data, off, len), x, y);
    }

    /**
     * A null string measures 0 rather than failing.
     */
    public int stringWidth(String s) {
        return s == null ? 0 : getFontMetrics().stringWidth(s);
    }

    public int charWidth(char c) {
        return getFontMetrics().charWidth(c);
    }

    public int charsWidth(char[] data, int off, int len) {
        return getFontMetrics().charsWidth(data, off, len);
    }

    public int getAscent() {
        return getFontMetrics().getAscent();
    }

    public int getDescent() {
        return getFontMetrics().getDescent();
    }

    public int getLeading() {
        return getFontMetrics().getLeading();
    }

    public int getHeight() {
        return getFontMetrics().getHeight();
    }

    public int getMaxAdvance() {
        return getFontMetrics().getMaxAdvance();
    }
}
