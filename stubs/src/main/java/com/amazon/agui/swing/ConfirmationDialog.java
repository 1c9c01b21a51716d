// Stand-in for the device toolkit's dialog asking a question answered by one of its buttons.
package com.amazon.agui.swing;

import java.awt.BorderLayout;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.EventQueue;
import java.awt.Font;
import java.awt.GraphicsEnvironment;
import java.awt.Insets;
import java.awt.Rectangle;
import java.awt.SecondaryLoop;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.MouseAdapter;
import java.util.ResourceBundle;

import javax.swing.AbstractAction;
import javax.swing.JComponent;
import javax.swing.JLayeredPane;
import javax.swing.JRootPane;
import javax.swing.JTextArea;
import javax.swing.border.Border;
import javax.swing.border.EmptyBorder;

/**
 * A dialog asking the user a question answered by one of its buttons. The
 * static showDialog methods show one and wait for the answer: the index of
 * the button pressed, or the result given for it, or -1 if the dialog was
 * closed without an answer (always so where there is no screen).
 */
public class ConfirmationDialog extends KDialog {

    private static final String COMPONENT_RESOURCES_BUNDLE = "com.amazon.agui.swing.resources.ComponentResources";

    /** Result of an OK or YES button. */
    public static final int OK = 0;
    public static final int YES = 0;
    public static final int NO = 1;
    public static final int CANCEL = 2;
    public static final int CLOSE = 3;

    protected int dialogWidth = 520;
    protected Insets dialogInsets = new Insets(200, 40, 200, 40);
    protected Insets dialogBorderInsets = new Insets(2, 2, 2, 2);
    protected Insets descriptionInsets = new Insets(12, 16, 12, 16);
    protected int titleHeight = 40;
    protected int barHeight = 56;

    private final JTextArea messageLabel;
    private int selected = -1;
    private SecondaryLoop loop;
    private final Object answerLock = new Object();
    private boolean answered;
    /** Shown under the dialog while it waits: a tap outside the dialog reaches no window below. */
    private JComponent blocker;

    /**
     * @param owner the id of the application showing the dialog
     */
    public ConfirmationDialog(String owner) {
        super(null, true);
        setAppId(owner);
        messageLabel = new JTextArea();
        messageLabel.setEditable(false);
        messageLabel.setLineWrap(true);
        messageLabel.setWrapStyleWord(true);
        messageLabel.setOpaque(false);
        messageLabel.setFocusable(false);
        messageLabel.setFont(new Font("SansSerif", Font.PLAIN, 14));
        updateDialogProperties();
    }

    /**
     * A dialog over the given frame (181 RegistrationPromptDialog). This toolkit places dialogs by
     * application id, so the frame's name is taken as that id.
     */
    public ConfirmationDialog(java.awt.Frame owner) {
        this(owner == null ? null : owner.getName());
    }

    /**
     * Load the width and insets of the dialog; subclasses take them from their resources.
     */
    protected void updateDialogProperties() {
    }

    /**
     * @return the text area showing the message
     */
    public JTextArea getMessageLabel() {
        return messageLabel;
    }

    /**
     * Set the message shown in the dialog.
     */
    public void setMessage(String message) {
        messageLabel.setText(message);
        if (messageLabel.getParent() == null) {
            getContentPane().add(messageLabel, BorderLayout.CENTER);
        }
    }

    /**
     * @return the insets of the content pane within the dialog
     */
    protected Insets getContentPaneInsets() {
        return descriptionInsets;
    }

    /**
     * @return the border of the message
     */
    protected Border getMessageBorder() {
        return new EmptyBorder(descriptionInsets);
    }

    public Rectangle getPreferredDialogBounds() {
        messageLabel.setSize(new Dimension(dialogWidth - descriptionInsets.left - descriptionInsets.right, Short.MAX_VALUE));
        int h = dialogBorderInsets.top + dialogBorderInsets.bottom + descriptionInsets.top + descriptionInsets.bottom
            + (getTitle() != null ? titleHeight : 0) + barHeight + messageLabel.getPreferredSize().height;
        Dimension screen = getScreenSize();
        int w = Math.min(dialogWidth, screen.width);
        return new Rectangle((screen.width - w) / 2, (screen.height - h) / 2, w, h);
    }

    /**
     * @return the button index chosen, -1 if none
     */
    public int getSelectedIndex() {
        return selected;
    }

    /**
     * Allocate a new dialog of this class.
     */
    protected static ConfirmationDialog getDialog(String owner) {
        return new ConfirmationDialog(owner);
    }

    /**
     * Show a dialog with the option buttons of the option type: 0 ok, 1
     * cancel/ok, 2 no/yes, 3 cancel/no/yes, 4 close.
     * @return OK (or YES), NO, CANCEL or CLOSE, or -1
     */
    public static int showDialog(String owner, String message, String title, int optionType) {
        ResourceBundle bundle = ResourceBundle.getBundle(COMPONENT_RESOURCES_BUNDLE);
        String ok = bundle.getString("dialog.button.ok.name");
        String cancel = bundle.getString("dialog.button.cancel.name");
        String no = bundle.getString("dialog.button.no.name");
        String yes = bundle.getString("dialog.button.yes.name");
        switch (optionType) {
            case 0:
                return showDialog(owner, message, title, new String[] {ok}, new int[] {OK});
            case 1:
                return showDialog(owner, message, title, new String[] {cancel, ok}, new int[] {CANCEL, OK});
            case 2:
                return showDialog(owner, message, title, new String[] {no, yes}, new int[] {NO, YES});
            case 3:
                return showDialog(owner, message, title, new String[] {cancel, no, yes}, new int[] {CANCEL, NO, YES});
            case 4:
                return showDialog(owner, message, title, new String[] {bundle.getString("dialog.button.close.name")},
                                  new int[] {CLOSE});
            default:
                throw new IllegalArgumentException("Unknown optionType");
        }
    }

