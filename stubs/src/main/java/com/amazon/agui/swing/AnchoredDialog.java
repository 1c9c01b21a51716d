// Stand-in for the device toolkit's dialog shown beside a component or a point, with a notch pointing at it.
package com.amazon.agui.swing;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.Point;
import java.awt.Rectangle;

/**
 * A dialog shown beside a component (its invoker) or a point, with a notch on
 * its top or bottom edge pointing at it, such as a tooltip or a pop-up menu.
 */
public class AnchoredDialog extends KDialog {

    /** The least gap kept between the dialog and the screen edges. */
    protected static final int APP_INSET = 8;

    protected Component invoker;
    /** The edge the notch stands on: 1 top (dialog below the anchor), 2 bottom (above it). */
    protected int notchEdge = 1;
    /** The notch's direction: 0 into the dialog, 1 out of it. */
    protected int notchOrientation = 1;
    /** The gap between the anchor and the notch. */
    protected int notchGap;
    /** The point the notch points at, when set instead of an invoker. */
    protected Point notchPosition;

    public AnchoredDialog(String title) {
        this(title, true);
    }

    public AnchoredDialog(String title, boolean modal) {
        super(title, modal);
        setAutoCenteredEnabled(false);
    }

    public void setInvoker(Component invoker) {
        this.invoker = invoker;
    }

    public Component getInvoker() {
        return invoker;
    }

    /**
     * @param edge 1 for the top edge, 2 for the bottom edge
     */
    public void setNotchEdge(int edge) {
        notchEdge = edge;
    }

    public void setNotchOrientation(int orientation) {
        notchOrientation = orientation;
    }

    /**
     * Point the notch at the screen position.
     */
    public void setNotchPosition(int x, int y) {
        notchPosition = new Point(x, y);
    }

    /**
     * @return the screen size for the current orientation
     */
    Dimension getOrientedScreenSize() {
        return getScreenSize();
    }

    /**
     * @return the x of the dialog: centred on the anchor, kept on the screen
     */
    protected int calculateXPosition(Component anchor, Rectangle dialogBounds, int desiredLeftInset) {
        int screen = getScreenSize().width;
        int x = desiredLeftInset;
        if (anchor != null && anchor.isShowing()) {
            Point p = anchor.getLocationOnScreen();
            x = p.x + anchor.getWidth() / 2 - dialogBounds.width / 2;
        }
        return Math.max(desiredLeftInset, Math.min(x, screen - desiredLeftInset - dialogBounds.width));
    }

    /**
     * @return the y of the dialog: under the anchor for a top notch, above it for a bottom one,
     * gap away from it and kept on the screen
     */
    protected int calculateYPosition(Component anchor, Rectangle dialogBounds, int gap) {
        int screen = getScreenSize().height;
        int y = (screen - dialogBounds.height) / 2;
        if (anchor != null && anchor.isShowing()) {
            Point p = anchor.getLocationOnScreen();
            y = notchEdge == 2 ? p.y - gap - dialogBounds.height : p.y + anchor.getHeight() + gap;
        }
        return Math.max(0, Math.min(y, screen - dialogBounds.height));
    }

    /**
     * @return the x of the notch's centre from the dialog's left edge: under the anchor's centre,
     * kept clear of the rounded corners
     */
    protected int calculateNotchOffset(Component anchor, int halfNotchWidth, int arcDiameter) {
        Rectangle b = getDialogBounds();
        int offset = b.width / 2;
        if (anchor != null && anchor.isShowing()) {
            offset = anchor.getLocationOnScreen().x + anchor.getWidth() / 2 - b.x;
        }
        int min = arcDiameter + halfNotchWidth;
        return Math.max(min, Math.min(offset, b.width - min));
    }

    /** The horizontal inset the dialog keeps from the screen's edges. */
    protected int getDialogInset() {
        return APP_INSET;
    }

    /**
     * Place the dialog at its anchor: under it for a top notch, above it for a bottom one.
     */
    protected void calculatePositioning() {
        Dimension pref = getPreferredSize();
        Dimension screen = getScreenSize();
        Rectangle r = new Rectangle(0, 0, Math.min(pref.width, screen.width), Math.min(pref.height, screen.height));
        Point at = notchPosition;
        if (at == null && invoker != null && invoker.isShowing()) {
            r.x = calculateXPosition(invoker, r, getDialogInset());
            r.y = calculateYPosition(invoker, r, notchGap);
        } else if (at == null) {
            r.x = (screen.width - r.width) / 2;
            r.y = (screen.height - r.height) / 2;
        } else {
            r.x = Math.max(getDialogInset(), Math.min(at.x - r.width / 2, screen.width - getDialogInset() - r.width));
            r.y = notchEdge == 2 ? at.y - notchGap - r.height : at.y + notchGap;
            r.y = Math.max(0, Math.min(r.y, screen.height - r.height));
        }
        setDialogBounds(r);
    }

    void postWindow() {
        if (dialogBounds == null) {
            calculatePositioning();
        }
        super.postWindow();
    }
}
