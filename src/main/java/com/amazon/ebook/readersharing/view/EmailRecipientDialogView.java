/*
 * A modal dialog for adding e-mail recipients: a text field and add icon sit above the model's
 * address-book panel, with Cancel and Save in the command bar. It runs in one of two modes held in
 * webMode: text-entry mode, which is the starting mode when the address book is empty and which
 * focusing the field switches to, or list mode. Each switch closes the dialog, changes webMode and
 * calls postDialog, which re-derives the bounds, row count and keyboard type from the mode. Adding
 * an address closes the dialog, commits the address, resets the field and reposts in list mode.
 * Save commits and reloads recipients, while Cancel and Close sync the selected addresses. Both
 * end through a deferred close that hands control back to the controller.
 */
package com.amazon.ebook.readersharing.view;

import com.amazon.agui.swing.CommandBar;
import com.amazon.agui.swing.event.GestureDispatcher;
import com.amazon.ebook.booklet.reader.impl.ui.ReaderKDialog;
import com.amazon.ebook.booklet.reader.impl.ui.uitest.WidgetUtils;
import com.amazon.ebook.booklet.reader.sdk.ui.uitest.ReaderUIWidgetData;
import com.amazon.ebook.booklet.reader.utils.FrameworkUtil;
import com.amazon.ebook.readersharing.control.ShareDialogController;
import com.amazon.ebook.readersharing.model.EmailAppUIModel;
import com.amazon.ebook.readersharing.model.EmailSnippetTypeEnum;
import com.amazon.ebook.util.log.Log;
import com.amazon.kindle.agui.util.AccessibleWidgetData;
import com.amazon.kindle.agui.util.MultipleAccessibilityWidgetData;
import com.amazon.kindle.agui.util.UIWidgetData;
import com.amazon.kindle.control.util.DialogUtils;
import com.amazon.kindle.keyboard.KeyboardUtils;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Font;
import java.awt.Rectangle;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.util.ArrayList;
import java.util.List;
import java.util.ResourceBundle;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;
import javax.swing.border.Border;

/**
 * A view for adding recipient emails for sharing
 */
public class EmailRecipientDialogView extends ReaderKDialog implements MultipleAccessibilityWidgetData {

    private static final Log LOG = Log.uf("EmailEditingDialogView");

    /**
     * Package-visible so EmailRecipientSnippetView reads its fonts, sizes and strings from the
     * same bundle.
     */
    static final String BUNDLE_NAME = "com.amazon.ebook.readersharing.dialog.resources.SharingResources";

    /**
     * Index into the command bar's components, used by focusLost to recognise the Save button,
     * which setupCommandBar adds second.
     */
    private static final int ONE = 1;

    /**
     * Controller
     */
    private final ShareDialogController controller;

    /**
     * Model
     */
    private final EmailAppUIModel model;

    private JTextField addressField;

    private EmailAddressAddIcon addButton;

    /**
     * Created at field initialisation, so it exists before setupInputPanel hands it to the add
     * icon and the Enter-key handler.
     */
    private final AddRecipientAction addRecipientAction = new AddRecipientAction();

    /* The keyboard type requested for the dialog: "web" in text-entry mode, otherwise null */
    private String keyboardTypeValue = null;

    // Whether the dialog is in text-entry mode
    private boolean webMode;

    /**
     * Stays null until setupCommandBar runs, which is after setupInputPanel.
     */
    private Action saveAction;

    public EmailRecipientDialogView(final ShareDialogController controller, final EmailAppUIModel model, final String title) {
        super(title, "dismissible");
        this.model = model;
        this.controller = controller;

        // An empty address book leaves nothing to pick from, so the dialog opens straight into
        // text-entry mode.
        this.webMode = model.isAddressBookEmpty();

        this.addMouseListener(new GestureDispatcher());
        this.setTitleBarEnabled(true);
        this.setCloseIconButtonEnabled(true);

        final Container pane = getContentPane();

        // Layout is input panel in NORTH, address book in CENTER, and the command bar set up last.
        pane.setLayout(new BorderLayout());
        this.setupInputPanel();

        pane.add(this.model.getAddressBookPanel(), BorderLayout.CENTER);

        this.setupCommandBar();
    }

