/*
 * Routes key events to one of several children and moves the selection between them with arrow or
 * paging keys. Each child is a KeyEventListener, and MenuController children are wrapped in
 * SelectionManagerWrapper so they receive presses through processKeyEvent. keyPressed first gives
 * the event to the selected child. It treats only an unconsumed Left/Right (horizontal) or Page
 * Up/Page Down (vertical) as a move: it deselects the old child, shifts selectedIndex by one and
 * selects the new child. keyReleased and keyTyped go to the selected child alone.
 */
package com.amazon.ebook.framework.gui.foundation;

import com.amazon.ebook.framework.gui.event.KeyEventListener;
import com.amazon.ebook.framework.gui.menu.MenuController;

import java.awt.event.KeyEvent;

public class KeyNavigator implements KeyEventListener {
    /**
     * Two slots by default, used by the two-listener constructors and by
     * setFirstListener/setSecondListener; the array constructor replaces it with one slot per
     * object.
     */
    private KeyEventListener[] listeners = new KeyEventListener[2];

    /**
     * True makes Left/Right the move keys; false makes Page Up/Page Down the move keys.
     */
    private boolean horizontal = false;

    /**
     * When true, a move is refused unless the neighbour is a wrapped MenuController or a
     * Selectable, so plain listeners cannot take the selection through these keys.
     */
    private boolean strictNavigation;

    /**
     * Index of the child that receives all key events; constructors ignore an out-of-range start
     * value and keep 0.
     */
    private int selectedIndex = 0;

    public KeyNavigator(
        MenuController selectionManager,
        KeyEventListener holder,
        int selectedIndex,
        boolean horizontal) {
            // Strict navigation is the default for every constructor that takes no strict flag.
            this(new SelectionManagerWrapper(selectionManager),
                holder, selectedIndex, horizontal, true);
    }

    public KeyNavigator(
        KeyEventListener holder,
        MenuController selectionManager,
        int selectedIndex,
        boolean horizontal) {
            this(holder, new SelectionManagerWrapper(selectionManager),
                selectedIndex, horizontal, true);
    }

    public KeyNavigator(
            MenuController selectionManager1,
            MenuController selectionManager2,
            int selectedIndex,
            boolean horizontal) {
        this(new SelectionManagerWrapper(selectionManager1),
            new SelectionManagerWrapper(selectionManager2),
            selectedIndex, horizontal, true);
    }

    public KeyNavigator(
            Object[] objects,
            int selectedIndex,
            boolean horizontal) {
        this(objects, selectedIndex, horizontal, true);
    }

    public KeyNavigator(
            Object[] objects,
            int selectedIndex,
            boolean horizontal,
            boolean strict) {
        // Each object becomes one slot in the same order; a null element, or any object that is
        // neither a MenuController nor a KeyEventListener, ends construction with
        // IllegalArgumentException.
        int count = objects.length;
        this.listeners = new KeyEventListener[count];
        strictNavigation = strict;
        for (int ii = 0; ii < count; ii++) {
            if (objects[ii] instanceof MenuController) {
                listeners[ii] = new SelectionManagerWrapper(
                        (MenuController)objects[ii]);
            } else if (objects[ii] instanceof KeyEventListener) {
                listeners[ii] = (KeyEventListener)objects[ii];
            } else {
                throw new IllegalArgumentException(
                        "Must be a SelectionManager or KeyListener");
            }
        }
        this.horizontal = horizontal;
        // With three objects, a start index of 3 or -1 is ignored and the first object stays
        // selected.
        if (selectedIndex >= 0 && selectedIndex < count) {
            this.selectedIndex = selectedIndex;
        }
    }

    public KeyNavigator(
            KeyEventListener listener1,
            KeyEventListener listener2,
            int selectedIndex,
            boolean horizontal) {
        this(listener1, listener2, selectedIndex, horizontal, true);
    }

    public KeyNavigator(
            KeyEventListener listener1,
            KeyEventListener listener2,
            int selectedIndex,
            boolean horizontal,
            boolean strict) {
        super();
        this.listeners[0] = listener1;
        this.listeners[1] = listener2;
        this.horizontal = horizontal;
        strictNavigation = strict;

        if (selectedIndex == 0 || selectedIndex == 1) {
            this.selectedIndex = selectedIndex;
        }
    }

    public void setFirstListener(KeyEventListener listener) {
        listeners[0] = listener;
    }

    public void setSecondListener(KeyEventListener listener) {
        listeners[1] = listener;
    }

