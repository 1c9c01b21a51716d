package com.amazon.ebook.booklet.reader.impl.todo;

import com.amazon.ebook.booklet.reader.sdk.ReaderSDK;
import com.amazon.ebook.booklet.reader.sdk.todo.Asset;
import com.amazon.ebook.booklet.reader.sdk.todo.AssetRequirementEnum;
import com.amazon.ebook.booklet.reader.sdk.todo.AssetTypeEnum;
import com.amazon.ebook.booklet.reader.utils.Validate;
import com.amazon.ebook.util.log.Log;
import com.amazon.ebook.util.log.LogMessage;
import com.amazon.ebook.util.text.StringUtil;
import com.amazon.kindle.device.UserStoreService;
import com.amazon.kindle.restricted.device.KindleSystemServices;
import com.amazon.kindle.restricted.net.transfer.TransferStatus;
import com.amazon.kindle.restricted.runtime.Framework;
import com.amazon.kindle.restricted.webservices.odot.DeliveryOptions;
import com.amazon.kindle.restricted.webservices.odot.FlushOptions;
import com.amazon.kindle.restricted.webservices.odot.InvalidOdotMessageException;
import com.amazon.kindle.restricted.webservices.odot.OdotService;
import com.amazon.kindle.util.osgi.ServiceAccessor;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.net.HttpURLConnection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.zip.GZIPOutputStream;

import org.json.simple.JSONArray;
import org.json.simple.JSONObject;

public class ToDoMetricsHelper {

    private static final Log LOG = Log.getLogger("ToDoMetricsHelper");
    private static final LogMessage downloadingDataLogMessage = new LogMessage("DOWNLOADING DATA",
            new String[]{"SIZE","TIME","ASIN","TYPE"});
    private static final String protocolVersion = "2.0";
    public static final String contentDownloadResponseType = "content.download.response";
    public static final String contentUpdateResponseType = "content.update.response";
    private static final String displayableErrorHeader = "X-ADP-Displayable-Error";
    private static final String trueValue = "True";
    private static final String serverSource = "Server";
    private static final String clientSource = "Client";
    private static final LogMessage assetStatusLogMessage = new LogMessage("getAssetStatus", new String[]{"transferStatus"});
    private static final String forbiddenStatus = "FORBIDDEN";
    private static final String abortedStatus = "ABORTED";
    private static final String failedStatus = "FAILED";
    private static final String dedupedStatus = "DEDUPED";
    private static final String completedStatus = "COMPLETED";
    /**
     * Also checked in buildErrorDetails, where it attributes the error to the server.
     */
    public static final String failedRetryStatus = "FAILED_RETRY";
    /**
     * HTTP Not Modified; a completed transfer with this response is reported as DEDUPED.
     */
    private static final int notModifiedCode = 304;
    // Array indexes for resourceCounter statistics
    private static final int totalCountIndex = 0;
    private static final int successCountIndex = 1;
    private static final int failedCountIndex = 2;
    private static final Long zeroLong = new Long(0);
    /**
     * Compared against the GZIP-compressed payload size in bytes, not the JSON text length.
     */
    private static final int maxPayloadSize = 6144;
    private static final Long zeroDuration = new Long(0);

    public class JSONKeys {
        public static final String VERSION = "version";
        public static final String correlationIdKey = "correlationId";
        public static final String startTimeKey = "startTime";
        public static final String endTimeKey = "endTime";
        public static final String responseContextKey = "responseContext";
        public static final String contentDownloadKey = "contentDownload";
        public static final String resourceDownloadsKey = "resourceDownloads";
        public static final String auditInfoKey = "auditInfo";
        public static final String creationTimeKey = "creationTime";
        public static final String contentReadyForUseKey = "downloadCounters.contentReadyForUse";
        public static final String downloadCountersKey = "downloadCounters";
        public static final String sizeKey = "size";
        public static final String bytesKey = "bytes";
        public static final String timeKey = "time";
        public static final String statusKey = "status";
        public static final String failureStatusKey = "failure.status";
        public static final String domainKey = "domain";
        public static final String errorSourceKey = "errorSource";
        public static final String errorCodeKey = "errorCode";
        public static final String httpStatusKey = "httpStatus";
        public static final String bytesByTransportKey  = "bytesByTransport";
        public static final String responseHeadersKey = "responseHeaders";
        public static final String failedResourcesKey = "failedResources";
        public static final String resourceCountersKey = "resourceCounters";
        public static final String totalCountKey = "totalCount";
        public static final String successCountKey = "successCount";
        public static final String failedCountKey = "failedCount";
        public static final String wanKey = "WAN";
        public static final String wifiKey = "WiFi";
        public static final String queuedDurationKey = "queuedDuration";

        //Content update related keys
        public static final String updateRequestIdKey = "updateRequestId";
        public static final String ASIN = "asin";
        public static final String previousAssetIdKey = "previousAssetId";
        public static final String currentAssetIdKey = "currentAssetId";

        public static final String availableSpaceKey = "availableSpace";
    }

