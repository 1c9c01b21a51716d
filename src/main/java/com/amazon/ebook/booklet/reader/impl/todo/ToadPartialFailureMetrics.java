package com.amazon.ebook.booklet.reader.impl.todo;

import com.amazon.ebook.booklet.reader.impl.todo.handler.StateManagerImpl;
import com.amazon.ebook.booklet.reader.sdk.ReaderSDK;
import com.amazon.ebook.booklet.reader.sdk.todo.Asset;
import com.amazon.ebook.booklet.reader.sdk.todo.AssetTypeEnum;
import com.amazon.ebook.booklet.reader.sdk.todo.DownloadStateChangeHandler;
import com.amazon.ebook.booklet.reader.sdk.todo.DownloadStateEnum;
import com.amazon.ebook.booklet.reader.sdk.todo.DownloadStateMachine;
import com.amazon.ebook.booklet.reader.sdk.todo.StateManager;
import com.amazon.ebook.booklet.reader.utils.Validate;
import com.amazon.ebook.util.log.Log;
import com.amazon.ebook.util.log.LogMessage;
import com.amazon.ebook.util.thread.ThreadPool;
import com.amazon.kindle.reader.commons.exception.EventInvalidException;
import com.amazon.kindle.restricted.webservices.odot.InvalidOdotMessageException;
import com.amazon.kindle.restricted.webservices.odot.OdotService;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;

import org.json.simple.JSONObject;

/**
 * Tracks retry-able failures of an asset download and uploads a FAILED_RETRY metric to ODOT
 * once the server failure count for the asset reaches the retry limit. Tracking stops at that
 * point or when the download reaches a final state.
 */
public class ToadPartialFailureMetrics implements DownloadStateChangeHandler
{
    /**
     * Server failures for the asset are compared against this limit on every RETRYING transition,
     * so with 3 the metric is sent on the first retry after the third counted failure.
     */
    public static final int retryLimit = 3;
    private static final LogMessage uploadFailedMessage = 
    		new LogMessage ("Compress and upload failed", new String [] {"cdeKey", "cdeType"});
    private static final LogMessage retryLimitMessage =    
    		new LogMessage ("Hit retry count for asset", new String [] {"cdeKey", "cdeType", "AssetID"});
    private static final LogMessage trackingStartedMessage = 
    		new LogMessage ("Tracking asset for retry-able failures", new String [] {"cdeKey", "cdeType", "AssetID"});
    private static final LogMessage trackingStoppedMessage = 
    		new LogMessage ("Tracking stopped for retry-able failures", new String [] {"cdeKey", "cdeType", "AssetID"});

    private final Asset asset;
    private final ItemPayloadAttributes attributes;
    private final StateManager stateManager = StateManagerImpl.getInstance();
    private final String cdeKey;
    private final String cdeType;
    private final ReaderSDK readerSdk;
    private final Log LOG = Log.getLog("ToadPartialFailureMetrics");

    private ToadPartialFailureMetrics(ReaderSDK readerSdk, Asset asset, ItemPayloadAttributes itemAttributes)
    {
        Validate.notNull(asset);
        Validate.notNull(itemAttributes);
        Validate.notNull(readerSdk);
        this.asset = asset;
        this.attributes = itemAttributes;
        this.cdeKey = itemAttributes.getKey();
        this.cdeType = itemAttributes.getType();
        this.readerSdk = readerSdk;
        // startTracking keeps no reference, so this registration is the only way the instance
        // receives state changes.
        stateManager.addStateChangeHandler(this);
        if (Log.isMessageLoggingEnabled()) LOG.logInfo(trackingStartedMessage, new String[] {cdeKey, cdeType, asset.getId()}, "");
        LOG.info("ASSET_TRACKING");
    }

    /**
     * Starts tracking the asset if it is of the tracked asset type.
     */
    public static void startTracking(ReaderSDK readerSdk, Asset asset, ItemPayloadAttributes itemAttributes)
    {
        // Only RESOURCE assets get a tracker; other asset types never produce the FAILED_RETRY
        // metric.
        if (AssetTypeEnum.RESOURCE.equals(asset.getAssetType()))
        {
            // create an instance -- so we can be notified for download state changes.
            new ToadPartialFailureMetrics(readerSdk, asset, itemAttributes);
        }
    }

