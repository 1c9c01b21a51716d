package com.amazon.ebook.booklet.reader.sdk.todo;

import com.amazon.ebook.util.log.Log;

/**
 * Mutable description of one downloadable asset: where it comes from, where it goes, and how far
 * its download has got.
 */
public class Asset {
    private static final Log LOG = Log.getLogger("Asset");
    private String id;
    private String url;
    private String filePath;
    private long fileSize;
    private String checksum;
    private String digest;
    private String mimeType;
    private DownloadStateEnum downloadState;
    private AssetRequirementEnum requirement;
    private AssetTypeEnum assetType;
    private int errorCode;
    private String errorMessage;
    private String tempPath;
    private String destinationPath;
    private long totalBytes;
    private long downloadedBytes;
    private long timestamp;
    private boolean complete;
    private boolean reserved;
    private String fileName;
    private boolean paused;
    private long expiryTime;
    private long retryDelay;

    public void setRequirement(AssetRequirementEnum requirement) {
        this.requirement = requirement;
    }

    public AssetRequirementEnum getRequirement() {
        return this.requirement;
    }

    /**
     * No transition check is made here. DownloadStateMachine.canTransition holds the allowed
     * moves.
     */
    public void setDownloadState(DownloadStateEnum downloadState) {
        this.downloadState = downloadState;
    }

    public DownloadStateEnum getDownloadState() {
        return this.downloadState;
    }

    /**
     * A new asset starts initialized, of unknown type, optional, with nothing downloaded. Every
     * field not set here stays null, zero or false until a setter runs.
     */
    public Asset() {
        this.timestamp = 0L;
        this.retryDelay = 0L;
        this.downloadState = DownloadStateEnum.initialized;
        this.assetType = AssetTypeEnum.unknownAsset;
        this.requirement = AssetRequirementEnum.optional;
        this.downloadedBytes = 0L;
    }

    public String getUrl() {
        return this.url;
    }

    public String getChecksum() {
        return this.checksum;
    }

