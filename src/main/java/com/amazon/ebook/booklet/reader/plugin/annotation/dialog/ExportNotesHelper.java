/*
 * Runs the export-notes flow. It shows a spinner and asks CommunicationUtils to ensure a network
 * connection. Once connected, it uploads the annotations journal through the sync service from the
 * SDK on a ThreadPool thread, retrying once if the upload fails. On success it opens an
 * ExportNotesDialog on the Swing event thread and passes the caller's completion handler on to
 * that dialog. On upload failure, a disabled sync setting or a failed connection, it clears the
 * spinner header and calls the completion handler itself, after an error dialog in the
 * upload-failure case.
 */
package com.amazon.ebook.booklet.reader.plugin.annotation.dialog;

import com.amazon.agui.swing.ReaderConfirmationDialog;
import com.amazon.ebook.booklet.reader.sdk.ReaderSDK;
import com.amazon.ebook.booklet.reader.utils.metrics.DeviceMetricsCapture;
import com.amazon.ebook.readersharing.service.MetricsTimer;
import com.amazon.ebook.util.log.Log;
import com.amazon.ebook.util.thread.ThreadPool;
import com.amazon.kindle.apps.util.CommunicationUtils;
import com.amazon.kindle.apps.util.ReaderUtils;
import com.amazon.kindle.apps.util.wireless.EnsureConnectionHandler;
import com.amazon.kindle.booklet.Booklet;
import com.amazon.kindle.readingstreams.common.ReadingStreams;
import com.amazon.kindle.restricted.webservices.whispersync.v1.WhisperSyncV1;

import java.util.ResourceBundle;

import javax.swing.SwingUtilities;

/***
 * Helper class containing static methods to perform Export Notes Actions.
 */
public class ExportNotesHelper {
    private static final Log LOG = Log.getLogger("ExportNotesHelper");

    /**
     * Passed as the thread name, together with the upload Runnable, to ThreadPool.execute.
     */
    private static final String uploaderThreadName = "WhispersyncJorunalUploader";

