package com.amazon.ebook.framework.gui.widgets;

import com.amazon.ebook.framework.gui.UiManager;
import com.amazon.ebook.framework.gui.foundation.Border;
import com.amazon.ebook.framework.gui.foundation.MenuBase;
import com.amazon.ebook.framework.gui.foundation.WindowContainer;
import com.amazon.ebook.framework.gui.menu.MenuCursorHandler;
import com.amazon.ebook.framework.gui.menu.MenuController;
import com.amazon.ebook.framework.gui.menu.OverlayKeyHandler;
import com.amazon.ebook.framework.gui.menu.TwoColumnMenuRenderer;
import com.amazon.ebook.framework.gui.overlays.Overlay;

import java.awt.Insets;
import java.awt.event.KeyEvent;
import java.util.ResourceBundle;

/**
 * PagePropertiesMenu displays the properties of the current page.
 */
public class PagePropertiesMenu extends MenuBase {


    /**
     * Leaves the margins, cursor and widths at the MenuBase defaults, because no resources are
     * read on this path.
     */
    public PagePropertiesMenu() {
        // empty
    }



    public PagePropertiesMenu(final UiManager ui) {
        super(ui);
        final ResourceBundle resource = ResourceBundle.getBundle("com.amazon.ebook.framework.resources.WidgetsResources");
        // Each value must have the type it is cast to; a wrong type throws ClassCastException and
        // a missing key throws MissingResourceException.
        final Insets insets = (Insets) resource.getObject("page.props.menu.margins");
        setTopMargin(insets.top);
        setBottomMargin(insets.bottom);
        setLeftMargin(insets.left);
        setRightMargin(insets.right);

        final Integer cursorWidth = (Integer) resource.getObject("page.props.menu.cursor.width");
        setCursorWidth(cursorWidth);
        final Integer cursorOffset = (Integer) resource.getObject("page.props.menu.cursor.offset");
        setCursorOffset(cursorOffset);
        defaultWidth = (Integer) resource.getObject("page.props.menu.default.width");
        itemSpacing = (Integer) resource.getObject("page.props.menu.item.spacing");
        // The padding is fixed at 2 on every side and cannot be set from the bundle.
        this.insets = new Insets(2, 2, 2, 2);
    }

    /**
     * Returns null, indicating no border.
     *
     * @return null because no border is drawn
     */
    public Border getLayout() {
        return null;
    }



    /**
     * bindOverlay installs a MenuNavigator built from a MenuCursorHandler, a PageMenuNavigator
     * and a PagePropertiesNavHandler for the given overlay. If the overlay is a WindowContainer,
     * it is also set as the event handler.
     *
     * @param overlay The overlay to be bound
     */
    public void bindOverlay(final Overlay overlay) {
        // Each call replaces the navigator, so binding to a second overlay drops the handler for
        // the first.
        super.controller = new MenuController(new MenuCursorHandler(this),
                new TwoColumnMenuRenderer(this),
                new PagePropertiesNavHandler(overlay));
        // For an overlay that is not a WindowContainer, the event handler keeps whatever value it
        // had before.
        if (overlay instanceof WindowContainer) setEventHandler((WindowContainer)overlay);
    }


    /**
     * PagePropertiesNavHandler provides a mapping between keyCodes and the corresponding action
     * for the  properties menu.
     */
    private static final class PagePropertiesNavHandler extends OverlayKeyHandler {


        /**
         * Constructor for PagePropertiesNavHandler.
         *
         * @param overlay The overlay with which to associate this handler
         */
        public PagePropertiesNavHandler(final Overlay overlay) {
            super(overlay);
        }


        public boolean processKeyEvent(final KeyEvent e) {
            switch (e.getKeyCode()) {
                // Only these five codes hide the overlay, and each ends up consumed; 61447 is
                // simply consumed once more before the hide.
                case 61448:
                case 61449:
                case 61450:
                case 61452:

                    break;

                case 61447:
                    e.consume();
                    break;
                default:
                    // Returns early, so any other key is left to OverlayKeyHandler and never
                    // reaches the hide below.
                    return super.processKeyEvent(e);

            }

            // the keys handled above close the overlay
            getOverlay().hideOverlay();
            e.consume();
            return true;
        }
    }

}
