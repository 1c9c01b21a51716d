/*
 * Runs a device log upload on a background thread and reports each kind of failure to the user as
 * a message overlay. startUpload checks that the host has a booklet context and that a transfer
 * callback exists. It then stores a DoUploadLogs runnable in uploadTask and hands it to the shared
 * thread pool, and refuses further starts until the worker clears that field. The worker shows a
 * busy indicator, connects through the comm service, and asks the host's web services to upload
 * the logs. Failures map to bundle messages shown in an UploadLogsOverlay.
 */
package com.amazon.ebook.booklet.search;

import com.amazon.ebook.framework.BookletException;
import com.amazon.ebook.framework.device.comm.BrowserLoginRequiredException;
import com.amazon.ebook.framework.device.comm.CommunicationException;
import com.amazon.ebook.framework.device.comm.NoConnectionException;
import com.amazon.ebook.framework.gui.overlays.BasicFeaturePanel;
import com.amazon.ebook.framework.gui.overlays.FeatureDrivenOverlay;
import com.amazon.ebook.framework.gui.overlays.OverlayFeaturePanel;
import com.amazon.ebook.framework.gui.overlays.errors.ConnectionErrorHandler;
import com.amazon.ebook.framework.service.comm.WirelessSwitchOffException;
import com.amazon.ebook.util.thread.ThreadPool;
import com.amazon.ebook.util.log.b;
import com.amazon.ebook.util.log.MessageId;

import java.util.ResourceBundle;

public class LogUploader {

    /**
     * Final, so it is assigned exactly once, in the static initializer at the end of the class.
     */
    public static final b LOG;

    /**
     * Non-null while an upload is running; volatile because the worker thread clears it.
     */
    private volatile Runnable uploadTask;

    /**
     * Shared by the start call in startUpload and the completion call at the end of run.
     */
    private static MessageId uploadLogTag;

    /**
     * Passed to the uploadLogs request and to every error overlay; if it is null, startUpload does
     * nothing useful.
     */
    private com.amazon.ebook.framework.device.comm.ws.TransferCallback webServiceClient;

    /**
     * Supplies the booklet context at start time and again inside run, and is the owner given to
     * error overlays and to ConnectionErrorHandler.
     */
    private com.amazon.ebook.framework.Booklet host;

    /**
     * Only stores the references; no work begins until startUpload is called.
     */
    public LogUploader(com.amazon.ebook.framework.device.comm.ws.TransferCallback webServiceClient, com.amazon.ebook.framework.Booklet host) {
        this.host = host;
        this.webServiceClient = webServiceClient;
    }

    /**
     * Returns without starting anything when the host has no booklet context yet or the callback
     * is null.
     */
    public void startUpload() {

        com.amazon.ebook.framework.booklet.BookletContext bookletContext = host.getBookletContext();
        if ((bookletContext != null) && (webServiceClient != null)) {
            // Only one upload at a time; a second request while one runs is only logged.
            if (uploadTask == null) {
                LOG.rhb(uploadLogTag, null, "Uploading...");
                // Assigned before execute: if it were assigned afterwards, a worker that finished
                // first would have its clearing overwritten, and every later upload would be
                // refused.
                uploadTask = new DoUploadLogs(webServiceClient, bookletContext);
                ThreadPool.getInstance().execute(uploadTask, "Log Upload");
            } else if (b.cIb()) {
                LOG.bzA("---trying to double upload logs---");
            }
        } else if (b.cIb()) {
            LOG.bzA("---uploading logs with a null context or transfer listener---");
        }

    }

    /**
     * An inner class so the worker can clear the outer uploadTask and reach host directly.
     */
    private class DoUploadLogs implements Runnable {

        private com.amazon.ebook.framework.device.comm.ws.TransferCallback services;

        private com.amazon.ebook.framework.booklet.BookletContext context;

        /**
         * A new instance per worker; it tags the failure entries written by each error branch.
         */
        MessageId failTag = new MessageId("LogUploadFailed");

        public DoUploadLogs(com.amazon.ebook.framework.device.comm.ws.TransferCallback services,
                com.amazon.ebook.framework.booklet.BookletContext context) {

            this.context = context;
            this.services = services;
        }