    /*
     * This function is used to call various methods in this class to get a ByteArrayOutputStream for the JSON Metrics. It gathers various metrics associated 
     * with a manifest download. 
     * It then sends those metrics over ODOT. 
     * @param serviceAccessor - used to look up the ODOT service. 
     * @param manifestAsset - the manifest asset. 
     * @param manifestTransferStatus - manifest TransferStatus. 
     * @param orderedAssets - A list of ordered assets; if this is an asset failure, it will be the ordered assets up to the failure. 
     * @param itemAttributes - item attributes
     * @param volumeID - The volumeID of the ACR. This is part of the metrics payload. 
     */
    public static void reportDownloadMetrics(ServiceAccessor serviceAccessor, Asset manifestAsset, TransferStatus manifestTransferStatus, List orderedAssets, ItemPayloadAttributes itemAttributes, String manifestResponseContext, String volumeID, boolean successRequested, boolean downloadFailed) {
        try {
            ReaderTransferStatus transferStatus = null;
            String key = "";
            String correlationID = "";
            Long startTime = null;
            Long endTime = null;

            //If we have a valid ITEM PAYLOAD STRUCTURE.
            if (itemAttributes != null) {
                key = itemAttributes.getKey();
                transferStatus = ContentTransferStatus.getInstance().getStatus(key);
                correlationID = itemAttributes.getCorrelationId();
                startTime = new Long(itemAttributes.getStartTime());
                endTime = new Long(itemAttributes.getEndTime());
            }

            // Reporting waits until every asset is done. When attributes are missing or the key
            // has no status, the report still goes ahead, with correlationId empty and the times
            // null.
            if (transferStatus != null && !transferStatus.allAssetsDone()){
            	LOG.debug("Download has not yet fully completed, not reporting metrics.");
            	return;
            }

            // manifestResponseContext goes into the parameter named volumeID and is written under
            // responseContext, or omitted when empty.
            JSONObject JSONPayload = buildBasePayload(manifestResponseContext, correlationID, startTime, endTime);
            if (manifestAsset != null) {
                long queuedDuration = manifestAsset.getFetchEndTime()-manifestAsset.getFetchStartTime();
                // A fetch end earlier than its start gives a negative span, which is reported as
                // 0.
                Long queuedDurationLong = (queuedDuration > 0)?new Long(queuedDuration):new Long(0);
                JSONPayload.put(JSONKeys.queuedDurationKey, queuedDurationLong);
            } else {
                JSONPayload.put(JSONKeys.queuedDurationKey, zeroDuration);
            }
            String statusString = null;
            if (manifestAsset != null && manifestTransferStatus != null) {
                statusString = resolveOverallStatus(manifestAsset, manifestTransferStatus, orderedAssets, itemAttributes);
            } else {
                // Without both the manifest asset and its transfer status, the download is
                // reported as FAILED.
                statusString = failedStatus;
            }

            // Total size of the manifest transfer, or 0 when its status is missing.
            // buildContentDownload adds it to the item-level totals.
            long bytes = (manifestTransferStatus != null) ? manifestTransferStatus.getTotalSize() : 0;
            JSONObject contentDownload = buildContentDownload(bytes, transferStatus, statusString, volumeID, startTime, endTime);
            JSONPayload.put(JSONKeys.contentDownloadKey, contentDownload);

            // Must start at zero and be filled by buildFailedResources before
            // buildResourceCounters reads it.
            int[] resourceCounters =  new int[] { 0, 0, 0 };
            JSONArray failedResources = buildFailedResources(manifestAsset, manifestTransferStatus, orderedAssets, transferStatus, resourceCounters);
            if (failedResources != null) {
                JSONPayload.put(JSONKeys.failedResourcesKey, failedResources);
            }

            JSONPayload.put(JSONKeys.resourceCountersKey, buildResourceCounters(resourceCounters));
            JSONPayload.put(JSONKeys.auditInfoKey, buildAuditInfo());

            ByteArrayOutputStream outputStream = compressJson(JSONPayload);
            //If the payload is greater than 6k, we remove failures and send another payload.
            if (outputStream.size()>maxPayloadSize) {
                //remove failures.
                JSONPayload.remove(JSONKeys.failedResourcesKey);
                // The 6144-byte limit applies to the compressed size. Only failedResources is
                // dropped; if the result is still larger, it is sent anyway.
                outputStream = compressJson(JSONPayload);
            }
            // The debug log below runs only after a successful send, because a send exception
            // jumps to the catch.
            sendMetricsStream((OdotService)serviceAccessor.getService(OdotService.class), contentDownloadResponseType, outputStream);
            if (Log.isDebugEnabled()) {
                LOG.debug("Uploading JSON metrics payload to ODOT. Payload: "+ JSONPayload.toJSONString());
            }

            //Check if we are running on a pre-GMC version 
            if (Framework.getService(KindleSystemServices.class).isPreGMC()) {
                //log download success. 
                if (completedStatus.equals(statusString)) {
                    // Reads back the downloadCounters object built earlier in this call.
                    JSONObject counters= (JSONObject) contentDownload.get("downloadCounters");
                    LOG.log(downloadingDataLogMessage, new String[]{counters.get("bytes").toString(), counters.get("time").toString(), itemAttributes.getKey(), itemAttributes.getType()}, null);
                }
            }

        }catch(Exception e) {
            // Every failure, including the ODOT send, is logged and swallowed, so reporting never
            // interrupts the caller.
            LOG.warning("Failed to report metrics back over ODOT", e);
        }
    }

    public static JSONObject buildBasePayload(String volumeID, String correlationID, Long startTime, Long endTime) {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put(JSONKeys.VERSION, protocolVersion);
        jsonObject.put(JSONKeys.correlationIdKey, correlationID);
        jsonObject.put(JSONKeys.startTimeKey, startTime);
        jsonObject.put(JSONKeys.endTimeKey, endTime);
        if (StringUtil.isNotEmpty(volumeID)) {
            jsonObject.put(JSONKeys.responseContextKey, volumeID);
        }
        return jsonObject;
    }

    /**
     * 
     * @param outputStream
     * @throws InvalidOdotMessageException
     */
    public static void sendMetricsStream(OdotService odotService, String type, ByteArrayOutputStream outputStream) throws InvalidOdotMessageException {
        publishPayload(odotService, type, outputStream.toByteArray());
    }

    public static void publishPayload(OdotService odotService, String type, byte[] payload) throws InvalidOdotMessageException {
        // A missing ODOT service is rejected here, before any message is built; the report paths
        // pass the looked-up service without checking it.
        Validate.notNull(odotService);

        DeliveryOptions deliveryOptions = new DeliveryOptions();
        deliveryOptions.setFlushOptions(new FlushOptions(1));
        odotService.sendMessage(type, payload, deliveryOptions);
    }

