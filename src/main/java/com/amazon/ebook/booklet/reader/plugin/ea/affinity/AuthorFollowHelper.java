package com.amazon.ebook.booklet.reader.plugin.ea.affinity;

import com.amazon.ebook.booklet.reader.plugin.ea.EndActionsPluginWeblabHelper;
import com.amazon.ebook.booklet.reader.plugin.ea.ui.Context;
import com.amazon.ebook.booklet.reader.plugin.ea.util.LocalStorageHelper;
import com.amazon.ebook.booklet.reader.utils.WirelessUtil;
import com.amazon.ebook.util.log.Log;
import com.amazon.ebook.util.thread.ThreadPool;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Helper class to fetch and store the Follow Author status
 *
 */

public class AuthorFollowHelper {

    /**
     * Receives true or false for a known status, or null when a change failed or could not be
     * attempted.
     */
    public interface FollowAuthorStatusListener {
        default void onFollowStatusChanged(String asin, Boolean isFollowing) { onFollowStatus(asin, isFollowing); }

        default void onFollowStatus(String asin, Boolean isFollowing) { }
    }

    /**
     * Posts a follow or unfollow change off the calling thread and reports the outcome to
     * listeners of that asin.
     */
    private class SetFollowTask implements Runnable {
        final String asin;
        final boolean follow;
        final String ref;
        final Context context;

        SetFollowTask(final Context context, final String asin, final boolean follow, final String ref) {
            this.asin = asin;
            this.ref = ref;
            this.context = context;
            this.follow = follow;
        }

        @Override
        public void run() {
            // Without wifi the listeners get null, but the request is still attempted afterwards,
            // so they may be notified twice.
            if (!WirelessUtil.isWirelessConnected()) {
                LOG.warning("Wifi is not turned on. Cannot set status update");
                notifyListeners(asin, null);
            }
            if (follow) {
                boolean results = apiService.follow(context, asin, ref);
                // A failed follow is reported as null, not false, so listeners can tell failure
                // from an unfollowed state.
                notifyListeners(asin, results ? true : null);
                if (results) {
                    // Only a successful follow updates the cache and marks the tooltip as seen.
                    cacheStatus(context, asin, true);
                    setHint(context, true);
                    if (Log.bhD()) {
                        LOG.debug("Follow post successful!");
                    }
                }
            } else {
                boolean results = apiService.unfollow(context, asin, ref);
                notifyListeners(asin, results ? false : null);
                if (results) {
                    cacheStatus(context, asin, false);
                    if (Log.bhD()) {
                        LOG.debug("Un-Follow post successful!");
                    }
                }
            }
        }
    }

    /**
     * Fetches the remote status; on failure it falls back to the cached value so listeners still
     * get an answer.
     */
    private class FetchStatusTask implements Runnable {
        final String asin;
        final String ref;
        final Context context;

        FetchStatusTask(final Context context, final String asin, final String ref) {
            this.asin = asin;
            this.ref = ref;
            this.context = context;
        }

        @Override
        public void run() {
            if (!WirelessUtil.isWirelessConnected()) {
                LOG.warning("Wifi is not turned on. Cannot get a status update");
                return;
            }
            FollowStatus status = apiService.fetchStatus(context, asin, ref);
            if (status != null) {
                setHint(context, status.hasSeenTooltip());
                cacheStatus(context, asin, status.isFollowing());
                notifyListeners(asin, status.isFollowing());
            } else {
                Boolean cachedValue = getCachedStatus(context, asin);
                if (cachedValue != null) {
                    // Rewriting the cached value also loads a disk-only value into the in-memory
                    // cache.
                    cacheStatus(context, asin, cachedValue);
                    notifyListeners(asin, cachedValue);
                } else {
                    LOG.info("No status in cache or local storage for this asin");
                }
            }
        }
    }

    private static final String KEY_HINT = "followauthor.hint";
    private static final String KEY_STATUS = "followauthor.status";

    private static final Log LOG = Log.vd("AuthorFollowHelper");
    /**
     * Static map replaced on every construction, so listeners registered before cleanup are lost.
     */
    private static Map<String, List<FollowAuthorStatusListener>> listenersByAsin;
    private static AuthorFollowHelper instance;

    private com.amazon.ebook.booklet.reader.plugin.ea.affinity.AuthorFollowAPIService apiService;

    // temporary caching to save repetitive io
    private static Map<String, Boolean> followCache = new HashMap<>();
    // in-memory copy of the hint, set whenever the hint is stored
    private Boolean hint = null;

    private AuthorFollowHelper() {
        listenersByAsin = new HashMap<>();
        apiService = createApiService();
    }

    public boolean isUsingV2() {
        return apiService instanceof AuthorFollowAPIServiceV2;
    }

    /**
     * The feature check runs once per instance, so the chosen API version is fixed until cleanup
     * drops the instance.
     */
    private com.amazon.ebook.booklet.reader.plugin.ea.affinity.AuthorFollowAPIService createApiService() {
        if (EndActionsPluginWeblabHelper.acy()) {
            return new AuthorFollowAPIServiceV2();
        }
        return new AuthorFollowAPIServiceV1();
    }


    /**
     * Gets an instance of AuthorFollowHelper. Returns a new instance if a previous one
     * was not found.
     * @return AuthorFollowHelper
     */
    public static AuthorFollowHelper getInstance() {
        // Lazy creation is not synchronized; two threads calling at once could each build an
        // instance.
        if (instance == null) {
            instance = new AuthorFollowHelper();
        }
        return instance;
    }

