package com.amazon.ebook.bookwizard.util;

import com.amazon.agui.swing.ConfirmationDialog;
import com.amazon.ebook.booklet.bookwizard.BookWizardBooklet;
import com.amazon.ebook.bookwizard.metric.DeviceMetricsCapture;
import com.amazon.kindle.readingstreams.common.ReadingStreams;

import java.util.HashMap;
import java.util.ResourceBundle;

/**
 * Shows BookWizard error dialogs, and before each one records navigation, a reading-stream event
 * and a device metric for the error.
 */
public class ErrorUtils {
    private static final String FROM_SEPARATOR = "From";
    public static final String SHORT_MESSAGE_TYPE = "short";
    public static final String LONG_MESSAGE_TYPE = "long";
    public static final String GENRE_NEXT_ACTION_SOURCE_ERROR = "GenreNextActionSourceError";

    /**
     * Reports error of the error dialog shown.
     *
     * @param launchEventName The name of launch event
     * @param dialogEventName The name of dialog event
     * @param launchEventPrefix The prefix for launch event name
     * @param source The page action source of error
     */
    private static void reportError(String launchEventName, String dialogEventName,
            String launchEventPrefix, final String source) {
        // create attributes map
        HashMap attributesMap = new HashMap()
        {
            {
                put("ErrorSource", source);
            }
        };

        // The metric key is prefix + "From" + source, e.g.
        // "LaunchBookWizardUnexpectedErrorDialogFromHome".
        String launchEventKey = buildLaunchKey(launchEventPrefix, source);
        // Navigation is recorded here and the matching endNavigation is made by each show method
        // after its dialog, using the same dialog event name.
        ReadingStreams.recordNavigation(launchEventName, dialogEventName, attributesMap);
        ReadingStreams.recordEvent(dialogEventName, attributesMap);
        DeviceMetricsCapture.captureEvent("BookWizardErrorDialog",
                launchEventKey);
    }

    /**
     * Joins the launch event and source with "From"; a null source appears as "null".
     */
    private static String buildLaunchKey(String launchEvent, String source) {
        StringBuffer buffer = new StringBuffer(launchEvent);
        buffer.append(FROM_SEPARATOR);
        buffer.append(source);
        return buffer.toString();
    }

    /**
     * Shows a network error dialog with a long message.
     *
     * @param launchEventPrefix a string indicating the launch event name for this error.
     * @param source a string indicating the source of the error.
     *
     */
    public static void showLongNetworkError(String launchEventPrefix, String source) {

        // report error
        reportError(launchEventPrefix,
                    "BookWizardLongMessageNetworkErrorDialog",
                    "LaunchBookWizardLongMessageNetworkErrorDialog",
                    source);

        // The navigation that reportError opened is ended only after the dialog call returns.
        showNetworkErrorDialog(LONG_MESSAGE_TYPE);
        // end navigation event
        ReadingStreams.endNavigation("BookWizardLongMessageNetworkErrorDialog");
    }


    /**
     * Shows a network error dialog with a short message.
     *
     * @param launchEventPrefix string indicating the launch event name for this error.
     * @param source a String indicating the source of the error.
     */
    public static void showShortNetworkError(String launchEventPrefix, String source) {
        // report error
        reportError(
            launchEventPrefix,
            "BookWizardShortMessageNetworkErrorDialog",
            "LaunchBookWizardShortMessageNetworkErrorDialog",
            source);

        showNetworkErrorDialog(SHORT_MESSAGE_TYPE);
        // end navigation event
        ReadingStreams.endNavigation(
                "BookWizardShortMessageNetworkErrorDialog");
    }


    /**
     * This method shows the network error dialog
     * @param type
     */
    private static void showNetworkErrorDialog(String type){
        ResourceBundle resources = ResourceBundle.getBundle("com.amazon.ebook.bookwizard.resources.BWCommonResources");
        // The message key becomes "NetworkErrorDialog.message.short" or
        // "NetworkErrorDialog.message.long" depending on type.
        StringBuffer key = new StringBuffer("NetworkErrorDialog.message").append(
                '.').append(type);
        String msg = resources.getString(key.toString());
        String title = resources.getString("NetworkErrorDialog.title");

        ConfirmationDialog.showDialog(
                BookWizardBooklet.getInstance().getName(),
                msg,
                title,
                new String[] { resources.getString("NetworkErrorDialog.yes.text") },
                new int[] { 0 },
                "showing network error dialog from BookWizard");
    }

    /**
     * Shows a network is slow error dialog.
     *
     * @param launchEventPrefix a string indicating the launch event name for this error.
     * @param source A string indicating the source of the error.
     */
    public static void showSlowNetworkError(String launchEventPrefix, String source) {

        // report error
        reportError(launchEventPrefix,
                    "BookWizardSlowNetworkErrorDialog",
                    "LaunchBookWizardSlowNetworkErrorDialog",
                    source);

        ResourceBundle resources = ResourceBundle.getBundle("com.amazon.ebook.bookwizard.resources.BWCommonResources");
        String msg = resources.getString("SlowNetworkDialog.message");
        String title = resources.getString("SlowNetworkDialog.title");

        ConfirmationDialog.showDialog(
                BookWizardBooklet.getInstance().getName(),
                msg,
                title,
                new String[] { resources.getString("SlowNetworkDialog.yes.text") },
                new int[] { 0 },
                "showing slow network error dialog from BookWizard");

        // end navigation event

        ReadingStreams.endNavigation("BookWizardSlowNetworkErrorDialog");
    }

    /**
     * Shows a generic error dialog.
     *
     * @param launchEventName string indicating the launch event name for this action.
     * @param source A string indicating the source of the error.
     */
    public static void showUnexpectedError(String launchEventName, String source) {

        // report error
        reportError(launchEventName,
                    "BookWizardUnexpectedErrorDialog",
                    "LaunchBookWizardUnexpectedErrorDialog",
                    source);

        ResourceBundle resources = ResourceBundle.getBundle("com.amazon.ebook.bookwizard.resources.BWCommonResources");
        String msg = resources.getString("ErrorDialog.message");
        String title = resources.getString("ErrorDialog.title");

        ConfirmationDialog.showDialog(
                BookWizardBooklet.getInstance().getName(),
                msg,
                title,
                new String[] { resources.getString("ErrorDialog.yes.text") },
                new int[] { 0 },
                "showing unexpected error dialog from BookWizard");

        // end navigation event
        ReadingStreams.endNavigation("BookWizardUnexpectedErrorDialog");
    }

    /**
     * Shows incomplete KU download error dialog.
     * This method follows a similar structure as of showUnexpectedError()
     *
     * @param launchEventName
     * @param source
     */
    public static void showPartialDownloadError(String launchEventName, String source) {
        // report error
        reportError(launchEventName,
                "BookWizardKUPartialDownloadErrorDialog",
                "LaunchBookWizardKUPartialDownloadErrorDialog",
                source);

        ResourceBundle resources = ResourceBundle.getBundle("com.amazon.ebook.bookwizard.resources.BWCommonResources");
        String msg = resources.getString("PartialDownloadErrorDialog.message");
        // Reuses the generic error title and button text; only the message is specific to partial
        // downloads.
        String title = resources.getString("ErrorDialog.title"); // generic error dialog title

        ConfirmationDialog.showDialog(
                BookWizardBooklet.getInstance().getName(), msg, title,
                new String[]{resources.getString("ErrorDialog.yes.text")},
                new int[]{0},
                "showing unexpected error dialog from BookWizard");

        // end navigation event
        ReadingStreams.endNavigation("BookWizardKUPartialDownloadErrorDialog");
    }
}
