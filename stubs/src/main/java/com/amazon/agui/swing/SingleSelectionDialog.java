// Stand-in for the device toolkit's dialog in which one of several choices is selected.
package com.amazon.agui.swing;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;
import javax.swing.AbstractButton;
import javax.swing.Action;
import javax.swing.BoxLayout;
import javax.swing.ButtonGroup;
import javax.swing.JPanel;
import javax.swing.JRadioButton;

/**
 * A dialog in which one of several choices is selected: each choice is a
 * radio button for an action; choosing one runs it and closes the dialog.
 */
public class SingleSelectionDialog extends KDialog {

    private final ButtonGroup group = new ButtonGroup();

    public SingleSelectionDialog(String owner) {
        super(null);
        setAppId(owner);
        JPanel content = getContentPane();
        content.setLayout(new BoxLayout(content, BoxLayout.Y_AXIS));
        setCommandBarPosition(COMMAND_BAR_NONE);
    }

    /**
     * Add a choice for the action.
     * @return its button
     */
    public AbstractButton addAction(Action action) {
        JRadioButton button = new JRadioButton(action);
        button.setOpaque(false);
        button.setFocusPainted(false);
        button.addActionListener(new AbstractAction() {
            public void actionPerformed(ActionEvent e) {
                closeDialog();
            }
        });
        group.add(button);
        getContentPane().add(button);
        return button;
    }
}
