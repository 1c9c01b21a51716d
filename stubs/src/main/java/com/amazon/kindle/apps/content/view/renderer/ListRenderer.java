// Stand-in for the device's application utility library: paints a list row: its text, and a selection icon where the row has one.
package com.amazon.kindle.apps.content.view.renderer;

import com.amazon.kindle.apps.content.view.ContentCell;

import java.awt.Graphics;

import javax.swing.Icon;

public class ListRenderer implements CellRenderer {

    public void paintCell(Graphics g, ContentCell cell, boolean selected) {
        Icon icon = isSelectable(cell) ? getSelectionIcon(selected) : null;
        if (icon != null) {
            icon.paintIcon(cell, g, cell.getWidth() - icon.getIconWidth(), (cell.getHeight() - icon.getIconHeight()) / 2);
        }
    }

    /** Whether the row shows a selection icon. */
    protected boolean isSelectable(ContentCell cell) {
        return false;
    }

    /** The icon of a selected or unselected row; none by default. */
    protected Icon getSelectionIcon(boolean selected) {
        return null;
    }
}
