package com.amazon.ebook.booklet.reader.impl.ui;

import com.amazon.agui.swing.KindleColor;

import java.awt.Component;
import java.awt.Graphics;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JPanel;
import javax.swing.Timer;

/**
 * JPanel that supports being highlighted/unhighlighted in response to various mouse attentions. If the panel is
 * hidden/shown/moved/scrolled during highlighting, a delayed repaint can be scheduled to fix things up.
 */
public class XORablePanel extends JPanel {

    /**
     * The delay to unhighlight if after the highlight the
     * panel is not repainted
     *
     * 0.7 sec
     */
    private static final int HIGHLIGHT_DELAY = 700;

    /** Indicator of whether a paint operation is pending. */
    protected boolean repaintPending;

    /** Indicator of whether the panel is highlighted. */
    protected boolean highlighted = false;

    /**
     * Enables or disables the panel.
     * Also unhighlight if it is disabled
     *
     * @see java.awt.Component#setEnabled(boolean)
     */
    @Override
    public void setEnabled(boolean enabled) {
        // Unhighlight runs before the panel is disabled because unhighlight returns early on a
        // disabled panel, which would leave the inverted colours on screen.
        if (!enabled) {
            unhighlight();
        }

        super.setEnabled(enabled);

        // Only direct children are updated here; a child that is itself an XORablePanel passes the
        // change on to its own children.
        Component[] components = getComponents();
        for (int i = 0; i < components.length; i++) {
            components[i].setEnabled(enabled);
        }
    }

    /**
     * Paints the panel.
     *
     * @see javax.swing.JComponent#paint(java.awt.Graphics)
     */
    @Override
    public void paint(Graphics g) {
        // Let ui delegate paint the button
        super.paint(g);
        // XOR with white over black fill inverts every pixel the delegate just painted, so the
        // highlight is drawn on top of the normal look.
        if (highlighted) {
            // Invert the colors on the button
            g.setXORMode(KindleColor.white);
            g.setColor(KindleColor.black);
            g.fillRect(0, 0, getBounds().width, getBounds().height);

            // This records that the last paint left the panel inverted, so scheduleRepaint knows a
            // clean repaint is still needed.
            repaintPending = true;
        } else {
            repaintPending = false;
        }
    }

    /** Set the panel's state to highlighted. */
    public void highlight() {
        // A disabled panel never changes its highlight state here, so highlight and unhighlight
        // are no-ops until the panel is enabled again.
        if (!isEnabled()) {
            return;
        }

        // Panel may not be visible
        Graphics g = getGraphics();
        // getGraphics returns null while the panel is not displayable; in that case the flag is
        // not changed, so a hidden panel never becomes highlighted.
        if (g == null) {
            return;
        }

        highlighted = true;
        // This paints synchronously instead of calling repaint, so the inversion shows at once
        // rather than after queued events.
        paintImmediately(new Rectangle(0, 0, getBounds().width, getBounds().height));
    }

    /** Set the panel back to its non-highlighted state. */
    public void unhighlight() {
        if (!isEnabled()) {
            return;
        }

        // Panel may not be visible
        Graphics g = getGraphics();
        if (g == null) {
            return;
        }

        highlighted = false;
        paintImmediately(new Rectangle(0, 0, getBounds().width, getBounds().height));
    }

    /** Schedules a timer to aid in refreshing the screen. */
    public void scheduleRepaint() {
        // The flag is cleared at once but nothing is repainted yet; the timer's repaint after 700
        // ms draws the panel without the inversion.
        highlighted = false;
        Timer timer = new Timer(HIGHLIGHT_DELAY, new ActionListener() {
            public void actionPerformed(ActionEvent ae) {
                // The timer repaints only if the last paint still drew the inversion; if something
                // repainted the panel in the meantime, nothing is done.
                if (repaintPending) {
                    paintImmediately(new Rectangle(0, 0, getBounds().width, getBounds().height));
                }
            }
        });

        timer.setRepeats(false);
        timer.start();
    }

}
