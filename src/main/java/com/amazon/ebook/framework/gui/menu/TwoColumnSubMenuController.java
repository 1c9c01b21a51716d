package com.amazon.ebook.framework.gui.menu;

import com.amazon.ebook.framework.gui.foundation.TwoColumnMenu;

import java.awt.event.KeyEvent;

/**
 * <p>
 * This MenuController is specific to handle sub menus for
 * <code>TwoColumnMenu</code>. Renderer, focus and key handling are taken
 * from the controller of the current sub menu host when there is one.
 * </p>
 */
public class TwoColumnSubMenuController extends MenuController {

    /**
     * <p>
     * Construct SubMenuController by following parameters.
     * </p>
     * 
     * @param menu
     *            the main menu handled by this controller
     * @param container
     *            <code>SubMenuContainer</code> keep track host of focus
     */

    public TwoColumnSubMenuController(TwoColumnMenu menu,
            SubMenuContainer container) {
        // No renderer is passed here; getRenderer and getFocusable resolve it from the current
        // host's controller.
        super(container, null, new MenuKeyHandler(menu));
    }

    /**
     * Override to dynamically control focus between menus.
     * 
     * @see com.amazon.ebook.framework.gui.menu.MenuController#getFocusable()
     */
    public Focusable getFocusable() {

        // The focusable follows the current host, so it changes whenever the host changes. It
        // falls back to the base value when the container is not a SubMenuContainer or there is no
        // host or controller.
        MenuContainer container = getContainer();
        if (container instanceof SubMenuContainer) {
            SubMenuHost host = ((SubMenuContainer) container)
                    .getCurrentHost();
            if (host != null) {
                MenuController sub = host.getController();
                if (sub != null) {
                    return sub.getFocusable();
                }
            }
        }
        return super.getFocusable();
    }

    /**
     * Override to dynamically control renderer.
     * 
     * @see com.amazon.ebook.framework.gui.menu.MenuController#getRenderer()
     */
    public ItemRenderer getRenderer() {

        // The renderer is resolved per call from the current host. The fallback is the base
        // renderer, and the constructor passed none.
        MenuContainer container = getContainer();
        if (container instanceof SubMenuContainer) {
            SubMenuHost host = ((SubMenuContainer) container)
                    .getCurrentHost();
            if (host != null) {
                MenuController sub = host.getController();
                if (sub != null) {
                    return sub.getRenderer();
                }
            }
        }
        return super.getRenderer();

    }

    /**
     * Signals the model to handle a particular key press.
     * 
     * @param e
     *            The key event.
     * @return True if the key event has been consumed.
     */
    public boolean processKeyEvent(KeyEvent e) {
        // Let this controller's key listener try to deal with it:
        Listener listener = getListener();

        // Unlike NestedMenuController, this controller's own listener goes first. The host's
        // listener sees only keys it leaves unconsumed.
        if (listener.processKeyEvent(e)) {
            return true;
        }

        // If not, ask the current host's controller to deal with it:

        MenuContainer container = getContainer();
        if (container instanceof SubMenuContainer) {
            SubMenuHost host = ((SubMenuContainer) container)
                    .getCurrentHost();
            if (host != null) {
                MenuController sub = host.getController();
                if (sub != null) {
                    // The sub-controller's listener is called directly, so any processKeyEvent
                    // override on that controller is bypassed.
                    return sub.getListener().processKeyEvent(e);
                }
            }
        }
        return false;

    }

}