    /**
     * 
     * @param payloadJSON
     * @return - The ByteArrayOutputStream containing the compressed JSON payload
     * @throws IOException
     */
    @SuppressWarnings("unchecked")
    public static  ByteArrayOutputStream compressJson(JSONObject payloadJSON) throws IOException {
        // Returns null for a null payload; reportDownloadMetrics always passes a non-null object.
        if (payloadJSON == null )
            return null;

        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        GZIPOutputStream gzipStream = new GZIPOutputStream(baos);
        // UTF-8 is set explicitly so the bytes do not depend on the platform default charset.
        OutputStreamWriter outputWriter = new OutputStreamWriter(gzipStream, "UTF-8");
        payloadJSON.writeJSONString(outputWriter);
        outputWriter.flush();
        // Closing the writer finishes the GZIP stream and writes its trailer, so the size of baos
        // is complete only after this.
        outputWriter.close();
        return baos;
    }

    /**
     * This generates the contentDownload json for the payload. Note: This is very similar to the resourceCounters JSON, 
     * but both are kept separate. 
     */
    @SuppressWarnings("unchecked")
    public static JSONObject buildContentDownload(long totalAssetSize, ReaderTransferStatus transferStatus, String statusString, String volumeID, Long startTime, Long endTime){
        JSONObject contentDownloadObject = new JSONObject();
        JSONObject contentReadyForUseJSON = buildContentReadyForUse(totalAssetSize, transferStatus, statusString, volumeID, startTime, endTime);
        // The key is a single literal string containing a dot, not a nested path.
        contentDownloadObject.put(JSONKeys.contentReadyForUseKey, contentReadyForUseJSON);
        JSONObject downloadCountersJSON = buildDownloadCounters(totalAssetSize, transferStatus, statusString, volumeID, startTime, endTime);
        contentDownloadObject.put(JSONKeys.downloadCountersKey, downloadCountersJSON);
        return contentDownloadObject;
    }

    /**
     * Builds size, bytes, time and status for the whole item. Example: an item total size of 2000
     * and a totalAssetSize of 500 give a size of 2500; with sumBytes of 1200, bytes is 1700.
     * Non-positive sizes are not added, and without an item status both values are 0.
     */
    @SuppressWarnings("unchecked")
    private static JSONObject buildDownloadCounters(long totalAssetSize, ReaderTransferStatus transferStatus, String statusString, String volumeID, Long startTime, Long endTime) {
        JSONObject downloadCountersJSON = new JSONObject();
        long sizeLong = 0;
        long bytesLong = 0;
        if (transferStatus != null) {
            long manifestSize = 0;
            //if we have a manifest size.
            if (transferStatus.getTotalSize() > 0) {
                manifestSize = transferStatus.getTotalSize();
            }
            if (totalAssetSize > 0) {
                sizeLong = manifestSize + totalAssetSize;
            }
            else
                sizeLong = manifestSize;
            bytesLong = transferStatus.sumBytes() + totalAssetSize;
        }

        Long bytesSize = new Long(sizeLong);
        downloadCountersJSON.put(JSONKeys.sizeKey, bytesSize);
        //If somehow our bytes is less than 0, we correct it. 
        if (bytesLong < 0) {
            bytesLong = 0;
        }
        bytesSize = new Long(bytesLong);
        downloadCountersJSON.put(JSONKeys.bytesKey, bytesSize);
        Long timeLong = null;
        if (startTime != null && endTime != null) {
            // End minus start, or null when either time is missing.
            timeLong = new Long(endTime.longValue()-startTime.longValue());
        }
        downloadCountersJSON.put(JSONKeys.timeKey, timeLong);
        downloadCountersJSON.put(JSONKeys.statusKey, statusString);
        // The transport split is always zero for both WAN and WiFi.
        downloadCountersJSON.put(JSONKeys.bytesByTransportKey, buildBytesByTransport(zeroLong, zeroLong));
        return downloadCountersJSON;
    }

    
    /**
     * Produces the same fields and values as buildDownloadCounters. A change to one is not
     * reflected in the other.
     */
    @SuppressWarnings("unchecked")
    private static JSONObject buildContentReadyForUse(long totalAssetSize, ReaderTransferStatus transferStatus, String statusString, String volumeID, Long startTime, Long endTime) {
        JSONObject contentReadyForUseObject = new JSONObject();        
        long sizeLong = 0;
        long bytesLong = 0;
        if (transferStatus != null) {
            long manifestSize = 0;
            //if we have a manifest size.
            if (transferStatus.getTotalSize() > 0) {
                manifestSize = transferStatus.getTotalSize();
            }
            if (totalAssetSize > 0) {
                sizeLong = manifestSize + totalAssetSize;
            }
            else
                sizeLong = manifestSize;
            bytesLong = transferStatus.sumBytes() + totalAssetSize;
        }
        
        Long bytesSize = new Long(sizeLong);
        contentReadyForUseObject.put(JSONKeys.sizeKey, bytesSize);
        //If somehow our bytes is less than 0, we correct it. 
        if (bytesLong < 0) {
            bytesLong = 0;
        }
        bytesSize = new Long(bytesLong);
        contentReadyForUseObject.put(JSONKeys.bytesKey, bytesSize);
        Long timeLong = null;
        if (startTime != null && endTime != null) {
            timeLong = new Long(endTime.longValue()-startTime.longValue());
        }
        contentReadyForUseObject.put(JSONKeys.timeKey, timeLong);
        contentReadyForUseObject.put(JSONKeys.statusKey, statusString);
        contentReadyForUseObject.put(JSONKeys.bytesByTransportKey, buildBytesByTransport(zeroLong, zeroLong));
        return contentReadyForUseObject;
    }

