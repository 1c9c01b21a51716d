package com.amazon.ebook.framework.gui.foundation;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.FontMetrics;
import java.awt.Graphics;

/**
 * The text a widget edits through the keyboard, or its prefilled (suggested) text; it draws
 * itself in the hint colour when the widget shows it.
 */
public class TextModel extends AbstractWidget {
    private final String text;
    private final boolean prefill;
    private Color hintColor;

    public TextModel() {
        this("", false);
    }

    public TextModel(String text) {
        this(text, false);
    }

    public TextModel(String text, boolean prefill) {
        // Null text becomes empty, so measuring and drawing never see null.
        this.text = text == null ? "" : text;
        this.prefill = prefill;
    }

    public String getModelText() {
        return text;
    }

    public boolean isPrefill() {
        return prefill;
    }

    public void setHintColor(Color color) {
        hintColor = color;
    }

    public Dimension getPreferredSize(Graphics g) {
        FontMetrics fm = g.getFontMetrics();
        return new Dimension(fm.stringWidth(text), fm.getHeight());
    }

    /**
     * Left empty so the model draws no border, only its text.
     */
    protected void drawBorder(Graphics g) {
    }

    /** The text on one line at the top left of the bounds. */
    protected void paintContent(Graphics g) {
        // A hint colour, once set, is used instead of the foreground colour whether or not the
        // text is prefill.
        g.setColor(hintColor != null ? hintColor : foregroundColor);
        // Adding the ascent to bounds.y puts the top of the text at the top of the bounds.
        g.drawString(text, bounds.x, bounds.y + g.getFontMetrics().getAscent());
    }
}
