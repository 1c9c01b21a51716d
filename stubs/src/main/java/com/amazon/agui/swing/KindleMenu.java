// Stand-in for the device toolkit's pop-up menu of actions shown at its anchor.
package com.amazon.agui.swing;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.event.ActionEvent;
import java.util.List;

import javax.swing.AbstractAction;
import javax.swing.AbstractButton;
import javax.swing.Action;

/**
 * A pop-up menu of actions, one cell per action, shown at its anchor.
 * Choosing an item closes the menu and runs the action.
 */
public class KindleMenu extends AnchoredDialog {

    /** The cells of the menu items. */
    protected final CellContainer cellContainer = new CellContainer();

    /**
     * @param owner the id of the application showing the menu
     * @param modal whether the menu is modal
     * @param titleBar whether the menu has a title bar
     */
    public KindleMenu(String owner, boolean modal, boolean titleBar) {
        super(null, modal);
        setAppId(owner);
        setTitleBarEnabled(titleBar);
        setCommandBarPosition(COMMAND_BAR_NONE);
        getContentPane().add(cellContainer, BorderLayout.CENTER);
    }

    public KindleMenu(String owner, boolean modal) {
        this(owner, modal, false);
    }

    /**
     * A modal menu shown over the given component (often a native, heavyweight one).
     */
    public KindleMenu(String owner, Component heavyWeightComponent) {
        this(owner, true, false);
        setInvoker(heavyWeightComponent);
    }

    /**
     * Add an item for the action, which closes the menu when chosen.
     * @return its button
     */
    public AbstractButton addAction(Action action) {
        return addAction(action, true);
    }

    /**
     * Add an item for the action.
     * @param closeOnSelect whether choosing it closes the menu
     * @return its button
     */
    public AbstractButton addAction(Action action, boolean closeOnSelect) {
        AbstractButton button = cellContainer.addAction(action);
        if (closeOnSelect) {
            button.addActionListener(new AbstractAction() {
                public void actionPerformed(ActionEvent e) {
                    closeDialog();
                }
            });
        }
        return button;
    }

    /**
     * @return the number of items
     */
    public int getItemCount() {
        return cellContainer.getCells().size();
    }

    /**
     * Set the thickness of the separator under the item at the index.
     */
    public void setSeparatorThicknessByIndex(int index, int thickness) {
        List list = cellContainer.getCells();
        if (index >= 0 && index < list.size()) {
            ((com.amazon.ebook.booklet.reader.impl.ui.KindleCell) list.get(index)).setSeparatorThickness(thickness);
        }
    }

    /**
     * Set how many items a page of the menu shows.
     */
    public void setRows(int rows) {
        cellContainer.setMaxRows(rows);
    }

    /**
     * Remove all items.
     */
    public void reset() {
        cellContainer.removeAllItems();
    }

    /**
     * Lay the items out again.
     */
    public void triggerUI() {
        cellContainer.triggerUI();
    }

    public boolean isHidden() {
        return !isShowing();
    }
}
