package com.amazon.ebook.booklet.reader.plugin.metrics;

import com.amazon.ebook.booklet.reader.impl.status.ContentUpdateStateSaver;
import com.amazon.ebook.booklet.reader.impl.todo.ContentTransferStatus;
import com.amazon.ebook.booklet.reader.impl.todo.DownloadStateObject;
import com.amazon.ebook.booklet.reader.impl.todo.ItemPayloadAttributes;
import com.amazon.ebook.booklet.reader.impl.todo.OptionalAssetDownloadTracker;
import com.amazon.ebook.booklet.reader.impl.todo.ReaderTransferStatus;
import com.amazon.ebook.booklet.reader.impl.todo.ToDoHandlerHelper;
import com.amazon.ebook.booklet.reader.impl.todo.handler.StateManagerImpl;
import com.amazon.ebook.booklet.reader.sdk.BookException;
import com.amazon.ebook.booklet.reader.sdk.ReaderContentSDK;
import com.amazon.ebook.booklet.reader.sdk.ReaderSDK;
import com.amazon.ebook.booklet.reader.sdk.content.Book;
import com.amazon.ebook.booklet.reader.sdk.content.util.InvalidSideCarFileException;
import com.amazon.ebook.booklet.reader.sdk.content.util.State;
import com.amazon.ebook.booklet.reader.sdk.event.LegacyDownloadsMetricsHandler;
import com.amazon.ebook.booklet.reader.sdk.todo.DownloadStateChangeHandler;
import com.amazon.ebook.booklet.reader.sdk.todo.DownloadStateEnum;
import com.amazon.ebook.booklet.reader.sdk.todo.DownloadStateMachine;
import com.amazon.ebook.booklet.reader.sdk.todo.DownloadTypeEnum;
import com.amazon.ebook.booklet.reader.sdk.todo.StateManager;
import com.amazon.ebook.booklet.reader.utils.ReaderUtils;
import com.amazon.ebook.booklet.reader.utils.metrics.DeviceMetricsCapture;
import com.amazon.ebook.util.log.Log;
import com.amazon.ebook.util.text.StringUtil;
import com.amazon.kindle.reader.commons.events.ShownBookHandler;
import com.amazon.kindle.reader.commons.exception.EventInvalidException;
import com.amazon.kindle.reader.commons.interfaces.IBook;
import com.amazon.kindle.readingstreams.common.ReadingStreams;
import com.amazon.kindle.restricted.net.transfer.Transfer;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

/**
 * One instance serves three handler interfaces, so legacy transfer callbacks, download state
 * changes and book-shown events all report through the same helpers and handler names; its fields
 * are all final, so it keeps no mutable state of its own.
 */
public class DownloadMeticsLogger implements LegacyDownloadsMetricsHandler, DownloadStateChangeHandler, ShownBookHandler<Book> {
    /**
     * Books are resolved by id only when this is a ReaderContentSDK; it is also passed to
     * ReaderUtils to find asset ids for completion attributes.
     */
    private final ReaderSDK readerSdk;
    
    /**
     * These are action names logged to ReadingStreams under the "LPU" category; the matching
     * DeviceMetricsCapture counters use their own "RdrLPU..." names.
     */
    private static final String lpuRequestMetric = "LPURequest";
    private static final String bookOpenWhileLpuMetric = "BookOpenWhileLPU";
    private static final String bookUsedAfterLpuMetric = "BookUsedAfterLPU";
    private static final String bookOpenWhileHdAssetsMetric = "BookOpenWhileHDAssetsDownload";
    /**
     * This is the key of the ongoing-download count in the data map logged with the HD asset
     * action.
     */
    private static final String hdAssetsOngoingCountKey =    "HDAssetsOnGoingCount";
    
    // Component names used when reporting metrics
    private static final String manifestTodoHandlerName = "ManifestTodoHandler";
    private static final String contentTodoHandlerName = "ContentTodoHandler";
    private static final String lpuTodoHandlerName = "LPUTodoHandler";
    // Names used when reporting download failures
    private static final String manifestTodoFailureName = "ManifestTodoFailure";
    private static final String legacyTodoFailureName = "LegacyTodoFailure";
    private static final String lpuTodoFailureName = "LPUTodoFailure";
    
