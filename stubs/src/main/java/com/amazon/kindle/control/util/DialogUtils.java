// Stand-in for the device's booklet display-control toolkit: buttons and text fields of the toolkit's dialogs.
package com.amazon.kindle.control.util;

import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.AbstractAction;
import javax.swing.JButton;
import javax.swing.JTextField;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.Document;
import javax.swing.text.PlainDocument;

public class DialogUtils {

    /** A command-bar button running the action, with the text. */
    public static JButton createButton(AbstractAction action, String text) {
        JButton button = new JButton(action);
        if (text != null) {
            button.setText(text);
        }
        return button;
    }

    public static JButton a(AbstractAction action, String text) { return createButton(action, text); }

    /** Enables the button only while every field has text. */
    public static void a(final JButton button, final JTextField[] fields) {
        a(fields, new AbstractAction() {
            public void actionPerformed(ActionEvent e) {
                boolean filled = true;
                for (int i = 0; i < fields.length; i++) {
                    filled &= fields[i].getText().length() > 0;
                }
                button.setEnabled(filled);
            }
        });
    }

    /** Runs the action on every edit of the fields. */
    public static void a(JTextField[] fields, final AbstractAction onEdit) {
        DocumentListener listener = new DocumentListener() {
            public void insertUpdate(DocumentEvent e) { onEdit.actionPerformed(new ActionEvent(e.getDocument(), 0, "edit")); }
            public void removeUpdate(DocumentEvent e) { onEdit.actionPerformed(new ActionEvent(e.getDocument(), 0, "edit")); }
            public void changedUpdate(DocumentEvent e) { }
        };
        for (int i = 0; i < fields.length; i++) {
            fields[i].getDocument().addDocumentListener(listener);
        }
    }

    /** A button that closes the dialog (a toolkit dialog closes, a window is disposed). */
    public static JButton createCancelButton(Component dialog) {
        return createCloseButton(dialog, "Cancel");
    }

    /** A button with the given text that closes the dialog (a toolkit dialog closes, a window is disposed). */
    public static JButton createCloseButton(final java.awt.Component dialog, String text) {
        JButton button = new JButton(text);
        button.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                if (dialog instanceof com.amazon.agui.swing.KDialog) {
                    ((com.amazon.agui.swing.KDialog) dialog).closeDialog();
                } else if (dialog instanceof java.awt.Window) {
                    ((java.awt.Window) dialog).dispose();
                }
            }
        });
        return button;
    }

    /** A text document that takes at most maxChars characters. */
    public static Document createLimitedDocument(final int maxChars) {
        return new PlainDocument() {
            public void insertString(int offset, String text, AttributeSet attributes) throws BadLocationException {
                if (text != null && getLength() + text.length() <= maxChars) {
                    super.insertString(offset, text, attributes);
                }
            }
        };
    }

}
