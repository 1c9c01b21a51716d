// Stand-in for the device toolkit's dialog in which the user types a line of text.
package com.amazon.agui.swing;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.EventQueue;
import java.awt.GraphicsEnvironment;
import java.awt.Insets;
import java.awt.Rectangle;
import java.awt.SecondaryLoop;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import javax.swing.text.JTextComponent;
import javax.swing.border.Border;
import javax.swing.border.EmptyBorder;

/**
 * A dialog in which the user types a line of text: a description above a
 * text field, and the buttons of the command bar. The static showDialog
 * shows one and returns the text, or null if the first button (cancel) was
 * pressed.
 */
public class InputDialog extends KDialog {

    /** No button is ever disabled. */
    public static final int DISABLE_NONE = 0;
    /** The last button is disabled while the text is empty. */
    public static final int DISABLE_WHEN_EMPTY = 1;
    /** The last button is disabled while the text is empty or unchanged. */
    public static final int DISABLE_WHEN_UNCHANGED = 2;
    /** The last button is disabled while the text is blank. */
    public static final int DISABLE_WHEN_BLANK = 3;

    /** The description above the text field. */
    protected final JLabel descriptionLabel = new JLabel();

    private final JTextField textField = new JTextField();
    private final int maxTextLine;
    private final String keyboardMode;
    private int descriptionRows = 1;
    private int disablePolicy = DISABLE_NONE;
    private String initialText = "";
    private String pressed;
    private SecondaryLoop loop;

    public InputDialog() {
        this(null);
    }

    /**
     * @param owner the id of the application showing the dialog
     */
    public InputDialog(String owner) {
        this(owner, 1);
    }

    /**
     * @param maxTextLine the number of text lines the input may take
     */
    public InputDialog(String owner, int maxTextLine) {
        this(owner, maxTextLine, null);
    }

    /**
     * @param keyboardMode the keyboard the input starts with ("Abc", "123"), or null
     */
    public InputDialog(String owner, int maxTextLine, String keyboardMode) {
        super(null, true);
        setAppId(owner);
        this.maxTextLine = maxTextLine;
        this.keyboardMode = keyboardMode;
        textField.setName("Text_Input");
        if (keyboardMode != null) {
            textField.putClientProperty("kindle.keyboard.mode", keyboardMode);
        }
        textField.getDocument().addDocumentListener(new DocumentListener() {
            public void insertUpdate(DocumentEvent e) {
                updateButtons();
            }

            public void removeUpdate(DocumentEvent e) {
                updateButtons();
            }

            public void changedUpdate(DocumentEvent e) {
                updateButtons();
            }
        });
        JPanel content = getContentPane();
        content.setLayout(new BorderLayout(0, 8));
        content.add(descriptionLabel, BorderLayout.NORTH);
        content.add(textField, BorderLayout.CENTER);
        content.setBorder(getPanelBorder(1));
    }

    public void setDescription(String description) {
        descriptionLabel.setText(description);
        descriptionLabel.setVisible(description != null && descriptionRows > 0);
    }

    public String getDescription() {
        return descriptionLabel.getText();
    }

    public void setDescriptionRows(int rows) {
        descriptionRows = rows;
        descriptionLabel.setVisible(rows > 0 && descriptionLabel.getText() != null);
    }

    public void setInputText(String text) {
        initialText = text != null ? text : "";
        textField.setText(initialText);
        textField.setCaretPosition(initialText.length());
    }

    public String getInputText() {
        return textField.getText();
    }

    /**
     * @return the component the text is typed in
     */
    public JTextComponent getTextComponent() {
        return textField;
    }

    /**
     * @return the number of text lines the input may take
     */
    public int getMaxTextLine() {
        return maxTextLine;
    }

    public String getKeyboardMode() {
        return keyboardMode;
    }

    /**
     * Add a command button; pressing it closes the dialog.
     */
    public JButton addButton(final Action action) {
        JButton b = getCommandBar().add(new AbstractAction((String) action.getValue(Action.NAME)) {
            public void actionPerformed(ActionEvent e) {
                pressed = (String) getValue(Action.NAME);
                action.actionPerformed(e);
                closeDialog();
            }
        });
        updateButtons();
        return b;
    }

    /**
     * @param policy DISABLE_NONE, DISABLE_WHEN_EMPTY, DISABLE_WHEN_UNCHANGED or DISABLE_WHEN_BLANK
     */
    public void setButtonDisablePolicy(int policy) {
        disablePolicy = policy;
        updateButtons();
    }

