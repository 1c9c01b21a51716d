// Stand-in for the device toolkit's notch border: a frame whose top or bottom edge carries a notch.
package com.amazon.agui.swing.plaf.kindle;

import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics;
import java.awt.Insets;
import java.awt.Polygon;

/**
 * A black frame around a popup whose top or bottom edge (the notch edge) has
 * a triangular notch pointing at the popup's anchor, at the notch offset from
 * the left. Edges are numbered as SwingConstants: TOP 1, LEFT 2, BOTTOM 3,
 * RIGHT 4; only the drawable edges are drawn.
 */
public class NotchBorder extends AnchoredDialogBorder {

    public static final int NOTCH_EDGE_TOP = 1;
    public static final int NOTCH_EDGE_BOTTOM = 2;

    private static final int NOTCH_WIDTH = 20;
    private static final int NOTCH_HEIGHT = 10;

    private final int notchEdge;
    private final boolean notchOutward;
    private int notchOffset;
    private int edgeThickness = 2;
    private int notchThickness = 2;
    private int[] drawableEdges = {1, 2, 3, 4};

    /**
     * @param notchEdge NOTCH_EDGE_TOP or NOTCH_EDGE_BOTTOM
     * @param direction 0 for a notch cut into the frame, 1 for one that stands out of it
     * @param notchOffset x of the notch from the left of the border
     */
    public NotchBorder(int notchEdge, int direction, int notchOffset) {
        this.notchEdge = notchEdge;
        this.notchOutward = direction != 0;
        this.notchOffset = notchOffset;
    }

    public void setNotchOffset(int offset) {
        notchOffset = offset;
    }

    public int getNotchWidth() {
        return NOTCH_WIDTH;
    }

    public int getNotchHeight() {
        return NOTCH_HEIGHT;
    }

    /**
     * Set the thickness of the plain edges and of the notched edge.
     */
    public void setThicknesses(int edge, int notch) {
        edgeThickness = edge;
        notchThickness = notch;
    }

    public int getMaxEdgeThickness() {
        return Math.max(edgeThickness, notchThickness);
    }

    public int getMinEdgeThickness() {
        return Math.min(edgeThickness, notchThickness);
    }

    public void setDrawableEdges(int[] edges) {
        drawableEdges = edges != null ? edges : new int[0];
    }

    private boolean drawn(int edge) {
        for (int i = 0; i < drawableEdges.length; i++) {
            if (drawableEdges[i] == edge) {
                return true;
            }
        }
        return false;
    }

    public void paintBorder(Component c, Graphics g, int x, int y, int width, int height) {
        Color old = g.getColor();
        g.setColor(Color.BLACK);
        boolean top = notchEdge == NOTCH_EDGE_TOP;
        int t = top ? y + NOTCH_HEIGHT : y;
        int b = top ? y + height : y + height - NOTCH_HEIGHT;
        if (drawn(1) || top) {
            g.fillRect(x, t, width, top ? notchThickness : edgeThickness);
        }
        if (drawn(3) || !top) {
            int th = top ? edgeThickness : notchThickness;
            g.fillRect(x, b - th, width, th);
        }
        if (drawn(2)) {
            g.fillRect(x, t, edgeThickness, b - t);
        }
        if (drawn(4)) {
            g.fillRect(x + width - edgeThickness, t, edgeThickness, b - t);
        }
        int cx = x + notchOffset + NOTCH_WIDTH / 2;
        Polygon p = new Polygon();
        int base = top ? t : b - 1;
        int tip = (top == notchOutward) ? base - NOTCH_HEIGHT : base + NOTCH_HEIGHT;
        if (!top) {
            tip = notchOutward ? base + NOTCH_HEIGHT : base - NOTCH_HEIGHT;
        }
        p.addPoint(cx - NOTCH_WIDTH / 2, base);
        p.addPoint(cx, tip);
        p.addPoint(cx + NOTCH_WIDTH / 2, base);
        g.setColor(c.getBackground());
        g.fillPolygon(p);
        g.setColor(Color.BLACK);
        g.drawPolyline(p.xpoints, p.ypoints, p.npoints);
        g.setColor(old);
    }

    public Insets getBorderInsets(Component c) {
        return getBorderInsets(c, new Insets(0, 0, 0, 0));
    }

    public Insets getBorderInsets(Component c, Insets insets) {
        boolean top = notchEdge == NOTCH_EDGE_TOP;
        insets.top = (top ? NOTCH_HEIGHT + notchThickness : (drawn(1) ? edgeThickness : 0));
        insets.bottom = (!top ? NOTCH_HEIGHT + notchThickness : (drawn(3) ? edgeThickness : 0));
        insets.left = drawn(2) ? edgeThickness : 0;
        insets.right = drawn(4) ? edgeThickness : 0;
        return insets;
    }
}
