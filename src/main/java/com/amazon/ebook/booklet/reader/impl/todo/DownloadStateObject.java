package com.amazon.ebook.booklet.reader.impl.todo;

import com.amazon.ebook.booklet.reader.sdk.todo.AMSFlowStateEnum;
import com.amazon.ebook.booklet.reader.sdk.todo.Asset;
import com.amazon.ebook.booklet.reader.sdk.todo.ContentUpdateManager;
import com.amazon.ebook.booklet.reader.sdk.todo.DownloadStateEnum;
import com.amazon.ebook.booklet.reader.sdk.todo.DownloadTypeEnum;
import com.amazon.ebook.booklet.reader.sdk.todo.StateObject;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * A mutable object used to track download state
 */
public class DownloadStateObject extends StateObject {

    private final String contentKey;
    private ItemPayloadAttributes payloadAttributes = null;
    private String localPath = null;
    private String downloadUrl = null;
    private DownloadTypeEnum downloadType;
    private ContentUpdateManager updateManager = null;
    private boolean completed = false;
    private boolean updatePending = false;
    private boolean cancelled = false;
    private AMSFlowStateEnum amsFlowState = AMSFlowStateEnum.AMSNOTCALLED;
    /**
     * A value of -1 means no time has been scheduled yet.
     */
    private long scheduledTime = -1;
    private String profileId = null;
    private final List urls = new ArrayList();
    private final Set assetIds = new HashSet();
    private final long creationTime = createdAt;

    public DownloadStateObject() {
        this(null);
    }
    
    public DownloadStateObject(final String key) {
        contentKey = key;
    }

    public void setPayloadAttributes(ItemPayloadAttributes attribs) {
        payloadAttributes = attribs;
        // Setting attributes also resets the pending flag from the silent-update attribute, so
        // attribs must not be null.
        updatePending = attribs.isSilentUpdate();
    }

    public void setUpdateManager( ContentUpdateManager contentUpdateManager ) {
        updateManager = contentUpdateManager;
    }
    
    /** The content update (if any) that waits for the item's sidecar downloads. */
    public ContentUpdateManager getSidecarDownloadCompleteHandler() {
        return getUpdateManager();
    }

    public ContentUpdateManager getUpdateManager() {
        return updateManager;
    }
    
    public ItemPayloadAttributes getPayloadAttributes() {
        return payloadAttributes;
    }
    
    public long getPayloadSize(){
        // The size of the book in bytes, -1 when unknown.
        return bookSize;
    }
    
    public void setLocalPath(String path) {
        localPath = path;
    }
    
    public String getLocalPath() {
        return localPath;
    }
    
    public String getDownloadUrl() {
        return downloadUrl;
    }

    public void setDownloadUrl(String downloadUrl) {
        this.downloadUrl = downloadUrl;
    }

    public void setDownloadType(final DownloadTypeEnum downloadType) {
        this.downloadType = downloadType;
    }

    public DownloadTypeEnum getDownloadType() {
        return downloadType;
    }
    
    public void setCompleted(boolean completed) {
        this.completed = completed;
        if (completed && completionTime < 0) {
            completionTime = System.currentTimeMillis();
        }
    }
    
    public boolean isCompleted() {
        return completed;
    }
    
    public String getContentKey() {
        return contentKey;
    }
    
    public boolean isUpdatePending() {
        return updatePending;
    }
    
    public void setAmsFlowState(AMSFlowStateEnum amsFlowState) {
        this.amsFlowState = amsFlowState;
    }
    
    public AMSFlowStateEnum getAmsFlowState() {
        return amsFlowState;
    }
    
    /**
     * The update manager is cleaned up once and then dropped, so repeated calls are harmless.
     */
    public void clearUpdateState() {
        updatePending = false;
        if(updateManager != null) {
            updateManager.cleanup();
            updateManager = null;
        }
    }

    @Override
    public String getTitle() {
        // Needs payload attributes to be set first; otherwise this and toString throw
        // NullPointerException.
        return payloadAttributes.getTitle();
    }
    