    private static final Log LOG = Log.getLogger("DownloadMeticsLogger");
    
    private final StateManager stateManager;
    
    /**
     * The book with the given id, as the content SDK's getBook(id) gives it; null when the SDK is not a
     * content SDK or the book cannot be had (its BookException is logged, not thrown to the download
     * callbacks).
     */
    private Book bookFor(String bookId) {
        if (!(readerSdk instanceof ReaderContentSDK)) {
            return null;
        }
        try {
            return ((ReaderContentSDK) readerSdk).getBook(bookId);
        } catch (BookException e) {
            LOG.warning("No book for the download's book id", e);
            return null;
        }
    }

    public DownloadMeticsLogger (ReaderSDK readerSdk) {
        this.readerSdk = readerSdk;
        stateManager = StateManagerImpl.getInstance();
    }

    @Override
    public boolean onDownloadStateChanged(DownloadStateEnum previousState, DownloadStateEnum currentState, String todoFullKey) throws EventInvalidException {
        // The lookup comes before the finished-state filter because the REQUESTED check also needs
        // it; a missing state object skips the LPU request count and all finished-state reporting.
        DownloadStateObject stateObj = (DownloadStateObject)stateManager.getStateObject(todoFullKey);
        if (DownloadStateEnum.REQUESTED.equals(currentState) && (stateObj != null)
            && stateObj.isLpuDownload()) {
            reportLpuRequest();
        }
        // only finished transitions are reported below
        if (!DownloadStateMachine.FINISHED_STATES.contains(currentState)) {
            return false;
        }
        
        if (stateObj != null) {
            ItemPayloadAttributes payload = stateObj.getPayloadAttributes();
            if (payload != null) {
                // This name files every metric of the transition: LPU payloads go under
                // LPUTodoHandler, and every other payload, whatever its download type, goes under
                // ManifestTodoHandler.
                String handlerName = (payload.isLpu()) ?
                                      lpuTodoHandlerName : manifestTodoHandlerName;
                reportDownloadResult(handlerName, currentState, stateObj);
                reportDownloadType(stateObj.getDownloadType());
                reportCdeType(handlerName, payload.getType());
                // Only COMPLETED records a timer; any other finished state is logged as a failure
                // event in the else branch.
                if (currentState.equals(DownloadStateEnum.COMPLETED)) {
                    // The duration is the payload's end time minus its start time, so a start of
                    // 1000 and an end of 4500 give 3500, in whatever unit those times are stored.
                    long downloadTime = payload.getEndTime() - payload.getStartTime();
                    StringBuffer metricName = new StringBuffer("RdrDownloadTime");
                    // An empty book id skips the lookup, and a book that does not resolve leaves
                    // the metric name without a format suffix.
                    Book downloaded = StringUtil.isNotEmpty(stateObj.getBookId()) ? bookFor(stateObj.getBookId()) : null;
                    if (downloaded != null) {
                        int format = downloaded.getFileFormat();
                        // The suffix is added only when the format name is non-empty, so a named
                        // format gives RdrDownloadTime_<name> and an unnamed one plain
                        // RdrDownloadTime.
                        if (!StringUtil.isEmpty(DeviceMetricsCapture.getFormatName(format))) {
                            metricName.append("_").append(DeviceMetricsCapture.getFormatName(format));
                        }
                    }
                    Map<String, String> latencyPayload = buildCompletionAttributes(ToDoHandlerHelper.getCdeTypeFromKey(todoFullKey),
                                                                                   ToDoHandlerHelper.getCdeKeyFromKey(todoFullKey));
                    DeviceMetricsCapture.recordTimer(handlerName, metricName.toString(), downloadTime, latencyPayload, false);
                    ReadingStreams.logEvent(handlerName, latencyPayload);
                } else {
                    // Any non-completed finished state logs the full attribute set, transfer
                    // status included, under the LPU or manifest failure name.
                    Map<String, String> failurePayload = buildDownloadAttributes(stateObj);
                    String failureName = (payload.isLpu()) ?
                            lpuTodoFailureName : manifestTodoFailureName;
                    ReadingStreams.logEvent(failureName, failurePayload);
                }
            }
        }
        return false;
    }
    