    @SuppressWarnings("unchecked")
    private static JSONObject buildBytesByTransport(Long wanBytes, Long wifiBytes) {
        JSONObject object = new JSONObject();
        object.put(JSONKeys.wanKey, wanBytes);
        object.put(JSONKeys.wifiKey, wifiBytes);
        return object;
    }

    /**
     * This function builds the 'resourceDownloads' JSON in the payload. 
     */
    @SuppressWarnings("unchecked")
    public static JSONArray buildResourceDownloads(Asset manifestAsset, TransferStatus manifestTS, List orderedAssets, ReaderTransferStatus toDoTS, String volumeID) {
        // Returns null only when both the manifest and the list are null. An empty list yields
        // just the manifest entry, or an empty array.
        if (manifestAsset == null && orderedAssets == null) {
            return null;
        }
        JSONArray resourceDownloadsArray = new JSONArray();

        if (manifestAsset != null)
        {
            //Build the manifest counters.
            JSONObject jsonObject = buildAssetCounters(manifestAsset, manifestTS, volumeID);
            resourceDownloadsArray.add(jsonObject);
        }
        Map assetDurationMap = computeAssetDurations(orderedAssets);

        if (orderedAssets != null) {
            Iterator iterator = orderedAssets.iterator();
            while(iterator.hasNext()) {
                JSONObject resourceDownloadObject = new JSONObject();
                Asset asset = (Asset) iterator.next();
                resourceDownloadObject.put(JSONKeys.responseContextKey, asset.getResponseContext());

                JSONObject downloadCounters = null;
                //If this resource was downloaded. 
                if (toDoTS != null) {
                    downloadCounters = buildAssetDownloadCounters(asset, toDoTS, volumeID);
                    // The per-asset time from computeAssetDurations replaces whatever time the
                    // counters held.
                    downloadCounters.put(JSONKeys.timeKey, (Long) assetDurationMap.get(asset));
                }
                else {
                    // Without an item status, every asset gets zeroed counters marked FAILED with
                    // a client error source.
                    downloadCounters = buildEmptyCounters();
                }
                resourceDownloadObject.put(JSONKeys.downloadCountersKey, downloadCounters);
                resourceDownloadsArray.add(resourceDownloadObject);
            }
        }
        return resourceDownloadsArray;
    }

    @SuppressWarnings("unchecked")
    public static JSONArray buildFailedResources(Asset manifestAsset, TransferStatus manifestTS, List orderedAssets, ReaderTransferStatus toDoTS, int[] resourceCounters) {
        JSONArray failedArray = new JSONArray();

        // With neither a manifest nor a list, one client-sourced entry is returned and the
        // counters stay at zero.
        if (manifestAsset == null && orderedAssets == null) {
            LOG.warning("Manifest Asset and List of Assets are null");
            JSONObject jsonObject = new JSONObject();
            jsonObject.put(JSONKeys.errorSourceKey, clientSource);
            failedArray.add(jsonObject);
            return failedArray;
        }

        JSONObject manifestFailure = null;
        if (manifestAsset != null) {
            // A failed manifest is listed but never counted in resourceCounters; only ordered
            // assets are counted.
            manifestFailure = buildFailedResourceEntry(manifestAsset, manifestTS);
            if (manifestFailure != null) {
                failedArray.add(manifestFailure);
            }
        }

        if (orderedAssets != null) {
            for(Iterator iterator = orderedAssets.iterator(); iterator.hasNext();) {
                //Bump the total count.
                resourceCounters[totalCountIndex]++;

                Asset asset = (Asset) iterator.next();
                JSONObject value = null;

                //If this resource was downloaded. 
                if (toDoTS != null) {
                    // A null entry means the asset did not map to FAILED or FAILED_RETRY. ABORTED,
                    // FORBIDDEN, DEDUPED, COMPLETED and assets with no status therefore all count
                    // as successes.
                    value = buildFailedResourceEntry(asset, toDoTS);
                }
                else {
                    // Without an item transfer status, every ordered asset is recorded as a
                    // client-side failure.
                    value = new JSONObject();
                    value.put(JSONKeys.errorSourceKey, clientSource);
                    value.put(JSONKeys.responseContextKey,asset.getResponseContext());
                }

                //if we have a valid failure. 
                if (value != null) {
                    //Bump the failed count.
                    resourceCounters[failedCountIndex]++;
                    failedArray.add(value);
                }
                else {
                    //Bump success if we didn't fail. 
                    resourceCounters[successCountIndex]++;
                }
            }
        }

        // return the failedArray only if a resource failed 
        // OR if the manifest asset failed. 
        // The failure from the manifest asset should be exposed even if all other resources were successfully downloaded. 
        return (manifestFailure == null && resourceCounters[failedCountIndex] == 0)? null: failedArray;
    }

    /**
     * When we have no downloadCounters.
     * @return
     */
    @SuppressWarnings("unchecked")
    private static JSONObject buildEmptyCounters() {
        JSONObject value = new JSONObject();
        value.put(JSONKeys.errorSourceKey, clientSource);
        JSONObject dummyCounters = new JSONObject();
        dummyCounters.put(JSONKeys.sizeKey , new Long(0));
        dummyCounters.put(JSONKeys.bytesKey, new Long(0));
        dummyCounters.put(JSONKeys.timeKey, new Long(0));
        dummyCounters.put(JSONKeys.statusKey, failedStatus);
        // failure.status is a single dotted key holding an object with only errorSource.
        dummyCounters.put(JSONKeys.failureStatusKey, value);
        return dummyCounters;
    }