    @Override
    public String toString(){
        return "creationTime:"+creationTime+" lastModified:"+getLastModified()+" cdeKey:"+payloadAttributes.getKey()+" cdeType:"+payloadAttributes.getType()+" currentState:"+getCurrentState()+ " downloadType:"+downloadType;
    }
    
    public long getScheduledTime() {
        return scheduledTime;
    }

    public void setScheduledTime(final long scheduledTime) {
        this.scheduledTime = scheduledTime;
    }

    public boolean isCancelled() {
        return cancelled;
    }

    public void setCancelled( boolean cancelled ) {
        this.cancelled = cancelled;
    }

    /** The profile the download belongs to (set when it is assigned). */
    public void setProfileId(String profileId) {
        this.profileId = profileId;
    }

    public String getProfileId() {
        return profileId;
    }

    /** The owner of the download: the profile it was assigned to. */
    public String getCustomerId() { return getProfileId(); }

    public boolean isFinished() { return isCompleted(); }

    public ItemPayloadAttributes getItemAttributes() { return getPayloadAttributes(); }

    public DownloadStateEnum getCurrentState() { return getState(); }

    public long getLastModified() { return getLastUpdated(); }

    /** Whether the download is a silent update of content already on the device. */
    public boolean isSilentUpdate() {
        return payloadAttributes != null && payloadAttributes.isSilentUpdate();
    }

    /** The URLs the item was requested from, in order. */
    public List getUrls() {
        return urls;
    }

    public void addUrl(String url) {
        urls.add(url);
    }

    /** The ids of the assets downloaded for the item. */
    public Set getDownloadIds() {
        return assetIds;
    }

    public void addAssetId(String assetId) {
        assetIds.add(assetId);
    }

    public String getContentPath() { return getLocalPath(); }
    public String getFilePath() { return getLocalPath(); }
    public String getBookPath() { return getLocalPath(); }
    public void setFilePath(String path) { setLocalPath(path); }
    public void setContentPath(String path) { setLocalPath(path); }
    public String getBookId() { return getContentKey(); }
    public ContentUpdateManager getContentUpdateManager() { return getUpdateManager(); }
    public void setUrl(String url) { setDownloadUrl(url); }

    /** The keys of the transfers this download depends on: its assets. */
    public Set getDependencyKeys() { return getDownloadIds(); }

    /** True while the download has been started and not yet finished. */
    public boolean isInProgress() { return !isCompleted() && !isCancelled(); }
    public Set getRequestIds() { return getDownloadIds(); }

    // Further download facts the to-do handlers, post-processors and metrics record on the state.
    private String cdePath = null;
    private String intermediatePath = null;
    private String destinationPath = null;
    private String originalLprLocation = null;
    private String requestFormat = null;
    private String savedPosition = null;
    private boolean sidecarAvailable = false;
    private boolean progressiveDisabled = false;
    private boolean provisionedPayload = false;
    private boolean annotationExpected = false;
    private boolean syncRequested = false;
    private boolean ccUpdated = false;
    private boolean readyToOpen = false;
    private long completionTime = -1;
    private long bookSize = -1;
    private Asset parentAsset = null;

