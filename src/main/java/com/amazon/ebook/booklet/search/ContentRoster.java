/*
 * Keeps cached views of the device's content catalog, keyed by file path, and picks the item the
 * indexer should work on next. The path map from getContentByPath feeds lazily built sets of
 * readable, unreadable, outdated and pending paths. Pending sets are computed per category: 0 asks
 * the indexer about metadata and 1 about content. getItemInNeedOfIndexing tries user requests
 * first and claims a path by starting a retry timer, which markIndexed clears on success. Content
 * and power events rebuild the caches on a reload thread, after which a polling scheduler thread
 * starts indexing roughly ten seconds later.
 */
package com.amazon.ebook.booklet.search;

import com.amazon.ebook.booklet.search.sdk.SearchIndexer.AbortIndexing;
import com.amazon.ebook.booklet.search.sdk.ElapsedTimer;
import com.amazon.ebook.booklet.search.sdk.SearchUtil;
import com.amazon.ebook.booklet.search.sdk.IndexSession;
import com.amazon.ebook.framework.device.event.PowerStateEvent;
import com.amazon.ebook.framework.device.event.PowerStateListener;
import com.amazon.ebook.util.log.PerfTimer;
import com.amazon.ebook.util.thread.NamedThread;
import com.amazon.ebook.booklet.search.sdk.Logger;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.SortedSet;
import java.util.TreeSet;

class ContentRoster implements com.amazon.ebook.framework.kos.event.ContentEventListener, PowerStateListener {
    private static final long SECOND_MILLIS = 1000;
    private static final long MINUTE_MILLIS = 60 * SECOND_MILLIS;
    private static final long HOUR_MILLIS = 60 * MINUTE_MILLIS;
    /**
     * Worked values: HOUR_MILLIS is 3,600,000 and DAY_MILLIS is 86,400,000; the hour is the retry
     * wait and the day is the recency window in isIndexingBehind.
     */
    private static final long DAY_MILLIS = 24 * HOUR_MILLIS;

    // To stay ahead of the user, we want to generate indexes for any item
    // that's been within the last day and within a current budget of
    // about 4MB.
    private static final int BEHIND_BYTES_LIMIT = 4*1024*1024;

    /**
     * Non-null while a reload thread runs; it is only tested and set under reloadLock, so
     * reloadAsync starts at most one such thread at a time.
     */
    private volatile NamedThread reloadThread = null;
    /**
     * Set when a reload is asked for while one is already running, so the finishing thread knows
     * to start one more.
     */
    private volatile boolean reloadPending = false;
    private Object reloadLock = new Object();

    private Map contentByPath; // of type Map<String, com.amazon.ebook.framework.kos.content.ContentItem>
    private Set readablePaths; // of type Set<String>
    private Set unreadablePaths; // of type Set<String>
    /**
     * Indexed by category index (0 metadata, 1 content); each entry stays null until
     * getPendingPaths builds it and returns to null on reloadCaches.
     */
    private Set[] pendingPathsByScope = new Set[2]; // of type Set<String>
    private Set/*<String>*/ outdatedPaths;
    private Set/*<String>*/ pendingRequests;
    /**
     * Per category, maps a path to the ElapsedTimer started when it was last claimed; the entry
     * stays until markIndexed removes it, so a remaining entry marks an attempt that has not
     * finished successfully.
     */
    private Map[] retryTimestamps = new Map[2];
    /**
     * -1 until getItemInNeedOfIndexing first finds an item; afterwards it holds the scope of the
     * last pick, which is tried first on the next call.
     */
    private int lastScope = -1;

    private long lastChangeMillis = 0;

