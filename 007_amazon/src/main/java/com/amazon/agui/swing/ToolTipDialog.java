package com.amazon.agui.swing;

/**
 * A short message shown beside a component.
 */
public class ToolTipDialog extends AnchoredDialog {

    public ToolTipDialog(String title) {
        super(title);
    }
}