    /**
     * Builds a new CloseAction on each call, and it finishes without saving, like Cancel in list
     * mode.
     */
    @Override
    public Action getCloseAction() {
        final ResourceBundle resources = ResourceBundle.getBundle(EmailRecipientDialogView.BUNDLE_NAME);

        return new CloseAction(resources.getString("email.recipients.dialog.button.close.name"));
    }

    private void setupInputPanel() {
        final ResourceBundle resources = ResourceBundle.getBundle(EmailRecipientDialogView.BUNDLE_NAME);

        final JPanel panel = new JPanel();

        panel.setAlignmentX(JPanel.LEFT_ALIGNMENT);

        panel.setLayout(new BorderLayout());
        panel.setBorder((Border) resources.getObject("email.recipients.dialog.input.container.border"));

        // Capture any click events on the panel as other portions of the panel other than
        // listed components are not eligible to fire click events and let the default
        // listener attached to the dialogs handle the click event
        panel.addMouseListener(new GestureDispatcher());

        this.addressField = new JTextField();
        this.addressField.setName("SharingEmailAddressAddAddressTextArea");
        this.addressField.setAlignmentX(JTextField.LEFT_ALIGNMENT);
        this.addressField.setBorder((Border) resources.getObject("email.recipients.dialog.input.panel.border"));
        this.addressField.setEditable(true);
        // The field starts with instruction text in the instruction colour; clearInput and
        // resetInput swap between this and an empty field in the text colour.
        this.addressField.setText(resources.getString("email.recipients.dialog.input.panel.text"));
        this.addressField.setFont((Font) resources.getObject("email.recipients.dialog.input.panel.text.font"));
        this.addressField.setForeground((Color) resources.getObject("email.recipients.dialog.input.panel.color.instruction"));
        this.addressField.addFocusListener(new EmailRecipientDialogView.AddressFieldFocusListener());
        this.addressField.addKeyListener(new KeyListener() {
            @Override
            public void keyTyped(final KeyEvent e) {
                // do nothing
            }

            @Override
            public void keyReleased(final KeyEvent e) {
                // Enter only adds when the current text is a valid address; the event is consumed
                // either way.
                if (e.getKeyCode() == KeyEvent.VK_ENTER) {
                    e.consume();
                    if (model.isValidEmailAddress(addressField.getText()) && (addRecipientAction != null)) {
                        addRecipientAction.actionPerformed(null);
                    }
                }
            }

            @Override
            public void keyPressed(final KeyEvent e) {
                // do nothing
            }
        });
        KeyboardUtils.a(this.addressField, ":web:", true, false, false);
        // When run, this action enables the add icon and the Save action exactly when the field
        // holds a valid address. It writes a flag only when the state differs.
        DialogUtils.a(new JTextField[] { this.addressField }, new AbstractAction() {
            @Override
            public void actionPerformed(final ActionEvent e) {
                final boolean isValidEmail = model.isValidEmailAddress(addressField.getText());
                if (addButton.isEnabled() != isValidEmail) {
                    addButton.setEnabled(isValidEmail);
                }
                // The null check covers the span before setupCommandBar has created saveAction.
                if (saveAction != null && saveAction.isEnabled()!= isValidEmail) {
                    saveAction.setEnabled(isValidEmail);
                }

            }
        });
        panel.add(this.addressField, BorderLayout.CENTER);

        this.addButton = new EmailAddressAddIcon(this.addRecipientAction);
        this.addButton.setBorder((Border) resources.getObject("email.recipients.dialog.input.button.border"));
        this.addButton.setName("SharingEmailAddressAddButton");
        this.addButton.setToolTipText(resources.getString("email.recipients.dialog.add.recipient"));
        panel.add(this.addButton, BorderLayout.EAST);

        this.getContentPane().add(panel, BorderLayout.NORTH);
    }