    /**
     * Long.MAX_VALUE means nothing is scheduled; it is read and written only while holding the
     * scheduler object's monitor.
     */
    private long scheduledIndexingMillis = Long.MAX_VALUE;
    /**
     * The instance initializer starts this thread while the roster is still being constructed, and
     * it polls the due time every ten seconds for the life of the process.
     */
    private NamedThread scheduler = new NamedThread("Index Scheduling Thread") {
        {
            start();
        }

        public void run() {
            while (true) {
                boolean scan = false;

                try {
                    Thread.sleep(10000);

                    // Testing and cancelling under the same lock as scheduleIndexing makes each
                    // due time fire only once.
                    synchronized (scheduler) {
                        if (scheduledIndexingMillis <= System.currentTimeMillis()) {
                            scan = true;
                            cancelScheduledIndexing();
                        }
                    }

                    if (scan) {
                        Logger.debug("Starting scheduled indexing.");
                        // While the catalog is still scanning, the start is pushed back another
                        // ten seconds rather than indexing a partial catalog.
                        if (BookletApp.getInstance().getBookletContext().getContent().isScanning()) {
                            Logger.debug("Nevermind, the ContentCatalog is still scanning.");
                            scheduleIndexing();
                        } else {
                            BookletApp.getIndexer().startIndexing();
                        }
                    }
                }
                catch (Throwable e) {
                    // Every throwable, interruption included, is logged and the loop carries on,
                    // so the thread never ends.
                    Logger.error("Error in Index Scheduling Thread.", e);
                }
                finally {
                    scan = false;
                }
            }
        }
    };

    public ContentRoster() {
        // Content events from the catalog arrive through onFileSystemEvent and
        // onReindexTitleEvent, which both trigger reloadAsync.
        BookletApp.getInstance().getBookletContext().getContent().addContentEventListener(this);
    }

    /**
     * Builds the map once from the catalog and returns the same instance until reloadCaches nulls
     * it. Items with a null id are always kept. For a repeated id the first item seen is kept and
     * later copies only when not outdated; e.g. three items sharing an id, the second outdated,
     * yield two entries. Two items with the same file path leave the later one in the map.
     */
    synchronized Map/*<String, com.amazon.ebook.framework.kos.content.ContentItem>*/ getContentByPath() {
        if (contentByPath == null) {
            contentByPath = new HashMap/*<String, com.amazon.ebook.framework.kos.content.ContentItem>*/();
            Set/*<String>*/ ids = new HashSet/*<String>*/();

            for (Iterator i = BookletApp.getInstance().getBookletContext().getContent().contentIterator();
                 i.hasNext(); ) {
                com.amazon.ebook.framework.kos.content.ContentItem content =
                    (com.amazon.ebook.framework.kos.content.ContentItem)i.next();
                String id = content.getContentId();

                boolean add = true;
                if (id != null) {
                    if (ids.contains(id)) {
                        // For a content id that was already seen, outdated copies are skipped.
                        add = !content.isOutdated();
                    } else {
                        ids.add(id);
                    }
                }

                if (add)
                    contentByPath.put(content.getFilePath(), content);
            }
        }

        return contentByPath;
    }

    synchronized com.amazon.ebook.framework.kos.content.ContentItem getContentForPath(String contentPath) {
        return (com.amazon.ebook.framework.kos.content.ContentItem)getContentByPath().get(contentPath);
    }

    /** The content manager's name for getContentForPath (paths name the items). */
    com.amazon.ebook.framework.kos.content.ContentItem getContent(String path) {
        return getContentForPath(path);
    }

    /** The content manager's name for getPathsByScope. */
    Set/*<String>*/ getContentSet(int scopeIndex) throws IOException {
        return getPathsByScope(scopeIndex);
    }

    /** The source registry's name for getAllPaths. */
    Set/*<String>*/ getPaths() {
        return getAllPaths();
    }

    /**
     * Walks the map's keys rather than the given set, so paths not in the catalog are ignored and
     * the list follows the map's iteration order.
     */
    synchronized List/*<com.amazon.ebook.framework.kos.content.ContentItem>*/
            getContentForPaths(Set/*<String>*/ paths) {
        List/*<com.amazon.ebook.framework.kos.content.ContentItem>*/ ret = new ArrayList/*<com.amazon.ebook.framework.kos.content.ContentItem>*/();

        for (Iterator i = getContentByPath().keySet().iterator(); i.hasNext(); ) {
            String path = (String)i.next();
            if (paths.contains(path))
                ret.add(getContentForPath(path));
        }
        
        return ret;
    }

    /**
     * Scope -1 gives a fresh copy of all paths, while 0 and 1 return the cached readable and
     * unreadable sets themselves, so callers must not modify those; any other index gives null.
     */
    synchronized Set/*<String>*/ getPathsByScope(int scopeIndex) {
        switch (scopeIndex) {
            case -1: return getAllPaths();
            case 0: return getReadablePaths();
            case 1: return getUnreadablePaths();
            default: return null;
        }
    }

