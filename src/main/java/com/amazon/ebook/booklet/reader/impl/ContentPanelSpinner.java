/*
 * Draws a busy indicator of eight wedges around a ring inside a given rectangle of the reader's
 * content panel. Between start and stop, a Swing Timer fires every 200 ms, and each tick repaints
 * that rectangle immediately on the event thread. Each call to paint fills one more wedge than the
 * previous call, up to all eight, then covers the middle with a white disc. repaintDone lets
 * callers poll whether a tick has painted since the last reset.
 */
package com.amazon.ebook.booklet.reader.impl;

import com.amazon.agui.swing.KindleColor;
import com.amazon.ebook.booklet.reader.sdk.ReaderSDK;

import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.Shape;
import java.awt.event.ActionEvent;
import java.awt.geom.Arc2D;
import java.awt.geom.Ellipse2D;
import java.util.ResourceBundle;

import javax.swing.AbstractAction;
import javax.swing.SwingUtilities;
import javax.swing.Timer;

public class ContentPanelSpinner {
    public static final String RESOURCE_BUNDLE_NAME = "com.amazon.ebook.booklet.reader.resources.ReaderResources";
    private Arc2D.Float arcs [];
    private Shape centerCircle;
    private static final int ARC_COUNT = 8;
    /**
     * Degrees counterclockwise from three o'clock, stepping down by 45, so wedges appear clockwise
     * starting at twelve o'clock; 360 points the same way as 0.
     */
    private static final int [] ARC_START_ANGLES = 
        {90,45,360,315,270,225,180,135};
    private static final int ARC_SWEEP = 45;
    /**
     * gap and ringHeight are defaults that initGUI overwrites from the resource bundle during
     * construction.
     */
    private int gap = 10;
    private static final int TIMER_DELAY = 200;
    private int ringHeight = 10;
    private int frameIndex = 0;
    private Timer timer;
    private boolean showing;
    private ReaderSDK readerSDK;
    private Rectangle bounds;
    private boolean repaintDone;
    
    public ContentPanelSpinner(final ReaderSDK readerSDK, final Rectangle hostBounds) {
        super();
        this.arcs = new Arc2D.Float[ARC_COUNT];
        this.bounds = hostBounds;
        this.readerSDK = readerSDK;
        this.timer = new Timer(TIMER_DELAY, new TickAction());
        initGUI();
        this.repaintDone = false;

    }

    private void initGUI() {
        ResourceBundle bundle = ResourceBundle.getBundle (RESOURCE_BUNDLE_NAME);

        // getObject throws MissingResourceException for an absent key, and the cast fails unless
        // the bundle stores an Integer.
        this.gap = (Integer) bundle.getObject ("ContentPanel.spinner.gap");
        this.ringHeight = (Integer) bundle.getObject ("ContentPanel.manual.spinner.ring.height");

    }
    
    private void updateGeometry() {
        // The shorter side makes the arcs a circle anchored at the top-left of bounds; the
        // geometry is rebuilt on every paint, so it follows the current bounds.
        int minimum = Math.min(bounds.width,bounds.height);
        // Each wedge starts gap degrees early and is gap degrees shorter, which leaves gap degrees
        // between neighbours. For example, with gap 10, wedge 0 covers 80 to 115 degrees and wedge
        // 1 covers 35 to 70.
        int tempsweep = ARC_SWEEP-this.gap;
        for(int i=0; i<arcs.length; i++) {
            this.arcs[i] =
            new Arc2D.Float(
                bounds.x,bounds.y,
                minimum,minimum,
                ARC_START_ANGLES[i]-this.gap,tempsweep,
                Arc2D.PIE); 
        }
        // White disc painted over the wedges, leaving only the outer ring visible
        this.centerCircle = new Ellipse2D.Float(
                bounds.x + this.ringHeight, bounds.y + this.ringHeight, 
                minimum - (2*this.ringHeight), minimum - (2*this.ringHeight) ); 
    }
    
    public synchronized void resetRepaintDone() {
        this.repaintDone = false;
    }
    
    public synchronized boolean isRepaintDone() {
        return this.repaintDone;
    }
    
    public synchronized void start() {
        this.frameIndex = 0;
        this.showing = true;
        this.timer.start();
    }
    
    public synchronized void stop() {
        this.repaintDone = false;
        this.showing = false;
        // -1 never equals a loop index in paint, so a paint after stop fills all eight wedges, and
        // the increment then returns the index to 0.
        this.frameIndex = -1;
        this.timer.stop();
    }
    
    public synchronized boolean isShowing() {
        return this.showing;
    }
    
    public void paint (Graphics g) {
        Graphics2D g2 = (Graphics2D)g;
        g2.setColor(KindleColor.BLACK);
        updateGeometry();
        for(int i=0; i<arcs.length; i++) {
            g2.fill(arcs[i]);
            // Fills wedges 0 through frameIndex. For example, frameIndex 2 draws three wedges and
            // leaves the index at 3; after the eighth wedge it wraps to 0.
            if(i == this.frameIndex) {
                break;
            }
        }
        frameIndex++;
        if(frameIndex >= ARC_COUNT) {
            frameIndex = 0;
        }
        g2.setColor(KindleColor.WHITE);
        g2.fill(this.centerCircle);
    }
    
    private class TickAction extends AbstractAction {
        @Override
        public void actionPerformed(final ActionEvent e) {
            SwingUtilities.invokeLater(new Runnable() {
                public void run() {
                    // Rechecked on the event thread because stop may run between the tick and this
                    // runnable; nothing is painted while the content panel is null.
                    if(ContentPanelSpinner.this.isShowing() && ContentPanelSpinner.this.readerSDK.getReaderUI().getContentPanel() != null) {
                        try {
                            ContentPanelSpinner.this.readerSDK.getReaderUI().getContentPanel().paintImmediately(ContentPanelSpinner.this.bounds);
                        } finally {
                            // Set in finally, so isRepaintDone reports true after any attempted
                            // paint, including one that threw.
                            ContentPanelSpinner.this.repaintDone = true;
                        }
                    }
                }
            });
        }
    }


}
