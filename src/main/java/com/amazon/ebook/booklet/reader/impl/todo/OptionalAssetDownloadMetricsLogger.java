package com.amazon.ebook.booklet.reader.impl.todo;

import com.amazon.ebook.booklet.reader.sdk.todo.Asset;
import com.amazon.ebook.booklet.reader.utils.metrics.DeviceMetricsCapture;
import com.amazon.ebook.util.log.Log;
import com.amazon.kindle.readingstreams.common.ReadingStreams;
import com.amazon.kindle.restricted.net.transfer.TransferStatus;

import java.util.HashMap;
import java.util.Map;

/**
 * This class is used to log optional asset download events for metrics purposes
 */

public class OptionalAssetDownloadMetricsLogger {
    private static final Log LOG = Log.getLogger("OptionalAssetDownloadMetricsLogger");

    /**
     * Log an optional asset has been downloaded successfully
     * Log the event within readingstreams so that metrics can pick it up
     * Log the device metrics counter for the event
     */
    public static void logDownloadComplete(Asset asset, ItemPayloadAttributes payloadAttributes) {
        // Times and size are turned into decimal strings because the event map only holds strings.
        Map<String, String> readingEvents = new HashMap<String, String>();

        readingEvents.put("CDEKey", payloadAttributes.getKey());
        readingEvents.put("CDEType", payloadAttributes.getType());
        readingEvents.put("AssetID", asset.getId());
        readingEvents.put("DownloadStartTime", Long.toString(asset.getDownloadStartTime()));
        readingEvents.put("DownloadEndTime", Long.toString(asset.getDownloadEndTime()));
        readingEvents.put("AssetSize", Long.toString(asset.getSize()));
        // A null correlation id is stored as is; HashMap accepts null values.
        readingEvents.put("CorrelationID", payloadAttributes.getCorrelationId());

        ReadingStreams.recordEvent("HDAssetDownloadComplete", readingEvents);
        // Increments by one per call, so calling twice for the same asset counts it twice.
        DeviceMetricsCapture.incrementCounter("HDAssets", "HDAssetDownloadComplete", 1, false);
    }

    /**
     * Log an optional asset has failed to download
     * Log the event within readingstreams so that metrics can pick it up
     * Log the device metrics counter for the event
     */
    public static void logDownloadFailure(Asset asset, ItemPayloadAttributes payloadAttributes, TransferStatus status) {
        // Unlike completion, the failure event carries no download times but does record the raw
        // transfer status and HTTP code.
        Map<String, String> readingEvents = new HashMap<String, String>();

        readingEvents.put("CDEKey", payloadAttributes.getKey());
        readingEvents.put("CDEType", payloadAttributes.getType());
        readingEvents.put("AssetID", asset.getId());
        readingEvents.put("AssetSize", Long.toString(asset.getSize()));
        readingEvents.put("CorrelationID", payloadAttributes.getCorrelationId());
        // Both codes are stored as decimal strings taken straight from the status.
        readingEvents.put("AssetTransferStatus", Integer.toString(status.getStatus()));
        readingEvents.put("AssetHTTPResponseCode", Integer.toString(status.getResponseCode()));

        ReadingStreams.recordEvent("HDAssetDownloadFailure", readingEvents);
        DeviceMetricsCapture.incrementCounter("HDAssets", "HDAssetDownloadFailure", 1, false);
    }


    /**
     * Log an optional asset whose download was cancelled (its book was not found). It is recorded as a
     * download failure, with the cancelled transfer's status.
     */
    public static void logCancellation(Asset asset, ItemPayloadAttributes payloadAttributes, TransferStatus status) {
        logDownloadFailure(asset, payloadAttributes, status);
    }
}
