package com.amazon.ebook.framework.gui.menu;

import com.amazon.ebook.framework.gui.foundation.WindowContainer;
import com.amazon.ebook.framework.gui.foundation.Widget2;

/**
 * <p>
 * A <code>SubMenuContainer</code> is a <code>MenuContainer</code> that
 * passes focus handling on to a sub-menu. The first dimension of hosts is
 * controlled by <code>SubMenuContainer.moveCursor()</code>, and the second
 * dimension is controlled by its sub-menu.
 * </p>
 */
public class SubMenuContainer extends BaseCursorHandler {

    /**
     * The inherited cursor (index) indexes hosts, not items, and -1 means no current host.
     */
    protected WindowContainer container;
    protected SubMenuHost[] hosts;

    /**
     * Called to create a new node menu for a given window container.
     * 
     * @param windowContainer The window to display on.
     */
    public SubMenuContainer(WindowContainer windowContainer) {
        // Starts with no host, so most methods do nothing until setHostIndex or forceHostIndex
        // picks one.
        super(-1);
        this.container = windowContainer;
    }

    public synchronized void setHosts(SubMenuHost[] hosts) {
        // The cursor is not reset, so it must still be a valid index into the new array.
        this.hosts = hosts;
    }

    /**
     * Sets the host selected index.
     * 
     * @param index
     *            The new index.
     */
    public synchronized void setHostIndex(int index) {
        if (hosts == null)
            return;

        // Out-of-range indexes are ignored. Unlike switchHost, no focus flags or repaints change.
        if (index < 0 || index >= hosts.length) {
            return;
        }

        this.index = index;
    }

    /**
     * 
     * @return The index of the current host.
     */
    public synchronized int getHostIndex() {
        return this.index;
    }

    /**
     * 
     * @return The current host.
     */
    public synchronized SubMenuHost getCurrentHost() {
        // hosts must be set whenever the cursor is not -1.
        if (this.index == -1)
            return null;
        return hosts[this.index];
    }

    /**
     * Moves the cursor for an underlying submenu controller. If no controller
     * consumes the event then it moves to the next host.
     */
    public synchronized boolean moveCursor(int dx, int dy, int modifiers) {
        if (hosts == null)
            return false;

        if (this.index == -1)
            return false;

        // Vertical moves go only to the current host's controller and never change the host. That
        // controller must not be null.
        if (dx == 0) {
            if (hosts[this.index] != null) {
                MenuController sub = hosts[this.index].getController();
                return sub.moveCursor(dx, dy, modifiers);
            }
            return false;
        }

        // Let the current host try to deal with it:
        boolean consumed = false;
        // The current host tries horizontal moves first. Only unconsumed ones switch hosts, and
        // never past either end: with 3 hosts, cursor 2 and dx 1, the result is false.
        if (hosts[this.index] != null) {
            consumed = hosts[this.index].getController().moveCursor(dx, dy, modifiers);
        }

        if (consumed) {
            return true;
        }

        // If not consumed, move to a neighbouring host:
        if (this.index > 0 && dx < 0) {
            consumed = previousHost();
        } else if (this.index < hosts.length - 1 && dx > 0) {
            consumed = nextHost();
        }

        return consumed;
    }

    /**
     * @see MenuContainer#setItems(Widget2[])
     */
    public synchronized void setItems(Widget2[] items) {
        // Items are not kept here; they go to the current host's controller.
        if (this.index == -1)
            return;

        if (hosts[this.index] != null)
            hosts[this.index].getController().setItems(items);
    }

    /**
     * Forces the host index to a certain position. Allows entry into
     * uninitialized hosts, so be careful.
     * 
     * @param index The new host index.
     */
    public synchronized void forceHostIndex(int index) {
        // No range check; later use of hosts[index] throws if the index is out of range.
        this.index = index;
    }

    /**
     * @see MenuContainer#setSelectedIndex(int)
     */
    public synchronized void setSelectedIndex(int index) {
        if (this.index == -1)
            return;

        if (hosts[this.index] != null)
            hosts[this.index].getController().setSelectedIndex(index);
    }

    /**
     * @see MenuContainer#getSelectedIndex()
     */
    public synchronized int getSelectedIndex() {
        if (this.index == -1)
            return -1;

        if (hosts[this.index] != null)
            return hosts[this.index].getController().getSelectedIndex();

        return -1;
    }

    /**
     * @see MenuContainer#getCurrentItem()
     */
    public synchronized Widget2 getCurrentItem() {
        if (hosts == null || this.hosts.length < 1 || this.index == -1)
            return null;

        if (hosts[this.index] != null)
            return hosts[this.index].getController().getCurrentItem();

        return null;
    }

    /**
     * @see MenuContainer#selectItem(int)
     */
    public synchronized void selectItem(int modifiers) {

        // A current host must already be chosen here.
        if (hosts[this.index] != null)
            hosts[this.index].getController().selectItem(modifiers);
    }

    /**
     * Moves the current host to the next one.
     */
    protected boolean nextHost() {
        return switchHost(1);
    }

    /**
     * Moves the current host to the previous one.
     */
    protected boolean previousHost() {
        return switchHost(-1);
    }

    /**
     * Carries the selected row into the neighbour host, then looks for an enabled item forward
     * and, failing that, backward from the same row. With neither, the host does not change and
     * false is returned. Callers keep cursor + direction in range.
     */
    private boolean switchHost(int direction) {
        if (direction == 0)
            return false;

        int temp = this.index + direction;
        int index = hosts[this.index] != null ? hosts[this.index].getController().getSelectedIndex() : 0;

        if (hosts[temp] != null) {
            hosts[temp].getController().setSelectedIndex(index);
            // Example: old row 3, new host rows 3 and 4 disabled, 5 enabled gives 5.
            int selIndex = findEnabledIndex(hosts[temp].getController(), true);
            if (selIndex == -1) { // Try the other direction
                hosts[temp].getController().setSelectedIndex(index);
                selIndex = findEnabledIndex(hosts[temp].getController(), false);
                if (selIndex == -1) { // Cancel
                    return false;
                }
            }

            // Ask the current host to unhighlight:
            this.controller.updateCurrent();

            // Change:
            if (hosts[this.index] != null)
                ((Widget2) hosts[this.index]).setFocused(false);
            this.index = temp;

            // Ask the next host to highlight:
            ((Widget2) hosts[this.index]).setFocused(true);
            this.controller.paintCurrent();

            return true;
        }

        return false;

    }

    /**
     * Search the next hit by setting index of sub
     * 
     * @param sub the controller being searched for
     * @param isForward search forward or backward
     * @return index of next hit
     */
    protected int findEnabledIndex(MenuController sub, boolean isForward) {
        // The search ends when setSelectedIndex clamps. Example: rows 0 to 4, forward from 3,
        // tries 3 and 4. Index 5 is clamped to 4, so the selected index differs and the loop
        // stops. A null current item also stops it.
        int index = sub.getSelectedIndex();
        int step = isForward ? 1 : -1;
        Widget2 widget = null;
        do {
            widget = sub.getCurrentItem();
            if (widget != null) {
                if (widget.isEnabled()) {
                    return index;
                }
            }

            index += step;
            sub.setSelectedIndex(index);

        } while (widget != null && sub.getSelectedIndex() == index);

        // Not found
        sub.setSelectedIndex(-1);
        return -1;
    }

}
