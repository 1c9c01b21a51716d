package com.amazon.ebook.booklet.reader.errorhandler;

import com.amazon.ebook.booklet.reader.sdk.ReaderException;
import com.amazon.ebook.booklet.reader.sdk.ReaderSDK;
import com.amazon.ebook.booklet.reader.sdk.event.PostErrorHandler;
import com.amazon.ebook.booklet.reader.sdk.ui.ErrorDialog;
import com.amazon.ebook.util.log.Log;
import com.amazon.kindle.swing.actions.ActionManager;

/**
 * 
 * Contains the basic error handling logic for the reader.
 * This includes showing the error dialog and switching back to the home view.
 *
 */
public class ErrorHandler implements PostErrorHandler
{
    private final static Log LOG = Log.getLogger("ErrorHandlerImpl");
    /**
     * Static, so one setting applies to every ErrorHandler instance, not to each SDK separately.
     */
    private static boolean suppressHomeSwitch = false;

    private final ReaderSDK sdk;

    /**
     * Creates an error handler for the given SDK
     * @param sdk SDK to be used.
     */
    public ErrorHandler(ReaderSDK sdk)
    {
        this.sdk = sdk;
    }

    /**
     * SDK callback entry point. All handling lives in handleError so it can also be called
     * directly.
     */
    @Override
    public void handleReaderException(ReaderException e)
    {
        handleError(e);
    }

    /**
     * Logs and displays a ReaderException to the user.
     * 
     * @param e
     *            The exception to be handled
     */
    public void handleError(ReaderException e)
    {
        // The dialog is shown before logging. Its visibility is checked afterwards, and a dialog
        // that is not visible keeps the reader where it is.
        ErrorDialog dialog = sdk.getReaderUI().showErrorDialog(e);

        final int errorType = e.getErrorType();

        // Only the log level depends on the type. An unlisted type is logged as a warning together
        // with its numeric value.
        switch (errorType)
        {
            case 0:
                LOG.debug(e.getMessage(), e);
                break;
            case 65536:
                LOG.error(e.getMessage(), e);
                break;
            case 131072:
                LOG.warning(e.getMessage(), e);
                break;
            default:
                LOG.warning("Unknown Error Type: " + errorType);
                LOG.warning(e.getMessage(), e);
                break;
        }

        // Warnings never leave the book; other errors go home unless suppressed
        if ((errorType != 131072) && !suppressHomeSwitch && dialog.isVisible())
        {
            LOG.info("Switching to home due to error");
            // A fresh ActionManager looks up the action by name. The action runs synchronously
            // with a null event.
            new ActionManager().get("SWITCH_TO_HOME_ACTION").actionPerformed(null);
        }
    }

    /**
     * Configures whether the error handler should be kept from switching to the home view.
     * 
     * @param suppress
     *            Whether the switch to the home view is suppressed
     */
    public static void setSuppressHomeSwitch(boolean suppress)
    {
        // The flag is read on every handleError call, so a change affects all later errors on any
        // instance.
        suppressHomeSwitch = suppress;
    }

    /**
     * Getter for whether the switch to the home view is suppressed
     * 
     * @return true, if the switch to the home view is suppressed
     */
    public static boolean isSuppressHomeSwitch()
    {
        return suppressHomeSwitch;
    }

}
