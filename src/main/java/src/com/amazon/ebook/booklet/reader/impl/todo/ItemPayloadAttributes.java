package com.amazon.ebook.booklet.reader.impl.todo;

import com.amazon.ebook.util.text.StringUtil;

import java.util.List;
import java.util.Map;

import org.json.simple.JSONObject;

/**
 * This class contains the attributes which can be sent in the JSON payload
 * of a content to-do item.
 */
public class ItemPayloadAttributes
{
    // JSON field constants
    private static final String KEY_JSON_FIELD = "key";
    private static final String TYPE_JSON_FIELD = "type";
    private static final String GUID_JSON_FIELD = "guid";
    private static final String HEADERS_JSON_FIELD = "headers";
    private static final String KEY_URL = "url";
    private static final String UPDATE_REQUEST_ID_JSON_FIELD =
            "updateRequestId";
    private static final int DEFAULT_STATUS_CODE = 200;

    /// Flag, whether the update is forced
    private static final String FORCED_JSON_FIELD = "forced";

    // Whether notifications of the update are suppressed.
    private static final String SILENT_UPDATE_JSON_FIELD = "silentUpdate";

    // Identifies a single transaction.
    private static final String CORRELATION_ID_JSON_FIELD = "correlationId";

    private String mKey;
    private String mTitle;
    private String mType;
    private String guid;
    private String subtitle;
    private int statusCode;
    private List transportMethods;
    private Map headers;
    private String mURL;
    private boolean forced;
    private boolean silentUpdate;
    private String correlationId;
    private long startTime;
    private long endTime;
    private int retryCount;
    private String updateRequestId;
    // stores the original book title
    private String originalTitle;

    /**
     * Status defaults to 200 so an item with no explicit status counts as success.
     */
    public ItemPayloadAttributes() {
        this.mKey = null;
        this.mTitle = null;
        this.mType = null;
        this.guid = null;
        this.subtitle = null;
        this.transportMethods = null;
        this.headers = null;
        this.mURL = null;

        // Set default http status code to success.
        this.statusCode = DEFAULT_STATUS_CODE;
        this.forced = false;
        this.silentUpdate = false;
        this.updateRequestId = null;
    }

    /**
     * Absent string fields become null; a field present but holding a non-string value makes the
     * cast throw.
     */
    public ItemPayloadAttributes(JSONObject json) {
        this.mTitle = ToDoHandlerHelper.getTitle(json);
        this.subtitle = ToDoHandlerHelper.getSubtitle(json);
        this.statusCode = ToDoHandlerHelper.getStatusCode(json);
        this.transportMethods = ToDoHandlerHelper.getTransportMethod(json);
        this.mURL = getJsonString(json, KEY_URL);
        this.mKey = getJsonString(json, KEY_JSON_FIELD);
        this.mType = getJsonString(json, TYPE_JSON_FIELD);
        this.guid = getJsonString(json, GUID_JSON_FIELD);
        this.headers =
                ToDoHandlerHelper.parseHeaders(getJsonString(
                        json, HEADERS_JSON_FIELD));
        // Is the update forced?
        this.forced = Boolean.valueOf((String) json.get(FORCED_JSON_FIELD));
                        
        // Whether notifications of the update are suppressed.
        this.silentUpdate =
            Boolean.valueOf((String) json.get(SILENT_UPDATE_JSON_FIELD));
        
        // Falls back to an id derived from the content key if none is given.
        setCorrelationId(getJsonString(json, CORRELATION_ID_JSON_FIELD));
        // Update request identifier.
        this.updateRequestId =
            getJsonString(json, UPDATE_REQUEST_ID_JSON_FIELD);
        // Keeps the payload title apart from later setTitle changes; setOriginalTitle resets both.
        this.action = ToDoHandlerHelper.getAction(json);
        this.originalTitle = this.mTitle; // setting original title to the one
                                          // received by the payload
    }

    private String getJsonString(final JSONObject json, final String jsonField) {
        if (json.containsKey(jsonField)) {
            return (String) json.get(jsonField);
        }
        return null;
    }

    public void setKey(String key) {
        this.mKey = key;
    }

    public String getKey() {
        return this.mKey;
    }

    public void setTitle(String title) {
        this.mTitle = title;
    }

    public String getTitle() {
        return this.mTitle;
    }

    /**
     * Sets both the title and the original title of the book.
     * 
     * @param title
     *            the original title of the book
     */
    public void setOriginalTitle(final String title) {
        this.mTitle = title;
        this.originalTitle = title;
    }

    public String getOriginalTitle() {
        return originalTitle;
    }

    
    public void setType(String type) {
        this.mType = type;
    }

    public String getType() {
        return this.mType;
    }

