package com.amazon.ebook.readersharing.serviceimpl;

import com.amazon.agui.swing.ReaderConfirmationDialog;
import com.amazon.ebook.util.log.Log;
import com.amazon.ebook.util.log.LogMessage;
import com.amazon.kindle.booklet.Booklet;
import com.amazon.kindle.booklet.ChromeException;
import com.amazon.kindle.booklet.ChromeHeaderBar;
import com.amazon.kindle.restricted.runtime.Framework;

import java.util.ResourceBundle;

/**
 * Visually indicates the sharing status.  Delegates to two services:
 * <ul>
 *  <li> ReaderConfirmationDialog
 *  <li> ChromeHeaderBar
 * </ul>
 */
public class SharingStatusIndicator {

    /**
     * Instance of logging
     */
    private final static Log LOG = Log.uf("SharingStatusIndiactor");

    /** Name of the resource bundle */
    protected static final String RESOURCE_BUNDLE_NAME =
            "com.amazon.ebook.readersharing.dialog.resources.SharingResources";

    private static final LogMessage shareSuccessNotificationFailedMessage = new LogMessage("ShareSuccessNotificationFailed", new String[]{"State"});

    private static final LogMessage shareStartNotificationFailedMessage = new LogMessage("ShareStartNotificationFailed", new String[]{"State"});

    private static final LogMessage shareStopNotificationFailedMessage = new LogMessage("ShareStopNotificationFailed", new String[]{"State"});

    private final Booklet booklet;

    /**
     * Connect to the service using the {@code booklet}.
     *
     * @param booklet The booklet
     */
    public SharingStatusIndicator(final Booklet booklet) {
        // Unlike SharingLinkingStatusIndicator, this class registers no close handler. The header
        // message is only cleared through notifyFinished.
        this.booklet = booklet;
    }

    /**
     * Display a message to inform the user that sharing has started.
     */
    public void notifySharingStarted() {
        /**
         * Inform the user that the server is connected.
         */
        final ResourceBundle socialSharingResourceBundle =
            ResourceBundle.getBundle(RESOURCE_BUNDLE_NAME);

        final ChromeHeaderBar service = getHeaderBar();

        try {
            // The timeout and delay bundle entries must be Integer objects. A wrong type throws
            // ClassCastException, which the ChromeException catch does not handle.
            service.a(this.booklet.aPI().getName(), ((Integer) (socialSharingResourceBundle.getObject(
                            "share.pillow.message.connected.timeout"))),
                    ((Integer) (socialSharingResourceBundle.getObject(
                            "share.pillow.message.connected.delay"))),

                    socialSharingResourceBundle.getString("share.pillow.message.connected"),
                    true);
        } catch (final ChromeException ce) {
            LOG.logWarning(shareStartNotificationFailedMessage, new String[] { "ChromeHeaderBar call failed" },
                "Exception while notifiying start sharing ", ce);
        }
    }

    public void b(final boolean showMessageDialog, final String dialogTitle, final String dialogPrompt) {
        notifyFinished(showMessageDialog, dialogTitle, dialogPrompt);
    }

    /**
     * Inform the user that sharing has completed. The status bar
     * message is cleared. Can optionally display a dialog 
     * indicating the completion.
     * @param showMessageDialog whether to show the completion dialog
     * @param dialogTitle the title of the above dialog
     * @param dialogPrompt the prompt for the above dialog
     */
    public void notifyFinished(final boolean showMessageDialog, final String dialogTitle,
        final String dialogPrompt) {
        // The header message is cleared before any dialog opens, so the "connected" text does not
        // remain behind it.
        clearMessage();
        
        if (showMessageDialog) {
            showErrorDialog(dialogTitle, dialogPrompt);
        }
    }

    /**
     * Display some graphics to indicate that share was successful.
     */
    public void notifySuccess(final String customSuccessMessage) {

        String message = null;
        // A null message selects the default success text from the bundle. Any non-null string,
        // including an empty one, is shown as given.
        if (customSuccessMessage == null) {
            final ResourceBundle socialSharingResourceBundle =
                ResourceBundle.getBundle(RESOURCE_BUNDLE_NAME);

            /**
             * Inform the user that the message has been sent.
             */
            message = socialSharingResourceBundle.getString("share.pillow.message.share.success");
        } else {
            message = customSuccessMessage;
        }

        showSuccessMessage(message);
    }

    /**
     * Remove the status bar message.
     */
    private void clearMessage() {
        final ChromeHeaderBar service = getHeaderBar();

        try {
            service.zA(this.booklet.aPI().getName());
        } catch (final ChromeException ce) {
            LOG.logWarning(shareStopNotificationFailedMessage, new String[]{ "ChromeHeaderBar call failed" },
                    "Exception while clearing message ", ce);
        }
    }

    /**
     * Display a success message in the chromeHeaderBar
     * @param successMessage success message to display in chrome header bar
     */
    private void showSuccessMessage(final String successMessage) {
        final ChromeHeaderBar service = getHeaderBar();

        try {
            // The success text replaces the header message instead of clearing it first. A
            // ChromeException is only logged.
            service.p(this.booklet.aPI().getName(), successMessage, true);
        } catch (final ChromeException ce) {
            LOG.logWarning(shareSuccessNotificationFailedMessage, new String[]{ "ChromeHeaderBar call failed" },
                    "Exception while notifiying share success ", ce);
        }
    }

    /**
     * Displays an error dialog.
     */
    private void showErrorDialog(final String dialogTitle, final String dialogPrompt) {
        final ResourceBundle socialSharingResourceBundle =
            ResourceBundle.getBundle(RESOURCE_BUNDLE_NAME);

        // A null title or prompt is replaced by the bundle's generic error text, which covers
        // failures that supply no details.
        String dialogTitleToDisplay = dialogTitle;
        if (dialogTitleToDisplay == null) {
            dialogTitleToDisplay = socialSharingResourceBundle.getString("share.error.dialog.title");
        }
        
        String dialogPromptToDisplay = dialogPrompt; 
        if (dialogPromptToDisplay == null) {
            dialogPromptToDisplay = socialSharingResourceBundle.getString("share.error.dialog.message");
        }

        ReaderConfirmationDialog.showDialog(
            this.booklet.aPI().getName(), // owner
            dialogPromptToDisplay, // message
            dialogTitleToDisplay, // title
            4); // buttons
    }

    /**
     * Get the {@code ChromeHeaderBar} services.
     *
     * @return ChromeHeaderBar service
     */
    protected ChromeHeaderBar getHeaderBar() {
        // Looked up on every call rather than cached. It is protected so a subclass can supply a
        // different header bar.
        return Framework.getService(ChromeHeaderBar.class);
    }
}