    /**
     * Asynchronous call to fetch the follow status
     * @param context - context
     * @param asin - asin
     * @param ref - ref
     */
    public void fetchStatus(final Context context, String asin, String ref) {
        ThreadPool.getInstance().execute(new FetchStatusTask(context, asin, ref), "FAGet_" + asin);
    }

    /**
     * Asynchronous call to change the following status. It posts the follow or unfollow
     * request and notifies the listeners with the result
     * @param context - context
     * @param asin - asin
     * @param ref - ref
     * @param follow - boolean - true to follow, false to unfollow
     */
    public void setFollow(final Context context, String asin, String ref, boolean follow) {
        // The task name includes the asin and the target state, e.g. "FASet_B01_true".
        ThreadPool.getInstance().execute(new SetFollowTask(context, asin, follow, ref), "FASet_".concat(asin) + "_" + String.valueOf(follow));
    }

    /**
     * Add a listener for follow author status updates
     * @param asin - asin
     * @param listener - FollowAuthorStatusListener
     */
    public void addListener(String asin, FollowAuthorStatusListener listener) {
        // Each listener is registered once per asin; adding it again has no effect.
        List<FollowAuthorStatusListener> listeners = listenersByAsin.computeIfAbsent(asin, (key) -> new ArrayList<>(1));
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    /**
     * Refreshes the status of every author that has listeners: from the cache (what is known
     * without a connection) or from the service.
     */
    public void refreshStatus(Context context, boolean fromCache) {
        final List<String> asins;
        synchronized (listenersByAsin) {
            asins = new ArrayList<String>(listenersByAsin.keySet());
        }
        for (String asin : asins) {
            if (fromCache) {
                final Boolean cached = getCachedStatus(context, asin);
                if (cached != null) {
                    notifyListeners(asin, cached);
                }
            } else {
                fetchStatus(context, asin, null);
            }
        }
    }

    public void addStatusListener(String asin, FollowAuthorStatusListener listener) { addListener(asin, listener); }
    public void addFollowStatusListener(String asin, FollowAuthorStatusListener listener) { addListener(asin, listener); }
    public void requestFollowStatus(Context context, String asin, String ref) { fetchStatus(context, asin, ref); }
    public void refreshFollowStatus(Context context, String asin, String ref) { fetchStatus(context, asin, ref); }
    public void changeFollowStatus(Context context, String asin, String ref, boolean follow) { setFollow(context, asin, ref, follow); }
    public void updateFollow(Context context, String asin, String ref, boolean follow) { setFollow(context, asin, ref, follow); }
    /** Whether the follow hint was seen (null when unknown). */
    public Boolean getFollowSetting(Context context) { return getHint(context); }
    public Boolean getFollowState(Context context) { return getHint(context); }
    public void setFollowState(Context context, boolean hasSeenTooltip) { setHint(context, hasSeenTooltip); }

    /**
     * Returns a boolean from local storage to tell whether or not a tooltip has been seen
     * @param context - Context
     * @return - boolean
     */
    public Boolean getHint(Context context) {
        // the in-memory value takes precedence over local storage
        if (this.hint != null) {
            return this.hint;
        }
        LocalStorageHelper localStorage = context.adE();
        if (localStorage.contains(KEY_HINT)) {
            return localStorage.getBoolean(KEY_HINT);
        }
        return null;
    }

    /**
     * Removes all listeners and drops the current instance
     */
    public void cleanup() {
        LOG.info("Cleaning the listenersMap");
        listenersByAsin.clear();
        LOG.info("Cleaning the AuthorFollowHelper");
        instance = null;
    }

    /**
     * Cache the hasSeenTooltip status on disk and in memory
     * @param context - Context
     * @param hasSeenTooltip - boolean
     */
    public synchronized void setHint(Context context, boolean hasSeenTooltip) {
        // Memory is set first so getHint returns the new value even before storage is read again.
        this.hint = hasSeenTooltip;
        context.adE().put(KEY_HINT,
                String.valueOf(hasSeenTooltip));
    }

    /**
     * Cache the following status on disk and in memory
     * @param context - Context
     * @param asin - asin
     * @param isFollowing - boolean
     */
    private synchronized void cacheStatus(Context context, String asin, boolean isFollowing) {
        // populate hash cache
        followCache.put(asin, isFollowing);
        // store on disk
        LocalStorageHelper localStorage = context.adE();
        // Storage key is asin-prefixed, e.g. "B01.followauthor.status".
        String key = asin.concat(".").concat(KEY_STATUS);
        localStorage.put(key, String.valueOf(isFollowing));
    }

    /**
     * Gets cached status
     * @param context - Context
     * @param asin - asin
     * @return  boolean
     */
    public synchronized Boolean getCachedStatus(Context context, String asin) {
        LocalStorageHelper localStorage = context.adE();
        String key = asin.concat(".").concat(KEY_STATUS);
        // check in-memory cache
        if (followCache.containsKey(asin)) {
            return followCache.get(asin);
        }
        // get from local storage
        if (localStorage.contains(key)) {
            return localStorage.getBoolean(key);
        }
        // didn't find a value
        return null;
    }

    /**
     * Notify listeners with results
     * @param asin - asin
     * @param isFollowing - boolean
     */
    private void notifyListeners(String asin, Boolean isFollowing) {
        List<FollowAuthorStatusListener> listeners = listenersByAsin.get(asin);
        if (listeners != null) {
            for (FollowAuthorStatusListener l : listeners) {
                l.onFollowStatusChanged(asin, isFollowing);
            }
        }
    }
}
