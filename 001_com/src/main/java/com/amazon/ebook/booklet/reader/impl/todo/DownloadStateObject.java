package com.amazon.ebook.booklet.reader.impl.todo;

import com.amazon.ebook.booklet.reader.sdk.todo.AMSFlowStateEnum;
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
    
    public ContentUpdateManager getUpdateManager() {
        return updateManager;
    }
    
    public ItemPayloadAttributes getPayloadAttributes() {
        return payloadAttributes;
    }
    
    public int getPayloadSize(){
        // The value returned is the retry count from the payload attributes, and this throws if no
        // attributes have been set.
        return payloadAttributes.getRetryCount();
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

    // Other names callers use for the members above.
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
}