    synchronized Set/*<String>*/ getAllPaths() {
        return new HashSet/*<String>*/(getContentByPath().keySet());
    }

    /**
     * Everything not flagged unreadable, starting from a copy of all paths so the removal leaves
     * the path map untouched; called only from getPathsByScope, which holds the lock.
     */
    private Set/*<String>*/ getReadablePaths() {
        if (readablePaths == null) {
            readablePaths = getAllPaths();
            readablePaths.removeAll(getUnreadablePaths());
        }

        return readablePaths;
    }

    private Set/*<String>*/ getUnreadablePaths() {
        if (unreadablePaths == null) {
            unreadablePaths = new HashSet/*<String>*/();

            for (Iterator i = getContentByPath().values().iterator(); i.hasNext(); ) {
                com.amazon.ebook.framework.kos.content.ContentItem content = (com.amazon.ebook.framework.kos.content.ContentItem)i.next();
                if (content.isUnreadable()) {
                    unreadablePaths.add(content.getFilePath());
                }
            }
        }

        return unreadablePaths;
    }

    /**
     * Created lazily per category; categoryIndex must be 0 or 1 or the array access throws.
     */
    private Map/*<String, ElapsedTimer>*/ getRetryTimestamps(int categoryIndex) {
        if (retryTimestamps[categoryIndex] == null)
            retryTimestamps[categoryIndex] = new HashMap/*<String, ElapsedTimer>*/();
        return retryTimestamps[categoryIndex];
    }

    /**
     * Called after an item is indexed: flags the index status as changed and drops the retry
     * timer. Claiming already removed the path from the pending set, so afterwards it is in
     * neither.
     */
    synchronized void markIndexed(int categoryIndex, com.amazon.ebook.framework.kos.content.ContentItem item) {
        BookletApp.getIndexer().indexStatus.setChanged(true);
        getRetryTimestamps(categoryIndex).remove(item.getFilePath());
    }

    /**
     * Returns null for a path no longer in the catalog. Otherwise it starts the retry timer and
     * removes the path from the cached pending set, so the path only reappears as pending when
     * reloadCaches forces that set to be rebuilt.
     */
    private com.amazon.ebook.framework.kos.content.ContentItem claimItemForIndexing(
            int categoryIndex, String path)
         throws IOException, AbortIndexing {
        
        if (!getAllPaths().contains(path))
            return null;

        getRetryTimestamps(categoryIndex).put(path, new ElapsedTimer());
        getPendingPaths(categoryIndex).remove(path);
        return getContentForPath(path);
    }

    /**
     * Checks scope index 0 only, returning true as soon as an enabled scope has, in either
     * category, a pending path never claimed or last claimed over an hour ago.
     */
    synchronized boolean needsIndexing() {
        for (int scopeIndex = 0; scopeIndex < 1; ++scopeIndex)
            if (SearchIndexer.isScopeEnabled(scopeIndex))
                for (int categoryIndex = 0; categoryIndex < 2; ++categoryIndex)
                    if (isIndexNeeded(categoryIndex, scopeIndex))
                        return true;

        return false;
    }

    private boolean isIndexNeeded(int categoryIndex, int scopeIndex) {
        try {
            // Copies the cached pending set so retainAll leaves the cache intact.
            Set/*<String>*/ scopePaths = new HashSet/*<String>*/(getPendingPaths(categoryIndex));
            scopePaths.retainAll(getPathsByScope(scopeIndex));

            for (Iterator i = scopePaths.iterator(); i.hasNext();) {
                String path = (String) i.next();
                if (!getRetryTimestamps(categoryIndex).containsKey(path) ||
                    // A file that failed before is ready for another try once an hour has passed.
                    ((ElapsedTimer)getRetryTimestamps(categoryIndex).get(path)).hasElapsed(HOUR_MILLIS))
                    return true;
            }
        }
        catch (IOException e) {
            if (Logger.getLog().isErrorEnabled())
                Logger.error("Error determining if indexing is needed.", e);
        }
        
        return false;
    }