    /**
     * Uploads the user's annotations journal to WhisperSync on a background thread
     * and then shows the export notes dialog on success, or an error dialog on failure.
     */
    public static void exportNotes(final ReaderSDK sdk, final String parentWindow, final String asin,
        final String guid, final int width, final ExportNotesCompletionHandler completionHandler) {

        // One spinner is created per call and shared by every branch below, and each branch calls
        // clearHeader on it; showSpinner is given null, so no processing text is supplied.
        final SpinnerUIHelper spinner = new SpinnerUIHelper();
        spinner.showSpinner( null );

        // The upload runs on a pool thread, so callers cannot assume the export has finished when
        // this method returns; completion is signalled only through completionHandler or the
        // dialog it is handed to.
        CommunicationUtils.ensureConnection((Booklet) sdk.getBooklet(), true, new EnsureConnectionHandler() {

            // The bundle is loaded once, when the handler is created, and both inner Runnables
            // read the dialog strings and the horizontal inset from it.
            ResourceBundle resources = ResourceBundle
                .getBundle( "com.amazon.ebook.booklet.reader.plugin.annotation.dialog.resources.AnnotationDialogResources" );

            public void onConnected () {
                // Nothing is uploaded unless sync is enabled; otherwise the else branch ends the
                // flow without showing any dialog.
                if ( ReaderUtils.isWhisperSyncEnabled() ) {

                    /***
                     * Create an anonymous Runnable and make this upload call
                     * to WhisperSync server on a separete thread
                     */
                    ThreadPool.getInstance().execute( new Runnable(){
                        @Override
                        public void run () {
                            // The service is looked up on the worker thread, right before the
                            // upload, rather than in the caller's thread.
                            WhisperSyncV1 whisperSyncService = ( WhisperSyncV1 ) sdk.getService( WhisperSyncV1.class );

                            /***
                             * MetricsTimer to time how long we take to make the upload call to WhisperSync service.
                             */
                            MetricsTimer metricsTimer = DeviceMetricsCapture
                                .startTimer( "ExportNotes", "WSJournalUpload", "WSJorunalUploadLatency", null, false );

                            boolean uploadSuccess = whisperSyncService.uploadJournal();

                            // At most two upload attempts are made: one retry, and only after a
                            // false result.
                            if ( !uploadSuccess ) {
                                // If the upload fails, see if it succeeds for a second time.
                                ExportNotesHelper.LOG.info( "Export Notes WS Journal upload failed, Retrying..." );
                                uploadSuccess = whisperSyncService.uploadJournal();
                            }

                            // The timer is stopped before any UI work is queued, so dialog
                            // construction is not counted in the upload latency.
                            metricsTimer.stop();

                            // Clearing the header before branching means the spinner goes away on
                            // both the success and the failure path.
                            spinner.clearHeader();

                            if ( uploadSuccess ) {
                                DeviceMetricsCapture.capture( "ExportNotes", "SuccessfulWSJournalUpload", "Count", null, false );
                                ReadingStreams.logAction( "ExportNotes", "SuccessfulWhisperSyncJournalUpload" );
                                // Swing components are built via invokeLater because this code
                                // runs on the pool thread, not on the event thread.
                                SwingUtilities.invokeLater( new Runnable(){
                                    @Override
                                    public void run () {
                                        // The dialog width is the caller's width minus the inset
                                        // on both sides; for example, a width of 600 with an inset
                                        // of 20 gives 600 - 2*20 = 560. The inset must be stored
                                        // as an Integer in the bundle for the cast to succeed.
                                        ExportNotesDialog exportNotesDialog = new ExportNotesDialog( parentWindow,
                                            sdk, asin, guid, resources
                                                .getString( "exportnotes.sendnotes.alertdialog.message" ), width
                                                - 2 * ( ( Integer ) resources
                                                    .getObject( "tabbeddialog.horizontal.inset" ) ), completionHandler );
                                        exportNotesDialog.setTitle( resources
                                            .getString( "exportnotes.sendnotes.alertdialog.title" ) );
                                        exportNotesDialog.postDialog();
                                    }
                                } );

                            }
                            else {
                                DeviceMetricsCapture.capture( "ExportNotes", "UnsuccessfulWSJournalUpload", "Count", null, false );
                                ReadingStreams.logAction( "ExportNotes", "FailedWhisperSyncJournalUpload" );
                                SwingUtilities.invokeLater( new Runnable(){
                                    @Override
                                    public void run () {
                                        ReaderConfirmationDialog.showDialog( parentWindow, resources
                                            .getString( "exportnotes.unabletoexportnotes.alertdialog.error.message" ),
                                            resources.getString( "exportnotes.unabletoexportnotes.alertdialog.title" ),
                                            4 );
                                        // On the failure path the completion handler runs on the
                                        // event thread, after showDialog returns.
                                        completionHandler.onComplete();
                                    }
                                } );
                            }
                        }
                    }, uploaderThreadName );
                }
                else {
                    spinner.clearHeader();
                    // The metric is recorded with the value "false" in place of a unit, and the
                    // handler is called without any dialog.
                    DeviceMetricsCapture.capture( "ExportNotes", "IsWhisperSyncStatusEnabled", String.valueOf( false ), null, false );
                    completionHandler.onComplete();
                }
            }

            // A failed connection skips the upload entirely: it clears the spinner, counts the
            // failure, logs a warning and completes.
            public void onConnectionFailed () {
                spinner.clearHeader();
                DeviceMetricsCapture.capture( "ExportNotes", "NoWirelessConnectivity", "Count", null, false );
                ExportNotesHelper.LOG
                    .warning( "Export Notes failed because a network connection could not be established." );
                completionHandler.onComplete();
            }

            });
    }

}
