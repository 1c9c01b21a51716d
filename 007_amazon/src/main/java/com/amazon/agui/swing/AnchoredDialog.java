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
        super(title);
        setAutoCenteredEnabled(false);
    }

    public void setInvoker(Component invoker) {
        this.invoker = invoker;
    }

    /**
     * @return the screen size for the current orientation
     */
    protected Dimension getOrientedScreenSize() {
        return getScreenSize();
    }

    /**
     * @return the x of the dialog: centred on the anchor, kept on the screen
     */
    protected int calculateXPosition(Component anchor, Rectangle dialogBounds, int desiredLeftInset) {
        int screen = getOrientedScreenSize().width;
        int x = desiredLeftInset;
        if (anchor != null && anchor.isShowing()) {
            Point p = anchor.getLocationOnScreen();
            x = p.x + anchor.getWidth() / 2 - dialogBounds.width / 2;
        }
        return Math.max(desiredLeftInset, Math.min(x, screen - desiredLeftInset - dialogBounds.width));
    }
}
