package com.amazon.ebook.framework.gui.menu;

import com.amazon.ebook.framework.gui.foundation.Actionable;
import com.amazon.ebook.framework.gui.foundation.ComponentAction;
import com.amazon.ebook.framework.gui.foundation.MenuItem;
import com.amazon.ebook.framework.gui.foundation.Owner;
import com.amazon.ebook.framework.gui.foundation.TwoColumnMenu;
import com.amazon.ebook.framework.gui.foundation.Widget2;
import com.amazon.ebook.framework.service.media.Accessibility;
import com.amazon.ebook.util.log.LogEvent;
import com.amazon.ebook.util.log.Logger;
import com.amazon.ebook.util.log.Logger2;

import java.awt.Graphics;

/**
 * A top-level controller for a menu shown using a single-line cursor.
 * 
 */
public class MenuCursorHandler extends BaseCursorHandler {
    /**
     * The menu shown by this controller.
     */
    protected TwoColumnMenu host;

    private static final Logger log = Logger.getInstance("MenuCursorHandler");
    private static final LogEvent softkeyPressEvent = new LogEvent(
            "USER_SOFTKEY_PRESS", new String[] { "KeyPressed" });

    /**
     * Creates a controller for the specified menu.
     * 
     * @param menu
     *            the host menu
     */
    public MenuCursorHandler(TwoColumnMenu menu) {
        // Passes -1 to the superclass constructor, unlike DirectionalCursorHandler which passes 0.
        super(-1);
        host = menu;
    }

    /** See superclass method. */
    public synchronized boolean moveCursor(int ex, int ey, int repeat) {
        // The timer is closed in the finally block, so elapsed time is logged on every return
        // path, including the empty-menu exit.
        Logger2 timer = new Logger2("updateCursor",log);
        try {
        // An empty or absent item list consumes nothing and reports that the cursor did not move.
        if (items == null || items.length < 1)
            return false;
        // Vertical movement is checked first, so an event with both ey and ex nonzero never
        // reaches moveLeft or moveRight.
        if (ey < 0)
            return moveToPrevious();
        if (ey > 0)
            return moveToNext();
        if (ex < 0)
            return moveLeft(repeat);
        if (ex > 0)
            return moveRight(repeat);
        } finally {
            timer.logElapsed("Time to move cursor");
        }
        // Reached only when ex and ey are both zero.
        return false;
    }

    /** See superclass method. */
    public synchronized void selectItem(int value) {
        Widget2 mc = getCurrentItem();
        if (mc == null)
            return;

        // The owner is notified before any item handler or controller runs; an item may have both
        // and both are invoked.
        Owner owner = mc.getOwner();
        if (owner != null) {
            // The host menu is closed (refresh) before each callback, so the callback acts on the
            // screen under it.
            host.refresh();
            if (mc.getLabel() != null) {
                Logger.getInstance("MenuCursorHandler").logEvent(
                        softkeyPressEvent, new String[] { mc.getLabel() },
                        "User selected the menu item " + mc.getLabel());
            }
            owner.onSelect(mc, value);
        }

        // Only MenuItem carries handler slots and a nested controller; other widgets stop after
        // the owner is notified.
        if (!(mc instanceof MenuItem))
            return;
        MenuItem item = (MenuItem) mc;

        // handler slot 1: select
        ComponentAction handler = item.getAction(1);
        // A select handler in slot 1 takes precedence, and the nested controller is then not
        // consulted at all.
        if (handler != null) {
            host.refresh();
            handler.onActionClicked(item, value);
        } else {
            MenuController controller = item.getController();
            if (controller != null) {
                host.refresh();
                controller.selectItem(value);
            }
        }
    }

    /** Call appropriate handler for a MOVE_LEFT event. */
    public boolean moveLeft(int modifier) {
        // Slot 0 handles left; if it is empty, the move is passed to the item's nested controller
        // as ex = -1.
        Widget2 mc = getCurrentItem();
        if (!(mc instanceof MenuItem))
            return false;

        MenuItem item = (MenuItem) mc;
        // handler slot 0: move left
        ComponentAction handler = item.getAction(0);
        if (handler != null) {
            handler.onActionClicked(item, modifier);
            // A handler counts as consuming the event whatever it did.
            return true;
        }
        MenuController controller = item.getController();
        return (controller != null && controller.moveCursor(-1, 0, modifier));
    }

    /** Call appropriate handler for a MOVE_RIGHT event. */
    public boolean moveRight(int modifier) {
        // Mirror of moveLeft, using slot 2 and ex = +1.
        Widget2 mc = getCurrentItem();
        if (!(mc instanceof MenuItem))
            return false;

        MenuItem item = (MenuItem) mc;
        // handler slot 2: move right
        ComponentAction handler = item.getAction(2);
        if (handler != null) {
            handler.onActionClicked(item, modifier);
            return true;
        }
        MenuController controller = item.getController();
        return (controller != null && controller.moveCursor(1, 0, modifier));
    }

    /**
     * Seeks the next non-disabled item, going backward from the currently
     * selected item.
     * 
     * @return true if a previous item has been found; otherwise, false
     */
    protected boolean moveToPrevious() {
        // Disabled items are skipped; the offset passed on is negative, e.g. index 5 with item 3
        // enabled and item 4 disabled gives -2.
        for (int i = index - 1; i >= 0; i--) {
            if (items[i].isEnabled()) {
                shiftSelection(i - index);
                return true;
            }
        }
        // If no enabled item lies before the cursor, the cursor stays where it is.
        return false;
    }

    /**
     * Seeks the next non-disabled item, going forward from the currently
     * selected item.
     * 
     * @return whether a next item has been found
     */
    protected boolean moveToNext() {
        // The forward counterpart gives a positive offset, e.g. index 2 with item 4 the first
        // enabled gives +2.
        for (int i = index + 1; i < items.length; i++) {
            if (items[i].isEnabled()) {
                shiftSelection(i - index);
                return true;
            }
        }
        return false;
    }

    /**
     * Moves the cursor, scheduling eventual repaints for its previous and
     * current position if this menu is shown.
     * 
     * @param offset
     *            the number of items to scroll
     */
    protected synchronized void shiftSelection(int offset) {
        // The outgoing item is redrawn in its unfocused state through updateCurrent before the
        // index changes.
        controller.updateCurrent();
        // Index -1 means nothing is selected, so there is no previous item to unfocus.
        if (index > -1
                && items[index] instanceof MenuEntry
                && ((MenuEntry) items[index]).getController() != null) {
            items[index].setFocused(false);
        }

        // The caller must keep index + offset inside the items array; this method does not check
        // it.
        index += offset;

        if (items[index] instanceof MenuEntry
                && ((MenuEntry) items[index]).getController() != null) {
            items[index].setFocused(true);
        }
        // The item under the new index is painted after the focus flag has been set.
        controller.paintCurrent();

        Widget2 active = getCurrentItem();
        if(active instanceof Actionable) {
            Accessibility.getInstance().setListenerEnabled((Actionable)active,true);
        }
        
    }

    /** Returns the graphics area for the top-level window. */
    protected Graphics getGraphics() {
        return host.getWindow().getGraphics();
    }

    /** Flushes the top-level window. */
    protected void refreshWindow() {
        host.getWindow().flush(false);
    }
}