    public void keyPressed(KeyEvent evt) {
        // The selected child sees the press first; if it consumes the event, for example to move
        // within its own menu, no move between children happens.
        if (listeners[selectedIndex] != null) {
            listeners[selectedIndex].keyPressed(evt);
        }
        if (!evt.isConsumed()) {
            int keyCode = evt.getKeyCode();
            if ((horizontal && keyCode == KeyEvent.VK_LEFT)
                || (!horizontal && keyCode == KeyEvent.VK_PAGE_UP)) {
                // A move needs a non-null neighbour; at the first child a Left press stays
                // unconsumed for enclosing handlers.
                if (selectedIndex > 0 && listeners[selectedIndex - 1] != null) {
                    // The strict-mode return also leaves the event unconsumed and the selection
                    // unchanged.
                    if (strictNavigation
                            && !(listeners[selectedIndex - 1]
                                instanceof SelectionManagerWrapper)
                            && !(listeners[selectedIndex - 1]
                                instanceof Selectable)) {
                        return;
                    }
                    // The old child gives up its highlight before the index changes: a menu
                    // through updateCurrent, a Selectable through setSelected(false).
                    if (listeners[selectedIndex] instanceof SelectionManagerWrapper) {
                        MenuController m = ((SelectionManagerWrapper)
                                listeners[selectedIndex]).
                                getManager();
                        m.updateCurrent();
                    } else if (listeners[selectedIndex] instanceof Selectable) {
                        ((Selectable)listeners[selectedIndex]).setSelected(
                                false);
                    }
                    selectedIndex--;
                    evt.consume();
                    // The new child then shows its highlight through paintCurrent or
                    // setSelected(true); the event was consumed because the selection really
                    // moved.
                    if (listeners[selectedIndex] instanceof SelectionManagerWrapper) {
                        MenuController m = ((SelectionManagerWrapper)
                                listeners[selectedIndex]).
                                getManager();
                        m.paintCurrent();
                    } else if (listeners[selectedIndex] instanceof Selectable) {
                        ((Selectable)listeners[selectedIndex]).setSelected(
                                true);
                    }
                }
            }
            if ((horizontal && keyCode == KeyEvent.VK_RIGHT)
                    || (!horizontal && keyCode == KeyEvent.VK_PAGE_DOWN)) {
                // Mirror of the backward case: with two children at index 0, an unconsumed Right
                // moves to index 1 if that slot passes the checks, while at index 1 the press
                // passes through.
                if (selectedIndex < listeners.length - 1
                        && listeners[selectedIndex + 1] != null) {
                    if (strictNavigation
                            && !(listeners[selectedIndex + 1]
                                instanceof SelectionManagerWrapper)
                            && !(listeners[selectedIndex + 1]
                                instanceof Selectable)) {
                            return;
                    }
                    if (listeners[selectedIndex] instanceof SelectionManagerWrapper) {
                        MenuController m = ((SelectionManagerWrapper)
                                listeners[selectedIndex]).
                                getManager();
                        m.updateCurrent();
                    } else if (listeners[selectedIndex] instanceof Selectable) {
                        ((Selectable)listeners[selectedIndex]).setSelected(
                                false);
                    }
                    selectedIndex++;
                    evt.consume();
                    if (listeners[selectedIndex] instanceof SelectionManagerWrapper) {
                        MenuController m = ((SelectionManagerWrapper)
                                listeners[selectedIndex]).
                                getManager();
                        m.paintCurrent();
                    } else if (listeners[selectedIndex] instanceof Selectable) {
                        ((Selectable)listeners[selectedIndex]).setSelected(
                                true);
                    }
                }
            }
        }
    }

    public void keyReleased(KeyEvent evt) {
        if (listeners[selectedIndex] != null) {
            listeners[selectedIndex].keyReleased(evt);
        }
    }

    public void keyTyped(KeyEvent evt) {
        if (listeners[selectedIndex] != null) {
            listeners[selectedIndex].keyTyped(evt);
        }
    }

    public int getSelectedIndex() {
        return selectedIndex;
    }

    /**
     * There is no range check and no highlight hook here; keyPressed indexes the array with this
     * value directly, so callers must keep it below the number of children.
     */
    public void setSelectedIndex(int selectedIndex) {
        this.selectedIndex = selectedIndex;
    }

    /**
     * Moves by one without calling updateCurrent, paintCurrent or setSelected, stopping at the
     * first child; selectNext likewise stops at the last.
     */
    public void selectPrevious() {
        if (selectedIndex > 0) {
            selectedIndex--;
        }
    }

    public void selectNext() {
        if ((selectedIndex + 1) < listeners.length) {
            selectedIndex++;
        }
    }

    /**
     * Adapts a MenuController to the listener interface: only presses reach the menu, releases and
     * typed keys are dropped, and getManager exposes the menu so KeyNavigator can move its
     * highlight.
     */
    protected static class SelectionManagerWrapper implements KeyEventListener {
        MenuController manager;

        public SelectionManagerWrapper(MenuController manager) {
            this.manager = manager;
        }

        public void keyPressed(KeyEvent evt) {
            manager.processKeyEvent(evt);
        }

        public void keyReleased(KeyEvent evt) {
        }

        public void keyTyped(KeyEvent evt) {
        }

        public MenuController getManager() {
            return manager;
        }
    }
}
