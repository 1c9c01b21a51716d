package com.amazon.agui.swing;

import com.amazon.agui.swing.plaf.kindle.KindleIconFactory;
import com.amazon.ebook.util.log.Log;
import com.amazon.ebook.util.log.LogMessage;

import java.awt.Dimension;
import java.awt.Font;
import java.awt.Insets;
import java.awt.Rectangle;
import java.util.ResourceBundle;

import javax.swing.Icon;
import javax.swing.border.Border;
import javax.swing.border.CompoundBorder;
import javax.swing.border.EmptyBorder;

/**
 * This utility class provides several class methods for common yes/no queries
 * that expect the answer to be given in the form of a button click.
 * This particular implementation presents a window that conforms with the
 * command bar theme of the reader.
 *
 */
public class ReaderConfirmationDialog extends ConfirmationDialog
{

    /**
     * Default namespace for all UI widget resources for which UI widget specific resources have not overridden.
     */
    private static final String COMPONENT_RESOURCES_BUNDLE  = "com.amazon.agui.swing.resources.ComponentResources";

    /**
     * bundle with resources specific to the reader theme
     */
    private static final String RESOURCES = "com.amazon.ebook.booklet.reader.resources.ReaderResources";

    /**
     * The logger for this class
     */
    private static final Log LOG = Log.getLog("ReaderConfirmationDialog");

    /**
     * The message to log when alerts are shown to the customer
     */
    private static final LogMessage APP_ALERT_MESSAGE = new LogMessage("AppAlert", new String[]{"appId"});

    /**
     * Create a new confirmation dialog.
     * @param title The dialog layer title
     */
    public ReaderConfirmationDialog(String title) {
        super(title);
    }

    /**
     * @return the insets between the inset panel contentPanel and its
     * parent that represents the main content area of the dialog
     */
    protected Insets getContentPaneInsets() {
        ResourceBundle bundle = ResourceBundle.getBundle(RESOURCES);
        return (Insets) bundle.getObject("ReaderConfirmationDialog.content.insets");
    }

    @Override
    public Rectangle getPreferredDialogBounds() {
        // The height is summed from its parts rather than taken from a resource, so it grows with
        // the wrapped message label; the title height is counted only when a title is set, and the
        // top of descriptionInsets is not added.
        int totalHeight = dialogBorderInsets.top + dialogBorderInsets.bottom + descriptionInsets.bottom +
                (getTitle() != null?titleHeight:0) + barHeight + getMessageLabel().getPreferredSize().height;
        // The position comes from the resource insets and the width is fixed by
        // updateDialogProperties, so only the height varies from one message to another.
        return new Rectangle(dialogInsets.left, dialogInsets.top,  dialogWidth, totalHeight);
    }

    /**
     * Show a confirmation dialog with an array of option buttons.
     * @param title dialog title
     * @param description the description of the user choice
     * @param buttons the text for each button of the selection
     * @return the index of the button that the user selected
     * @exception NullPointerException if the buttons array is null
     */
    public static int showDialog(final String title, final String message,
                                 final String description, final String[] buttons, final boolean warn) {

        // Without an explicit layout, buttons use layout 3; callers who need another arrangement
        // must pass the layout themselves.
        return showDialog(title, message, description, buttons, warn, 3);
    }
    /**
     * Load the dialog width and insets from the reader resources.
     */
    protected void updateDialogProperties()
    {
        // These fields feed getPreferredDialogBounds, so they must be loaded before the bounds are
        // asked for, or the sum reads stale or default values.
        ResourceBundle bundle = ResourceBundle.getBundle(RESOURCES);
        // The resource is stored as an Integer and must stay one, or this cast throws
        // ClassCastException.
        dialogWidth = ((Integer) bundle.getObject("ReaderConfirmationDialog.width")).intValue();
        dialogInsets = (Insets) bundle.getObject("ReaderConfirmationDialog.insets");
        dialogBorderInsets = (Insets) bundle.getObject("ReaderConfirmationDialog.border.insets");
        descriptionInsets  = (Insets) bundle.getObject("ReaderConfirmationDialog.description.insets");
    }

    /**
     * Set the style and alignment of the dialog command bar.
     * <p>
     * This method may be overriden by subclasses.
     */
    protected void setUpCommandBar()
    {
        // Style and position 2 are kept the same as ReaderInputDialog so both reader dialogs share
        // one command bar look.
        getCommandBar().setStyle(2);
        setCommandBarPosition(2);
    }

    /**
     * @return the default border used for the inset panel containing the main content area of the
     * dialog. Null by default.
     */
    protected Border getDefaultContentPaneBorder() {
        return null;
    }

    /**
     * @return the border for the title panel surrounding the label
     */
    protected Border getTitlePanelBorder() {
        // Title resources come from the shared component bundle, not the reader bundle, so the
        // title matches other dialogs.
        ResourceBundle bundle = ResourceBundle.getBundle(COMPONENT_RESOURCES_BUNDLE);
        Border outer = (Border) bundle.getObject("KDialog.title.outer.border");
        Border inner = (Border) bundle.getObject("KDialog.title.inner.border");
        // The outer border is painted outside the inner one; swapping the arguments changes which
        // insets sit nearest the label.
        return new CompoundBorder(outer, inner);
    }

