/*
 * Builds the whole dialog in the constructor and keeps the check boxes and text area as fields, so
 * the caller reads the answers through getText, isUseful and isNotUseful once the user acts. Both
 * buttons route through the protected cancel and submit methods, which a subclass can override.
 * submitAction is read only at click time, so it can be set any time before Submit is pressed. The
 * JDialog constructor used here makes a modeless dialog, so the constructor returns without
 * waiting for the user.
 */
package com.amazon.ebook.booklet.reader.plugin.sa.ui.sendfeedback;

import com.amazon.ebook.booklet.reader.plugin.ea.ui.resources.ResourceLoader;
import com.amazon.ebook.booklet.reader.sdk.ReaderSDK;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.FlowLayout;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.Action;
import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.SwingUtilities;

/**
 * The start actions "send us feedback" dialog: asks whether the feature is useful (yes / no) and
 * takes an optional comment. Cancel closes it; Submit closes it and runs the submit action.
 * The dialog is posted once the current event has been handled, so the caller can first close
 * the start actions and set the submit action.
 */
public class SendFeedbackDialogController {

    private final JDialog dialog;
    private final JCheckBox yesBox;
    private final JCheckBox noBox;
    private final JTextArea text;
    private Action submitAction;

    public SendFeedbackDialogController(ReaderSDK readerSdk, Component root, ResourceLoader resourceLoader) {
        // A null root, or a root not yet inside a window, gives a dialog with no owner, and
        // setLocationRelativeTo then centres it on the screen.
        Window owner = root == null ? null : SwingUtilities.getWindowAncestor(root);
        dialog = new JDialog(owner, ResourceLoader.getString("sendfeedback.dialog.title"));
        // One padding value serves as the empty border on all four sides and as the strut above
        // the buttons.
        int padding = ResourceLoader.getInt("sendfeedback.dialog.padding");

        JPanel content = new JPanel();
        content.setLayout(new BoxLayout(content, BoxLayout.Y_AXIS));
        content.setBorder(BorderFactory.createEmptyBorder(padding, padding, padding, padding));
        content.add(new JLabel(ResourceLoader.getString("sendfeedback.dialog.prompt.text")));

        yesBox = new JCheckBox(ResourceLoader.getString("sendfeedback.dialog.check.text.yes"));
        noBox = new JCheckBox(ResourceLoader.getString("sendfeedback.dialog.check.text.no"));
        // Yes and no exclude each other; both may stay unchecked.
        yesBox.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                if (yesBox.isSelected()) {
                    noBox.setSelected(false);
                }
            }
        });
        noBox.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                if (noBox.isSelected()) {
                    yesBox.setSelected(false);
                }
            }
        });
        // The gap from resources spaces the two boxes horizontally; the vertical gap is zero so
        // the row sits tight under the prompt.
        JPanel checks = new JPanel(new FlowLayout(FlowLayout.LEFT, ResourceLoader.getInt("sendfeedback.dialog.check.gap"), 0));
        checks.add(yesBox);
        checks.add(noBox);
        content.add(checks);

        // The area starts with a default string, so getText returns that string unchanged when the
        // user types nothing.
        text = new JTextArea(ResourceLoader.getString("sendfeedback.dialog.text.default"));
        text.setLineWrap(true);
        text.setWrapStyleWord(true);
        content.add(new JScrollPane(text));
        content.add(Box.createVerticalStrut(padding));

        JButton cancel = new JButton(ResourceLoader.getString("sendfeedback.dialog.button.cancel.text"));
        cancel.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                cancel();
            }
        });
        JButton submit = new JButton(ResourceLoader.getString("sendfeedback.dialog.button.submit.text"));
        submit.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                submit();
            }
        });
        JPanel buttons = new JPanel(new FlowLayout(FlowLayout.RIGHT));
        buttons.add(cancel);
        buttons.add(submit);

        dialog.getContentPane().add(content, BorderLayout.CENTER);
        dialog.getContentPane().add(buttons, BorderLayout.SOUTH);
        // pack runs first so the dialog has its final size when setLocationRelativeTo centres it.
        dialog.pack();
        dialog.setLocationRelativeTo(root);

        SwingUtilities.invokeLater(new Runnable() {
            public void run() {
                dialog.setVisible(true);
            }
        });
    }

    /** The action run when the user submits the feedback. */
    public void setSubmitAction(Action action) {
        this.submitAction = action;
    }

    /** The comment the user typed. */
    public String getText() {
        return text.getText();
    }

    /**
     * Both this and isNotUseful return false when neither box is checked; after any user click the
     * listeners keep them from both being true.
     */
    public boolean isUseful() {
        return yesBox.isSelected();
    }

    public boolean isNotUseful() {
        return noBox.isSelected();
    }

    protected void cancel() {
        dialog.dispose();
    }

    /**
     * The dialog is disposed before the action runs, and the event's source is this controller, so
     * the action can read the answers from it. With no action set, Submit just closes like Cancel.
     */
    protected void submit() {
        dialog.dispose();
        if (submitAction != null) {
            submitAction.actionPerformed(new ActionEvent(this, ActionEvent.ACTION_PERFORMED, "submit"));
        }
    }
}