    /**
     * Only text-entry mode takes focus. The focus request is queued, while clearInput runs at
     * once, so the instruction text is gone before the field gains focus.
     */
    private void requestAddressFocus() {
        if (this.webMode) {
            ResourceBundle.getBundle(EmailRecipientDialogView.BUNDLE_NAME);
            SwingUtilities.invokeLater(new Runnable() {
                @Override
                public void run() {
                    EmailRecipientDialogView.this.addressField.requestFocusInWindow();
                }
            });

            this.clearInput();
        }
    }

    /**
     * Restores the instruction text, disables the add icon and re-enables Save; it needs
     * saveAction, so it must not run before setupCommandBar.
     */
    public void resetInput() {
        final ResourceBundle resources = ResourceBundle.getBundle(EmailRecipientDialogView.BUNDLE_NAME);

        this.addressField.setText(resources.getString("email.recipients.dialog.input.panel.text"));
        this.addressField.setForeground((Color) resources.getObject("email.recipients.dialog.input.panel.color.instruction"));
        this.addButton.setEnabled(false);
        this.saveAction.setEnabled(true);
    }

    public void clearInput() {
        final ResourceBundle resources = ResourceBundle.getBundle(EmailRecipientDialogView.BUNDLE_NAME);

        // Setting null empties the field; the colour changes so typed text is drawn in the text
        // colour, not the instruction colour.
        this.addressField.setText(null);
        this.addressField.setForeground((Color) resources.getObject("email.recipients.dialog.input.panel.color.text"));
    }

    /**
     * Centres the dialog horizontally and takes its top from the orientation-specific resource. In
     * list mode the height fills the screen minus that top margin and the border on both sides.
     * For example, a screen of 600 by 800 with width 520, y 60 and border 2 gives x = 40 and
     * height = 800 - 120 - 4 = 676. In text-entry mode the height is a fixed resource value
     * instead.
     */
    public Rectangle getDialogBounds() {
        final ResourceBundle resources = ResourceBundle.getBundle(EmailRecipientDialogView.BUNDLE_NAME);

        int width = ((Integer) resources.getObject("email.recipients.dialog.width")).intValue();
        final int x = (Toolkit.getDefaultToolkit().getScreenSize().width - width) / 2;

        final int y = ((Integer) resources.getObject("email.recipients.dialog.y." +
                (FrameworkUtil.isLandscape(this.controller.getReaderSdk()) ? "landscape" : "portrait"))).intValue();

        final int borderThickness = ((Integer) resources.getObject("email.recipients.dialog.border.thickness")).intValue();

        int height = Toolkit.getDefaultToolkit().getScreenSize().height - (2 * y) - (2 * borderThickness);

        if (this.webMode) {
            height = ((Integer) resources.getObject("email.recipients.dialog.height." +
                    (FrameworkUtil.isLandscape(this.controller.getReaderSdk()) ? "landscape" : "portrait"))).intValue();
        }

        return new Rectangle(x, y, width, height);
    }

    @Override
    public void postDialog() {
        // The focus request is only queued here, so it runs after the panel state, bounds and
        // keyboard type below are applied.
        requestAddressFocus();
        this.model.getAddressBookPanel().updateMaxRows(this.webMode);
        this.model.getAddressBookPanel().applyKeyboardState(this.webMode);
        this.setDialogBounds(this.getDialogBounds());

        // Recording "web" or null lets CancelAction and the focus listener later tell which mode
        // the dialog was posted in.
        setKeyboardTypeValue(webMode ? "web" : null);
        this.setKeyboardType(getKeyboardTypeValue());
        this.setTitle(this.model.getEditingDialogTitle(EmailSnippetTypeEnum.faG));
        super.postDialog();
    }