    /**
     * Build an asset counter JSON 
     * @param asset
     * @param ts
     * @param volumeID
     * @return
     */
    @SuppressWarnings("unchecked")
    private static JSONObject buildAssetCounters(Asset asset, TransferStatus ts, String volumeID)    {
        JSONObject manifestResourceDownloadObject = new JSONObject();
        manifestResourceDownloadObject.put(JSONKeys.responseContextKey, asset.getResponseContext());
        long assetDuration = asset.getFetchEndTime() - asset.getFetchStartTime();
        Long assetDurationLong = (assetDuration > 0)?new Long(assetDuration):new Long(0);
        JSONObject downloadCounters = buildAssetDownloadCounters(asset, ts, volumeID);
        downloadCounters.put(JSONKeys.timeKey, assetDurationLong);
        manifestResourceDownloadObject.put(JSONKeys.downloadCountersKey, downloadCounters);
        return manifestResourceDownloadObject;
    }

    /**
     * Build just the failed resources JSON for an asset.
     * @param asset
     * @param ts
     * @return
     */
    @SuppressWarnings("unchecked")
    private static JSONObject buildFailedResourceEntry(Asset asset, TransferStatus ts) {
        JSONObject failureObject = null;
        TransferStatus assetTransferStatus = null;
        if (AssetTypeEnum.MANIFEST.equals(asset.getAssetType())) {
            assetTransferStatus = ts;
        } else {
            // For any asset type other than MANIFEST, ts must be a ReaderTransferStatus or this
            // cast throws.
            assetTransferStatus = ((ReaderTransferStatus) ts).getAssetStatus(asset);
        }
        if (assetTransferStatus != null) {
            String statusString = mapTransferStatus(assetTransferStatus);
            if (failedStatus.equals(statusString) || failedRetryStatus.equals(statusString)) {
                //Create a failure object. 
                failureObject = buildErrorDetails(assetTransferStatus, statusString);
                failureObject.put(JSONKeys.responseContextKey, asset.getResponseContext());
            }
        }
        // Null unless the asset's status maps to FAILED or FAILED_RETRY.
        return failureObject;
    }

    @SuppressWarnings("unchecked")
    private static JSONObject buildAssetDownloadCounters(Asset asset, TransferStatus ts, String volumeID) {
        JSONObject assetCountersObject = new JSONObject();
        long size = 0;
        long bytes = 0;
        TransferStatus transferStatus = null;
        if (AssetTypeEnum.MANIFEST.equals(asset.getAssetType())) {
            size = (ts.getTotalSize() > 0) ? ts.getTotalSize() : 0;
            bytes = ts.getBytesDownloaded();
            transferStatus = ts;
        }
        else {
            long assetSize = asset.getSize();
            size = (assetSize > 0) ? assetSize : 0;
            // use the number of asset bytes transferred so far.
            Long bytesTransferredSoFar = ((ReaderTransferStatus)ts).getBytesTransferred(asset);
            bytes = (bytesTransferredSoFar != null) ? bytesTransferredSoFar.longValue() : 0;
            transferStatus = ((ReaderTransferStatus)ts).getAssetStatus(asset);
        }

        assetCountersObject.put(JSONKeys.sizeKey, new Long(size));
        assetCountersObject.put(JSONKeys.bytesKey, new Long(bytes));
        //If there is no transfer status, no status is populated here.
        if (transferStatus != null) {
            String statusString = mapTransferStatus(transferStatus);
            assetCountersObject.put(JSONKeys.statusKey, statusString);
            //If failed.
            if (failedStatus.equals(statusString) || failedRetryStatus.equals(statusString)) {
                assetCountersObject.put(JSONKeys.failureStatusKey,  buildErrorDetails(transferStatus, statusString));
            }
        }
        return assetCountersObject;
    }

    @SuppressWarnings("unchecked")
    public static JSONObject buildErrorDetails(TransferStatus transferStatus, String status) {
        JSONObject errorDetails = new JSONObject();
        String errorSource = clientSource;
        //Error code 5, HTTP errors and exhausted retries are attributed to the server.
        if (transferStatus.getErrorCode() == 5 || isHttpErrorCode(transferStatus.getResponseCode()) || failedRetryStatus.equals(status)) {
            errorSource = serverSource;
        }

        errorDetails.put(JSONKeys.errorSourceKey, errorSource);
        //Add the http status.
        int httpStatus =  transferStatus.getResponseCode();
        // httpStatus is always written, with whatever getResponseCode returns, even for non-HTTP
        // failures.
        errorDetails.put(JSONKeys.httpStatusKey, new Integer(httpStatus));              			

        String errorDomain = transferStatus.getErrorDomain();
        if (StringUtil.isNotEmpty(errorDomain)) {
            errorDetails.put(JSONKeys.domainKey, errorDomain);
        }

        JSONObject responseHeaders = buildResponseHeaders(transferStatus);
        if (responseHeaders != null && !responseHeaders.isEmpty()) {
            // Headers are attached only when present and non-empty.
            errorDetails.put(JSONKeys.responseHeadersKey, responseHeaders);
        }

        return errorDetails;
    }