    public long getFileSize() {
        return this.fileSize;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setChecksum(String checksum) {
        this.checksum = checksum;
    }

    public void setFileSize(long fileSize) {
        this.fileSize = fileSize;
    }

    /** Where the downloaded asset is kept. */
    public String getLocalPath() { return getFilePath(); }

    public String getFilePath() {
        return this.filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public int getErrorCode() {
        return this.errorCode;
    }

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    public void setDownloadedBytes(long downloadedBytes) {
        this.downloadedBytes = downloadedBytes;
    }

    public long getDownloadedBytes() {
        return this.downloadedBytes;
    }

    /**
     * Logs a warning when no message was set but still returns null, so callers must handle null.
     */
    public String getErrorMessage() {
        if (this.errorMessage == null) {
            LOG.warning("Invoked this method for null error message");
        }
        return this.errorMessage;
    }

    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public AssetTypeEnum getAssetType() {
        return this.assetType;
    }

    public void setAssetType(AssetTypeEnum assetType) {
        this.assetType = assetType;
    }

    public void setDestinationPath(String destinationPath) {
        this.destinationPath = destinationPath;
    }

    public String getDestinationPath() {
        return this.destinationPath;
    }

    public void setTempPath(String tempPath) {
        this.tempPath = tempPath;
    }

    public String getTempPath() {
        return this.tempPath;
    }

    public String getId() {
        return this.id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public long getTotalBytes() {
        return this.totalBytes;
    }

    public void setTotalBytes(long totalBytes) {
        this.totalBytes = totalBytes;
    }

    public void setMimeType(String mimeType) {
        this.mimeType = mimeType;
    }

    public String getMimeType() {
        return this.mimeType;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public String getFileName() {
        return this.fileName;
    }

    public void setComplete(boolean complete) {
        this.complete = complete;
    }

    public boolean isComplete() {
        return this.complete;
    }

    public void setDigest(String digest) {
        this.digest = digest;
    }

    public String getDigest() {
        return this.digest;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public long getTimestamp() {
        return this.timestamp;
    }

    public void setRetryDelay(long retryDelay) {
        this.retryDelay = retryDelay;
    }

    public long getRetryDelay() {
        return this.retryDelay;
    }

    public void setExpiryTime(long expiryTime) {
        this.expiryTime = expiryTime;
    }

    public long getExpiryTime() {
        return this.expiryTime;
    }

    public void setPaused(boolean paused) {
        this.paused = paused;
    }

    public boolean isPaused() {
        return this.paused;
    }

    /**
     * True only for an optional asset of type kindleMainAttachable. equals is called on the
     * constants, so a null requirement or type gives false rather than an exception.
     */
    public boolean isOptionalAttachment() {
        return AssetRequirementEnum.optional.equals(this.requirement) && AssetTypeEnum.kindleMainAttachable.equals(this.assetType);
    }

    /** Server response details kept for the download report. */
    private String responseContext;
    private String eTag;
    private String lastModified;
    /** When the fetch started and ended (ms); 0 until it happens. */
    private long fetchStartTime;
    private long fetchEndTime;
    private boolean contentChanged;

    public String getResponseContext() { return responseContext; }
    public void setResponseContext(String responseContext) { this.responseContext = responseContext; }
    public String getETag() { return eTag; }
    public void setETag(String eTag) { this.eTag = eTag; }
    public String getLastModified() { return lastModified; }
    public void setLastModified(String lastModified) { this.lastModified = lastModified; }
    public long getFetchStartTime() { return fetchStartTime; }
    public void setFetchStartTime(long fetchStartTime) { this.fetchStartTime = fetchStartTime; }
    public long getFetchEndTime() { return fetchEndTime; }
    public void setFetchEndTime(long fetchEndTime) { this.fetchEndTime = fetchEndTime; }
    public boolean isContentChanged() { return contentChanged; }
    public void setContentChanged(boolean contentChanged) { this.contentChanged = contentChanged; }

    public boolean isOptional() { return AssetRequirementEnum.optional.equals(this.requirement); }
    public AssetTypeEnum getType() { return getAssetType(); }
    public DownloadStateEnum getState() { return getDownloadState(); }
    public long getSize() { return getFileSize(); }
    public String getFinalPath() { return getDestinationPath(); }
    public String getIntermediatePath() { return getTempPath(); }
    public String getDownloadPath() { return getTempPath(); }
    public void setContentPath(String path) { setDestinationPath(path); }
    /** A download that landed in a temporary place must be moved to its destination. */
    public boolean isMoveRequired() {
        return getTempPath() != null && !getTempPath().equals(getDestinationPath());
    }

    private long downloadStartTime;
    private long downloadEndTime;
    private long lastDownloaded;

    /** When this download of the asset started and ended (0 while not downloaded in this session). */
    public void setDownloadStartTime(long time) { downloadStartTime = time; }
    public long getDownloadStartTime() { return downloadStartTime; }
    public void setDownloadEndTime(long time) { downloadEndTime = time; }
    public long getDownloadEndTime() { return downloadEndTime; }

    /** When the asset was last downloaded, as recorded in the stored asset metadata. */
    public void setLastDownloaded(long time) { lastDownloaded = time; }
    public long getLastDownloaded() { return lastDownloaded; }

    /** True when the asset finished downloading in this session (rather than kept from before). */
    public boolean isNewlyDownloaded() { return downloadEndTime > 0; }

    /** True when the asset is already complete on the device, so nothing has to be transferred. */
    public boolean isAlreadyAvailable() { return isComplete(); }

    /** The sidecar file kept next to the downloaded asset, or null when it has none. */
    private String sidecarPath;

    public String getSidecarPath() {
        return this.sidecarPath;
    }

    public void setSidecarPath(String sidecarPath) {
        this.sidecarPath = sidecarPath;
    }

    // The setters the manifest parser and download handlers call, and the manifest's endpoint data.
    public void setType(AssetTypeEnum type) { setAssetType(type); }
    public void setSize(Long size) { setFileSize(size == null ? 0 : size.longValue()); }
    public void setDownloadPath(String path) { setTempPath(path); }
    /** Whether the asset is already on the device (nothing to download). */
    public boolean isAlreadyPresent() { return isAlreadyAvailable(); }

    private String manifestPath;
    private String endpointType;
    private String directUrl;
    private Long expiresAfter;
    private boolean last;
    private long optimalChunkSize = -1;

    /** Where the manifest describing this asset was stored. */
    public String getManifestPath() { return manifestPath; }
    public void setManifestPath(String path) { this.manifestPath = path; }
    /** The kind of endpoint (download service) the manifest names for this asset. */
    public String getEndpointType() { return endpointType; }
    public void setEndpointType(String type) { this.endpointType = type; }
    /** The direct (optimal-endpoint) URL, valid for expiresAfter; null when the manifest gives none. */
    public String getDirectUrl() { return directUrl; }
    public void setDirectUrl(String url) { this.directUrl = url; }
    public Long getExpiresAfter() { return expiresAfter; }
    public void setExpiresAfter(Long expiresAfter) { this.expiresAfter = expiresAfter; }
    /** Whether this is the last resource the manifest lists. */
    public boolean isLast() { return last; }
    public void setLast(boolean last) { this.last = last; }
    /** The URL to download from: the direct URL when the manifest gave one, the endpoint URL otherwise. */
    public String getOptimalUrl() { return directUrl != null ? directUrl : getUrl(); }
    /** The chunk size to download in (-1: the transfer service's default). */
    public long getOptimalChunkSize() { return optimalChunkSize; }
    public void setOptimalChunkSize(long size) { this.optimalChunkSize = size; }
}