    public String getCdePath() { return cdePath; }
    public void setCdePath(String path) { this.cdePath = path; }
    /** The temporary folder the download's resources are unpacked to before they move to the CDE path. */
    public String getIntermediatePath() { return intermediatePath; }
    public void setIntermediatePath(String path) { this.intermediatePath = path; }
    /** Where the download is written; the local path when none was set. */
    public String getDestinationPath() { return destinationPath != null ? destinationPath : getLocalPath(); }
    public void setDestinationPath(String path) { this.destinationPath = path; }
    public String getLocalDownloadPath() { return getDestinationPath(); }
    public String getPath() { return getLocalPath(); }
    public String getLocation() { return getLocalPath(); }
    /** The path of the updated book a content update downloads (its local path). */
    public String getNewBookPath() { return getLocalPath(); }
    public String getOriginalLprLocation() { return originalLprLocation; }
    public void setOriginalLprLocation(String location) { this.originalLprLocation = location; }
    public String getRequestFormat() { return requestFormat; }
    public void setRequestFormat(String format) { this.requestFormat = format; }
    /** The reading position saved for the book before the download replaced it. */
    public String getSavedPosition() { return savedPosition; }
    public void setSavedPosition(String position) { this.savedPosition = position; }
    public boolean isSidecarAvailable() { return sidecarAvailable; }
    public void setSidecarAvailable(boolean available) { this.sidecarAvailable = available; }
    public boolean isProgressiveDisabled() { return progressiveDisabled; }
    public void setProgressiveDisabled(boolean disabled) { this.progressiveDisabled = disabled; }
    public boolean isProvisionedPayload() { return provisionedPayload; }
    public void setProvisionedPayload(boolean provisioned) { this.provisionedPayload = provisioned; }
    /** Whether an annotation (sidecar) file is expected with the download. */
    public boolean isAnnotationExpected() { return annotationExpected; }
    public void setAnnotationExpected(boolean expected) { this.annotationExpected = expected; }
    public boolean isSyncRequested() { return syncRequested; }
    public void setSyncRequested(boolean requested) { this.syncRequested = requested; }
    /** Whether the content catalog has been told about the finished download. */
    public boolean isCcUpdated() { return ccUpdated; }
    public void setCcUpdated(boolean updated) { this.ccUpdated = updated; }
    /** Whether the book may be opened (set once enough of it has arrived). */
    public boolean isReadyToOpen() { return readyToOpen; }
    public void setReadyToOpen(boolean ready) { this.readyToOpen = ready; }
    public void setFlag(boolean ready) { setReadyToOpen(ready); }
    /** When the download completed (-1 while it has not). */
    public long getCompletionTime() { return completionTime; }
    public void setCompletionTime(long time) { this.completionTime = time; }
    /** The size of the book in bytes, -1 when unknown. */
    public long getBookSize() { return bookSize; }
    public void setBookSize(long size) { this.bookSize = size; }
    /** The asset this download belongs to (a resource of a book), or null. */
    public Asset getParentAsset() { return parentAsset; }
    public void setParentAsset(Asset asset) { this.parentAsset = asset; }
    public AMSFlowStateEnum getAmsStatus() { return getAmsFlowState(); }
    private com.amazon.kindle.restricted.net.transfer.TransferStatus downloadStats = null;
    /** The transfer status recorded when the download finished. */
    public com.amazon.kindle.restricted.net.transfer.TransferStatus getDownloadStats() { return downloadStats; }
    public void setDownloadStats(com.amazon.kindle.restricted.net.transfer.TransferStatus stats) { this.downloadStats = stats; }
    /** The status of the download's assets: complete once the download has finished. */
    public class AssetStatus {
        private Object listener;
        public boolean isComplete() { return isCompleted(); }
        /** Who is told of asset progress; null when nobody waits any more. */
        public void setListener(Object listener) { this.listener = listener; }
    }
    private final AssetStatus assetStatus = new AssetStatus();
    public AssetStatus getAssetStatus() { return assetStatus; }
    public ItemPayloadAttributes getDownloadInfo() { return getPayloadAttributes(); }
    public ItemPayloadAttributes getBookInfo() { return getPayloadAttributes(); }
    /** Whether the catalog entry takes the book's reading progress (a provisioned payload), as the download handler passes it. */
    public boolean getCatalogData() { return isProvisionedPayload(); }
    /** The request format the download was made in; the post-download catalog updater takes it as its source. */
    public String getDownloadSource() { return getRequestFormat(); }
    public void setAttributes(ItemPayloadAttributes attribs) { setPayloadAttributes(attribs); }
    public void setContentUpdateManager(ContentUpdateManager manager) { setUpdateManager(manager); }
    /** Whether this download updates content already on the device (a silent update). */
    public boolean isContentUpdate() { return isUpdatePending(); }
    public boolean isLpuDownload() { return payloadAttributes != null && payloadAttributes.isLpuDownload(); }
    public int getPriority() { return payloadAttributes == null ? 0 : payloadAttributes.getPriority(); }
}