    /**
     * Covers 400 to 417 and 500 to 505. Any other code, including 3xx and higher 4xx codes, is not
     * attributed to the server by this check.
     */
    private static boolean isHttpErrorCode(int statusCode) {
        switch (statusCode) {
            case HttpURLConnection.HTTP_BAD_REQUEST:
            case HttpURLConnection.HTTP_UNAUTHORIZED:
            case HttpURLConnection.HTTP_PAYMENT_REQUIRED:
            case HttpURLConnection.HTTP_FORBIDDEN:
            case HttpURLConnection.HTTP_NOT_FOUND:
            case HttpURLConnection.HTTP_BAD_METHOD:
            case HttpURLConnection.HTTP_NOT_ACCEPTABLE:
            case HttpURLConnection.HTTP_PROXY_AUTH:
            case HttpURLConnection.HTTP_CLIENT_TIMEOUT:
            case HttpURLConnection.HTTP_CONFLICT:
            case HttpURLConnection.HTTP_GONE:
            case HttpURLConnection.HTTP_LENGTH_REQUIRED:
            case HttpURLConnection.HTTP_PRECON_FAILED:
            case HttpURLConnection.HTTP_ENTITY_TOO_LARGE:
            case HttpURLConnection.HTTP_REQ_TOO_LONG:
            case HttpURLConnection.HTTP_UNSUPPORTED_TYPE:
            // HttpURLConnection has no named constants for 416 and 417, so they appear as
            // literals.
            case 416:
            case 417:
            case HttpURLConnection.HTTP_INTERNAL_ERROR:
            case HttpURLConnection.HTTP_NOT_IMPLEMENTED:
            case HttpURLConnection.HTTP_BAD_GATEWAY:
            case HttpURLConnection.HTTP_UNAVAILABLE:
            case HttpURLConnection.HTTP_GATEWAY_TIMEOUT:
            case HttpURLConnection.HTTP_VERSION:
                return true;
        }
        return false;
    }

    @SuppressWarnings("unchecked")
    public static JSONObject buildAuditInfo() {
        JSONObject auditInfoObject = new JSONObject();
        auditInfoObject.put(JSONKeys.creationTimeKey, new Long(System.currentTimeMillis()));
        return auditInfoObject;
    }

    @SuppressWarnings("unchecked")
    public static JSONObject buildResourceCounters(int[] resourceCounters) {
        JSONObject resourceCountersObject = new JSONObject();
        resourceCountersObject.put(JSONKeys.totalCountKey, new Integer(resourceCounters[totalCountIndex]));
        resourceCountersObject.put(JSONKeys.successCountKey, new Integer(resourceCounters[successCountIndex]));
        resourceCountersObject.put(JSONKeys.failedCountKey, new Integer(resourceCounters[failedCountIndex]));
        return resourceCountersObject;
    }

    /**
     * Returns the appropriate overall status including looking at all ordered assets if needed. 
     * When the manifest completed, the statuses of the downloaded assets are combined using the hierarchy
     * (FORBIDDEN > FAILED > ABORTED > COMPLETED); a single status shared by all assets is returned as is.
     * Assets that completed with a 304 status code (NOT_MODIFIED) are taken into account, so an overall
     * COMPLETED status can be reported when no assets are added or modified on the device.
     * @param manifestAsset 
     * @param manifestTS
     * @param orderedAssets
     * @param attributes
     * @return
     */
    private static String resolveOverallStatus(final Asset manifestAsset, final TransferStatus manifestTS, final List orderedAssets, final ItemPayloadAttributes attributes) {
        // Assets are examined only when the manifest itself maps to COMPLETED. Any other manifest
        // status, including DEDUPED and FAILED_RETRY, is returned unchanged.
        String statusString = mapTransferStatus(manifestTS);
        // If status is completed and we have a list of assets, we iterate through and check status. 
        if (statusString.equals(completedStatus) && orderedAssets != null && attributes != null) {
            // if we have an item payload attributes object
            if (attributes != null && orderedAssets != null) {
                // A COMPLETED manifest with no ordered assets or no attributes reports FAILED. So
                // does an item key with no entry in ContentTransferStatus.
                ReaderTransferStatus itemTransferStatus = ContentTransferStatus.getInstance().getStatus(attributes.getKey());
                if (itemTransferStatus != null) {
                    //Collect the respective statuses that we see. 
                    Set assetStatuses = new HashSet();
                    // iterate through all 
                    for (Iterator iterator = orderedAssets.iterator(); iterator.hasNext(); ) {
                        Asset asset = (Asset) iterator.next();
                        TransferStatus assetStatus = itemTransferStatus.getAssetStatus(asset);

                        if (assetStatus != null) {
                            // Skip optional assets. 
                            if (AssetRequirementEnum.OPTIONAL.equals(asset.getRequirement()) || AssetRequirementEnum.DEFERRED.equals(asset.getRequirement())) {
                                // Optional and deferred assets never affect the overall status.
                                // Assets with no transfer status are skipped as well.
                                continue;
                            }
                            //depending on asset status, we make a decision.
                            String assetStatusString = mapTransferStatus(assetStatus);
                            assetStatuses.add(assetStatusString);                        	
                        }
                    }

                    //If 1 status type for all assets, we return it.
                    if (assetStatuses.size() == 1) {
                        // If every asset was skipped, the set is empty and the checks below fall
                        // through to COMPLETED. A single shared status, including DEDUPED or
                        // FAILED_RETRY, is returned as is.
                        return (String)assetStatuses.iterator().next();
                    }

                    // Forbidden has the highest priority.
                    if (assetStatuses.contains(forbiddenStatus))
                        return forbiddenStatus;

                    if (assetStatuses.contains(failedStatus)) {
                        return failedStatus;
                    }

                    if (assetStatuses.contains(abortedStatus)) {
                        return abortedStatus;
                    }
                    // FAILED_RETRY and DEDUPED are not ranked, so a mix made only of those and
                    // COMPLETED yields COMPLETED.
                    return completedStatus;
                }
                //Return failure, we have no items payload with that key.
                return failedStatus;
            }
            return failedStatus;
        }

        return statusString;
    }