    // -- notify function for DownloadStateChangeHandler
    @Override
    public boolean onStateChange(DownloadStateEnum oldState, DownloadStateEnum newState, String reason) throws EventInvalidException
    {
        // True is returned only on the paths that log tracking as stopped; false keeps the handler
        // listening.
        // A failed transfer waiting to be tried again is deferred.
        if (newState.equals(DownloadStateEnum.deferred))
        {
            // Get the server failures for this cde and asset
            final ReaderTransferStatus failureStatus = ContentTransferStatus.getInstance().getStatus(cdeKey);
            // With no status for the cdeKey there is nothing to count, so tracking continues.
            if (failureStatus != null && failureStatus.getServerFailures(asset) >= retryLimit)
            {
                // report to ODOT on a worker thread and stop tracking

                ThreadPool.getInstance().execute(new Runnable() {
                	@Override
                	public void run()
                	{
                		// The logged count is the status total from getNumServerFailures, not the
                		// per-asset count checked above.
                		if (Log.isMessageLoggingEnabled())LOG.logInfo (retryLimitMessage, new String[] {cdeKey, cdeType, asset.getId()}, "Failure count = " + failureStatus.getNumServerFailures());
                		LOG.info ("ASSET_HTTP_FAILURE - Failure count = " + failureStatus.getNumServerFailures());
                		sendFailureMetrics (failureStatus);
                	}
                }, "CheckNumServerErrors");
                if (Log.isMessageLoggingEnabled()) LOG.logInfo(trackingStoppedMessage, new String[] {cdeKey, cdeType, asset.getId()}, "MAX_FAILURE_COUNT encountered");
                LOG.info("MAX_FAILURE_COUNT encountered");
                return true;
            }
            return false;
        }
        // Any final state ends tracking even if the limit was never reached, so downloads that end
        // below the limit send no metric.
        if (DownloadStateMachine.FINAL_STATES.contains(newState))
        {
            // not relevant for us now -- do not track this cde anymore
            if (Log.isMessageLoggingEnabled()) LOG.logInfo(trackingStoppedMessage, new String[] {cdeKey, cdeType, asset.getId()}, "DownloadComplete");
            LOG.info ("DownloadComplete");
            return true;
        }
        return false;
    }

    // -- send the metrics over to ODOT
    private void sendFailureMetrics (final ReaderTransferStatus statusObj)
    {
        // The payload holds the base metrics, auditInfo, a contentDownload entry with status
        // FAILED_RETRY, and resourceDownloads.
        JSONObject payload = buildMetricsPayload();
        payload.put ("auditInfo", ToDoMetricsHelper.buildAuditInfo());

        long reqStartTime = 0;
        payload.put ("contentDownload", ToDoMetricsHelper.buildContentDownload
                (reqStartTime, statusObj, "FAILED_RETRY", "",
                        new Long (attributes.getStartTime()), new Long (System.currentTimeMillis())));

        // The one-element list limits resourceDownloads to the asset that hit the limit.
        payload.put ("resourceDownloads", ToDoMetricsHelper.buildResourceDownloads
        		(null, null, new ArrayList <Asset> (1) {{add (asset);}}, statusObj, ""));

        uploadPayload (payload);
    }

    /**
     * Compression and ODOT failures are logged and dropped; the metric is not retried.
     */
    private void uploadPayload (JSONObject payload)
    {
        try
        {
            final ByteArrayOutputStream stream = ToDoMetricsHelper.compressJson(payload);
            final OdotService odotService = (OdotService)readerSdk.getService(OdotService.class);

            LOG.debug("Uploading FAILED_RETRY json, payload = " + payload.toString());

            ToDoMetricsHelper.sendMetricsStream (
                    odotService, "content.download.response", stream);

        } catch (IOException e)
        {
            if (Log.isMessageLoggingEnabled()) LOG.logFailure(uploadFailedMessage,
                    new String[] {cdeKey, cdeType}, "IOException", e);
            LOG.warning ("UPLOAD_FAILED - " + "IOException");
        } catch (InvalidOdotMessageException e)
        {
            if (Log.isMessageLoggingEnabled()) LOG.logFailure(uploadFailedMessage,
                    new String[] {cdeKey, cdeType}, "Odot Failure", e);
            LOG.warning ("UPLOAD_FAILED - " + "Odot Failure");
        }
    }

    private JSONObject buildMetricsPayload()
    {
        // The book's ASIN is its content key; the request is identified by its correlation id.
        String cdeAsin = cdeKey;
        String requestId = attributes.getCorrelationId();
        long startTime = attributes.getStartTime();
        long endTime = System.currentTimeMillis();

        JSONObject basePayload = ToDoMetricsHelper.buildBasePayload
        		(cdeAsin, requestId, new Long (startTime), new Long (endTime));

        return basePayload;
    }

}
