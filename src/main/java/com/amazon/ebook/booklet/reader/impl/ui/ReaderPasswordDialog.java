/*
 * Shows a modal password prompt whose texts, fonts, borders and sizes all come from the reader
 * resource bundle. The constructor builds a vertical stack of message, label and password field,
 * and picks landscape or portrait bounds once, which postDialog applies before showing. Cancel, OK
 * and Enter in the field all close through the same close action, and only the cancelled flag
 * records which one ran. Callers read isCancelled and getPassword after the dialog closes.
 */
package com.amazon.ebook.booklet.reader.impl.ui;

import com.amazon.agui.swing.CommandBar;
import com.amazon.agui.swing.KDialog;
import com.amazon.ebook.booklet.reader.sdk.ReaderSDK;
import com.amazon.ebook.booklet.reader.utils.FrameworkUtil;
import com.amazon.kindle.booklet.BookletContext;

import java.awt.Dimension;
import java.awt.Font;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.ResourceBundle;

import javax.swing.AbstractAction;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JPasswordField;
import javax.swing.JTextArea;
import javax.swing.SwingUtilities;
import javax.swing.Timer;
import javax.swing.border.Border;

public class ReaderPasswordDialog extends KDialog {

    /**
     * Starts true and only OK or Enter set it false, so a dialog dismissed any other way reports
     * cancelled unless OK or Enter ran earlier.
     */
    private boolean cancelled = true;
    private final JPasswordField passwordField;

    private static final String KEY_WINDOWID = "ReaderPasswordDialog";

    /**
     * Chosen once in the constructor from the orientation at that moment and reapplied on every
     * postDialog.
     */
    private Rectangle dialogBounds;

    public ReaderPasswordDialog(ReaderSDK readerSDK, String title, String message) {
        // The title passed to the base is the booklet name, and setTitle below replaces it with
        // the given title.
        super(((BookletContext)readerSDK.getContext()).getName(), true, "abc");
        ResourceBundle rb = ResourceBundle.getBundle("com.amazon.ebook.booklet.reader.resources.ReaderResources");

        if (FrameworkUtil.isLandscape(readerSDK)) {
            dialogBounds = (Rectangle)rb.getObject("passworddialog.landscape.size");
        }
        else {
            dialogBounds = (Rectangle)rb.getObject("passworddialog.portrait.size");
        }

        this.setTitleBarEnabled(true);
        this.setTitle(title);
        this.setCloseIconButtonEnabled(true);
        // The constructor argument is the column count read from resources; setSize then gives the
        // field an explicit starting size.
        passwordField = new JPasswordField(((Integer)rb.getObject("passworddialog.enterpasswordfield.length")).intValue());
        passwordField.setBorder((Border)rb.getObject("passworddialog.panel.passwordfield.border"));
        passwordField.setName("Password_Field");
        passwordField.setSize((Dimension)rb.getObject("passworddialog.panel.passwordfield.size"));

        JPanel contentPane = this.getContentPane();
        contentPane.setBorder((Border)rb.getObject("passworddialog.panel.border"));
        contentPane.setLayout(new BoxLayout(contentPane, BoxLayout.Y_AXIS));

        // A read-only, word-wrapping text area shows the message, and removing the highlighter
        // stops selected text from being highlighted.
        JTextArea model = new JTextArea(message);
        model.setHighlighter(null);
        model.setEditable(false);
        model.setLineWrap(true);
        model.setWrapStyleWord(true);
        model.setFont((Font)rb.getObject("fontdialog.text.fixedlayout"));

        contentPane.add(model);

        JPanel enterPasswordPanel = new JPanel();
        enterPasswordPanel.setLayout(new BoxLayout(enterPasswordPanel, BoxLayout.X_AXIS));

        JLabel enterPasswordLabel = new JLabel(rb.getString("passworddialog.prompt.enterpassword"));
        enterPasswordPanel.add(enterPasswordLabel);
        // The glue takes the spare width, so the label sits at the left edge of its row.
        enterPasswordPanel.add(Box.createHorizontalGlue());
        enterPasswordLabel.setFont((Font)rb.getObject("fontdialog.text.fixedlayout.bold"));

        contentPane.add(enterPasswordPanel);
        contentPane.add(passwordField);
        // The glue soaks up leftover height so the message, label and field stay packed at the
        // top.
        contentPane.add(Box.createVerticalGlue());

        CommandBar cb = this.getCommandBar();
        cb.setButtonBorder((Border)rb.getObject("reader.commandbar.button.border"));
        if (FrameworkUtil.isLandscape(readerSDK)) {
            cb.setBorder((Border)rb.getObject("reader.commandbar.landscape.border"));
        }

        // Each action sets the flag before closing, so the value is already final by the time the
        // close action runs.
        AbstractAction cancelButton = new AbstractAction(rb.getString("passworddialog.buttontext.cancel")) {
            @Override
            public void actionPerformed(ActionEvent e) {
                cancelled = true;
                getCloseAction().actionPerformed(null);
            }
        };
        cancelButton.putValue("lab126TestID", "Cancel_Action");
        cb.add(cancelButton);

        AbstractAction okButton = new AbstractAction(rb.getString("passworddialog.buttontext.ok")) {
            @Override
            public void actionPerformed(ActionEvent e) {
                cancelled = false;
                getCloseAction().actionPerformed(null);
            }
        };
        okButton.putValue("lab126TestID", "Submit_Action");
        cb.add(okButton);

        // Pressing Enter in the field submits just as the OK button does.
        passwordField.addKeyListener(new KeyAdapter() {
            // Listen for enter key press and do same thing as upon button click
            @Override
            public void keyPressed(KeyEvent e) {
                if (e.getKeyCode() == KeyEvent.VK_ENTER) {
                    cancelled = false;
                    getCloseAction().actionPerformed(null);
                }
            }
        });

        this.getFrame().addWindowListener(new WindowAdapter() {
            @Override
            public void windowOpened(WindowEvent e) {
                PasswordFocusRequester focusRequester = new PasswordFocusRequester(passwordField);
                // One-shot: the focus request fires once, 2000 ms after the frame first opens.
                Timer t = new Timer(2000, focusRequester);
                t.setRepeats(false);
                t.start();
            }
        });

    }

    public String getWindowId() {
        return KEY_WINDOWID;
    }

    @Override
    public void postDialog(boolean b) {
        // The stored bounds are applied just before the base class posts the dialog, so it appears
        // at the size chosen for the orientation.
        this.setDialogBounds(dialogBounds);
        super.postDialog(b);
    }

    public String getPassword() {
        // Builds a new String from the field's characters; it is empty when nothing was typed.
        return new String(passwordField.getPassword());
    }

    public boolean isCancelled() {
        return cancelled;
    }

    /**
     * Requests focus for the password field if it doesn't have it yet.
     */

    static class PasswordFocusRequester implements ActionListener {
        JPasswordField passwordField;

        public PasswordFocusRequester(JPasswordField passwordField) {
            this.passwordField = passwordField;
        }

        @Override
        public void actionPerformed(ActionEvent evt) {
            SwingUtilities.invokeLater(new Runnable() {
                @Override
                public void run() {
                    if (!passwordField.hasFocus()) {
                        passwordField.requestFocus();
                    }
                }
            });
        }
    }

}
