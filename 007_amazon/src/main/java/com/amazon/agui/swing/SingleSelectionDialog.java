package com.amazon.agui.swing;

/**
 * A dialog in which one of several choices is selected.
 */
public class SingleSelectionDialog extends KDialog {

    public SingleSelectionDialog(String owner) {
        super(null);
        setAppId(owner);
    }
}
