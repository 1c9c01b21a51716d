// Stand-in for the device toolkit's dialog listing actions as buttons.
package com.amazon.agui.swing;

import com.amazon.agui.swing.plaf.kindle.KindleSwingUtilities;

import java.awt.BorderLayout;
import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;
import javax.swing.AbstractButton;
import javax.swing.Action;
import javax.swing.SwingConstants;

/**
 * A dialog listing actions as buttons, one cell per row; choosing one closes
 * the menu and runs the action.
 */
public class MenuDialog extends KDialog {

    /** The cells of the menu items. */
    protected final CellContainer menuPanel = new CellContainer();

    public MenuDialog() {
        this(null);
    }

    public MenuDialog(String title) {
        this(title, true);
    }

    public MenuDialog(String title, boolean modal) {
        super(title, modal);
        getContentPane().add(menuPanel, BorderLayout.CENTER);
        setCommandBarPosition(COMMAND_BAR_NONE);
    }

    /**
     * Add a menu item for the action.
     * @return its button
     */
    public AbstractButton addAction(Action action) {
        AbstractButton button = createButton(action, false, false);
        menuPanel.addCell(new KindleCell(button));
        return button;
    }

    /**
     * Add a menu item for the action with an arrow telling that it opens more.
     * @return its button
     */
    public AbstractButton addActionWithIndicator(Action action) {
        AbstractButton button = createButton(action, false, false);
        button.setIcon(new ArrowheadIcon(SwingConstants.EAST));
        button.setHorizontalTextPosition(SwingConstants.LEADING);
        menuPanel.addCell(new KindleCell(button));
        return button;
    }

    /** The menu's cells are laid out (when items were added since) before its window shows. */
    void postWindow() {
        if (menuPanel.needsTriggerUI()) {
            menuPanel.triggerUI();
        }
        super.postWindow();
    }

    /**
     * Remove all menu items.
     */
    public void reset() {
        menuPanel.removeAllItems();
    }

    /**
     * @param useActionIcon whether the button shows the action's icon
     * @param restateValue whether the button states the action's value in its text
     * @return a button that closes the menu and then runs the action
     */
    protected AbstractButton createButton(Action action, boolean useActionIcon, boolean restateValue) {
        AbstractButton button = KindleSwingUtilities.createButton(action, getCancelAction(), restateValue);
        return configureButton(button, useActionIcon);
    }

    /**
     * Give a menu item its look.
     */
    protected AbstractButton configureButton(AbstractButton button, boolean useActionIcon) {
        if (!useActionIcon) {
            button.setIcon(null);
        }
        button.setHorizontalAlignment(AbstractButton.LEADING);
        return button;
    }

    /**
     * @return the action that closes the menu without choosing
     */
    public Action getCancelAction() {
        return new AbstractAction() {
            public void actionPerformed(ActionEvent e) {
                closeDialog();
            }
        };
    }
}
