// Stand-in for the device toolkit's busy indicator: a ring of dots with one moving dark dot.
package com.amazon.agui.swing;

import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JComponent;
import javax.swing.Timer;

/**
 * A busy indicator: a ring of dots, one of them dark and moving on while the
 * spinner runs, with an optional text (the header) above it.
 */
public class ProgressSpinner extends JComponent {

    private static final int DEFAULT_RINGS = 8;

    private final int ringCount;
    private int ringHeight = 40;
    private int spinnerGap = 8;
    private String header;
    private boolean spinnerShown = true;
    private int step;
    private final Timer timer;

    public ProgressSpinner() {
        this(DEFAULT_RINGS);
    }

    /**
     * @param ringCount the number of dots of the ring
     */
    public ProgressSpinner(int ringCount) {
        this.ringCount = Math.max(3, ringCount);
        setFont(new Font("SansSerif", Font.PLAIN, 14));
        setForeground(KindleColor.BLACK);
        timer = new Timer(250, new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                step = (step + 1) % ProgressSpinner.this.ringCount;
                repaint();
            }
        });
    }

    public void start() {
        timer.start();
    }

    public void stop() {
        timer.stop();
    }

    public void setRingHeight(int height) {
        ringHeight = height;
        revalidate();
    }

    /** Set the gap between the header and the ring. */
    public void setSpinnerGap(int gap) {
        spinnerGap = gap;
        revalidate();
    }

    public void setHeader(String text) {
        header = text;
        repaint();
    }

    /**
     * Show the text alone, without the ring.
     */
    public void showHeader(String text) {
        header = text;
        spinnerShown = false;
        stop();
        repaint();
    }

    /**
     * Show the ring, with the text above it (none if null).
     */
    public void showSpinner(String text) {
        header = text;
        spinnerShown = true;
        start();
        repaint();
    }

    public void clearHeader() {
        header = null;
        repaint();
    }

    public Dimension getPreferredSize() {
        if (isPreferredSizeSet()) {
            return super.getPreferredSize();
        }
        FontMetrics fm = getFontMetrics(getFont());
        int w = ringHeight;
        int h = spinnerShown ? ringHeight : 0;
        if (header != null) {
            w = Math.max(w, fm.stringWidth(header));
            h += fm.getHeight() + (spinnerShown ? spinnerGap : 0);
        }
        return new Dimension(w, h);
    }

    protected void paintComponent(Graphics g) {
        Graphics2D g2 = (Graphics2D) g.create();
        g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
        FontMetrics fm = g2.getFontMetrics(getFont());
        int y = 0;
        if (header != null) {
            g2.setFont(getFont());
            g2.setColor(getForeground());
            g2.drawString(header, (getWidth() - fm.stringWidth(header)) / 2, fm.getAscent());
            y = fm.getHeight() + spinnerGap;
        }
        if (spinnerShown) {
            int d = Math.max(3, ringHeight / 6);
            int r = (ringHeight - d) / 2;
            int cx = getWidth() / 2;
            int cy = y + ringHeight / 2;
            for (int i = 0; i < ringCount; i++) {
                double a = 2 * Math.PI * i / ringCount;
                int x = cx + (int) Math.round(r * Math.sin(a)) - d / 2;
                int yy = cy - (int) Math.round(r * Math.cos(a)) - d / 2;
                g2.setColor(i == step ? KindleColor.BLACK : KindleColor.GRAY_05);
                g2.fillOval(x, yy, d, d);
            }
        }
        g2.dispose();
    }
}
