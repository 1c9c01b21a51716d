/*
 * Reports each step of a voice download in up to three ways: a log line, device metrics, and an
 * event posted on the given LIPC source. Each notify method reads the download id from the
 * TTSTransferData, logs it, reports metrics where relevant, then posts an event whose payload list
 * ends with that id. A failed post is only logged, so callers never see a LipcException. Building
 * the notifier posts the restarted event at once. The overloads named a forward to the notify
 * method with the same parameters.
 */
package com.amazon.ebook.ttsvoiceservice.handler;

import com.amazon.ebook.ttsvoiceservice.TTSConstants;
import com.amazon.ebook.ttsvoiceservice.models.TTSTransferData;
import com.amazon.ebook.util.log.Log;
import com.amazon.ebook.util.log.LogMessage;
import com.amazon.kindle.device.DeviceMetricLogger;
import com.amazon.kindle.util.lipc.LipcEvent;
import com.amazon.kindle.util.lipc.LipcException;
import com.amazon.kindle.util.lipc.LipcSource;

import java.util.Arrays;
import java.util.List;

public class DownloadStatusNotifier {
    private static final Log LOG = Log.getLogger(DownloadStatusNotifier.class.getSimpleName());
    /**
     * Each LogMessage lists its field names in the same order as the String array passed when
     * logging, e.g. FAILED_MESSAGE takes reason, code, then id.
     */
    private static final LogMessage STARTED_MESSAGE = new LogMessage("DownloadVoiceStarted", new String[]{TTSConstants.ID_KEY});
    private static final LogMessage FAILED_MESSAGE = new LogMessage("DownloadVoiceFailed", new String[]{"reason", "code", TTSConstants.ID_KEY});
    private static final LogMessage DEFERRED_MESSAGE = new LogMessage("DownloadVoiceDeferred", new String[]{"code", TTSConstants.ID_KEY});
    private static final LogMessage SUCCEEDED_MESSAGE = new LogMessage("DownloadVoiceSuceeded", new String[]{TTSConstants.ID_KEY});
    private static final LogMessage PROGRESS_MESSAGE = new LogMessage("DownloadVoiceProgress", new String[]{"progress", "total", TTSConstants.ID_KEY});
    /**
     * Event names posted on the LIPC source, one per lifecycle step; each event's payload is built
     * in the matching notify method.
     */
    private static final String RESTARTED_EVENT = "DownloaderRestarted";
    private static final String STARTED_EVENT = "DownloadStarted";
    private static final String IN_PROGRESS_EVENT = "DownloadInProgress";
    private static final String SUCCEEDED_EVENT = "DownloadSucceeded";
    private static final String FAILED_EVENT = "DownloadFailed";
    private static final String DEFERRED_EVENT = "DownloadDeferred";
    /**
     * Used by every notify call both to post the event and as the event's source object.
     */
    final LipcSource source;

    public DownloadStatusNotifier(LipcSource source) {
        this.source = source;
        // Posting here means the restarted event comes before any other event this notifier sends.
        notifyRestarted();
    }

    public void notifyRestarted() {
        LOG.info("Downloader restarted");
        try {
            // Restarted is the only event posted with a null payload; it carries no download id.
            source.postEvent(new LipcEvent(this.source, RESTARTED_EVENT, null));
        } catch (LipcException e) {
            logLipcError(RESTARTED_EVENT);
        }

    }

    /**
     * Forwards to notifyStarted; the other overloads named a do the same for progress, failure and
     * deferral, picked by their parameter lists.
     */
    public void a(TTSTransferData downloadData) { notifyStarted(downloadData); }

    public void notifyStarted(TTSTransferData downloadData) {
        String downloadId = downloadData.getDownloadId();
        LOG.logInfo(STARTED_MESSAGE, new String[]{downloadId}, "Download started");
        // Only the started metric is reported here; the succeeded, failed and deferred metrics are
        // set together once the download ends.
        this.reportMetric("VoiceDownloadStarted", downloadData, 1);

        try {
            List postedValue = Arrays.asList(new Object[]{downloadId});
            this.source.postEvent(new LipcEvent(this.source, STARTED_EVENT, postedValue));
        } catch (LipcException e) {
            this.logLipcError(STARTED_EVENT);
        }

    }

    public void a(TTSTransferData downloadData, long downloadProgress, long totalToDownload) { notifyProgress(downloadData, downloadProgress, totalToDownload); }

