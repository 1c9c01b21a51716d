// Stand-in for the device toolkit's short message shown beside a component.
package com.amazon.agui.swing;

import java.awt.BorderLayout;
import java.awt.Component;

import javax.swing.JTextArea;

/**
 * A short message shown beside a component.
 */
public class ToolTipDialog extends AnchoredDialog {

    public ToolTipDialog(String title, String message, Component anchor) {
        super(title, false);
        setInvoker(anchor);
        JTextArea text = new JTextArea(message);
        text.setEditable(false);
        text.setLineWrap(true);
        text.setWrapStyleWord(true);
        text.setOpaque(false);
        getContentPane().add(text, BorderLayout.CENTER);
    }
}
