package com.amazon.ebook.readersharing.view;

import com.amazon.agui.swing.ReaderInputDialog;
import com.amazon.ebook.booklet.reader.impl.ui.uitest.WidgetUtils;
import com.amazon.ebook.booklet.reader.sdk.ui.uitest.ReaderUIWidgetData;
import com.amazon.ebook.readersharing.utils.EmailAddressValidationUtil;
import com.amazon.ebook.util.log.Log;
import com.amazon.kindle.agui.util.AccessibleWidgetData;
import com.amazon.kindle.agui.util.MultipleAccessibilityWidgetData;
import com.amazon.kindle.agui.util.UIWidgetData;
import com.amazon.kindle.control.util.DialogUtils;
import com.amazon.kindle.keyboard.KeyboardUtils;

import java.awt.Component;
import java.awt.event.ActionEvent;
import java.util.ArrayList;
import java.util.List;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.JButton;
import javax.swing.JTextField;
import javax.swing.text.JTextComponent;

/**
 * The dialog where user can create or edit email address
 */
public class EmailAddressEditingDialogView extends ReaderInputDialog implements MultipleAccessibilityWidgetData
{
    private static final Log LOG = Log.uf(EmailAddressEditingDialogView.class.getSimpleName());
    /**
     * Shared by every instance and set by ButtonAction; showDialog reads it after the modal post
     * returns, so only one of these dialogs can be reported at a time. showDialog clears it
     * before each post, so a name left from an earlier dialog cannot match.
     */
    private static String pressedButtonName = null;

    private JTextComponent inputComponent;

    public EmailAddressEditingDialogView(String appId)
    {
        super(appId, 1);
        KeyboardUtils.a(getTextComponent(), ":web:", true, false, false);
    }

    /**
     * Sets the button disable policy for this dialog.
     * <p>
     * The last button of the command bar is enabled only while the entered
     * text is a valid email address.
     *
     * @param policy the disable policy
     */
    @Override
    public void setButtonDisablePolicy(int policy) {

        inputComponent = getTextComponent();
        // The validity listener and DialogUtils only take JTextField arrays, so any other text
        // component leaves the buttons unmanaged.
        if (inputComponent == null || !(inputComponent instanceof JTextField)){
            LOG.warning("The text input component is not JTextField. Thus do nothing");
            return;
        }

        Component[] buttons = getCommandBar().getComponents();
        // With fewer than two buttons the last one would also be the first, which showDialog
        // treats as cancel, so no button is managed.
        if (buttons.length <2){
            LOG.info("There's no Save Button for this dialog");
            return;
        }
        // The save button is taken to be the last one added, matching the order of the options
        // array passed to showDialog.
        final JButton saveButton = (JButton) buttons[buttons.length-1];

        // use utility script to update actual Save button status
        JTextField[] fields = new JTextField[] { (JTextField) inputComponent };
        // Sets the initial enabled state from the current text, so this must run after
        // setInputText for a default address to count.
        DialogUtils.a(saveButton, fields);

        // listen to text input component change
        DialogUtils.a(fields, new AbstractAction() {

            @Override
            public void actionPerformed(ActionEvent e) {
                boolean valid = EmailAddressValidationUtil.isValidEmailAddress(getInputText());
                // Only toggles on a change, so repeated keystrokes that keep the same validity do
                // not reset the button.
                if (saveButton.isEnabled() != valid)
                    saveButton.setEnabled(valid);
            }
        });
    }
    /**
     * Shows the modal dialog to the user.
     *
     * @return the entered text, or null if the first button or no known button was pressed
     */
    public static String showDialog(String appId, String title, String message,
                                           String[] options, int disablePolicy,
                                           int rows, String defaultInput) {

        if (options == null) {
            throw new NullPointerException("options cannot be null");
        }

        // Accepted policies are 0 to 3 inclusive; the value itself is not used to choose behaviour
        // here, since setButtonDisablePolicy ignores its argument.
        if (disablePolicy < 0 ||
                disablePolicy > 3) {
            throw new IllegalArgumentException(
                    "buttonDisablePolicy must be on of the predefined values");
        }

        if (rows < 1) {
            throw new IllegalArgumentException(
                    "rows must be greater than zero");
        }

        EmailAddressEditingDialogView dialog = new EmailAddressEditingDialogView(appId);
        if (title != null) {
            dialog.setTitleBarEnabled(true);
            dialog.setTitle(title);
        }
        else {
            dialog.setTitleBarEnabled(false);
        }
        dialog.setDescription(message);
        // A null message gets zero description rows, so no empty line is reserved.
        dialog.setDescriptionRows(message == null ? 0 : 1);

        for (int i = 0; i < options.length; ++i) {

            ButtonAction bAction = new ButtonAction(options[i]);
            // Test IDs are one-based, so options of length 3 give Button.1 to Button.3.
            bAction.putValue("lab126TestID", "Button." + (i + 1));
            dialog.addButton(bAction);
        }


        dialog.setInputText(defaultInput);
        // Must follow setInputText and addButton: it reads the command bar buttons and the current
        // text.
        dialog.setButtonDisablePolicy(disablePolicy);

        pressedButtonName = null;
        // Blocks until the dialog closes; pressedButtonName stays null unless a button closed it.
        dialog.postDialog(true);


        int buttonPressed = 0;
        // Matches by label, so duplicate labels resolve to the first index and null labels never
        // match.
        for (int i = 0; i < options.length; ++i) {
            if (pressedButtonName == null) {
                continue;
            }
            if (options[i] == null) {
                continue;
            }

            if (pressedButtonName.equals(options[i])) {
                buttonPressed = i;
                break;
            }
        }

        // first button or no matching button pressed, return null
        return buttonPressed>0?dialog.getInputText():null;
    }

    /**
     * Records its label in the shared static field instead of closing anything itself.
     */
    protected static class ButtonAction extends AbstractAction {
        public String name;

        public ButtonAction(String name) {
            putValue(Action.NAME, name);
            this.name = name;
        }

        @Override
        public void actionPerformed(ActionEvent e) {
            pressedButtonName = name;
            if (Log.beF()) {
                LOG.debug("Clicked button -- " + name);
            }
        }
    }

    /**
     * Get a list of WidgetNames that are present in this implementation.
     */
    @Override
    public List getWidgetNames() {
        List<String> nameList = new ArrayList<String>();

        nameList.add("SharingEmailAddressTextarea");
        return nameList;
    }

    /**
     * Returns the widget info for the named widget.
     *
     * @param name
     *          The name of the widget for which the "widgetdata" object is
     *          requested.
     */
    @Override
    public UIWidgetData getWidgetInfo(String name) {
        return getAccessibilityWidgetInfo(name);
    }

    /**
     * return: false Determines if the subroutines should enumerate the children
     * of the widget.
     */
    @Override
    public boolean shouldEnumerateChildren() {
        return false;
    }


    /**
     * Returns the accessibility widget data for the named widget, or null if
     * the name is unknown.
     *
     * @param name
     *          The name of the widget.
     */
    @Override
    public AccessibleWidgetData getAccessibilityWidgetInfo(String name) {
        ReaderUIWidgetData widgetData = null;

        if ("SharingEmailAddressTextarea".equals(name)) {
            // inputComponent is only set once setButtonDisablePolicy has run, so before that the
            // widget data wraps null.
            widgetData = WidgetUtils.a("SharingEmailAddressTextarea", null, inputComponent);
        } else {
            LOG.error(WidgetUtils.incorrectTypeMessage(WidgetUtils.join(getWidgetNames(), " or "), name));
        }

        return widgetData;
    }
}
