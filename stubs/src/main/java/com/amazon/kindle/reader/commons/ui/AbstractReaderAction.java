// Stand-in for the device's reader commons API: a Swing action the reader lists in its menus, ordered by priority.
package com.amazon.kindle.reader.commons.ui;

import javax.swing.Icon;

public abstract class AbstractReaderAction extends javax.swing.AbstractAction implements Comparable<AbstractReaderAction> {
    public AbstractReaderAction() {
    }

    public AbstractReaderAction(String name) {
        super(name);
    }

    public AbstractReaderAction(String name, Icon icon) {
        super(name, icon);
    }

    public int getCategory() { return 0; }

    /** The menu group the action is listed under. */
    public int getMenuGroup() { return 0; }

    public int getType() { return 0; }

    /** Lower priorities come first in menus. */
    public int getPriority() { return 0; }

    public int compareTo(AbstractReaderAction other) {
        int mine = getPriority();
        int theirs = other.getPriority();
        return mine < theirs ? -1 : (mine == theirs ? 0 : 1);
    }
}
