// Stand-in for the device's reader commons API.
package com.amazon.kindle.reader.commons.ui;

public abstract class AbstractReaderAction extends javax.swing.AbstractAction {
    public boolean getCategory() { return false; }
    public Object getMenuGroup() { return null; } // TODO ?ARG if (actions[j].getMenuGroup() == 2) {
    public int getType() { return 0; }
}