    /**
     * @return the rectangular bounds for this dialog shown in the default
     * orientation and size.
     */
    protected Rectangle getDefaultDialogBounds() {
        ResourceBundle bundle = ResourceBundle.getBundle(COMPONENT_RESOURCES_BUNDLE);
        return (Rectangle) bundle.getObject("ReaderKDialog.location_size.default.portrait");
    }

    /**
     * @return the height in pixels of the title bar
     */
    protected int getTitleBarHeight() {
        ResourceBundle bundle = ResourceBundle.getBundle(COMPONENT_RESOURCES_BUNDLE);
        return ((Integer) bundle.getObject("ReaderKDialog.title.height")).intValue();
    }

    /**
     * @return the size in pixels of the padded gap between the title and the close icon
     */
    protected int getTitleCloseGap() {
        ResourceBundle bundle = ResourceBundle.getBundle(COMPONENT_RESOURCES_BUNDLE);
        return ((Integer) bundle.getObject("ReaderKDialog.title.close.gap")).intValue();
    }

    /**
     * @return the font for the title of the dialog.
     */
    protected Font getTitleFont() {
        ResourceBundle bundle = ResourceBundle.getBundle(COMPONENT_RESOURCES_BUNDLE);
        return (Font) bundle.getObject("ReaderKDialog.title.font");
    }

    /**
     * @return the border for the message label
     */
    protected Border getMessageBorder() {
        ResourceBundle bundle = ResourceBundle.getBundle(RESOURCES);
        // Only the insets come from resources; the border itself is always empty, so it adds
        // spacing and draws nothing.
        return new EmptyBorder((Insets) bundle.getObject("ReaderConfirmationDialog.message.border.insets"));
    }

    /**
     * Allocate a new dialog of this class.
     * @return a new confirmation dialog.
     */
    protected static ConfirmationDialog getDialog(String title) {
        // Overloads build their dialog through this factory, so the reader style is used instead
        // of the base dialog.
        return new ReaderConfirmationDialog(title);
    }

    /**
     * Show a confirmation dialog with an array of option buttons.
     * @param title dialog title
     * @param description the description of the user choice
     * @param buttons the text for each button of the selection
     * @return the index of the button that the user selected
     * @exception NullPointerException if the buttons array is null
     */
    public static int showDialog(final String title, final String message,
                                 final String description, final String[] buttons) {

        // Logging is skipped here; only the overloads that take an appId record the alert.
        return showDialog(title, message, description, buttons, false);
    }

    /**
     * Show a confirmation dialog with an array of option buttons.
     * @param title dialog title
     * @param description the description of the user choice
     * @param buttons the text for each button of the selection
     * @return the index of the button that the user selected
     * @exception NullPointerException if the buttons array is null or no
     * dialog could be created
     */
    public static int  showDialog(final String title, final String message,
                                  final String description, final String[] buttons, final boolean warn, final int layout) {

        // The check runs before a dialog is built, so a null array fails without creating a
        // window.
        if (buttons == null) {
            throw new NullPointerException("options cannot be null");
        }
        ConfirmationDialog dialog = getDialog(title);
        // The factory can be hidden by a static method of the same signature elsewhere, so its
        // result is checked rather than assumed.
        if ( null == dialog )
        {
            throw new NullPointerException("confirmation dialog cannot be null");
        }
        CommandBar commandBar = dialog.getCommandBar();
        // The layout must be set on the command bar before showDialog2 adds the buttons and shows
        // the dialog.
        commandBar.setButtonLayout(layout);

        return showDialog2(dialog, message, description, buttons, warn);
    }

    /**
     * Show a confirmation dialog with an array of option buttons.
     * @param title dialog title
     * @param description the description of the user choice
     * @param buttons the text for each button of the selection
     * @param appId  the id of the app that initiated the alert
     * @return the index of the button that the user selected
     * @exception NullPointerException if the buttons array is null
     */
    public static int showDialog(final String title, final String message,
                                 final String description, final String[] buttons, final boolean warn, final int layout, final String appId) {

        // log the alert before we actually display it
        LOG.log(APP_ALERT_MESSAGE, new String[]{title}, appId);

        // The alert is logged before display, so it is recorded even when the user never answers.
        return showDialog(title, message, description, buttons, warn, layout);
    }

    /**
     * Show a confirmation dialog with a simple optionType, and specify the calling application
     *
     * @param title   the title of the dialog
     * @param description the description
     * @param optionType use one of the default options
     * @param appId the id for the applications that called the alert
     * @return the selected result
     */
    public static int showDialog(final String title,
                                 final String message,
                                 final String description,
                                 final int optionType,
                                 final String appId) {

        // log the alert before we actually display it
        LOG.log(APP_ALERT_MESSAGE, new String[]{title}, appId);

        // The optionType is not checked here, so an unknown type is logged first and only then
        // rejected.
        return showDialog(title, message, description, optionType);
    }