    // An item chosen for indexing, with its scope and category.
    static class ItemToIndex {
        com.amazon.ebook.framework.kos.content.ContentItem item;
        int scopeIndex;
        int categoryIndex;

        ItemToIndex(com.amazon.ebook.framework.kos.content.ContentItem item, int scopeIndex, int categoryIndex) {
            this.item = item;
            this.scopeIndex = scopeIndex;
            this.categoryIndex = categoryIndex;
        }
    }
    /**
     * Two passes: the first limited to pending user requests, the second unrestricted. In each
     * pass the last used scope is tried before the scope loop, which covers scope 0 only, and
     * category 0 comes before category 1. Since findItemToIndex claims what it returns, a path is
     * handed out once until the pending sets are rebuilt.
     */
    synchronized ItemToIndex getItemInNeedOfIndexing() throws AbortIndexing {
        PerfTimer stopwatch = new PerfTimer("ContentRoster.getItemInNeedOfIndexing()");
        stopwatch.start();
        
        // This is the live request set; findItemToIndex uses it only as a filter through
        // retainAll, and an empty set makes the first pass find nothing.
        Set/*<String>*/ subset = getPendingRequests();
        // User requested items are tried first, then all other items.
        Set[] subsets = new Set[] { subset, null };

        for (int j = 0; j < subsets.length; ++j) {
            if (0 <= lastScope && lastScope < 1 &&
                SearchIndexer.isScopeEnabled(lastScope)) {
                for (int categoryIndex = 0; categoryIndex < 2; ++categoryIndex) {
                    com.amazon.ebook.framework.kos.content.ContentItem item =
                        findItemToIndex(categoryIndex, lastScope, subsets[j]);
                    if (item != null) {
                        stopwatch.logElapsed("getItemInNeedOfIndexing() end");
                        return new ItemToIndex(item, lastScope, categoryIndex);
                    }
                }
            }

            for (int scopeIndex = 0; scopeIndex < 1; ++scopeIndex) {
                if (SearchIndexer.isScopeEnabled(scopeIndex)) {
                    for (int categoryIndex = 0; categoryIndex < 2; ++categoryIndex) {
                        com.amazon.ebook.framework.kos.content.ContentItem item =
                            findItemToIndex(categoryIndex, scopeIndex, subsets[j]);
                        if (item != null) {
                            lastScope = scopeIndex;
                            stopwatch.logElapsed("getItemInNeedOfIndexing() end");
                            return new ItemToIndex(item, lastScope, categoryIndex);
                        }
                    }
                }
            }
        }

        stopwatch.logElapsed("getItemInNeedOfIndexing() end");
        return null;
    }

