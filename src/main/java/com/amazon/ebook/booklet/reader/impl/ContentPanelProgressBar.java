package com.amazon.ebook.booklet.reader.impl;

import com.amazon.agui.swing.KindleColor;
import com.amazon.ebook.booklet.reader.sdk.ReaderSDK;
import com.amazon.ebook.util.log.Log;

import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Point;
import java.awt.Rectangle;
import java.util.ResourceBundle;

/**
 * A content panel progress bar class
 */
public class ContentPanelProgressBar
{
    private static final Log  LOG = Log.getLogger("ContentPanelProgressBar");
    /**
     * The resource bundle name 
     */
    public final static String resourceBundleName = "com.amazon.ebook.booklet.reader.resources.ReaderResources";

    /**
     * The on-demand resource bundle name 
     */
    public static final String onDemandResourceBundleName =
        "com.amazon.ebook.booklet.yjreader.impl.ondemand.resources.OnDemandResources";

    // #filledSegments vs #totalSegments
    private int                filledSegments;
    /**
     * Raw progress value; filledSegments is derived from it by setProgress.
     */
    private int                progress;
    private int                segmentCount;

    // progress bar attributes
    private Rectangle          bounds;
    private ReaderSDK          sdk;

    private boolean            repaintPending; 

    private boolean showing;

    /**
     * Download status text.
     */
    private String downloadStatusText;

    /**
     * Constructor
     * 
     * @param sdk
     *            reader SDK
     * @param bounds
     *            bounding rectangle
     */
    public ContentPanelProgressBar(ReaderSDK sdk, Rectangle bounds)
    {
        // content panel and components init
        this.bounds = bounds;
        filledSegments = 0;
        progress = 0;
        segmentCount = 10;
        this.sdk = sdk;

        // not yet repainting
        repaintPending = false;

        // The bundle is loaded once here, so the status text does not follow a locale change made
        // after construction.
        ResourceBundle r =
            ResourceBundle.getBundle(onDemandResourceBundleName);
        downloadStatusText = r.getString("ondemand.asset.download.downloadStatus");
    }

    /**
     * Performs a fillRect in black using the specified Graphics.
     * Note that it changes the current color of the Graphics.
     * 
     * @param g
     *            Graphics to perform the fillRect
     * @param pos
     *            target position
     * @param width
     *            rect width
     * @param height
     *            rect height
     */
    private void fillBlackRect(Graphics g, Point pos, int width, int height)
    {
        // transform java.awt.Graphics to java.awt.Graphics2D
        Graphics2D g2d = (Graphics2D) g;

        g2d.setColor(KindleColor.BLACK);
        g2d.fillRect(pos.x, pos.y, width, height);
    }

    /**
     * The repaint flag is read and written under this object's lock; refresh sets it without
     * taking the lock.
     */
    public synchronized void clearRepaintPending()
    {
        repaintPending = false;
    }

    public synchronized boolean isRepaintPending()
    {
        return repaintPending;
    }

    public synchronized void show()
    {
        showing = true;
    }

    public synchronized void hide()
    {
        // Hiding also clears any pending repaint so a hidden bar is not reported as needing one.
        repaintPending = false;
        showing = false;
    }

    public synchronized boolean isShowing()
    {
        return showing;
    }

    public void paint(Graphics g)
    {
        // transform java.awt.Graphics to java.awt.Graphics2D
        Graphics2D g2d = (Graphics2D) g;

        // assign a color
        g2d.setColor(KindleColor.BLACK);

        // width of each segment
        int segmentWidth = bounds.width / segmentCount;

        // 1st segment always starts at here
        int x = bounds.x;
        int y = bounds.y;

        Graphics2D g2dOL = (Graphics2D) g;
        g2dOL.setColor(KindleColor.BLACK); // assign color to use
        // draw an outline for the progress bar
        g2dOL.draw(new Rectangle(x + 1, y + 1, bounds.width - 1, bounds.height - 1));

        // No clamp is applied, so a filledSegments value above segmentCount paints past the bar's
        // right edge.
        for (int counter = 0; counter < filledSegments; counter++)
        {
            // paint one segment at a time, looping through the filled segment count
            fillBlackRect(g2d, new Point(x, y), segmentWidth, bounds.height);

            // paint the next segment
            x += segmentWidth;
        }

        drawCenteredText(g, downloadStatusText);
    }

    private void drawCenteredText(Graphics g, String text)
    {
        Graphics2D g2d = (Graphics2D) g;
        Font f = g2d.getFont();
        FontMetrics mets = g2d.getFontMetrics(f);
        g2d.setFont(f);
        // The text is centred horizontally and drawn 20px above the bar's top edge, which is why
        // refresh repaints 50px above the bar.
        g2d.drawString(text, bounds.x + (bounds.width - mets.stringWidth(text))/2,
            bounds.y - 20);
    }

    public void refresh()
    {
        // Nothing is painted while the bar is hidden or the reader has no canvas, and in that case
        // the pending flag is left unchanged.
        if (this.isShowing() && sdk.getReaderUI().getCanvas() != null)
        {
            try
            {
                // repaint the bar and the status text above it immediately
                sdk.getReaderUI().getCanvas().paintImmediately(new Rectangle(bounds.x, bounds.y-50, bounds.width, bounds.height+50));
            } finally
            {
                // The flag is set in finally so a repaint counts as pending even if
                // paintImmediately throws.
                repaintPending = true;
            }
        }
    }


    public void setProgress(int progress)
    {
        this.progress = progress;
        // With segmentCount 10, a progress of 45 fills 4 segments and a progress of 100 fills all
        // 10.
        filledSegments = this.progress / segmentCount;
    }
}