    /**
     * Show a confirmation dialog with a simple optionType
     *
     * @param title   the title of the dialog
     * @param description the description
     * @param optionType use one of the default options: 0 ok, 1 cancel/ok,
     * 2 no/yes, 3 cancel/no/yes, 4 close
     * @return the selected result
     */
    public static int showDialog(final String title,
                                 final String message,
                                 final String description,
                                 final int optionType) {

        // Button labels are read from resources on every call, so they follow the current locale.
        ResourceBundle bundle = ResourceBundle.getBundle(COMPONENT_RESOURCES_BUNDLE);
        // Buttons run left to right with the positive answer last, and each maps to a fixed
        // result: 0 ok or yes, 1 no, 2 cancel, 3 close; for example option 3 clicked at index 1
        // (no) returns 1.
        switch (optionType) {
            case 0:
                return showDialog(title, message, description,
                                  new String[] {(String) bundle.getObject("dialog.button.ok.name")},
                                  new int[] { 0 });

            case 1:
                return showDialog(title, message, description,
                                  new String[] {(String) bundle.getObject("dialog.button.cancel.name"),
                                      (String) bundle.getObject("dialog.button.ok.name")},
                                  new int[] { 2,
                                      0 });

            case 2:
                return showDialog(title, message, description,
                                  new String[] {(String) bundle.getObject("dialog.button.no.name"),
                                      (String) bundle.getObject("dialog.button.yes.name")},
                                  new int[] { 1,
                                      0 });

            case 3:
                return showDialog(title, message, description,
                                  new String[] {(String) bundle.getObject("dialog.button.cancel.name"),
                                      (String) bundle.getObject("dialog.button.no.name"),
                                      (String) bundle.getObject("dialog.button.yes.name")},
                                  new int[] { 2,
                                      1,
                                      0 });

            case 4:
                return showDialog(title, message, description,
                                  new String[] {(String) bundle.getObject("dialog.button.close.name")},
                                  new int[] { 3 });

            default:
                // Any type outside 0 to 4 fails before a dialog is shown.
                throw new IllegalArgumentException("Unknown optionType");
        }
    }

    /**
     * Show a confirmation dialog with an array of option buttons.
     * <p>
     * This method can be used to get a more customized response from the user
     * rather than relying completely on the OK, CANCEL, YES, and NO results.
     * @param title dialog title
     * @param description the description of the user choice
     * @param buttons the text for each button of the selection
     * @param results the results associated with each button of the selection
     * @return the result of the button that the user selected or -1 if no
     * button was selected
     * @exception NullPointerException if the buttons or results array are null
     * @exception ArrayIndexOutOfBoundsException if the length of the buttons
     * and results array are not the same
     */
    public static int showDialog(final String title, final String message,
                                 final String description, final String[] buttons, final int[] results) {

        if (buttons == null) {
            throw new NullPointerException("options cannot be null");
        }
        if (results == null) {
            throw new NullPointerException("results cannot be null");
        }
        // Equal lengths make every button index a valid results index.
        if (buttons.length != results.length) {
            throw new ArrayIndexOutOfBoundsException(
                "options and results must be equal length");
        }
        // This is the four-argument overload, which uses no warning and layout 3.
        int ret = showDialog(title, message, description , buttons);
        // A negative index, from no button chosen, is reported as -1 whatever the results array
        // holds, so -1 should not be used as a result value.
        return (ret < 0 ? -1 : results[ret]);
    }

    /**
     * Show a confirmation dialog with an array of option buttons.
     * <p>
     * This method can be used to get a more customized response from the user
     * rather than relying completely on the OK, CANCEL, YES, and NO results.
     * @param title dialog title
     * @param description the description of the user choice
     * @param buttons the text for each button of the selection
     * @param results the results associated with each button of the selection
     * @param appId  the id of the app that initiated the alert
     * @return the result of the button that the user selected or -1 if no
     * button was selected
     * @exception NullPointerException if the buttons or results array are null
     * @exception ArrayIndexOutOfBoundsException if the length of the buttons
     * and results array are not the same
     */
    public static int showDialog(final String title, final String message,
                                 final String description, final String[] buttons, final int[] results,
                                 final String appId) {

        // log the alert before we actually display it
        LOG.log(APP_ALERT_MESSAGE, new String[]{title}, appId);

        // Logging happens before the argument checks, so an alert with bad arrays is still logged.
        return showDialog(title, message, description, buttons, results);
    }

    /**
     * @return the close icon
     */
    protected Icon getCloseIcon() {
        ResourceBundle bundle = ResourceBundle.getBundle(COMPONENT_RESOURCES_BUNDLE);
        // The icon is built fresh from the size and margin resources on every call.
        return KindleIconFactory.getCloseIcon((Dimension) bundle.getObject("ReaderKDialog.close_icon.size"),
                                              (Insets) bundle.getObject("ReaderKDialog.close_icon.margin"));
    }

}
