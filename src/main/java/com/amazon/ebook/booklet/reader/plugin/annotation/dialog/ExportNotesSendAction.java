/*
 * Swing action that sends an export-notes request for one book. actionPerformed builds a JSON body
 * with asin, guid and locale, shows a spinner, and posts an authenticated request when wireless is
 * connected. When it is not, it calls handleResponse directly with 412. It then closes the owning
 * dialog. The inner callback stops the request timer and routes timeout, success and failure to
 * handleResponse. handleResponse maps the status code to a spinner header or an error dialog, logs
 * the metrics map and calls the completion handler. The metrics map and requestTimer are shared
 * between the click and the callback.
 */
package com.amazon.ebook.booklet.reader.plugin.annotation.dialog;

import com.amazon.agui.swing.ReaderConfirmationDialog;
import com.amazon.ebook.booklet.reader.sdk.ReaderSDK;
import com.amazon.ebook.booklet.reader.utils.WirelessUtil;
import com.amazon.ebook.booklet.reader.utils.http.HttpRequest;
import com.amazon.ebook.booklet.reader.utils.http.HttpRequestBuilder;
import com.amazon.ebook.booklet.reader.utils.metrics.DeviceMetricsCapture;
import com.amazon.ebook.readersharing.service.MetricsTimer;
import com.amazon.ebook.util.log.Log;
import com.amazon.ebook.util.text.LanguageTag;
import com.amazon.ebook.util.text.format.MessageFormat;
import com.amazon.kindle.readingstreams.common.ReadingStreams;
import com.amazon.kindle.util.WebsiteURLUtil;

import java.awt.event.ActionEvent;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.util.HashMap;
import java.util.Map;
import java.util.ResourceBundle;

import javax.swing.AbstractAction;
import javax.swing.SwingUtilities;

import org.json.simple.JSONObject;

/***
 * This class is the AbstractAction that sends the export notes request to the Annotation Service. The wireless
 * calls are made asynchronously to the Server.
 *
 */
public class ExportNotesSendAction extends AbstractAction {
    private static final Log LOG = Log.getLogger( "ExportNotesSendAction" );

    private ReaderSDK sdk;
    private String asin;
    private ExportNotesDialog dialog;
    /**
     * The map is recreated on each click and written by both actionPerformed and handleResponse,
     * so handleResponse must not run before actionPerformed has created it.
     */
    private Map metrics;
    private SpinnerUIHelper spinner;
    /**
     * The timer is assigned only in the wireless branch of actionPerformed; the callbacks
     * null-check it before stopping it.
     */
    private MetricsTimer requestTimer;
    private ResourceBundle resources;
    private ExportNotesCompletionHandler completionHandler;
    private String parentWindow;
    final String guid;

    public ExportNotesSendAction(final ReaderSDK sdk, final String parentWindow, String name, String asin, String guid,
        final ExportNotesCompletionHandler completionHandler, ExportNotesDialog exportDialog) {
        super( name );
        this.sdk = sdk;
        this.asin = asin;
        this.guid = guid;
        this.dialog = exportDialog;
        this.parentWindow = parentWindow;
        // Each action instance owns its own spinner, separate from the one shown by
        // ExportNotesHelper.
        this.spinner = new SpinnerUIHelper();
        this.resources = ResourceBundle
            .getBundle( "com.amazon.ebook.booklet.reader.plugin.annotation.dialog.resources.AnnotationDialogResources" );
        this.completionHandler = completionHandler;
    }

    /**
     * Application id handed to HttpRequestBuilder.build along with the callback.
     */
    private static final String appId = "YOUR_APP_ID";
    /**
     * Endpoint that receives the POST carrying the JSON body.
     */
    private static final String aesUrl = "https://export.example/aes/export_to_self";
    /**
     * Path appended to the website URL to build the account page link shown when the server
     * answers 403.
     */
    private static final String accountPath = "/youraccount";