    /** Enable or disable the last button by the disable policy. */
    private void updateButtons() {
        Component[] buttons = getCommandBar().getComponents();
        if (buttons.length < 2) {
            return;
        }
        String text = textField.getText();
        boolean enabled;
        switch (disablePolicy) {
            case DISABLE_WHEN_EMPTY:
                enabled = text.length() > 0;
                break;
            case DISABLE_WHEN_UNCHANGED:
                enabled = text.length() > 0 && !text.equals(initialText);
                break;
            case DISABLE_WHEN_BLANK:
                enabled = text.trim().length() > 0;
                break;
            default:
                enabled = true;
        }
        buttons[buttons.length - 1].setEnabled(enabled);
    }

    /**
     * Show the dialog; with <code>wait</code>, block until it is closed.
     */
    public void postDialog(boolean wait) {
        if (!wait || GraphicsEnvironment.isHeadless()) {
            if (!GraphicsEnvironment.isHeadless()) {
                postDialog();
            }
            return;
        }
        if (EventQueue.isDispatchThread()) {
            loop = Toolkit.getDefaultToolkit().getSystemEventQueue().createSecondaryLoop();
            postDialog();
            loop.enter();
        } else {
            final Object lock = new Object();
            try {
                EventQueue.invokeAndWait(new Runnable() {
                    public void run() {
                        postDialog();
                    }
                });
                synchronized (lock) {
                    while (getFrame().isVisible()) {
                        lock.wait(100);
                    }
                }
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            } catch (java.lang.reflect.InvocationTargetException e) {
                throw new IllegalStateException(e.getCause());
            }
        }
    }

    public void closeDialog() {
        super.closeDialog();
        if (loop != null) {
            SecondaryLoop l = loop;
            loop = null;
            l.exit();
        }
    }

    /**
     * @return the label of the button pressed, or null
     */
    public String getPressedButtonName() {
        return pressed;
    }

    /**
     * @return the extra height taken by the insets of the content
     */
    protected int getContentInsetHeight() {
        Insets in = getContentPane().getInsets();
        return in.top + in.bottom;
    }

    /**
     * @return the border of the content for the given number of input panels
     */
    protected Border getPanelBorder(int numInputPanels) {
        return new EmptyBorder(getInputDialogInsets());
    }

    protected Rectangle getMinDialogBounds() {
        Rectangle def = getDefaultDialogBounds();
        return new Rectangle(def.x, def.y, def.width, 120);
    }

    protected Rectangle getMaxDialogBounds() {
        return getDefaultDialogBounds();
    }

    protected Insets getInputDialogInsets() {
        return new Insets(12, 16, 12, 16);
    }

    /**
     * Show an input dialog and wait for it to be closed.
     * @param owner the id of the application showing it
     * @param maxTextLine the number of text lines the input may take
     * @param buttons the button labels, the first being cancel
     * @param disablePolicy when the last button is disabled (DISABLE_*)
     * @param rows the rows of the description (0 for none)
     * @param initialText the text the input starts with
     * @return the text typed, or null if the first button was pressed or none
     */
    public static String showDialog(String owner, String title, String description, int maxTextLine,
                                    String[] buttons, int disablePolicy, int rows, String initialText) {
        if (buttons == null) {
            throw new NullPointerException("options cannot be null");
        }
        if (disablePolicy < DISABLE_NONE || disablePolicy > DISABLE_WHEN_BLANK) {
            throw new IllegalArgumentException("buttonDisablePolicy must be on of the predefined values");
        }
        InputDialog dialog = new InputDialog(owner, maxTextLine);
        dialog.setTitleBarEnabled(title != null);
        dialog.setTitle(title);
        dialog.setDescriptionRows(description == null ? 0 : rows);
        dialog.setDescription(description);
        for (int i = 0; i < buttons.length; i++) {
            dialog.addButton(new AbstractAction(buttons[i]) {
                public void actionPerformed(ActionEvent e) {
                }
            });
        }
        dialog.setInputText(initialText);
        dialog.setButtonDisablePolicy(disablePolicy);
        dialog.postDialog(true);
        String pressed = dialog.getPressedButtonName();
        if (pressed == null || pressed.equals(buttons[0])) {
            return null;
        }
        return dialog.getInputText();
    }
}