    /**
     * Get the keyboard type
     *
     * @return
     *          the keyboard type, "web" in text-entry mode, otherwise null
     */
    public String getKeyboardTypeValue() {
        return this.keyboardTypeValue;
    }

    /**
     * Set the keyboard type
     *
     * @param keyboardTypeValue
     *            the keyboard type to be assigned, or null
     */
    public void setKeyboardTypeValue(final String keyboardTypeValue) {
        this.keyboardTypeValue = keyboardTypeValue;
    }

    private void setupCommandBar() {
        final ResourceBundle resources = ResourceBundle.getBundle(EmailRecipientDialogView.BUNDLE_NAME);

        // Cancel is added before Save, which fixes the component index that focusLost compares
        // against.
        this.setCommandBarPosition(2);

        final CommandBar commandBar = this.getCommandBar();

        commandBar.setButtonLayout(3);
        commandBar.add(new EmailRecipientDialogView.CancelAction(resources.getString("email.recipients.dialog.button.cancel.name")));
        this.saveAction = new EmailRecipientDialogView.SaveAction(resources.getString("email.recipients.dialog.button.save.name"));
        commandBar.add(this.saveAction);
    }

    /*
     * Finish the dialog
     */
    private void finish(final boolean save) {
        // Saving commits any valid typed address before the recipients are reloaded. Discarding
        // syncs the selection back from the model and drops out of text-entry mode.
        if (save) {
            this.commitAddress();
            this.model.reloadRecipients();
        } else {
            this.model.syncSelectedAddresses();
            this.webMode = false;
            this.model.getAddressBookPanel().applyKeyboardState(this.webMode);
        }

        // Closing, resetting and calling controller.arH() are deferred to a later event so they
        // run after the current action handler returns.
        SwingUtilities.invokeLater(new Runnable() {
           @Override
            public void run() {
                EmailRecipientDialogView.this.closeDialog();
                EmailRecipientDialogView.this.resetInput();
                EmailRecipientDialogView.this.controller.arH();
           }
        });
    }

    /**
     * Closes first so the repost through postDialog re-applies bounds, rows, keyboard and title
     * for the new mode.
     */
    private void reopen(final boolean webMode) {
        closeDialog();
        this.webMode = webMode;
        this.model.getAddressBookPanel().applyKeyboardState(this.webMode);
        postDialog();
    }

    /**
     * The instruction text or any invalid text is not added. Either way the dialog leaves
     * text-entry mode, so the next postDialog lays it out as a list.
     */
    private void commitAddress() {
        if (this.model.isValidEmailAddress(this.addressField.getText())) {
            this.model.addNewEmailAddress(this.addressField.getText());
        }
        this.webMode = false;
        this.model.getAddressBookPanel().applyKeyboardState(this.webMode);
    }

    /*
     * Save changes and close the dialog.
     */
    class SaveAction extends AbstractAction {
        public SaveAction(final String text) {
            super(text);
        }

        @Override
        public void actionPerformed(final ActionEvent ae) {
            // Commits the typed address and reloads recipients before closing.
            EmailRecipientDialogView.this.finish(true);
        }
    }

    /*
     * Discard changes and close the dialog.
     */
    class CancelAction extends AbstractAction {
        public CancelAction(final String text) {
            super(text);
        }

        @Override
        public void actionPerformed(final ActionEvent ae) {
            // User might cancel the current work and go back to the last recipient dialog
            if (getKeyboardTypeValue() != null) {
                resetInput();
                // leave text-entry mode and show the recipient list again
                reopen(false);
            } else {
                // In list mode Cancel closes the dialog without committing the typed address.
                finish(false);
            }
        }
    }

    /*
     * Close dialog only.
     */
    class CloseAction extends AbstractAction {
        public CloseAction(final String text) {
            super(text);
        }

        @Override
        public void actionPerformed(final ActionEvent ae) {
            // Same path as Cancel in list mode: sync the selection, leave text-entry mode, close.
            EmailRecipientDialogView.this.finish(false);
        }
    }

