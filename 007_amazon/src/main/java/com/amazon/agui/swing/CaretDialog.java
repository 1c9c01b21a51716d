package com.amazon.agui.swing;

/**
 * A dialog with a caret pointing at the place of the page it is about (such
 * as a selection), drawn by its border.
 */
public class CaretDialog extends KDialog {

    public CaretDialog(String title) {
        super(title);
    }

    public CaretDialog(String title, boolean modal) {
        super(title, modal);
    }
}