    /**
     * This builds the failure attributes: ASIN and CDE type from the payload, start and end times,
     * the correlation id when set, and the transfer status, HTTP code and byte count when
     * ContentTransferStatus has an entry. AMS status is added for LPU payloads. A null state
     * object or payload gives an empty map.
     */
    private Map<String, String> buildDownloadAttributes(DownloadStateObject todoStateObj) {
        Map<String, String> metricData = new HashMap<String, String>();
        DownloadStateObject stateObj = todoStateObj;
        if ((stateObj != null) && (stateObj.getPayloadAttributes() != null)) {
            ItemPayloadAttributes itemAttrs = stateObj.getPayloadAttributes();            
            metricData.put("Asin", itemAttrs.getKey());
            metricData.put("CDEType", itemAttrs.getType());
            if (itemAttrs.getCorrelationId() != null) {
                metricData.put("CorrelationID", itemAttrs.getCorrelationId());
            }
            metricData.put("DownloadStartTime", Long.toString(itemAttrs.getStartTime()));
            metricData.put("DownloadEndTime", Long.toString(itemAttrs.getEndTime()));
            ReaderTransferStatus status = ContentTransferStatus.getInstance().getTransferStatus(itemAttrs.getKey());
            if (status != null) {
                metricData.put("ContDownloadTransferStatus", Integer.toString(status.getStatus()));
                metricData.put("ContDownloadHTTPResponseCode", Integer.toString(status.getResponseCode()));
                metricData.put("TotalBytesTransfered", Long.toString(status.getTotalBytesTransferred()));
            }
            if (itemAttrs.isLpu()) {
                metricData.put("AMSStatus", stateObj.getAmsStatus().toString());
            }
        }
        return metricData;
    }
    
    private Map<String, String> buildCompletionAttributes(String ItemType, String ItemKey) {
        Map<String, String> metricData = new HashMap<String, String>();
        String key = ToDoHandlerHelper.buildTodoKey(ItemKey, ItemType);
        DownloadStateObject stateObj = (DownloadStateObject)stateManager.getStateObject(key);
        //insert mandatory parameters : asin and cdetype
        metricData.put("Asin", ItemKey);
        metricData.put("CDEType", ItemType);
        if ((stateObj != null) && (stateObj.getPayloadAttributes() != null)) {
            ItemPayloadAttributes itemAttrs = stateObj.getPayloadAttributes();
            String uuid  = stateObj.getBookId();
            // The book may not resolve; the file format is then left out of the attributes.
            Book book = bookFor(uuid);
            // insert download start time and end time
            metricData.put("DownloadStartTime", Long.toString(itemAttrs.getStartTime()));
            metricData.put("DownloadEndTime", Long.toString(itemAttrs.getEndTime()));
            // The -1 is still written as BookSize below; the warning only flags that it was never
            // set.
            if (stateObj.getBookSize() == -1) {
                LOG.warning("In case if BookSize is -1 then the value was not set for the BookSize");
            }
            // insert book size
            metricData.put("BookSize", Long.toString(stateObj.getBookSize()));
            // insert Correlation id
            if (itemAttrs.getCorrelationId() != null) {
                metricData.put("CorrelationID", itemAttrs.getCorrelationId());
            }
            // insert file format
            if (book != null) {
                metricData.put("FileFormat", DeviceMetricsCapture.getFormatName(book.getFileFormat()));
            }
            // The asset id is derived from the book id through the SDK and is left out when null.
            String assetId = ReaderUtils.getAssetId(uuid, readerSdk);
            if(assetId != null) {
                metricData.put("AssetID", assetId);
            }
            if (itemAttrs.isLpu()) {
                metricData.put("AMSStatus", stateObj.getAmsStatus().toString());
            }
        }
        return metricData;
    }