    /**
     * Filters the category's pending paths by the optional subset and the scope, then picks in
     * three stages: never-claimed paths, smallest file first; then claimed paths whose timer is
     * past an hour; then claimed paths that are pending user requests, whatever their timer. The
     * first path claimItemForIndexing accepts wins; null means nothing qualified or an IOException
     * was logged.
     */
    private com.amazon.ebook.framework.kos.content.ContentItem findItemToIndex(
            int categoryIndex, int scopeIndex, Set/*<String>*/ inSetOrNull)
         throws AbortIndexing {
        try {
            Set/*<String>*/ pendingPaths = new HashSet/*<String>*/(getPendingPaths(categoryIndex));

            // If a subset is being requested, intersect the entire set of pending paths
            // with the subset list of individual items being asked for.
            if (inSetOrNull != null)
                pendingPaths.retainAll(inSetOrNull);

            pendingPaths.retainAll(getPathsByScope(scopeIndex));
            if (pendingPaths.isEmpty())
                return null;

            // Paths of equal length are ordered by name, so the TreeSet keeps every one of them.
            // A missing file has length 0 and sorts first.
            SortedSet/*<String>*/ smallestFirst = new TreeSet/*<String>*/(new Comparator() {
                    public int compare(Object o1, Object o2) {
                        // File lengths are read again on every comparison; e.g. pending files of
                        // 10 and 2 bytes come out with the 2-byte one first.
                        long i1 = new File((String)o1).length();
                        long i2 = new File((String)o2).length();
                        if (i1 < i2)
                            return -1;
                        else if (i1 == i2)
                            return ((String)o1).compareTo((String)o2);
                        else
                            return 1;
                    }
                });

            smallestFirst.addAll(pendingPaths);

            // Items that were not attempted yet come first, smallest file first.
            smallestFirst.removeAll(getRetryTimestamps(categoryIndex).keySet());

            for (Iterator i = smallestFirst.iterator(); i.hasNext(); ) {
                com.amazon.ebook.framework.kos.content.ContentItem nextItem = claimItemForIndexing(categoryIndex, (String)i.next());
                if (nextItem != null)
                    return nextItem;
            }

            // From here on only paths that were claimed before are considered.
            pendingPaths = new HashSet/*<String>*/(pendingPaths);
            pendingPaths.retainAll(getRetryTimestamps(categoryIndex).keySet());

            for (Iterator i = pendingPaths.iterator(); i.hasNext(); ) {
                String s = (String)i.next();

                // Failed items are retried once an hour has passed.
                if (((ElapsedTimer)getRetryTimestamps(categoryIndex).get(s)).hasElapsed(HOUR_MILLIS)) {
                    com.amazon.ebook.framework.kos.content.ContentItem nextItem = claimItemForIndexing(categoryIndex, s);
                    if (nextItem != null)
                        return nextItem;
                }
            }

            // Previously claimed paths the user asked for are retried at once, without waiting out
            // the hour.
            pendingPaths = new HashSet/*<String>*/(pendingPaths);
            pendingPaths.retainAll(getPendingRequests());

            for (Iterator i = pendingPaths.iterator(); i.hasNext(); ) {
                String s = (String)i.next();
                com.amazon.ebook.framework.kos.content.ContentItem nextItem = claimItemForIndexing(categoryIndex, s);
                if (nextItem != null)
                    return nextItem;
            }
        }
        catch (IOException e) {
            if (Logger.getLog().isErrorEnabled())
                Logger.error("Error getting item to index.", e);
        }

        return null;
    }

    /**
     * Sums the sizes of content-category pending files modified within the last day and returns
     * true as soon as the sum passes 4,194,304 bytes. E.g. two recent 3 MiB files reach 6 MiB and
     * return true on the second; older files add nothing however large.
     */
    synchronized boolean isIndexingBehind() {
        try {
            long bytesTotal = 0;

            for (Iterator i = getPendingPaths(1).iterator(); i.hasNext(); ) {
                String path = (String)i.next();
                File f = new File(path);
                long t = SearchUtil.roundedLastModified(f);
                if (System.currentTimeMillis() - t < DAY_MILLIS) {
                    bytesTotal += f.length();
                }

                if (bytesTotal > BEHIND_BYTES_LIMIT)
                    return true;
            }
        }
        catch (IOException e) {
            if (Logger.getLog().isErrorEnabled())
                Logger.error("Error determining if indexing is behind.", e);
        }

        return false;
    }

    /**
     * Union of both categories' pending paths plus every path claimed for content indexing but not
     * yet marked indexed, so items mid-index or failed still count as unindexed.
     */
    Set/*<String>*/ getUnindexedItems()
        throws IOException {
        PerfTimer stopwatch = new PerfTimer("getUnindexedItems");
        stopwatch.restart(true);
        
        Set/*<String>*/ ret =
            new HashSet/*<String>*/(getPendingPaths(1));
        stopwatch.logElapsed("Paths in need of indexing for content");
        stopwatch.restart(true);
        ret.addAll(getPendingPaths(0));
        stopwatch.logElapsed("Paths in need of indexing for metadata");
        ret.addAll(getRetryTimestamps(1).keySet());
        return ret;
    }

