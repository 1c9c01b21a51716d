package com.amazon.agui.swing;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.Point;
import java.awt.Rectangle;

/**
 * A pop-up menu of actions shown beside the component that opened it (its invoker).
 */
public class KindleMenu extends MenuDialog {

    private Component invoker;

    /**
     * @param owner the id of the application showing the menu
     * @param modal whether the menu is modal
     * @param titleBar whether the menu has a title bar
     */
    public KindleMenu(String owner, boolean modal, boolean titleBar) {
        super(null, modal);
        setAppId(owner);
        setTitleBarEnabled(titleBar);
        setAutoCenteredEnabled(false);
    }

    public KindleMenu(String owner, boolean modal) {
        this(owner, modal, false);
    }

    public void setInvoker(Component invoker) {
        this.invoker = invoker;
    }

    public Component getInvoker() {
        return invoker;
    }

    /**
     * @return the bounds under the invoker (or centred if there is none)
     */
    public Rectangle getPreferredDialogBounds() {
        if (invoker == null || !invoker.isShowing()) {
            return super.getPreferredDialogBounds();
        }
        Dimension pref = getPreferredSize();
        Dimension screen = getScreenSize();
        Point p = invoker.getLocationOnScreen();
        int x = Math.max(0, Math.min(p.x, screen.width - pref.width));
        int y = p.y + invoker.getHeight();
        if (y + pref.height > screen.height) {
            y = Math.max(0, p.y - pref.height);
        }
        return new Rectangle(x, y, pref.width, pref.height);
    }
}
