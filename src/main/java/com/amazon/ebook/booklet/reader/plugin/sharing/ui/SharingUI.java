package com.amazon.ebook.booklet.reader.plugin.sharing.ui;

import com.amazon.ebook.booklet.reader.plugin.sharing.AmazonSocialException;
import com.amazon.ebook.booklet.reader.plugin.sharing.requests.SharingServerCaller;
import com.amazon.ebook.booklet.reader.sdk.ReaderSDK;
import com.amazon.ebook.util.log.Log;
import com.amazon.ebook.util.log.LogMessage;
import com.amazon.ebook.util.thread.ThreadPool;
import com.amazon.kindle.acx.ACXUIControllerInterface;
import com.amazon.kindle.booklet.ChromeException;
import com.amazon.kindle.booklet.ChromeHeaderBar;

import java.util.Map;
import java.util.ResourceBundle;

/**
 * Handles the sharing UI.
 */
public class SharingUI {

    private static final Log LOG = Log.getLogger("SharingUI");

    private static final LogMessage spinnerFailedLogMessage = new LogMessage("StartSpinnerFailed", null);

    private static final LogMessage headerFailedLogMessage = new LogMessage("HeaderMessageFailed", null);

    /** Reader SDK */
    private final ReaderSDK readerSdk;

    /** The resources used by this class */
    private ResourceBundle r;

    /**
     * Create a new <code>UI</code>.
     */
    public SharingUI(ReaderSDK readerSdk) {

        this.readerSdk = readerSdk;
        r = ResourceBundle.getBundle( "com.amazon.ebook.booklet.reader.plugin.sharing.resources.SharingResources" );
    }

    /** Show a spinner */
    public void showSpinner() {

        // Get resources
        r = ResourceBundle.getBundle( "com.amazon.ebook.booklet.reader.plugin.sharing.resources.SharingResources" );
        // The spinner.timeout value is 60000 ms. It bounds how long the header spinner runs.
        int spinnerDuration = ((Integer) r.getObject( "spinner.timeout" )).intValue();

        // Show spinner in the header
        ChromeHeaderBar header = (ChromeHeaderBar)readerSdk.getService(ChromeHeaderBar.class);
        try {
            // The spinner is keyed by the class name. A failure is only logged, and sharing
            // continues.
            header.startSpinner( getClass().toString(), spinnerDuration, 0, true );
        } catch ( ChromeException e ) {
            LOG.error( spinnerFailedLogMessage, null, null, e );
        }
    }

    /** Shows the outcome of a share: a null exception is success. */
    public void showResult( final SharingServerCaller caller, AmazonSocialException exception ) {
        showError( caller, exception );
    }

    /** Show an error dialog for the given exception */
    public void showError( final SharingServerCaller caller, AmazonSocialException exception ) {

        // Create the dialog
        final SharingErrorDialog dialog;
        // A null exception is treated as success and uses code 0. Its message text is empty, so
        // only the header title is shown and no dialog appears.
        if ( exception != null ) {
            dialog = new SharingErrorDialog( readerSdk, caller, exception.getErrorCode(), exception.getErrorTitle(), exception.getErrorMessage() );
        } else {
            dialog = new SharingErrorDialog( readerSdk, caller, 0, null, null );
        }

        // Set the title in the header
        setHeaderTitle( dialog.getTitle() );

        // Show the error dialog unless overridden
        String message = dialog.getMessage();
        // A dialog is posted only when there is message text. Otherwise only the header title is
        // set.
        if ( message != null && message.length() > 0 ) {

            // Make sure ACXUI is dismissed before the dialog is shown; it may take a few seconds
            // to succeed, so retry on a background thread.
            Runnable showDialogRunnable = new Runnable() {
                public void run() {
                    if ( caller.shouldDismissACXUI() ) {
                        ACXUIControllerInterface acxui = (ACXUIControllerInterface)readerSdk.getService(ACXUIControllerInterface.class);
                        Map dismissedState = null;

                        // The code tries to dismiss the ACX UI up to 10 times, one second apart,
                        // which is at most about 10 seconds. It stops at the first non-empty
                        // state. If every try fails, the dialog still appears, but with no state
                        // to restore.
                        for ( int i = 0; i < 10; ++i ) {
                            dismissedState = acxui.dismissACXUI();
                            if ((dismissedState != null) && (!dismissedState.isEmpty()) ) {
                                dialog.setDismissedState( dismissedState );
                                break;
                            }
                            try {
                                Thread.sleep(1000);
                            } catch ( InterruptedException e ) {
                                // No matter
                            }
                        }
                    }
                    // The dialog is posted back on the UI queue, because this runnable runs on a
                    // pool thread.
                    readerSdk.invokeLater( new Runnable() {
                        public void run() {
                            dialog.postDialog();
                        }
                    });
                }
            };

            // This runs in the background so that the retry sleeps never block the UI thread.
            ThreadPool.getInstance().execute( showDialogRunnable, "SharingErrorDialogLauncher");
        }
    }

    /** Clear the header message */
    public void clearHeader() {
        setHeaderTitle( null );
    }


    // ***********************************************************************
    // PRIVATE methods

    /** Set the message in the header */
    private void setHeaderTitle(String message) {

        // Treat a blank message as no message
        if ( message != null && message.trim().length() == 0 ) {
            // A blank message clears the header, the same as a null one. The header entry is keyed
            // by the class name, and a failure is only logged.
            message = null;
        }

        // Set the header
        ChromeHeaderBar header = (ChromeHeaderBar)readerSdk.getService(ChromeHeaderBar.class);
        try {
            header.setMessage( getClass().toString(), message );
        } catch (ChromeException e) {
            LOG.error( headerFailedLogMessage, null, null, e );
        }
    }
}