    /***
     * Implemented the Swing Action to send the request to export the customer's annotations to the annotation
     * service.
     */
    @Override
    public void actionPerformed (final ActionEvent e) {
        /* Initialize the Metrics hash table */
        metrics = new HashMap();
        // The entries stored in this map are sent as metadata by the logActionWithMetadata call at
        // the end of handleResponse.
        metrics.put( "ClickedSendExportNotes", String.valueOf( true ) );
        metrics.put( "ContentASIN", asin );
        DeviceMetricsCapture.capture( "ExportNotes", "SendExportNotes", "Count", null, false );

        // Create the JSON object to pass along the request.
        JSONObject json = new JSONObject();
        // These three fields make up the entire request body; locale is taken from the device's
        // current setting at click time.
        json.put( "asin", this.asin );
        json.put( "guid", this.guid );
        json.put( "locale", LanguageTag.getCurrentLocale() );

        // Display the Spinner
        spinner.showSpinner( resources.getString( "spinner.exportnotes.processing.text" ) );

        // The connectivity check picks between a real request and a local 412 response that goes
        // through the same handleResponse path.
        if ( WirelessUtil.isWirelessConnected() ) {
            metrics.put( "IsWirelessConnected", String.valueOf( true ) );
            HttpRequestBuilder builder = new HttpRequestBuilder().setUrl( ExportNotesSendAction.aesUrl )
                .setPostBody( json.toJSONString() ).setPost( true ).setAuthenticated( true );
            // The callback needs the request object in order to read the status code, so the
            // request is attached before execute is called.
            ExportNotesHttpRequestCallback callback = new ExportNotesHttpRequestCallback( this );
            HttpRequest request = builder.build( callback, ExportNotesSendAction.appId );
            callback.setHttpRequest( request );
            // The timer starts just before execute; each of the three callback methods stops it.
            this.requestTimer = DeviceMetricsCapture.startTimer( "ExportNotes", "AESRequest", "AESResponseLatency", null, false );
            request.execute();
            if ( Log.isDebugEnabled() ) {
                ExportNotesSendAction.LOG.debug( "Export: Making Post request to Annotation service" );
            }
        }
        else {
            DeviceMetricsCapture.capture( "ExportNotes", "NoWirelessConnectivity", "Count", null, false );
            metrics.put( "IsWirelessConnected", String.valueOf( false ) );
            ExportNotesSendAction.LOG
                .info( "ExportNotes: Device does not have a wireless connection. Not making a call to Annotation Service for ASIN: "
                    + this.asin );
            // 412 is not handled by a case of its own, so it falls to the default branch and shows
            // the generic error dialog. In this branch handleResponse, and with it the completion
            // handler, runs before the dialog's close action below.
            handleResponse( HttpURLConnection.HTTP_PRECON_FAILED, null );
        }
        // fire off the reading streams log event for the dialog
        ReadingStreams.logDialogEvent( "ExportNotesDialog" );
        // The owning dialog is closed right after the request is issued or the offline response is
        // handled, without waiting for the server's answer.
        this.dialog.getCloseAction().actionPerformed( e );
    }

    /**
     * This method handles the response from wireless based on the http response code.
     */
    public void handleResponse (int httpResponseCode, JSONObject responseJson) {
        ExportNotesSendAction.LOG.info( "Export Notes: Call to AES returned response code " + httpResponseCode );
        metrics.put( "ResponseCode", String.valueOf( httpResponseCode ) );
        // Example: a 202 shows the success header; a 403 shows the no-email dialog; a 408 from a
        // timeout or a 500 from the server reaches the default branch and its error dialog.
        switch ( httpResponseCode ) {

            case HttpURLConnection.HTTP_ACCEPTED:
                {
                    // response code 202 - notification was successfully sent out.
                    this.spinner.showHeader( this.resources.getString( "spinner.exportnotes.success.text" ) );
                    DeviceMetricsCapture.capture( "ExportNotes", "SuccessfulResponse", "Count", null, false );
                    break;
                }
            // A 403 produces a message that points the reader to their account page.
            case HttpURLConnection.HTTP_FORBIDDEN:
                {
                    /**
                     * no email address was found, so point the customer to their account page
                     */
                    String accountPage = WebsiteURLUtil.getWebsiteURL().concat( ExportNotesSendAction.accountPath );
                    // The resource pattern is filled with the account page URL, which is built
                    // from the website URL plus accountPath.
                    final String message = MessageFormat.format(
                        this.resources.getString( "exportnotes.unabletoexportnotes.noemail.alertdialog.message" ),
                        new Object[] { accountPage } );
                    // The dialog is queued onto the event thread because handleResponse can be
                    // called from the HTTP callback thread.
                    SwingUtilities.invokeLater( new Runnable(){
                        @Override
                        public void run () {
                            ReaderConfirmationDialog.showDialog( ExportNotesSendAction.this.parentWindow, message,
                                ExportNotesSendAction.this.resources
                                    .getString( "exportnotes.unabletoexportnotes.alertdialog.title" ),
                                4 );
                        }
                    } );
                    this.spinner.setHeader( this.resources.getString( "spinner.exportnotes.success.text" ) );
                    DeviceMetricsCapture.capture( "ExportNotes", "UnsuccessfulResponseNoEmail", "Count", null, false );
                    break;
                }
            // This branch catches every status code other than 202 and 403, including the 412 and
            // 408 codes that this class produces itself.
            default:
                {
                    // default - server error, don't retry
                    SwingUtilities.invokeLater( new Runnable() {
                        @Override
                        public void run () {
                            ReaderConfirmationDialog
                                .showDialog(
                                    ExportNotesSendAction.this.parentWindow,
                                    ExportNotesSendAction.this.resources
                                        .getString( "exportnotes.unabletoexportnotes.alertdialog.error.message" ),
                                    ExportNotesSendAction.this.resources
                                        .getString( "exportnotes.unabletoexportnotes.alertdialog.title" ),
                                    4 );
                        }

                    } );
                    this.spinner.setHeader( this.resources.getString( "spinner.exportnotes.success.text" ) );
                    DeviceMetricsCapture.capture( "ExportNotes", "UnsuccessfulResponse", "Count", null, false );
                    break;
                }
        }

        // The logged metadata includes ResponseCode, which is added at the top of this method, and
        // IsWirelessConnected, which is set in actionPerformed.
        ReadingStreams
            .logActionWithMetadata( "ExportNotesDialog", "ClickedSendExportNotes", metrics );
        // Each switch branch ends with break, so the completion handler is reached once for every
        // call to handleResponse.
        this.completionHandler.onComplete();
    }

