// Stand-in for the device's booklet display-control toolkit.
package com.amazon.kindle.control.util;

import javax.swing.AbstractAction;
import javax.swing.JButton;
import javax.swing.JTextField;

public class DialogUtils {
    public static Object a(AbstractAction p0, String p1) { return null; } // TODO ?ASSIGN
    public static void a(JButton p0, JTextField[] p1) { }
    public static Object a(JTextField[] p0, AbstractAction p1) { return null; } // TODO ?ARG DialogUtils.a(new JTextField[] { this.addressField }, n
    public static JButton createButton(AbstractAction p0, String p1) { return null; }
    public static JButton createCancelButton(java.awt.Window p0) { return null; }
    /** A button with the given text that closes the dialog (a toolkit dialog closes, a window is disposed). */
    public static JButton createCloseButton(final java.awt.Component dialog, String text) {
        JButton button = new JButton(text);
        button.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent e) {
                if (dialog instanceof com.amazon.agui.swing.KDialog) {
                    ((com.amazon.agui.swing.KDialog) dialog).closeDialog();
                } else if (dialog instanceof java.awt.Window) {
                    ((java.awt.Window) dialog).dispose();
                }
            }
        });
        return button;
    }
    public static Object k(java.awt.Window p0) { return null; } // TODO ?ARG commandBar.add(DialogUtils.k(this));
    public static Object mX(int p0) { return null; } // TODO ?ARG pageInput.setDocument(DialogUtils.mX(((Integer) gotoPag
}