        public void run() {

            // The UI busy state set by start is always undone by stop in the finally block.
            com.amazon.ebook.framework.gui.BusyIndicator ui = context.getUIManager().getBusyIndicator();
            // Fetched again at run time for the web services and the login request, while the
            // captured context supplies the UI manager and comm service.
            com.amazon.ebook.framework.booklet.BookletContext hostContext = LogUploader.this.host.getBookletContext();
            // Loaded before the try because every error branch needs a message string from it.
            ResourceBundle bundle = ResourceBundle.getBundle("com.amazon.ebook.booklet.search.resources.UploadLogsOverlayResources");

            ui.start();
            // The current time in milliseconds serves as the upload session id.
            String sessionId = Long.toString(System.currentTimeMillis());

            try {
                // Connection setup comes before the upload request, so connection failures surface
                // as the exceptions handled below.
                context.getCommService().connectWithCaptivePortal(false, com.amazon.ebook.framework.service.comm.CommService.Prompt.ALWAYS,
                        com.amazon.ebook.framework.service.comm.CommService.CaptivePortalOption.CHOICE);
                // Uses the outer webServiceClient, which is the same callback this worker holds in
                // services.
                hostContext.getServiceManager().getWebServices()
                        .uploadLogs(null, sessionId, "LOGS", false, false, 1500,
                                null, webServiceClient);

            } catch (WirelessSwitchOffException e) {

                // wireless switch seems to be off.
                UploadLogsOverlay nested = new UploadLogsOverlay(
                        bundle.getString("am.settings.error.wireless.off"),
                        services, LogUploader.this.host);
                // Each error branch repeats this wrapping: message overlay, then
                // BasicFeaturePanel, then a FeatureDrivenOverlay built with flags false and true.
                OverlayFeaturePanel nextOverlay = new BasicFeaturePanel(nested);
                FeatureDrivenOverlay overlay = new FeatureDrivenOverlay(
                        nextOverlay, false, true);
                context.getUIManager().showOverlay(overlay);

                // The finally block still runs on this return, so the busy indicator stops and
                // uploadTask is cleared.
                return;

            } catch (BrowserLoginRequiredException blre) {

                try {
                    // A login-required failure opens the login flow; if that succeeds the method
                    // falls through to the completion log.
                    context.getBookletServices().execute(
                            blre.createLoginRequest(hostContext));
                } catch (BookletException e1) {
                    // Only a failure to execute the login request shows an overlay; a login
                    // request that executes normally shows none here.
                    LOG.GHb(failTag,
                            "Log upload failed while accessing the booklet.");
                    UploadLogsOverlay nested = new UploadLogsOverlay(
                            bundle.getString("settings.error.unknown"),
                            services, LogUploader.this.host);
                    OverlayFeaturePanel nextOverlay = new BasicFeaturePanel(nested);
                    FeatureDrivenOverlay overlay = new FeatureDrivenOverlay(
                            nextOverlay, false, true);
                    context.getUIManager().showOverlay(overlay);

                    return;
                }

            } catch (NoConnectionException nce) {

                // Reason 2: the user cancelled the connection request.
                if (nce.getReason() == 2) {
                    // Any other reason skips this block and leaves the catch without an overlay.
                    LOG.GHb(failTag,
                            "Log upload failed, user cancelled connection request.");
                    UploadLogsOverlay nested = new UploadLogsOverlay(
                            bundle.getString("settings.error.cancelled"),
                            services, LogUploader.this.host);
                    OverlayFeaturePanel nextOverlay = new BasicFeaturePanel(nested);
                    FeatureDrivenOverlay overlay = new FeatureDrivenOverlay(
                            nextOverlay, false, true);
                    context.getUIManager().showOverlay(overlay);

                    return;
                }
            } catch (CommunicationException e) {
                // An error overlay is shown only when handleError returns false for the exception.
                if (!ConnectionErrorHandler.handleError(e.getErrorMessageData(), LogUploader.this.host)) {
                    // Reached only when ConnectionErrorHandler did not handle the error data
                    // itself.
                    LOG.GHb(failTag,
                            "Log upload failed due to network communication issues.");
                    UploadLogsOverlay nested = new UploadLogsOverlay(
                            bundle.getString("settings.error.communication"),
                            services, LogUploader.this.host);
                    OverlayFeaturePanel nextOverlay = new BasicFeaturePanel(nested);
                    FeatureDrivenOverlay overlay = new FeatureDrivenOverlay(
                            nextOverlay, false, true);
                    context.getUIManager().showOverlay(overlay);
                }

                // Returns on every communication failure, so the completion log is skipped.
                return;

            } catch (Exception ex) {
                // Catches anything not matched above, including runtime exceptions. There is no
                // return here, so after its overlay the method also reaches the completion call
                // below.
                LOG.GHb(failTag, "Log upload failed due to unknown issue.");
                UploadLogsOverlay nested = new UploadLogsOverlay(
                        bundle.getString("settings.error.unknown"), services,
                        LogUploader.this.host);
                OverlayFeaturePanel nextOverlay = new BasicFeaturePanel(nested);
                FeatureDrivenOverlay overlay = new FeatureDrivenOverlay(
                        nextOverlay, false, true);
                context.getUIManager().showOverlay(overlay);
            } finally {
                // Runs before the completion call and on every return path, so the indicator never
                // stays busy.
                ui.stop();
                // Cleared on every path, including early returns, so a new upload can start.
                uploadTask = null;
            }

            // Reached after success and after the login and non-cancel connection cases.
            LOG.rhb(uploadLogTag, null, null);
        }
    }

    static {
        // Runs once when the class loads, before any instance can use the logger or tag.
        LOG = b.getInstance("LogUploader");
        // A single tag instance is reused by every uploader for the start and completion entries.
        uploadLogTag = new MessageId("UploadLogs", null);
    }
}