    public void notifyProgress(TTSTransferData downloadData, long downloadProgress, long totalToDownload) {
        String downloadId = downloadData.getDownloadId();
        // Progress reports no metric, only a log line and an event.
        LOG.logInfo(PROGRESS_MESSAGE, new String[]{String.valueOf(downloadProgress), String.valueOf(totalToDownload), downloadId}, "Download in progress");

        try {
            // Payload is [progress, total, id] with the numbers boxed as Long; e.g. 512 of 2048
            // for id "7" posts [512, 2048, "7"].
            List postedValue = Arrays.asList(new Object[]{downloadProgress, totalToDownload, downloadId});
            this.source.postEvent(new LipcEvent(this.source, IN_PROGRESS_EVENT, postedValue));
        } catch (LipcException e) {
            this.logLipcError(IN_PROGRESS_EVENT);
        }

    }

    public void notifySucceeded(TTSTransferData downloadData) {
        String downloadId = downloadData.getDownloadId();
        LOG.logInfo(SUCCEEDED_MESSAGE, new String[]{downloadId}, "Download succeeded");
        // Each final outcome reports all three outcome metrics, its own as 1 and the other two as
        // 0, so a finished download adds exactly one 1 among them.
        this.reportMetric("VoiceDownloadSucceeded", downloadData, 1);
        this.reportMetric("VoiceDownloadFailed", downloadData, 0);
        this.reportMetric("VoiceDownloadDeferred", downloadData, 0);

        try {
            List postedValue = Arrays.asList(new Object[]{downloadId});
            this.source.postEvent(new LipcEvent(this.source, SUCCEEDED_EVENT, postedValue));
        } catch (LipcException e) {
            this.logLipcError(SUCCEEDED_EVENT);
        }

    }

    public void a(TTSTransferData downloadData, String reason, int code) { notifyFailed(downloadData, reason, code); }

    public void notifyFailed(TTSTransferData downloadData, String reason, int code) {
        String downloadId = downloadData.getDownloadId();
        // A null reason becomes "Unknown", so both the log fields and the event payload always
        // hold a string.
        if(reason == null) {
            reason = "Unknown";
        }

        LOG.logError(FAILED_MESSAGE, new String[]{reason, String.valueOf(code), downloadId}, "Download failed");
        this.reportMetric("VoiceDownloadSucceeded", downloadData, 0);
        this.reportMetric("VoiceDownloadFailed", downloadData, 1);
        this.reportMetric("VoiceDownloadDeferred", downloadData, 0);

        try {
            // Payload order is [reason, code, id], with code boxed as Integer.
            List postedValue = Arrays.asList(new Object[]{reason, code, downloadId});
            this.source.postEvent(new LipcEvent(this.source, FAILED_EVENT, postedValue));
        } catch (LipcException e) {
            this.logLipcError(FAILED_EVENT);
        }

    }

    public void a(TTSTransferData downloadData, int code) { notifyDeferred(downloadData, code); }

    public void notifyDeferred(TTSTransferData downloadData, int code) {
        String downloadId = downloadData.getDownloadId();
        LOG.logInfo(DEFERRED_MESSAGE, new String[]{String.valueOf(code), downloadId}, "Download deferred");
        this.reportMetric("VoiceDownloadSucceeded", downloadData, 0);
        this.reportMetric("VoiceDownloadFailed", downloadData, 0);
        this.reportMetric("VoiceDownloadDeferred", downloadData, 1);

        try {
            // Payload is [code, id]; unlike a failure, no reason is sent.
            List postedValue = Arrays.asList(new Object[]{code, downloadId});
            this.source.postEvent(new LipcEvent(this.source, DEFERRED_EVENT, postedValue));
        } catch (LipcException e) {
            this.logLipcError(DEFERRED_EVENT);
        }

    }

    /**
     * Only the event name is logged; the LipcException itself is dropped.
     */
    private void logLipcError(String lipcEventName) {
        LOG.error("Unable to send LIPC event: " + lipcEventName);
    }

    private void reportMetric(String metricName, TTSTransferData downloadData, int value) {
        // Metrics go under the TtsDownloadService category with the key the transfer data
        // supplies; the remaining arguments are fixed.
        DeviceMetricLogger.logMetric("TtsDownloadService", metricName, downloadData.getMetricKey(), value, null, 0, 0);
    }
}