    /**
     * Maps a TransferStatus to a status string, checking for status codes and also error codes to decide on the right status string. 
     * @param ts TransferStatus to process to determine the status string.
     * @return - a status string corresponding to the internal TS and error code values provided. 
     */
    private static String mapTransferStatus(final TransferStatus ts) {
        // FAILED is the default. Status 0 or 9 without the forbidden header, and any unrecognised
        // status, end up as FAILED.
        String statusString = failedStatus;
        int status = ts.getStatus();
        switch (status) {
            case 6:
                //We check to see if the retry count has reached 3. 
                if (ts.getRetryCount() >= 3) {
                    statusString = failedRetryStatus;
                } else {
                    statusString = abortedStatus;
                }
                break;
            case 0: 
            case 9:
                // we have 403.
                int responseCode = ts.getResponseCode();
                if (responseCode == HttpURLConnection.HTTP_FORBIDDEN) {
                    // If we see a client error and the "X-ADP-Displayable-Error": "True", this is a Forbidden error
                    Map responseMap = ts.getHeaders();
                    // The header value must equal the string "True" exactly. Any other value, or a
                    // missing header, leaves the status FAILED.
                    Object displayableError = responseMap.get(displayableErrorHeader);
                    if (trueValue.equals(displayableError)) {
                        statusString = forbiddenStatus;
                    }
                }
                break;
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
            case 1000:
                statusString = abortedStatus;
                break;
            case 8: 
                // Status 8 with a 304 response is reported as DEDUPED rather than COMPLETED.
                if (ts != null && notModifiedCode == ts.getResponseCode()) {
                    statusString = dedupedStatus;
                }
                else {
                    statusString = completedStatus;
                }
                break;
            default:
            //use the LOG mechanism to notify a failure status we are not expecting. 
            LOG.log(assetStatusLogMessage, new String[] {ts.toString()}, "Invalid asset status" );
            break;
        }
        return statusString;
    }
    
    /**
     * Given a list of Assets, returns a Map with elements [key, value] = [Asset, Long]
     * where the Long value is the fetch duration in milliseconds for each asset.
     * The map is constructed to compute fetch duration of assets accurate to the millisecond
     * by subtracting the fetch duration of a previous asset from the current one.
     * 
     * @param orderedAssets - a list of all assets to be downloaded in a specific order.
     * @return a map with fetch durations per asset
     */
    private static Map computeAssetDurations(List orderedAssets) {
        if (orderedAssets == null) {
            return Collections.emptyMap();
        }
        
        Iterator iterator = orderedAssets.iterator();
        Asset previousAsset = null;

        Map assetsFetchDuration = new HashMap();
        while(iterator.hasNext()) {
            Asset currentAsset = (Asset) iterator.next();
            Long currentDuration;
            // for the first asset fetched, its duration is (endTime or now) - startTime
            if (previousAsset == null) {
                // Only the first asset falls back to the current time when its end time is 0. Each
                // later asset has the previous asset's computed duration subtracted from its own
                // span. For example, A spans 1000 to 1500 and gets 500; B then spans 1000 to 1800
                // and gets 1800 - 1000 - 500 = 300.
                currentDuration = (new Long(((currentAsset.getFetchEndTime() != 0) ?currentAsset.getFetchEndTime() :System.currentTimeMillis()) - currentAsset.getFetchStartTime()));
            } else {
                // current asset fetch duration is current endTime - current startTime - previous asset fetch duration
                Long previousDuration = (Long) assetsFetchDuration.get(previousAsset);
                currentDuration = (new Long(currentAsset.getFetchEndTime() - currentAsset.getFetchStartTime() - previousDuration.longValue()));
            }
            
            // if duration is still negative, set it to 0
            currentDuration = (currentDuration.longValue() > 0)?currentDuration : new Long(0);
            assetsFetchDuration.put(currentAsset, currentDuration);
            previousAsset = currentAsset;
        }
        return assetsFetchDuration;
    }


    /**
     * 
     * @param failureStatus TransferStatus from which to pull the response headers. 
     * @return a JSONObject that can later be included in the response headers during a payload uploading to ODOT
     */
    @SuppressWarnings("unchecked")
    private static JSONObject buildResponseHeaders(final TransferStatus failureStatus) {
        JSONObject responseHeadersObject = new JSONObject();
        Map responseMap = failureStatus.getHeaders();
        if (responseMap == null)
            return responseHeadersObject;

        responseHeadersObject.putAll(responseMap);

        return responseHeadersObject;
    }

    public static void reportContentUpdate(final ReaderSDK readerSDK, final List manifestAssets, final String errorCode, final ItemPayloadAttributes itemPayloadAttributes, String previousAssetID, String currentAssetID) {
        // -1 is sent as availableSpace when no UserStoreService is available.
        long availableFreeSpace = -1;
        UserStoreService userStoreService = (UserStoreService) readerSDK.getService(UserStoreService.class);
        if (userStoreService != null ) {
            availableFreeSpace =  userStoreService.getFreeSpace();
        }

        sendContentUpdate((OdotService)readerSDK.getService(OdotService.class), availableFreeSpace, manifestAssets, errorCode, itemPayloadAttributes, previousAssetID, currentAssetID);
    }

    /*
     * Reports the content update status over ODOT, including the free space available on the device. 
     */
    public static void reportContentUpdateWithAccessor(final ServiceAccessor serviceAccessor, final List manifestAssets, final String errorCode, final ItemPayloadAttributes itemPayloadAttributes, String previousAssetID, String currentAssetID) {
        // Same -1 fallback as reportContentUpdate when no UserStoreService is found.
        long availableFreeSpace = -1;
        UserStoreService userStoreService = (UserStoreService) serviceAccessor.getService(UserStoreService.class);
        if (userStoreService != null) {
            availableFreeSpace =  userStoreService.getFreeSpace();
        }
        sendContentUpdate((OdotService)serviceAccessor.getService(OdotService.class), availableFreeSpace, manifestAssets, errorCode, itemPayloadAttributes, previousAssetID, currentAssetID);
    }