    /**
     * The CDE type is recorded as a discrete value under the handler name, but only when both
     * strings pass StringUtil.isNotEmpty.
     */
    private void reportCdeType(String handlerName, String cdeType)
    {
        if (StringUtil.isNotEmpty(cdeType) && StringUtil.isNotEmpty(handlerName)) {
            DeviceMetricsCapture.recordDiscreteValue(handlerName, "RdrDownloadCdeType", 1, cdeType, null, false);
        }
    }

    /**
     * One download of the given type is counted. ARCHIVED and TOAD go under the manifest handler
     * name, LEGACY under the content handler name and LPU under the LPU handler name; any other
     * type records nothing.
     */
    private void reportDownloadType(DownloadTypeEnum downloadType) {
        switch (downloadType) {
        case ARCHIVED:
            DeviceMetricsCapture.recordCounter(manifestTodoHandlerName, "RdrDownloadArchived", 1, false);
            break;
        case LEGACY:
            DeviceMetricsCapture.recordCounter(contentTodoHandlerName, "RdrDownloadLegacy", 1, false);
            break;
        case TOAD:
            DeviceMetricsCapture.recordCounter(manifestTodoHandlerName, "RdrDownloadTOAD", 1, false);
            break;
        case LPU:
            DeviceMetricsCapture.recordCounter(lpuTodoHandlerName, "RdrDownloadLPU", 1, false);
            break;
        default:
            break;
        }
    }

    /**
     * FAILED and CANCELED get their own counter names, and every other finished state counts as
     * success. For LPU payloads the AMS status is appended, so a failed LPU download with AMS
     * status X counts as RdrDownloadFailed_X.
     */
    private void reportDownloadResult(String handlerName, DownloadStateEnum currentState, DownloadStateObject stateObj) {
        String metricName = "RdrDownloadSuccess";
        if (currentState.equals(DownloadStateEnum.FAILED)) {
            metricName = "RdrDownloadFailed";
        } else if (currentState.equals(DownloadStateEnum.CANCELED)) {
            metricName = "RdrDownloadCanceled";
        }
        if ((stateObj != null) && (stateObj.getPayloadAttributes() != null)){
            if (stateObj.getPayloadAttributes().isLpu()) {
                metricName += "_" + stateObj.getAmsStatus().toString();
            }
        }
        DeviceMetricsCapture.recordCounter(handlerName, metricName, 1, false);
    }
    
    /**
     * Each of these three reports adds one RdrLPU counter and logs a matching action under "LPU".
     * reportLpuRequest is called from onDownloadStateChanged, and the other two from
     * reportBookOpenMetrics.
     */
    public void reportLpuRequest() {
        DeviceMetricsCapture.recordCounter("RdrLPU", "RdrLPURequest", 1, false);
        ReadingStreams.logAction("LPU", lpuRequestMetric);
    }
    
    public void reportBookOpenWhileLpu() {
        DeviceMetricsCapture.recordCounter("RdrLPU", "RdrLPUBookOpenWhileLPU", 1, false);
        ReadingStreams.logAction("LPU", bookOpenWhileLpuMetric);
    }
    
    public void reportBookUsedAfterLpu() {
        DeviceMetricsCapture.recordCounter("RdrLPU", "RdrLPUBookUsedAfterLPU", 1, false);
        ReadingStreams.logAction("LPU", bookUsedAfterLpuMetric);
    }
    