    /**
     * Add an email address to the model and clear the text input box
     */
    class AddRecipientAction extends AbstractAction {
        @Override
        public void actionPerformed(final ActionEvent ae) {
            // Deferred so the dialog is rebuilt outside the key or click event that triggered the
            // add. closeDialog must come first, and postDialog comes last so it picks up the list
            // mode that commitAddress set.
            SwingUtilities.invokeLater(new Runnable() {
                @Override
                public void run() {
                    EmailRecipientDialogView.this.closeDialog();
                    EmailRecipientDialogView.this.commitAddress();
                    EmailRecipientDialogView.this.resetInput();
                    EmailRecipientDialogView.this.postDialog();
                }
            });
        }
    }

    /**
     * Focus listener for address input text field
     */
    class AddressFieldFocusListener implements FocusListener {
        @Override
        public void focusGained(final FocusEvent fe) {
            // A non-null keyboard type means the dialog was already posted in text-entry mode, so
            // only the instruction text is cleared. Otherwise the dialog reopens in text-entry
            // mode, and the postDialog inside that requests focus and clears the field.
            if (getKeyboardTypeValue() != null) {
                clearInput();
            } else {
                reopen(true);
            }
        }

        @Override
        public void focusLost(final FocusEvent fe) {
            final FocusEvent fev = fe;
            // Moving focus to the add icon or the Save button keeps the typed text so it can still
            // be committed. A null opposite component also keeps it. Moving anywhere else restores
            // the instruction text and disables the add icon.
            final Component c = fev.getOppositeComponent();
            if ((c != null) && (c != EmailRecipientDialogView.this.addButton) &&
                    (c != EmailRecipientDialogView.this.getCommandBar().getComponent(EmailRecipientDialogView.ONE))) {
                EmailRecipientDialogView.this.resetInput();
                EmailRecipientDialogView.this.addressField.repaint();
            }
        }

    }

    /**
     * Returns a new list on each call, naming the add icon and the text field in that order;
     * getAccessibilityWidgetInfo accepts exactly these names.
     */
    @Override
    public List getWidgetNames() {
        final List accessibilityWidgets = new ArrayList();
        accessibilityWidgets.add("SharingEmailAddressAddButton");
        accessibilityWidgets.add("SharingEmailAddressAddAddressTextArea");

        return accessibilityWidgets;
    }

    @Override
    public UIWidgetData getWidgetInfo(final String widgetName) {
        return getAccessibilityWidgetInfo(widgetName);
    }

    /**
     * Children are not enumerated; the two named widgets are reported through
     * getAccessibilityWidgetInfo.
     */
    @Override
    public boolean shouldEnumerateChildren() {
        return false;
    }

    /**
     * Returns null for any other name after logging the accepted names. The add icon's label is
     * null while addButton has not been created, and the text field reports its current text,
     * which may be the instruction text.
     */
    @Override
    public AccessibleWidgetData getAccessibilityWidgetInfo(final String widgetName) {
        ReaderUIWidgetData widgetInfo = null;
        final ResourceBundle resources = ResourceBundle.getBundle(EmailRecipientDialogView.BUNDLE_NAME);
        if ("SharingEmailAddressAddButton".equals(widgetName)) {
            widgetInfo = WidgetUtils.a(
                    "SharingEmailAddressAddButton",
                    this.addButton == null ? null :
                            resources.getString("email.recipients.dialog.add.recipient"),
                            this.addButton);
        } else if ("SharingEmailAddressAddAddressTextArea".equals(widgetName)) {
            widgetInfo = WidgetUtils.a(
                    "SharingEmailAddressAddAddressTextArea",
                    this.addressField.getText(),
                    this.addressField);
        } else {
            LOG.error(WidgetUtils.incorrectTypeMessage(WidgetUtils.join(this.getWidgetNames(), " or "),
                    widgetName));
        }

        return widgetInfo;
    }

}