    /**
     * As showDialog(owner, message, title, optionType); the log message tells why it is shown.
     */
    public static int showDialog(String owner, String message, String title, int optionType, String logMessage) {
        return showDialog(owner, message, title, optionType);
    }

    /**
     * @return the index of the button chosen, or -1
     */
    public static int showDialog(String owner, String message, String title, String[] buttons) {
        return showDialog(owner, message, title, buttons, false);
    }

    /**
     * @param warn whether the dialog is a warning
     * @return the index of the button chosen, or -1
     */
    public static int showDialog(String owner, String message, String title, String[] buttons, boolean warn) {
        if (buttons == null) {
            throw new NullPointerException("options cannot be null");
        }
        return showDialog2(getDialog(owner), message, title, buttons, warn);
    }

    /**
     * @param layout the button layout of the command bar
     * @return the index of the button chosen, or -1
     */
    public static int showDialog(String owner, String message, String title, String[] buttons, boolean warn, int layout) {
        if (buttons == null) {
            throw new NullPointerException("options cannot be null");
        }
        ConfirmationDialog dialog = getDialog(owner);
        dialog.getCommandBar().setButtonLayout(layout);
        return showDialog2(dialog, message, title, buttons, warn);
    }

    /**
     * @return the result given for the button chosen, or -1
     */
    public static int showDialog(String owner, String message, String title, String[] buttons, int[] results) {
        if (buttons == null || results == null) {
            throw new NullPointerException("options and results cannot be null");
        }
        if (buttons.length != results.length) {
            throw new ArrayIndexOutOfBoundsException("options and results must be equal length");
        }
        int ret = showDialog(owner, message, title, buttons);
        return ret < 0 ? -1 : results[ret];
    }

    /**
     * As showDialog(owner, message, title, buttons, results); the log message tells why it is shown.
     */
    public static int showDialog(String owner, String message, String title, String[] buttons, int[] results,
                                 String logMessage) {
        return showDialog(owner, message, title, buttons, results);
    }

    /**
     * Fill the dialog, show it and wait for a button.
     * @return the index of the button chosen, or -1
     */
    protected static int showDialog2(final ConfirmationDialog dialog, String message, String title,
                                     String[] buttons, boolean warn) {
        dialog.setTitle(title);
        dialog.messageLabel.setText(message);
        dialog.messageLabel.setBorder(dialog.getMessageBorder());
        if (warn) {
            dialog.messageLabel.setFont(dialog.messageLabel.getFont().deriveFont(Font.BOLD));
        }
        dialog.getContentPane().add(dialog.messageLabel, BorderLayout.CENTER);
        CommandBar bar = dialog.getCommandBar();
        for (int i = 0; i < buttons.length; i++) {
            final int index = i;
            bar.add(new AbstractAction(buttons[i]) {
                public void actionPerformed(ActionEvent e) {
                    dialog.answer(index);
                }
            });
        }
        if (GraphicsEnvironment.isHeadless()) {
            return -1;
        }
        return dialog.waitForAnswer();
    }

    public void closeDialog() {
        super.closeDialog();
        answer(selected);
    }

    /** The dialog is modal: while it is shown, the screen outside it takes no taps. */
    void postWindow() {
        super.postWindow();
        JRootPane root = getFrame().getRootPane();
        if (blocker == null && root.getParent() instanceof JLayeredPane) {
            JLayeredPane layer = (JLayeredPane) root.getParent();
            blocker = new JComponent() { };
            blocker.addMouseListener(new MouseAdapter() { });
            blocker.setFocusable(false);
            blocker.setBounds(0, 0, layer.getWidth(), layer.getHeight());
            layer.add(blocker, Integer.valueOf(JLayeredPane.getLayer(root)), layer.getPosition(root) + 1);
        }
    }

    private void answer(int index) {
        synchronized (answerLock) {
            if (answered) {
                return;
            }
            answered = true;
            selected = index;
            answerLock.notifyAll();
        }
        super.closeDialog();
        if (blocker != null) {
            Container layer = blocker.getParent();
            layer.remove(blocker);
            layer.repaint(blocker.getX(), blocker.getY(), blocker.getWidth(), blocker.getHeight());
            blocker = null;
        }
        if (loop != null) {
            loop.exit();
        }
    }

    /**
     * Show the dialog and block until it is answered; on the event thread the
     * events go on being dispatched meanwhile.
     */
    private int waitForAnswer() {
        if (EventQueue.isDispatchThread()) {
            loop = Toolkit.getDefaultToolkit().getSystemEventQueue().createSecondaryLoop();
            postDialog();
            if (!answered) {
                loop.enter();
            }
        } else {
            try {
                EventQueue.invokeAndWait(new Runnable() {
                    public void run() {
                        postDialog();
                    }
                });
                synchronized (answerLock) {
                    while (!answered) {
                        answerLock.wait();
                    }
                }
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            } catch (java.lang.reflect.InvocationTargetException e) {
                throw new IllegalStateException(e.getCause());
            }
        }
        return selected;
    }
}
