package com.amazon.ebook.booklet.reader.impl.lpr.bottomsheet.view;

import com.amazon.agui.swing.KindleColor;
import com.amazon.ebook.util.log.Log;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Polygon;
import java.awt.Toolkit;
import java.util.ResourceBundle;

import javax.swing.JComponent;

/**
 * A JComponent which represents the progress bar for sheet animation.
 */
@SuppressWarnings("serial")
public class MrprSheetProgressBar extends JComponent {

    private static final Log LOG = Log.getLogger("MrprSheetProgressBar");
    private static final String RESOURCES = "com.amazon.ebook.booklet.reader.impl.lpr.bottomsheet.resources.MrprSheetResources";
    /**
     * The fixed gap, as a fraction of the bar width, that advanceProgress keeps between progress
     * and target once they come close.
     */
    private static final double STEP = 0.1;

    /** Width of the progress bar.*/
    private final int width;
    /** Height of the progress bar.*/
    private final int height;
    /** Indicator of whether animation is going forward or backward.*/
    private boolean forward;
    /** Progress breadcrumb position.*/
    private double progress;
    // Target breadcrumb position
    private double target;

    public MrprSheetProgressBar() {
        forward = true;
        progress = 0;
        target = 0;

        ResourceBundle resourceBundle = ResourceBundle.getBundle(RESOURCES);
        height = (Integer) resourceBundle.getObject("bottomsheet.progressbar.height");
        // The bar spans the full screen width less the configured inset, not the parent's width.
        width = Toolkit.getDefaultToolkit().getScreenSize().width -
                (Integer)resourceBundle.getObject("bottomsheet.progressbar.timeline.horizontal.inset");
        setPreferredSize(new Dimension(width, height));
    }

    /**
     * Indicates the direction of animation whether going forward or back.
     *
     * @param forward
     *  If going forward, it is true. False otherwise.
     */
    public void setForward(boolean forward) {
        this.forward = forward;
    }

    /**
     * Sets the current progress on the timeline as a fraction of the width
     * of the progress bar.
     *
     * @param progress
     *  The current progress of the breadcrumb.
     */
    public void setProgress(double progress) {
        this.progress = progress;
    }

    /**
     * Sets the target position of the breadcrumb on timeline as a fraction of
     * the width of the progress bar.
     *
     * @param target
     *  The next position on the timeline.
     */
    public void setTarget(double target) {
        this.target = target;
    }

    /**
     * Paints the progress bar:
     *    - breadcrumb
     *    - arrow
     *    - target breadcrumb
     *    - timeline
     * {@inheritDoc}
     */
    @Override
    protected void paintComponent(Graphics g) {
        super.paintComponent(g);
        // When going backward the whole drawing is mirrored about the bar width, so the same
        // forward drawing code renders the reverse direction.
        if (!forward) {
            // Flip graphics horizontally
            ((Graphics2D)g).translate(width, 0);
            ((Graphics2D)g).scale(-1.0, 1.0);
        }
        // Draw timeline and breadcrumbs
        drawTimeline(g);
        drawProgressBreadcrumb(g);
        drawTargetBreadcrumb(g);

        if (!forward)  {
            ((Graphics2D)g).translate(0, 0);
            ((Graphics2D)g).scale(1.0, 1.0);
        }
    }

    /**
     * Draws the timeline - up to the progress x-coordinate with the highlight
     * size, the remaining portion with the normal size.
     *
     * @param g
     *      The graphics object to paint
     */
    private void drawTimeline(Graphics g) {
        // Progress and target are adjusted here, during painting, so every repaint can move the
        // breadcrumb positions.
        advanceProgress();

        // The progress part on the timeline.
        final ResourceBundle resourceBundle = ResourceBundle.getBundle(RESOURCES);
        // For example, a width of 500 with progress 0.3 highlights 150 px and draws the remaining
        // 350 px at normal size.
        final double leftSpan = width * progress;
        final double rightSpan = width - leftSpan;

        // Initialize
        final int normalWidth = (Integer) resourceBundle.getObject("bottomsheet.progressbar.timeline.normal.width");
        final int highlightWidth = (Integer) resourceBundle.getObject("bottomsheet.progressbar.timeline.highlight.width");
        final int normalYOffset = (Integer) resourceBundle.getObject("bottomsheet.progressbar.timeline.normal.yoffset");
        final int highlightYOffset = (Integer) resourceBundle.getObject("bottomsheet.progressbar.timeline.highlight.yoffset");

        // Paint highlighted part of the progress bar.
        g.fillRect(0, highlightYOffset, (int)leftSpan, highlightWidth);

        // Paint normal part of the progress bar.
        g.fillRect((int)leftSpan, normalYOffset, (int)rightSpan, normalWidth);
    }

    /**
     * When the progress and the target are no more than STEP apart, moves
     * one of them so that they are exactly STEP apart.
     */
    private void advanceProgress() {
        // Only breadcrumbs closer than STEP are moved; this keeps them from overlapping. For
        // example, progress 0.45 and target 0.5 move progress to 0.4.
        if (Math.abs(progress - target) > STEP) {
            return;
        }
        if (progress < target) {
            // Near the left edge the other breadcrumb is pushed right instead, so neither fraction
            // drops below zero. Nothing limits values above 1.
            if (target - STEP < 0) {
                target = progress + STEP;
            } else {
                progress = target - STEP;
            }
        } else if (progress - STEP < 0) {
            progress = target + STEP;
        } else {
            target = progress - STEP;
        }
    }

