package com.amazon.ebook.booklet.reader.impl.todo;

import com.amazon.ebook.booklet.reader.sdk.todo.Asset;
import com.amazon.ebook.util.log.Log;
import com.amazon.ebook.util.log.LogMessage;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * This class is used to track optional asset downloads.
 * The tracker maintains the assets still being downloaded for a given key.
 * Client is responsible for adding/removing asset being tracked;
 * a key is dropped from the tracker once its last asset is removed.
 */
public final class OptionalAssetDownloadTracker {
    /**
     * Maps a key to an ArrayList of assets. A key is present only while its list holds at least
     * one asset.
     */
    private final Map trackedAssets;

    private static final Log LOG = Log.getLogger("OptionalAssetDownloadTracker");
    private static final LogMessage addAssetMessage = new LogMessage("AddAssetToOptionalDownloadTracker", new String[] {"Key", "Asset"});
    private static final LogMessage removeAssetMessage = new LogMessage("RemoveAssetFromOptionalDownloadTracker", new String[] {"Key", "Asset"});
    private static final LogMessage removeKeyMessage = new LogMessage("RemoveKeyFromOptionalDownloadTracker", new String[] {"Key"});

    private OptionalAssetDownloadTracker() {
        // The map is wrapped as synchronized so the unsynchronized readers below see consistent
        // single calls; the multi-step add and remove also lock the tracker itself.
        trackedAssets = Collections.synchronizedMap(new HashMap());
    }

    /**
     * Holder idiom: the instance is created on first getInstance call, and class initialisation
     * makes that thread-safe.
     */
    private static final class SingletonHolder {
        static final OptionalAssetDownloadTracker INSTANCE = new OptionalAssetDownloadTracker();
    }

    public static OptionalAssetDownloadTracker getInstance() {
        return OptionalAssetDownloadTracker.SingletonHolder.INSTANCE;
    }

    /**
     * Add an asset for tracking
     */
    public synchronized void addAsset(String key, Asset asset) {
        // Adding the same asset twice keeps two entries, so it must be removed twice before the
        // key goes away.
        if (trackedAssets.containsKey(key)) {
            LOG.debug(addAssetMessage,new String[]{key,asset.getId()},"Adding asset for tracking");
            ((ArrayList<Asset>)trackedAssets.get(key)).add(asset);
        } else {
            LOG.debug(addAssetMessage, new String[]{key, asset.getId()}, "Start tracking for key");
            ArrayList<Asset> assets = new ArrayList<Asset>();
            assets.add(asset);
            trackedAssets.put(key, assets);
        }
    }

    /**
     * Remove an asset from tracking
     */
    public synchronized void removeAsset(String key, Asset asset) {
        if(trackedAssets.containsKey(key)){
            LOG.debug(removeAssetMessage, new String[] {key, asset.getId()}, "Remove asset from tracker");
            ((ArrayList<Asset>)trackedAssets.get(key)).remove(asset);
            // Dropping an emptied list keeps isTracking false for keys with nothing left to
            // download.
            if(((ArrayList<Asset>)trackedAssets.get(key)).isEmpty()){
                LOG.debug(removeKeyMessage, new String[] {key}, "Remove key from tracker");
                trackedAssets.remove(key);
            }
        } else {
            LOG.warn(removeAssetMessage, new String[] {key, asset.getId()}, "Attempt to remove un-tracked asset");
        }
    }

    public void trackAsset(String key, Asset asset) { addAsset(key, asset); }
    public boolean hasOngoingDownloads(String key) { return isTracking(key); }
    public int getOngoingDownloadCount(String key) { return getTrackedCount(key); }

    /** A failed optional asset is no longer waited for. */
    public void markFailed(String key, Asset asset) { removeAsset(key, asset); }

    /**
     * Check if a key is tracked
     */
    public boolean isTracking(String key) {
        return trackedAssets.containsKey(key);
    }

    /**
     * Return number of tracked asset belonging to a key
     */
    public synchronized int getTrackedCount(String key) {
        // Returns zero for an untracked key.
        ArrayList<Asset> assets = (ArrayList<Asset>)trackedAssets.get(key);
        return assets == null ? 0 : assets.size();
    }
}
