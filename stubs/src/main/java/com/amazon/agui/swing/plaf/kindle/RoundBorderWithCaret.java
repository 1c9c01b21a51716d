// Stand-in for the device toolkit's rounded border with a caret pointing at the anchor of a popup.
package com.amazon.agui.swing.plaf.kindle;

import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics;
import java.awt.Insets;
import java.awt.Polygon;

import javax.swing.SwingConstants;

/**
 * A rounded border of the given thickness with a triangular caret on its top
 * or bottom edge (caret position SwingConstants.TOP or BOTTOM). A caret of
 * width or height 0 is not drawn.
 */
public class RoundBorderWithCaret extends RoundBorder {

    private int caretWidth;
    private int caretHeight;
    private int caretPosition = SwingConstants.TOP;
    private int caretOffset = -1;

    public RoundBorderWithCaret(int arcWidth, int arcHeight, int thickness, Color background,
                                Color lineColor, int caretWidth, int caretHeight) {
        super(arcWidth, arcHeight, thickness, background, lineColor);
        this.caretWidth = caretWidth;
        this.caretHeight = caretHeight;
    }

    public int getCaretWidth() {
        return caretWidth;
    }

    public int getCaretHeight() {
        return caretHeight;
    }

    public void setCaretSize(int width, int height) {
        caretWidth = width;
        caretHeight = height;
    }

    /**
     * @return SwingConstants.TOP or SwingConstants.BOTTOM
     */
    public int getcaretPosition() {
        return caretPosition;
    }

    public void setCaretPosition(int position) {
        caretPosition = position;
    }

    /**
     * Set the x offset of the caret's centre from the left of the border; -1 centres it.
     */
    public void setCaretOffset(int offset) {
        caretOffset = offset;
    }

    public void paintBorder(Component c, Graphics g, int x, int y, int width, int height) {
        boolean top = caretPosition == SwingConstants.TOP;
        int ch = caretWidth > 0 ? caretHeight : 0;
        paintRound(c, g, x, top ? y + ch : y, width, height - ch);
        if (ch <= 0) {
            return;
        }
        int cx = x + (caretOffset < 0 ? width / 2 : caretOffset);
        int half = caretWidth / 2;
        Polygon p = new Polygon();
        if (top) {
            p.addPoint(cx - half, y + ch + thickness);
            p.addPoint(cx, y);
            p.addPoint(cx + half, y + ch + thickness);
        } else {
            int b = y + height - 1;
            p.addPoint(cx - half, b - ch - thickness);
            p.addPoint(cx, b);
            p.addPoint(cx + half, b - ch - thickness);
        }
        g.setColor(background != null ? background : c.getBackground());
        g.fillPolygon(p);
        g.setColor(lineColor != null ? lineColor : c.getForeground());
        g.drawPolyline(p.xpoints, p.ypoints, p.npoints);
    }

    public Insets getBorderInsets(Component c, Insets insets) {
        super.getBorderInsets(c, insets);
        if (caretWidth > 0) {
            if (caretPosition == SwingConstants.TOP) {
                insets.top += caretHeight;
            } else {
                insets.bottom += caretHeight;
            }
        }
        return insets;
    }
}