    public static void reportUpdateStatus(ServiceAccessor sa, List assets, String status, ItemPayloadAttributes attrs, String prevId, String curId) { reportContentUpdateWithAccessor(sa, assets, status, attrs, prevId, curId); }
    public static void reportCatalogMetrics(ServiceAccessor sa, List assets, String status, ItemPayloadAttributes attrs, String prevId, String curId) { reportContentUpdateWithAccessor(sa, assets, status, attrs, prevId, curId); }
    public static void reportMetrics(ServiceAccessor sa, List assets, String status, ItemPayloadAttributes attrs, String prevId, String curId) { reportContentUpdateWithAccessor(sa, assets, status, attrs, prevId, curId); }
    public static void logFailureEvent(ServiceAccessor sa, List assets, String status, ItemPayloadAttributes attrs, String prevId, String curId) { reportContentUpdateWithAccessor(sa, assets, status, attrs, prevId, curId); }
    public static void reportDownload(ServiceAccessor sa, Asset asset, TransferStatus ts, List assets, ItemPayloadAttributes attrs, String context, String volumeId, boolean success, boolean failed) { reportDownloadMetrics(sa, asset, ts, assets, attrs, context, volumeId, success, failed); }
    public static void logTransferMetrics(ServiceAccessor sa, Asset asset, TransferStatus ts, List assets, ItemPayloadAttributes attrs, String context, String volumeId, boolean success, boolean failed) { reportDownloadMetrics(sa, asset, ts, assets, attrs, context, volumeId, success, failed); }

    @SuppressWarnings("unchecked")
    private static void sendContentUpdate(OdotService odotService, long availableFreeSpace, List manifestAssets, String errorCode, ItemPayloadAttributes attributes, String previousAssetID, String currentAssetID) {
        try {
            String updateStatus = errorCode;

            JSONObject contentUpdateStatus = new JSONObject();

            if (updateStatus == null) {
                // A caller-supplied errorCode takes precedence; only a null one is resolved from
                // the transfer status. attributes must be non-null on this path.
                updateStatus = resolveUpdateStatus(manifestAssets, attributes.getKey());
            }

            if (attributes.getEndTime()== 0) {
                // This writes the end time back into the caller's attributes, so later calls to
                // getEndTime see it.
                attributes.setEndTime(System.currentTimeMillis());
            }

            contentUpdateStatus.put(JSONKeys.statusKey, updateStatus);
            contentUpdateStatus.put(JSONKeys.updateRequestIdKey , attributes.getUpdateRequestId());
            contentUpdateStatus.put(JSONKeys.ASIN, attributes.getKey());
            contentUpdateStatus.put(JSONKeys.previousAssetIdKey, previousAssetID);
            contentUpdateStatus.put(JSONKeys.currentAssetIdKey, currentAssetID);
            contentUpdateStatus.put(JSONKeys.startTimeKey, new Long(attributes.getStartTime()));
            contentUpdateStatus.put(JSONKeys.endTimeKey, new Long(attributes.getEndTime()));
            contentUpdateStatus.put(JSONKeys.availableSpaceKey, new Long(availableFreeSpace));
            
            // Unlike the download metrics, this payload is sent uncompressed, and getBytes uses
            // the platform default charset.
            publishPayload(odotService, contentUpdateResponseType, contentUpdateStatus.toJSONString().getBytes());

            if (Log.isDebugEnabled()) {
                LOG.debug("Uploading silent update status. Payload: "+ contentUpdateStatus.toJSONString());
            }
        }catch(Exception ex) {
            // Errors are logged and swallowed so the update flow continues.
            LOG.error("Failed while uploading Content update status", ex);
        }
    }

    /*
     * This function maps the internal transfer status into a status string for content updates.
     */
    private static String resolveUpdateStatus(List manifestAssets, String asin) {
        String errorCode = null;
        ReaderTransferStatus transferStatus = ContentTransferStatus.getInstance().getStatus(asin);
        if (transferStatus != null) {
            if(transferStatus.getStatus() == 8 && transferStatus.getResponseCode() != notModifiedCode) {
                errorCode = "SUCCESS";
            }
            else if (transferStatus.getResponseCode() == notModifiedCode) {
                errorCode = "FAILED_CONTENT_ALREADY_ON_DEVICE";
            }
            else {
                //look for the first asset error that maps to a failure. 
                if (manifestAssets != null)
                {
                    Iterator manifestAssetIter = manifestAssets.iterator();
                    while (manifestAssetIter.hasNext()) {
                        Asset asset = (Asset)manifestAssetIter.next();
                        TransferStatus assetTransferStatus = transferStatus.getAssetStatus(asset);
                        if (assetTransferStatus != null) {
                            if (AssetRequirementEnum.OPTIONAL.equals(asset.getRequirement()) || AssetRequirementEnum.DEFERRED.equals(asset.getRequirement())) {
                                continue;
                            }
                            int assetErrorCode = assetTransferStatus.getErrorCode();
                            //Assign the first failure we see during the various states in the asset
                            errorCode = mapErrorCodeToFailure(assetErrorCode);
                            if (errorCode != null) {
                                //break early, we found an asset that had an error in it. 
                                break;
                            }
                        }
                    }
                }
            }
        }
        //never send null, we can have the default case of FAILED_OTHER.
        if (errorCode == null) {
            // FAILED_OTHER covers an unknown key, a null asset list, and the case where no asset
            // error maps to a failure.
            errorCode = "FAILED_OTHER";
        }
        return errorCode;
    }

    /*
     * Map an error code from the client into a failure status.
     */
    private static String mapErrorCodeToFailure(int errorCode) {
        String returnValue = null;
        switch (errorCode) {
            case 5:
            case 12:
            case 14:
            case 16:
                returnValue = "FAILED_DOWNLOAD_ERROR";
                break;
            case 8:
            case 19:
                returnValue = "FAILED_FILE_SYSTEM_ERROR";
                break;
            case 18:
                returnValue = "FAILED_INSUFFICIENT_SPACE";
                break;
        }
        // Unlisted codes return null, which resolveUpdateStatus treats as no failure for that
        // asset.
        return returnValue;
    }
}
