// Stand-in for the device toolkit's row of stars for rating.
package com.amazon.agui.swing;

import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Polygon;
import java.awt.RenderingHints;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.JComponent;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;
import javax.swing.event.EventListenerList;

/**
 * A row of stars for rating from 0 to the number of stars: the stars up to
 * the value are filled, the others outlined. A tap on a star sets the value
 * to it (a tap on the only filled star clears it).
 */
public class StarRatingWidget extends JComponent {

    private static final int DEFAULT_STARS = 5;

    private final int starCount;
    private int value;
    private final EventListenerList changeListeners = new EventListenerList();

    public StarRatingWidget() {
        this(DEFAULT_STARS);
    }

    public StarRatingWidget(int starCount) {
        this.starCount = starCount;
        setForeground(KindleColor.BLACK);
        addMouseListener(new MouseAdapter() {
            public void mouseReleased(MouseEvent e) {
                if (!isEnabled() || getWidth() <= 0) {
                    return;
                }
                int star = Math.min(StarRatingWidget.this.starCount, e.getX() * StarRatingWidget.this.starCount / getWidth() + 1);
                setValue(star == 1 && value == 1 ? 0 : star);
            }
        });
    }

    public int getStarCount() {
        return starCount;
    }

    public int getValue() {
        return value;
    }

    public void setValue(int newValue) {
        newValue = Math.max(0, Math.min(starCount, newValue));
        if (newValue == value) {
            return;
        }
        value = newValue;
        repaint();
        ChangeEvent e = new ChangeEvent(this);
        Object[] ls = changeListeners.getListenerList();
        for (int i = ls.length - 2; i >= 0; i -= 2) {
            ((ChangeListener) ls[i + 1]).stateChanged(e);
        }
    }

    public void addChangeListener(ChangeListener l) {
        changeListeners.add(ChangeListener.class, l);
    }

    public void removeChangeListener(ChangeListener l) {
        changeListeners.remove(ChangeListener.class, l);
    }

    public Dimension getPreferredSize() {
        if (isPreferredSizeSet()) {
            return super.getPreferredSize();
        }
        return new Dimension(starCount * 24, 24);
    }

    protected void paintComponent(Graphics g) {
        Graphics2D g2 = (Graphics2D) g.create();
        g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
        int cell = getWidth() / Math.max(1, starCount);
        int size = Math.min(cell, getHeight()) - 2;
        g2.setColor(isEnabled() ? getForeground() : KindleColor.GRAY_06);
        for (int i = 0; i < starCount; i++) {
            Polygon star = star(i * cell + cell / 2, getHeight() / 2, size / 2);
            if (i < value) {
                g2.fillPolygon(star);
            } else {
                g2.drawPolygon(star);
            }
        }
        g2.dispose();
    }

    private static Polygon star(int cx, int cy, int r) {
        Polygon p = new Polygon();
        for (int i = 0; i < 10; i++) {
            double a = Math.PI / 5 * i - Math.PI / 2;
            double rr = (i % 2 == 0) ? r : r * 0.45;
            p.addPoint(cx + (int) Math.round(rr * Math.cos(a)), cy + (int) Math.round(rr * Math.sin(a)));
        }
        return p;
    }
}
