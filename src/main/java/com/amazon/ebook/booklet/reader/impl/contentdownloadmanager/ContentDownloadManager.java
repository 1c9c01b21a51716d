/*
 * Gates progressive book downloads behind a remote feature check and passes download, cancel and
 * verify requests to one shared DownloadManagerRequestCreator. Requested items are tracked in a
 * static map of cdeType by cdeKey. getInstance must run first because it creates the instance, the
 * creator and the map together. When the feature is off, the gated methods return false and leave
 * the map as it is.
 */
package com.amazon.ebook.booklet.reader.impl.contentdownloadmanager;

import com.amazon.ebook.util.log.Log;
import com.amazon.kindle.apps.util.KWISUtils;
import com.amazon.kindle.restricted.webservices.todo.ToDoItem;

import java.util.HashMap;
import java.util.Map;

public class ContentDownloadManager
{
    private static final Log LOG = Log.getLogger("ContentDownloadManager");
    private static final String YJL_FEATURE_NAME = "YJLRProgressiveDownloads";
    private static final String YJL_FEATURE_KEY = "EINK_YJLR_PROGRESSIVE_DOWNLOADS_297281";
    private static final String DEFAULT_TREATMENT = "C";
    private static final String TREATMENT_VARIANT = "T1";
    private static final int TIMEOUT = 300;

    /**
     * Static and created once by getInstance, so every caller shares one instance and one tracking
     * map.
     */
    private static ContentDownloadManager instance;
    private static DownloadManagerRequestCreator requestCreator;

    public static final String METRICS_FEATURE_NAME = "ProgressiveDownloadsMetrics";
    public static final String METRICS_FEATURE_KEY = "EINK_PROGRESSIVE_DOWNLOADS_METRICS_252289";

    public static Map<String, String> enqueuedDownloads;

    /**
     * All three statics are set only on the first call. A manager built with new skips this step
     * and leaves requestCreator and the map null.
     */
    public static ContentDownloadManager getInstance() {
        if (instance == null) {
            instance = new ContentDownloadManager();
            requestCreator = new DownloadManagerRequestCreator();
            enqueuedDownloads = new HashMap<>();
        }
        return instance;
    }

    /**
     * Returns true only when the feature is on and the creator accepts the request. The key is
     * stored only after that, so a failed request leaves the map unchanged. Requesting the same
     * key again overwrites its earlier cdeType.
     */
    public boolean requestDownload(String cdeKey, String cdeType, String manifestPath, String bookPath, int sortPosition, ToDoItem toDoItem) {
        if (isFeatureEnabled()) {
            if (requestCreator.createDownloadRequest(cdeKey, cdeType, manifestPath, bookPath, sortPosition, toDoItem)) {
                enqueuedDownloads.put(cdeKey, cdeType);
                LOG.info("Requested book download is successful");
                return true;
            } else {
                LOG.error("Failed to create a request for BookDownload");
            }
        } else {
            LOG.debug("The book download is already being enqueued or web labs is turned off");
        }
        return false;
    }

    /** The downloads requested and not cancelled: cdeType by cdeKey. */
    public Map<String, String> getActiveDownloads() {
        return enqueuedDownloads;
    }

    /** The flag says the caller also drops the item's transfers; the manager's request is cancelled the same way. */
    public boolean cancelDownload(String cdeKey, String cdeType, boolean removeTransfers) {
        return cancelDownload(cdeKey, cdeType);
    }

    /** Asks the manager to fetch the assets of a preloaded manifest (the book's folder is the manifest's). */
    public boolean preloadNonRequiredAssets(String cdeKey, String cdeType, String manifestPath, int priority) {
        // The book path is the manifest's parent folder, so /a/b/m.json gives /a/b. A bare file
        // name has no parent and gives null.
        return requestDownload(cdeKey, cdeType, manifestPath, new java.io.File(manifestPath).getParent(), priority, null);
    }

    public boolean cancelDownload(String cdeKey, String cdeType) {
        if (isFeatureEnabled()) {
            LOG.info("Created a CancleDownloadRequest");
            // The entry is dropped before the creator is asked, so it is gone even when the cancel
            // request fails.
            enqueuedDownloads.remove(cdeKey);
            return requestCreator.createCancelRequest(cdeKey, cdeType);
        }
        LOG.debug("Weblabs for Progressive downloads is turned off");
        return false;
    }

    public void cancelAllDownloads () {
        if (isFeatureEnabled()){
            LOG.info("Cancel all downloads");
            // cancelDownload removes entries, so iterate over a snapshot
            for (Map.Entry<String, String> entry : new HashMap<>(enqueuedDownloads).entrySet()) {
                cancelDownload(entry.getKey(), entry.getValue());
            }
        }
        LOG.debug("Weblabs for Progressive downloads is turned off");
    }

    public boolean verifyDownload(String cdeKey, String cdeType) {
        if (isFeatureEnabled()) {
            LOG.info("verify Download For YJ Download");
            return requestCreator.verifyDownload(cdeKey, cdeType);
        }
        LOG.debug("Weblabs for Progressive downloads is turned off");
        return false;
    }

    /**
     * Unlike cancelDownload, this skips the feature check and sends no request. It only stops
     * tracking the key.
     */
    public void forgetDownload(String cdeKey, String cdeType) {
        enqueuedDownloads.remove(cdeKey);
    }

    private String buildKey(String cdeKey, String cdeType) {
        return cdeKey + "_" + cdeType;
    }

    public static void registerFeatures() {
        KWISUtils.registerFeature(YJL_FEATURE_NAME, YJL_FEATURE_KEY);
        KWISUtils.registerFeature(METRICS_FEATURE_NAME, METRICS_FEATURE_KEY);
    }

    /**
     * Each gated method calls this afresh rather than storing the answer, so a changed treatment
     * applies from the next call.
     */
    private static boolean isFeatureEnabled() {
        return KWISUtils.isFeatureOnInKWIS(YJL_FEATURE_NAME, YJL_FEATURE_KEY, DEFAULT_TREATMENT, TREATMENT_VARIANT, TIMEOUT);
    }
}