    /**
     * The LPU open/use check runs first, then the HD asset check, both on the same book.
     */
    public void reportBookShown(Book book) {
        reportBookOpenMetrics(book);
        reportHdAssetsDownload(book);
    }
    private void reportBookOpenMetrics (Book book) {
        // The two counts exclude each other. A book with an LPU download in progress counts as
        // opened during LPU and keeps its content-update state; only otherwise is that state
        // removed, and a successful removal counts as use after LPU.
        if (isLpuPending(book)) {
            reportBookOpenWhileLpu();
        } else if (removeContentUpdateState(book)) {
            reportBookUsedAfterLpu(); 
        }
    }
    private void reportHdAssetsDownload(Book book) {
        // The key is built from the book's CDE key and type with the same buildTodoKey used for
        // download state objects.
        String key = ToDoHandlerHelper.buildTodoKey(book.getContentInfo().getCdeKey(), book.getContentInfo().getCdeType());
        // Nothing is logged when no optional asset download is ongoing for the key. Otherwise the
        // ongoing count travels with the ReadingStreams action, while the counter only adds one.
        if (OptionalAssetDownloadTracker.getInstance().hasOngoingDownloads(key)){
            Map map = new HashMap();
            map.put(hdAssetsOngoingCountKey, new Integer(OptionalAssetDownloadTracker.getInstance().getOngoingDownloadCount(key)));
            ReadingStreams.logActionWithData("HDAssets", bookOpenWhileHdAssetsMetric, map);
            DeviceMetricsCapture.recordCounter("HDAssets", bookOpenWhileHdAssetsMetric, 1, false);
            }
    }
    /**
     * Returns true only when the content-update saver is removed and the state file is saved. No
     * state, no saver, a sidecar error or an IO error on save all give false. In the IO case the
     * saver is already gone from the state object even though the file was not written.
     */
    public boolean removeContentUpdateState(Book book) {
        State bookState = null;
        try {
            bookState = book.getState();
            if (bookState == null) {
                return false;
            }
            ContentUpdateStateSaver saver = (ContentUpdateStateSaver)bookState.getSaver(ContentUpdateStateSaver.SAVER_KEY);
            if (saver == null) {
                return false;
            }
            bookState.removeSaver(saver);     
        } catch (InvalidSideCarFileException e) {
            LOG.error("Failed to remove ContentUpdateSaver from the state file" , e);
            return false;
        }
        // The save runs only after a successful removal; every earlier return leaves the file
        // untouched.
        try {
            bookState.save();
        } catch (IOException e) {
            LOG.error("Failed to save the state file" , e);
            return false;
        }
        return true;
    }
    public boolean isLpuPending(Book book) {
        String key = ToDoHandlerHelper.buildTodoKey(book.getContentInfo().getCdeKey(), book.getContentInfo().getCdeType());
        DownloadStateObject stateObj = (DownloadStateObject)stateManager.getStateObject(key);
        if ((stateObj != null) &&
            (DownloadStateEnum.IN_PROGRESS.equals(stateObj.getState())) &&
            stateObj.isLpuDownload()) {
            return true;
        }
        return false;
    }

    @Override
    public int getPriority() {
        return 100;
    }

    @Override
    public long getDelay() {
        return 0;
    } 
    
    /**
     * Legacy transfers do not go through the state machine. Each callback counts a LEGACY
     * download, then files its metrics by the transfer's status code.
     */
    @Override
    public void onLegacyTransferStatus(Map attributes, Transfer transfer) {
        reportDownloadType(DownloadTypeEnum.LEGACY);
        String handlerName = contentTodoHandlerName;
        // Status 8 records the byte total and a success under ContentTodoHandler, while 9 and 1000
        // switch to LegacyTodoFailure and count a failure or a cancel. Any other status records
        // neither, but the CDE type and event below are still logged under ContentTodoHandler.
        switch (transfer.getStatus()) {
            case 8:
                DeviceMetricsCapture.recordCounter(handlerName, "RdrDownloadSize", transfer.getTotalBytes(), false); 
                DeviceMetricsCapture.recordCounter(handlerName, "RdrDownloadSuccess", 1, false);
                break;
            case 9:
                handlerName = legacyTodoFailureName;
                DeviceMetricsCapture.recordCounter(handlerName, "RdrDownloadFailed", 1, false);
                break;
            case 1000:
                handlerName = legacyTodoFailureName;
                DeviceMetricsCapture.recordCounter(handlerName, "RdrDownloadCanceled", 1, false);
                break;
            default:
                break;
        }
        // The CDE type comes from the attributes map, so a map without CDEType skips the discrete
        // value; the same map is then logged as the event.
        reportCdeType(handlerName, (String) attributes.get("CDEType"));
        ReadingStreams.logEvent(handlerName, attributes);
    }

    @Override
    public void onBookShown(IBook book) {
        // The cast requires the shown book to be a Book.
        reportBookShown((Book)book);
    }
}
