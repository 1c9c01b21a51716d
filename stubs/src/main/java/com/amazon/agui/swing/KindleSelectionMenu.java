// Stand-in for the device toolkit's pop-up menu of choices of which one is selected.
package com.amazon.agui.swing;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.AbstractButton;
import javax.swing.Action;
import javax.swing.ButtonGroup;
import javax.swing.ButtonModel;

/**
 * A pop-up menu of choices of which one is selected.
 */
public class KindleSelectionMenu extends KindleMenu {

    private final ButtonGroup group = new ButtonGroup();
    private boolean clipEnabled;

    public KindleSelectionMenu(String owner, boolean modal) {
        super(owner, modal, false);
    }

    public AbstractButton addAction(final Action action, boolean closeOnSelect) {
        final AbstractButton button = super.addAction(action, closeOnSelect);
        group.add(button);
        return button;
    }

    /**
     * @return the model of the selected item's button, or null
     */
    public ButtonModel getSelection() {
        return group.getSelection();
    }

    /**
     * Whether the menu keeps the area near its anchor uncovered.
     */
    public void setClipEnabled(boolean enabled) {
        clipEnabled = enabled;
    }

    public boolean isClipEnabled() {
        return clipEnabled;
    }
}