    /**
     * Builds the category's set once, from scope 0 only when it is both enabled and indexable, by
     * asking the indexer about each item. The cached set itself is returned and
     * claimItemForIndexing removes paths from it. If building throws, the finally block resets the
     * entry to null, so the next call starts over instead of keeping a partial set.
     */
    synchronized Set/*<String>*/ getPendingPaths(int categoryIndex)
        throws IOException {
        if (pendingPathsByScope[categoryIndex] == null) {
            pendingPathsByScope[categoryIndex] = new HashSet/*<String>*/();

            boolean success = false;

            try {
                for (int scopeIndex = 0; scopeIndex < 1; ++scopeIndex) {
                    if (SearchIndexer.isScopeEnabled(scopeIndex) && SearchIndexer.isScopeIndexable(scopeIndex)) {
                        Collection/*<com.amazon.ebook.framework.kos.content.ContentItem>*/ scopeContent =
                            getContentForPaths(getPathsByScope(scopeIndex));
    
                        IndexSession session =
                            BookletApp.getIndexer().getSession(scopeIndex);
    
                        for (Iterator i = selectPathsNeedingIndex(categoryIndex, session, scopeContent).iterator();
                             i.hasNext(); ) {
                            com.amazon.ebook.framework.kos.content.ContentItem item = (com.amazon.ebook.framework.kos.content.ContentItem)i.next();
                            pendingPathsByScope[categoryIndex].add(item.getFilePath());
                        }
                    }
                }
    
                success = true;
            }
            finally {
                if (!success)
                    pendingPathsByScope[categoryIndex] = null;
            }
        }

        return pendingPathsByScope[categoryIndex];
    }

    /**
     * Brackets all checks in one session begin and end, with end in finally so it runs however the
     * loop exits. A failure for one item is logged and that item left out while the rest are still
     * checked; a categoryIndex other than 0 or 1 selects nothing.
     */
    private List/*<com.amazon.ebook.framework.kos.content.ContentItem>*/
            selectPathsNeedingIndex(int categoryIndex, IndexSession session, Collection/*<com.amazon.ebook.framework.kos.content.ContentItem>*/ items)
        throws IOException {
        List/*<com.amazon.ebook.framework.kos.content.ContentItem>*/
            selection = new ArrayList/*<com.amazon.ebook.framework.kos.content.ContentItem>*/();
        session.begin();

        try {
            for (Iterator i = items.iterator(); i.hasNext(); ) {
                com.amazon.ebook.framework.kos.content.ContentItem item = (com.amazon.ebook.framework.kos.content.ContentItem)i.next();

                try {
                    switch (categoryIndex) {
                        case 0:
                            if (BookletApp.getIndexer().needsMetadataIndex(session, item))
                                selection.add(item);
                            break;
                        case 1:
                            if (BookletApp.getIndexer().needsContentIndex(session, item))
                                selection.add(item);
                            break;
                    }
                }
                catch (Exception e) {
                    if (Logger.getLog().isErrorEnabled())
                        Logger.error("Error determining if " + item.getFilePath() +
                                            " needs indexing: " + e.getMessage(), e);
                }
            }
        }
        finally {
            session.end();
        }

        return selection;
    }

    /**
     * Drawn from the path map, so outdated duplicates skipped there never appear here; rebuilt
     * lazily after reloadCaches.
     */
    synchronized Set/*<String>*/ getOutdatedPaths() {
        if (this.outdatedPaths == null) {
            this.outdatedPaths = new HashSet/*<String>*/();
            for (Iterator i = getContentByPath().values().iterator(); i.hasNext(); ) {
                com.amazon.ebook.framework.kos.content.ContentItem content = (com.amazon.ebook.framework.kos.content.ContentItem)i.next();
                if (content.isOutdated())
                    this.outdatedPaths.add(content.getFilePath());
            }
        }

        return this.outdatedPaths;
    }

    synchronized long getLastChangeMillis() {
        return lastChangeMillis;
    }

    /**
     * Called only with the lock held, from the synchronized request methods and from pruneRequests
     * via reloadCaches.
     */
    private void updateChangeTime() {
        lastChangeMillis = System.currentTimeMillis();
    }

    /**
     * A LinkedHashSet keeps insertion order, so peekPendingRequest returns the oldest request
     * still pending.
     */
    synchronized Set/*<String>*/ getPendingRequests() {
        if (pendingRequests == null)
            pendingRequests = new LinkedHashSet/*<String>*/();
        return pendingRequests;
    }

    synchronized void addPendingRequest(String path) {
        // The change time moves only when the set really changes; adding a path already present
        // leaves it alone.
        if (getPendingRequests().add(path))
            updateChangeTime();
    }

    synchronized void removePendingRequest(String path) {
        if (getPendingRequests().remove(path))
            updateChangeTime();
    }

