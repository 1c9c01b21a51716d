package com.amazon.agui.swing;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.Point;
import java.awt.Rectangle;

/**
 * A dialog shown beside a component (its invoker), such as a tooltip.
 */
public class AnchoredDialog extends KDialog {

    protected Component invoker;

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

    Rectangle getPreferredDialogBounds() {
        Rectangle r = super.getPreferredDialogBounds();
        if (invoker != null && invoker.isShowing()) {
            r.x = calculateXPosition(invoker, r, 0);
            Point p = invoker.getLocationOnScreen();
            r.y = p.y + invoker.getHeight();
            if (r.y + r.height > getScreenSize().height) {
                r.y = Math.max(0, p.y - r.height);
            }
        }
        return r;
    }
}
