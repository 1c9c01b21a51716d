/*
 * Draws a light full ring with a darker quarter arc over it, and a Swing timer turns the arc 30
 * degrees on each tick, so a full turn takes twelve ticks. start resets the arc to 0, starts the
 * timer and shows the component; stop halts the timer and hides it.
 */
package com.amazon.ebook.booklet.reader.plugin.common.ui;

import java.awt.BasicStroke;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JComponent;
import javax.swing.Timer;

/**
 * A small busy indicator: a ring with a turning arc, advanced every delay milliseconds while
 * started.
 */
public class InlineSpinner extends JComponent {
    private static final int STEP_DEGREES = 30;
    private static final int ARC_DEGREES = 90;

    private final int thickness;
    private final Timer timer;
    private int angle;

    public InlineSpinner(int delay, int thickness) {
        // Thickness and delay are clamped to at least 1, so the stroke is visible and the timer
        // period is positive.
        this.thickness = Math.max(1, thickness);
        this.timer = new Timer(Math.max(1, delay), new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                // Wraps at 360, e.g. 330 + 30 becomes 0.
                angle = (angle + STEP_DEGREES) % 360;
                repaint();
            }
        });
        setOpaque(false);
    }

    public void start() {
        angle = 0;
        timer.start();
        setVisible(true);
    }

    public void stop() {
        timer.stop();
        setVisible(false);
    }

    public boolean isRunning() {
        return timer.isRunning();
    }

    protected void paintComponent(Graphics g) {
        // The ring fits the smaller side, reduced by the stroke width so the stroke is not
        // clipped; a component too small for that draws nothing.
        int size = Math.min(getWidth(), getHeight()) - thickness;
        if (size <= 0) {
            return;
        }
        // Draws on a copy of the graphics so the stroke and colour changes don't reach other
        // painting; the copy is disposed at the end.
        Graphics2D g2 = (Graphics2D) g.create();
        g2.setStroke(new BasicStroke(thickness));
        int x = (getWidth() - size) / 2;
        int y = (getHeight() - size) / 2;
        g2.setColor(getForeground().brighter());
        g2.drawOval(x, y, size, size);
        g2.setColor(getForeground());
        // Java arc angles run counterclockwise, so the negated start angle makes the arc move
        // clockwise as angle grows.
        g2.drawArc(x, y, size, size, -angle, ARC_DEGREES);
        g2.dispose();
    }
}