    /**
     * HTTP callback for the export request to the annotation service.
     */
    public class ExportNotesHttpRequestCallback extends AbstractHttpCallbackWithResponse {
        /**
         * In practice this holds the enclosing instance, because actionPerformed constructs the
         * callback with this.
         */
        ExportNotesSendAction sendAction = null;

        public ExportNotesHttpRequestCallback(ExportNotesSendAction sendAction) {
            this.sendAction = sendAction;
        }

        public void onTimeout () {
            if ( ExportNotesSendAction.this.requestTimer != null ) {
                ExportNotesSendAction.this.requestTimer.stop();
            }
            DeviceMetricsCapture.capture( "ExportNotes", "RequestTimedOut", "Count", null, false );
            if ( Log.isDebugEnabled() ) {
                ExportNotesSendAction.LOG.debug( "Annotation service call timed out" );
            }
            // A timeout is reported as 408, which handleResponse treats through its default
            // branch.
            this.sendAction.handleResponse( HttpURLConnection.HTTP_CLIENT_TIMEOUT, null );
        }

        public void onSuccess (String responseString) {
            if ( ExportNotesSendAction.this.requestTimer != null ) {
                ExportNotesSendAction.this.requestTimer.stop();
            }
            try {
                if ( Log.isDebugEnabled() ) {
                    ExportNotesSendAction.LOG.debug( "HTTP request to Annotation Service succeeded with response code: "
                        + getResponseCode2( this.httpRequest ) );
                }
                // The status code is read from the attached request, and the body is parsed
                // through the inherited parseJson before both are handed on.
                this.sendAction.handleResponse( getResponseCode2( this.httpRequest ), parseJson( responseString ) );
            }
            catch (IOException e) {
                ExportNotesSendAction.LOG.error( "Could not extract Response code due to Exception: ", e );
            }
        }

        public void onFailure (Exception e) {
            if ( ExportNotesSendAction.this.requestTimer != null ) {
                ExportNotesSendAction.this.requestTimer.stop();
            }
            if ( Log.isDebugEnabled() ) {
                ExportNotesSendAction.LOG.debug( "HTTP request failed with Exception: " + e.getMessage() );
            }
            // If the status code can still be read, it is passed through; if reading it throws,
            // 412 is used instead, so handleResponse still runs and completes the flow.
            try {
                this.sendAction.handleResponse( getResponseCode2( this.httpRequest ), null );
            }
            catch (IOException e1) {
                ExportNotesSendAction.LOG.error( "Could not extract Response code due to Exception: ", e1 );
                this.sendAction.handleResponse( HttpURLConnection.HTTP_PRECON_FAILED, null );
            }
        }
    }

}