    /**
     * Draws the arrow on the timeline corresponding to the direction of animation.
     *
     * @param g
     *  The graphics object for painting
     * @param startPoint
     *  The x-coordinate where the arrow should be drawn
     * @param forward
     *  Whether the arrow is drawn pointing forward or backward.
     */
    private void drawArrow(Graphics g, int startPoint, boolean forward) {
        // Initialize
        final ResourceBundle resourceBundle = ResourceBundle.getBundle(RESOURCES);
        final int arrowHeight = (Integer) resourceBundle.getObject("bottomsheet.progressbar.arrow.height");
        final int arrowWidth = (Integer) resourceBundle.getObject("bottomsheet.progressbar.arrow.width");
        final int edgeOffset = (Integer) resourceBundle.getObject("bottomsheet.progressbar.arrow.edge.offset");
        final int centreOffset = (Integer) resourceBundle.getObject("bottomsheet.progressbar.arrow.centre.offset");
        final int radius = (Integer) resourceBundle.getObject("bottomsheet.progressbar.breadcrumb.diameter.black") / 2;

        // Draw arrow
        Polygon triangle = new Polygon();
        // The arrow is placed relative to the clamped left edge of the black breadcrumb, so it
        // stays on that breadcrumb near the edges.
        int xStart = radius + clampX(startPoint, radius);
        int xCentre = xStart + (forward ? centreOffset : -centreOffset);
        int xCentreEnd = xCentre + (forward ? arrowWidth :  -arrowWidth);
        int xEdge = xStart + (forward ? -edgeOffset : edgeOffset);
        int xEdgeEnd = xEdge + (forward ? arrowWidth : -arrowWidth);
        int yCentre = radius;
        int yEdge = yCentre - arrowHeight;
        int yEdgeEnd = yCentre + arrowHeight;

        // Chevron pointing in the direction of the animation
        triangle.addPoint(xCentre, yCentre);
        triangle.addPoint(xEdge, yEdge);
        triangle.addPoint(xEdgeEnd, yEdge);
        triangle.addPoint(xCentreEnd, yCentre);
        triangle.addPoint(xEdgeEnd, yEdgeEnd);
        triangle.addPoint(xEdge, yEdgeEnd);
        triangle.addPoint(xCentre, yCentre);

        Color oldColor = g.getColor();
        g.setColor(KindleColor.WHITE);
        g.fillPolygon(triangle);
        g.setColor(oldColor);
    }

    private void drawProgressBreadcrumb(Graphics g) {
        int startPoint = (int)(width * progress);
        drawBreadcrumb(g, startPoint, true);
        // The arrow points toward the target. After the global flip, "forward" here is in mirrored
        // coordinates.
        drawArrow(g, startPoint, (progress < target));
    }

    private void drawTargetBreadcrumb(Graphics g) {
        int startPoint = (int)(width * target);
        drawBreadcrumb(g, startPoint, false);
    }

    /**
     * Draws a circular breadcrumb on the timeline. It is either filled black with a
     * white border (progress) or white with a black border (target).
     *
     * @param g
     *  The graphics object for painting
     * @param startPoint
     *  The x-coordinate of center of the breadcrumb
     * @param fill
     *  Whether the breadcrumb should be filled black or white.
     */
    private void drawBreadcrumb(Graphics g, int startPoint, boolean fill) {
        // Breadcrumb property
        final ResourceBundle resourceBundle = ResourceBundle.getBundle(RESOURCES);
        StringBuffer property = new StringBuffer("bottomsheet.progressbar.breadcrumb.diameter");
        property = fill ? property.append(".black") : property.append(".white");
        final int borderWidth = (Integer) resourceBundle.getObject("bottomsheet.progressbar.breadcrumb.border.width");
        final int diameter = (Integer) resourceBundle.getObject(property.toString());
        final int filledDiameter = diameter - 2 * borderWidth;
        final Color firstColor = (fill) ? KindleColor.BLACK : KindleColor.WHITE;
        final Color secondColor = (fill) ? KindleColor.WHITE : KindleColor.BLACK;

        // Diameters differ for the black and white breadcrumbs, so each is clamped with its own
        // radius.
        final int xStart = clampX(startPoint, diameter / 2);
        // The unfilled breadcrumb is shifted down by the border width
        final int yStart = fill ? 0 : borderWidth;

        // Start drawing
        Color oldColor = g.getColor();

        // Draw outer oval for border
        g.setColor(secondColor);
        g.fillOval(xStart,
                   yStart,
                   diameter,
                   diameter);
        // Draw inner oval with firstColor
        g.setColor(firstColor);
        g.fillOval(xStart + borderWidth,
                   yStart + borderWidth,
                   filledDiameter,
                   filledDiameter);
        // Set color back to earlier one
        g.setColor(oldColor);
    }

    /**
     * Clamp the x position of the breadcrumb on the progress bar.
     * Note: It does not clamp the breadcrumb, it is just the start
     * x position of the breadcrumb which is adjusted accordingly.
     *
     * @param x
     *  The x position of the breadcrumb on the progress bar.
     * @param radius
     *  The radius of the breadcrumb circle.
     */
    private int clampX(int x, int radius) {
        int clampedX = x;
        // Clamping returns the left edge of the circle, keeping it within [0, width - 2*radius].
        // For example, with width 500 and radius 10, x = 495 gives 480.
        if (x - radius < 0) {
            clampedX = 0;
        } else if (x + radius > width) {
            clampedX = width-2*radius;
        } else {
            clampedX = x - radius;
        }
        return clampedX;
    }
}
