// Stand-in for the device toolkit's list cell: a panel with a separator line under it.
package com.amazon.agui.swing;

import javax.swing.JPanel;

/**
 * A cell of a list: a panel with a separator line under it, whose pressed
 * (inverted) area stops short of the separator.
 */
public abstract class AbstractCell extends JPanel {

    protected AbstractCell() {
        super();
    }

    /**
     * @return the thickness of the separator in pixels
     */
    protected abstract int getSeparatorThickness();

    /**
     * Keep the inverted area the given pixels above the bottom of the cell.
     */
    protected abstract void updateXORInsetsBottom(int bottomInset);
}
