// Stand-in for the device toolkit's icon factory: close, check mark, empty and loading icons painted with Java 2D.
package com.amazon.agui.swing.plaf.kindle;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Insets;
import java.awt.RenderingHints;

import javax.swing.Icon;

/**
 * Icons of the device's dialogs and menus, drawn in black (or grey when disabled).
 */
public class KindleIconFactory {

    private static final int DEFAULT_SIZE = 24;

    private KindleIconFactory() {
    }

    /**
     * @return the close icon (an X) of the default size
     */
    public static Icon getCloseIcon() {
        return new GlyphIcon(GlyphIcon.CLOSE, new Dimension(DEFAULT_SIZE, DEFAULT_SIZE), new Insets(0, 0, 0, 0), Color.BLACK);
    }

    /**
     * @return the close icon drawn in the given size, with the margin around it
     */
    public static Icon getCloseIcon(Dimension size, Insets margin) {
        return new GlyphIcon(GlyphIcon.CLOSE, size, margin, Color.BLACK);
    }

    /**
     * @return the close icon of a close button that cannot be used
     */
    public static Icon getDisabledCloseIcon() {
        return new GlyphIcon(GlyphIcon.CLOSE, new Dimension(DEFAULT_SIZE, DEFAULT_SIZE), new Insets(0, 0, 0, 0), Color.GRAY);
    }

    /**
     * @return a check mark
     */
    public static Icon getCheckmarkIcon() {
        return new GlyphIcon(GlyphIcon.CHECK, new Dimension(DEFAULT_SIZE, DEFAULT_SIZE), new Insets(0, 0, 0, 0), Color.BLACK);
    }

    /**
     * @return an icon of the check mark's size that draws nothing, to keep texts aligned
     */
    public static Icon getEmptyIcon() {
        return new GlyphIcon(GlyphIcon.EMPTY, new Dimension(DEFAULT_SIZE, DEFAULT_SIZE), new Insets(0, 0, 0, 0), Color.BLACK);
    }

    /**
     * @return an icon telling that something is loading (an open ring)
     */
    public static Icon getLoadingIcon() {
        return new GlyphIcon(GlyphIcon.LOADING, new Dimension(DEFAULT_SIZE, DEFAULT_SIZE), new Insets(0, 0, 0, 0), Color.BLACK);
    }

    /**
     * An icon drawn from lines.
     */
    private static class GlyphIcon implements Icon {
        static final int CLOSE = 0;
        static final int CHECK = 1;
        static final int EMPTY = 2;
        static final int LOADING = 3;

        private final int glyph;
        private final Dimension size;
        private final Insets margin;
        private final Color color;

        GlyphIcon(int glyph, Dimension size, Insets margin, Color color) {
            this.glyph = glyph;
            this.size = size != null ? size : new Dimension(DEFAULT_SIZE, DEFAULT_SIZE);
            this.margin = margin != null ? margin : new Insets(0, 0, 0, 0);
            this.color = color;
        }

        public int getIconWidth() {
            return size.width + margin.left + margin.right;
        }

        public int getIconHeight() {
            return size.height + margin.top + margin.bottom;
        }

        public void paintIcon(Component c, Graphics g, int x, int y) {
            if (glyph == EMPTY) {
                return;
            }
            Graphics2D g2 = (Graphics2D) g.create();
            g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
            g2.setColor(color);
            int w = size.width;
            int h = size.height;
            g2.setStroke(new BasicStroke(Math.max(1, Math.min(w, h) / 10f)));
            g2.translate(x + margin.left, y + margin.top);
            if (glyph == CLOSE) {
                int p = Math.min(w, h) / 5;
                g2.drawLine(p, p, w - p, h - p);
                g2.drawLine(w - p, p, p, h - p);
            } else if (glyph == CHECK) {
                g2.drawLine(w / 6, h / 2, w * 2 / 5, h * 4 / 5);
                g2.drawLine(w * 2 / 5, h * 4 / 5, w * 5 / 6, h / 5);
            } else {
                g2.drawArc(w / 8, h / 8, w * 3 / 4, h * 3 / 4, 90, 270);
            }
            g2.dispose();
        }
    }
}