    public void setGUID(String guid) {
        this.guid = guid;
    }

    public String getGUID() {
        return this.guid;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public String getSubtitle() {
        return this.subtitle;
    }

    public void setStatusCode(int status) {
        this.statusCode = status;
    }

    public int getStatusCode() {
        return this.statusCode;
    }

    public void setTransportMethods(List transports) {
        this.transportMethods = transports;
    }

    /** Transports excluded for the book's sidecar download: none are recorded for an item (null = none excluded). */
    public List getSameBookStates() { return null; }

    public List getTransportMethods() {
        return this.transportMethods;
    }

    /** The transports a download of the item may use (what the transfer request takes). */
    public List getTransferProperties() {
        return getTransportMethods();
    }

    public void setHeaders(Map headers) {
        this.headers = headers;
    }

    public Map getHeaders() {
        return this.headers;
    }

    public void setURL(String url) {
        this.mURL = url;
    }

    public String getURL() {
        return this.mURL;
    }

    public boolean isForced() {
        return this.forced;
    }

    public boolean isSilentUpdate() {
        return this.silentUpdate;
    }

    public boolean hasUpdateRequestId() {
        // Treats an empty id the same as a missing one.
        return !StringUtil.isEmpty(updateRequestId);
    }

    /**
     * An empty or null id is replaced by one built from the current key, so set the key first.
     */
    public void setCorrelationId(final String correlationId) {
        this.correlationId = correlationId;
        // If no correlation id is provided, derive one from the content key
        // instead.
        if (StringUtil.isEmpty(this.correlationId)) {
            this.correlationId = ToDoHandlerHelper.buildCorrelationId(this.mKey);
        }
    }

    public String getCorrelationId() {
        return this.correlationId;
    }

    public void setStartTime(final long startTime) {
        this.startTime = startTime;
    }
    
    public long getStartTime() {
        return this.startTime;
    }
    
    public void setEndTime(final long endTime) {
        this.endTime = endTime;
    }

    public long getEndTime() {
        return this.endTime;
    }
    
    public void setRetryCount(int retryCount) {
        this.retryCount = retryCount;
    }
    
    public int getRetryCount() {
        return this.retryCount;
    }

    public String getUpdateRequestId() {
        return updateRequestId;
    }

    // Download handling state the handlers set and read while an item is fetched. Each defaults to
    // the plain case: a normal (not LPU, not optional) download the user did not start, no metrics.
    private boolean lpuDownload;
    private boolean intermediateLocation;
    private boolean metricsEnabled;
    private boolean optionalDownload;
    private boolean userInitiated;
    private int priority;
    private List downloadPriorities;
    private long lastUpdated;

    public boolean isLpuDownload() { return lpuDownload; }
    public void setLpuDownload(boolean lpuDownload) { this.lpuDownload = lpuDownload; }
    public boolean isLpu() { return isLpuDownload(); }
    /** Whether the download goes to an intermediate place first and is moved into place after. */
    public boolean useIntermediateLocation() { return intermediateLocation; }
    public void setUseIntermediateLocation(boolean value) { this.intermediateLocation = value; }
    public boolean isMetricsEnabled() { return metricsEnabled; }
    public void setMetricsEnabled(boolean metricsEnabled) { this.metricsEnabled = metricsEnabled; }
    public boolean isOptionalDownload() { return optionalDownload; }
    public void setOptionalDownload(boolean optionalDownload) { this.optionalDownload = optionalDownload; }
    public boolean isUserInitiated() { return userInitiated; }
    public void setUserInitiated(boolean userInitiated) { this.userInitiated = userInitiated; }
    public int getPriority() { return priority; }
    public void setPriority(int priority) { this.priority = priority; }
    /** Priorities (Integer) the transfer may run at; null when none were given. */
    public List getDownloadPriorities() { return downloadPriorities; }
    public void setDownloadPriorities(List downloadPriorities) { this.downloadPriorities = downloadPriorities; }
    public long getLastUpdated() { return lastUpdated; }
    public void setLastUpdated(long lastUpdated) { this.lastUpdated = lastUpdated; }

    private String action;
    private long receivedTime = -1;
    private long failureTime = -1;

    /** The to-do action of the payload (download, remove, cancel ...). */
    public String getAction() { return action; }
    /** When the to-do item was received from the server. */
    public long getReceivedTime() { return receivedTime; }
    public void setReceivedTime(long time) { this.receivedTime = time; }
    public long getFailureTime() { return failureTime; }
    public void setFailureTime(long time) { this.failureTime = time; }
    /** Failures are reported where metrics are enabled. */
    public boolean shouldReportFailure() { return isMetricsEnabled(); }
}