    synchronized String peekPendingRequest() {
        if (getPendingRequests().isEmpty())
            return null;
        else
            return (String)getPendingRequests().iterator().next();
    }

    /**
     * Iterates over a copy because removePendingRequest changes the live set. Storage availability
     * is checked per request, so with storage gone all requests are dropped and with it present
     * none are; the change time is bumped at the end even when nothing was removed.
     */
    private void pruneRequests() {
        // Pending requests are dropped while the storage is not available.
        for (Iterator i = new HashSet/*<String>*/(getPendingRequests()).iterator(); i.hasNext(); ) {
            String userItem = (String)i.next();

            if (!BookletApp.getInstance().getBookletContext().getStorageManager().isStorageAvailable())
                removePendingRequest(userItem);
        }

        updateChangeTime();
    }

    boolean isIdle() {
        return false;
    }

    synchronized void reloadCatalog() {
        reloadCaches(true);
    }

    /**
     * Nulls every derived path cache so each is rebuilt lazily from the catalog on next use; retry
     * timers, lastScope and unpruned requests survive. With reindex true, the scheduler thread
     * starts indexing after about ten seconds.
     */
    synchronized void reloadCaches(boolean reindex) {
        contentByPath = null;
        readablePaths = null;
        unreadablePaths = null;
        for (int i = 0; i < pendingPathsByScope.length; ++i)
            pendingPathsByScope[i] = null;
        outdatedPaths = null;
        pruneRequests();

        BookletApp.getIndexer().indexStatus.setChanged(false);

        if (reindex)
            scheduleIndexing();
    }

    /**
     * Coalesces reloads: while a reload thread is running, a call only sets reloadPending, and the
     * finishing thread then starts one more reload. E.g. five events during one reload lead to a
     * single extra reload.
     */
    private void reloadAsync() {
        Logger.debug("Reloading ContentCatalog asynchronously.");

        synchronized (reloadLock) {
            if (reloadThread == null) {
                reloadThread = new NamedThread("ContentRoster Reload Thread") {
                    {
                        start();
                    }

                    public void run() {
                        try {
                            // Cleared before reloading, so a request arriving during reloadCaches
                            // still triggers a follow-up run.
                            reloadPending = false;
                            reloadCaches(true);
                            Logger.debug("Done reloading ContentRoster asynchronously.");
                        }
                        catch (Throwable e) {
                            Logger.error("Error reloading ContentRoster.", e);
                        }
                        finally {
                            // Clearing reloadThread and checking reloadPending under reloadLock
                            // keeps a concurrent reloadAsync from slipping between the two steps;
                            // the lock is reentrant, so the nested call starts the new thread
                            // directly.
                            synchronized (reloadLock) {
                                reloadThread = null;
                                if (reloadPending)
                                    reloadAsync();
                            }
                        }
                    }
                };
            }
            else {
                reloadPending = true;
            }
        }
    }

    private void scheduleIndexing() {
        synchronized (scheduler) {
            // Each call pushes the due time to ten seconds from now, so repeated calls keep
            // delaying the start.
            scheduledIndexingMillis = System.currentTimeMillis() + (10*SECOND_MILLIS);
            Logger.debug("Indexing scheduled for " + scheduledIndexingMillis);
        }
    }

    private void cancelScheduledIndexing() {
        synchronized (scheduler) {
            scheduledIndexingMillis = Long.MAX_VALUE;
            Logger.debug("Scheduled indexing cancelled.");
        }
    }

    public void onFileSystemEvent() {
        Logger.debug("ContentRoster received file system event, calling reload.");
        reloadAsync();
    }

    public void onReindexTitleEvent() {
        Logger.debug("ContentRoster received reindex title event, calling reload.");
        reloadAsync();
    }

    /**
     * State 4 triggers a reload, which in turn schedules indexing, and state 2 cancels any
     * scheduled start; other states are only logged. Always returns true.
     */
    public boolean powerStateChanged(PowerStateEvent evt) {
        Logger.debug("PowerStateEvent: "+evt.getState());
        if (evt.getState() == 4) {
            Logger.debug("ContentRoster received low power state event, calling reload.");
            reloadAsync();
        }
        else if (evt.getState() == 2) {
            cancelScheduledIndexing();
        }

        return true;
    }
}
