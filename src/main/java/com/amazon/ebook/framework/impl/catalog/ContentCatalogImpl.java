/*
 * Gathers the items of several catalogs behind one interface: one volume per device search path,
 * then the host's root catalog, then an adapter over this catalog itself. The constructor sorts
 * the volumes into local and remote lists and subscribes to USB and power events that disable or
 * re-enable every volume. Each enable, disable, add, remove or refresh bumps a session counter,
 * and the two item iterators throw ConcurrentModificationException once it differs from the value
 * they captured. Rescan requests, file system listeners, update listeners and remove-query
 * listeners carry change notices between the volumes and the rest of the framework.
 */
package com.amazon.ebook.framework.impl.catalog;

import com.amazon.ebook.framework.device.usb.ConnectionListener;
import com.amazon.ebook.framework.device.util.DeviceRemoveGuard;
import com.amazon.ebook.framework.impl.FileTypeRegistry;
import com.amazon.ebook.framework.impl.booklet.BookletEnvironment;
import com.amazon.ebook.framework.impl.gui.ContentChangeTracker;
import com.amazon.ebook.framework.kos.content.ContentItem;
import com.amazon.ebook.framework.kos.content.FileType;
import com.amazon.ebook.framework.kos.content.SecondaryCatalogSource;
import com.amazon.ebook.framework.kos.content.catalog.Catalog;
import com.amazon.ebook.framework.kos.content.catalog.CatalogItemGroupManager;
import com.amazon.ebook.framework.kos.content.catalog.ContentCatalog;
import com.amazon.ebook.framework.kos.event.FileSystemListener;
import com.amazon.ebook.framework.kos.event.RemoveQueryListener;
import com.amazon.ebook.framework.kos.event.UpdateEvent;
import com.amazon.ebook.framework.kos.event.UpdateListener;
import com.amazon.ebook.framework.kos.event.VetoRemoveException;
import com.amazon.ebook.framework.service.event.PowerStateEvent;
import com.amazon.ebook.framework.service.event.PowerStateListener;
import com.amazon.ebook.util.file.FileStreams;
import com.amazon.ebook.util.log.LogEvent;
import com.amazon.ebook.util.log.Logger;
import com.amazon.ebook.util.net.URIFactory;

import java.io.File;
import java.io.FilenameFilter;
import java.net.URI;
import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.ConcurrentModificationException;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

/**
 * Content catalog combining the local, remote and root catalogs.
 * 
 */
public class ContentCatalogImpl extends ContentCatalog {

    /**
     * Logged with the file path when canRemoveItem refuses a removal because the file is still
     * open.
     */
    private static final LogEvent vetoDeleteEvent = new LogEvent("VetoDelete",
            new String[] {
                "path"
            });
    /**
     * Shared event for caught exceptions; it declares no named fields, so callers pass null for
     * the field values.
     */
    protected static final LogEvent exceptionCaughtEvent = new LogEvent("ExceptionCaught", null);
    /**
     * Logged on every USB connection change, with the new state as its single field.
     */
    protected static final LogEvent usbConnectedEvent = new LogEvent("USBConnected",
            new String[] { "connected" });
    /**
     * Debug event both iterators log when they finish; its first field tells which exit point was
     * taken, "0" and "1" for the full iterator, "2" and "3" for the local one.
     */
    protected static final LogEvent itemIteratorEvent = new LogEvent("ItemIterator",
            new String[] { "index", "items", "volumes", "time" });

    protected static final Logger log = Logger.getInstance("ContentCatalogImpl");

    // shared item group manager, created lazily
    private static CatalogItemGroupManager catalogInstance = null;

    // all catalogs, searched in order
    private final ArrayList catalogs = new ArrayList();
    /**
     * The host's catalog; it is searched after every search-path volume, so a volume match wins in
     * findItemByUri and findItemByName.
     */
    private final RootCatalog rootCatalog;
    // catalogs for local or remote paths
    private final java.util.List localSources;
    /**
     * Volumes whose file path does not start with the storage path; sized for one entry but grows
     * as needed.
     */
    private final java.util.List remoteSources;

    /**
     * Notified with no arguments by notifyFileSystemListeners; duplicates are kept out by
     * addFileSystemListener.
     */
    private final List fileSystemListeners;
    /**
     * Asked before an item is removed and told of items added or removed; unlike the other lists,
     * duplicates are allowed.
     */
    private final List removeQueryListeners;
    /**
     * A set guarded by locking on itself in the add, remove and notify methods.
     */
    private final Set updateListeners;

    /**
     * Built once in the constructor and returned unchanged by getFileFilter.
     */
    private final FilenameFilter fileFilter;
    
    /**
     * Created on the first getSecondaryCatalog call and reused afterwards.
     */
    private SecondaryCatalog secondaryCatalog;
    
    /**
     * Source of the device, power manager, storage, plugin registry and root catalog used
     * throughout.
     */
    private BookletEnvironment host;

    /**
     * Factory method that sets the instance.
     * 
     * @param host Host process context and environment.
     */
    public static void create(BookletEnvironment host) {
        // Assigns the inherited instance field, so a second call replaces the catalog it holds.
        instance = new ContentCatalogImpl(host);
    }

    /**
     * Creates the catalog from the search paths of the host.
     * @param host
     */
    public ContentCatalogImpl(BookletEnvironment host) {
        // Catalog order is fixed here: local search paths, then remote search paths, then the root
        // catalog, then the adapter. Every lookup and iterator walks that order.
        super();
        this.host = host;
        // Both lists are filled only in this constructor and later drive enable and disable as
        // well as local iteration.
        localSources = new ArrayList();
        remoteSources = new ArrayList(1);

        String[] localItems = host.getDevice().getSearchPaths();
        String[] remoteItems = host.getDevice().getRemoteSearchPaths();
        // The storage path is the prefix that decides whether a volume counts as local or remote.
        String extStorage = host.getDevice().getStoragePath();

        // initialize the list using data from search paths list
        ArrayList list = new ArrayList();
        // Local and remote paths go into one list, so classification below depends only on the
        // storage prefix. A remote path that sits under storage ends up local, and a local path
        // outside storage ends up remote.
        list.addAll(Arrays.asList(localItems));
        list.addAll(Arrays.asList(remoteItems));

        for (int i = 0; i < list.size(); i++) {
            String path = (String) list.get(i);
            // Paths are normalized first so the prefix test against the storage path compares like
            // with like.
            path = URIFactory.normalizePath(path);
            PrefixFreeVolume source = null;
            try {
                // A path that cannot become a device search URI is logged and skipped, so it joins
                // no list and no catalog.
                source = new PrefixFreeVolume(host, URIFactory.createDeviceSearchURI(path).toString());
                addCatalog(source);
                // Example: with storage at /a/b, a volume at /a/b/docs is local; one at /c/docs is
                // remote.
                if (source.filePath.startsWith(extStorage)) {
                    localSources.add(source);
                } else {
                    remoteSources.add(source);
                }
            } catch (URISyntaxException use) {
                log.error(exceptionCaughtEvent, null, "URIFactory.createDeviceSearchURI", use);
            }
        }

        // root catalog
        rootCatalog = host.getCatalog();
        // addCatalog ignores a catalog already present, so the root catalog is added only if it is
        // not equal to a volume already in the list.
        addCatalog(rootCatalog);
        // The adapter takes this catalog and is searched last.
        addCatalog(new UdlCatalogAdapter(this));
        fileFilter = createFileFilter();

        // These lists are created after the catalogs exist, but before the listeners below are
        // registered, so a callback never sees them null.
        fileSystemListeners = new ArrayList();
        removeQueryListeners = new ArrayList();
        updateListeners = new HashSet();

        // catalog subscribes to USB status changes
        host.getDevice().addConnectionListener(new ConnectionListener() {

            // Connecting disables every volume without notifying file system listeners.
            // Disconnecting re-enables them and does notify, so views rebuild only when content is
            // usable again.
            public boolean onConnectionChange(boolean connected) {
                log.info(usbConnectedEvent, new String[] { Boolean.toString(connected) }, "");

                if (connected) {
                    // Since this branch runs only when connected is true, the argument is always
                    // false.
                    setAllActive(!connected);
                } else {
                    activateAll();
                }
                // Always reports the change as handled.
                return true;
            }

            // A reset needs no action here.
            public void onReset() {

            }
        });

        // catalog subscribes to power state changes
        host.getPowerManager().addPowerStateListener(new PowerStateListener() {

            public void onPowerStateChange(PowerStateEvent psuEvent) {

                // Only event codes 6, 7 and 9 are acted on; every other code leaves the volumes as
                // they are.
                switch (psuEvent.getEvent()) {

                    // Disables all volumes without notifying file system listeners.
                    case 6:
                        setAllActive(false);
                        break;

                    // Both codes re-enable all volumes and notify file system listeners through
                    // activateAll.
                    case 7:
                    case 9:
                        ContentCatalogImpl.this.activateAll();
                        break;
                }
            }
        });
    }

    /**
     * Duplicates are judged by equals; the first occurrence keeps its place in the search order.
     */
    private void addCatalog(Catalog catalog) {
        if (!catalogs.contains(catalog)) {
            catalogs.add(catalog);
        }
    }

    /**
     * Starts at the smallest int; it is read and changed only through synchronized methods, so
     * iterators on other threads see the current value.
     */
    private int sessionId = Integer.MIN_VALUE;

    public synchronized int getSessionId() {
        return sessionId;
    }

    /**
     * Wraps instead of overflowing: at MAX_VALUE it resets to MIN_VALUE, and the increment leaves
     * MIN_VALUE + 1. The starting value therefore never repeats after a wrap.
     */
    private synchronized void incrementSessionId() {
        if (sessionId == Integer.MAX_VALUE) sessionId = Integer.MIN_VALUE;
        sessionId++;
    }

    /**
     * Gets an iterator over the union of all items in all catalogs. Once the
     * iteration is initiated, no catalogs may be added or removed.
     * 
     * @return iterator of union of catalog.
     */
    public synchronized Iterator catalogItemIterator() {
        // The iterator walks every catalog in order, taking each catalog's list() once per
        // catalog. It never locks; any session change between calls makes hasNext or next throw.
        return new Iterator() {

            // Captured once; any enable, disable, add, remove or refresh afterwards makes the next
            // call throw ConcurrentModificationException.
            final int sessionId = getSessionId();
            int catalogIndex = 0, itemIndex = 0;
            List items = null;
            int count = 0;
            long t = System.currentTimeMillis();

            public boolean hasNext() {
                if (sessionId != getSessionId()) {
                    log.warn("Mismatched Session ID");
                    throw new ConcurrentModificationException();
                }
                // Loads the current catalog's list lazily; next clears items after handing out a
                // catalog's last item, so this reloads from the following index.
                if (items == null) {
                    items = getItemsAt(catalogIndex);
                }
                long t2 = System.currentTimeMillis();
                // Once the index runs past the last catalog, iteration is over even if items is
                // still set.
                if (catalogIndex >= getCatalogCount()) {
                    if (Logger.isDebugEnabled()) {
                        log.debug(itemIteratorEvent, new String[] { "0", Integer.toString(count),
                            Integer.toString(catalogIndex), Long.toString(t2 - t) },
                                "Catalog Iteration done");
                    }
                    return false;
                } else if (items != null && itemIndex < items.size()) {
                    return true;
                } else {
                    // find next catalog with items
                    catalogIndex++;
                    // Skips catalogs whose list is null or empty; itemIndex restarts at 0 for the
                    // next catalog with items.
                    while (catalogIndex < getCatalogCount()) {
                        items = getItemsAt(catalogIndex);
                        if (items != null && items.size() > 0) {
                            itemIndex = 0;
                            return true;
                        }
                        catalogIndex++;
                    }
                }
                // Reached only when the skip loop ran out of catalogs; this is logged with code
                // "1", while the early exit above uses "0".
                if (Logger.isDebugEnabled()) {
                    log.debug(itemIteratorEvent, new String[] { "1", Integer.toString(count),
                        Integer.toString(catalogIndex), Long.toString(t2 - t) },
                            "Catalog Iteration done");
                }
                return false;
            }

            // Returns null past the end of the catalog list, which callers treat as no items.
            private List getItemsAt(int index) {
                if (index < catalogs.size()) {
                    return ((Catalog) catalogs.get(index)).list();
                } else {
                    return null;
                }
            }

            // next does not call hasNext itself. If the current list is used up, it advances to
            // the next non-empty catalog and returns that list's first item. It returns null when
            // none is left.
            public Object next() {
                if (sessionId != getSessionId()) {
                    log.warn("Mismatched Session ID");
                    throw new ConcurrentModificationException();
                }
                // Same lazy load as hasNext, so next works even without a preceding hasNext call.
                if (items == null) {
                    items = getItemsAt(catalogIndex);
                }
                ContentItem nextItem = null;
                if (items != null && itemIndex < items.size()) {
                    // return the item
                    nextItem = (ContentItem) items.get(itemIndex);
                }
                // Reached when the current catalog is exhausted or empty; it searches forward and
                // takes element 0 of the first catalog with items.
                if (nextItem == null) {
                    // find first avail catalog and return item
                    catalogIndex++;
                    while (catalogIndex < getCatalogCount()) {
                        items = getItemsAt(catalogIndex);
                        if (items.size() > 0) {
                            nextItem = (ContentItem) items.get(0);
                            itemIndex = 0;
                            break;
                        }
                        catalogIndex++;
                    }
                }
                // prepare for next item
                if (items != null && itemIndex + 1 < items.size()) {
                    // If more items remain in this list, stay on it. Otherwise drop the list and
                    // point at the next catalog. Example: with a 2-item list, itemIndex 0 becomes
                    // 1, and after the second item the list is cleared and catalogIndex is
                    // incremented.
                    itemIndex++;
                } else {
                    items = null;
                    catalogIndex++;
                    itemIndex = 0;
                }
                count++;
                return nextItem;
            }

            public void remove() {
                throw new UnsupportedOperationException();
            }
        };
    }

    /**
     * Guards against a null list, so callers treat that case as zero catalogs.
     */
    private int getCatalogCount() {
        return catalogs == null ? 0 : catalogs.size();
    }

    /**
     * Accepts every directory, so scans can descend into folders. Files pass only if they are not
     * dot files and their extension matches a supported registered type, ignoring case.
     */
    private static FilenameFilter createFileFilter() {
        return new FilenameFilter() {

            public boolean accept(File fdir, String name) {
                if (fdir == null || name == null) {
                    return false;
                }
                // directories are always accepted
                if (new File(fdir.getAbsoluteFile(), name).isDirectory()) {
                    // The directory test comes before the dot-file test, so hidden directories are
                    // still accepted.
                    return true;
                }
                if (name.charAt(0) == '.') {
                    return false; // Ignore dot files
                }
                // The registry is read on each call, so types registered later take effect without
                // rebuilding the filter. A null registry rejects all files.
                FileType[] filetypes = FileTypeRegistry.getFileTypes();
                if (filetypes == null) { return false; }
                // Example: "Book.TXT" gives "TXT", which matches a registered type "txt" because
                // the comparison ignores case.
                String fileExt = getFileExtension(name);
                for (int i = 0; i < filetypes.length; i++) {
                    // A matching type that reports itself unsupported does not accept the file;
                    // the loop keeps looking at later entries.
                    if (filetypes[i].getType().equalsIgnoreCase(fileExt) && filetypes[i].isSupported()) {
                        return true;
                    }
                }
                return false;
            }

        };
    }

    /**
     * Returns the text after the last dot, or "" when there is no dot or the dot is last. Example:
     * "a.b.pdf" gives "pdf", "notes." gives "", and "README" gives "".
     */
    private static String getFileExtension(String name) {
        int index = name.lastIndexOf('.');
        if (index == -1 || index + 1 >= name.length()) {
            return "";
        }
        return name.substring(index + 1);
    }

    /**
     * Returns the file filter that accepts directories and files of the
     * supported file types.
     * 
     * @return file filter that should be used when search for documents.
     */
    public FilenameFilter getFileFilter() {
        // Hands out the single shared filter built in the constructor.
        return fileFilter;
    }

    /**
     * Requests a rescan of the catalogs covering an updated path.
     * 
     * @param path
     *                Partial path of changes. Catalogs whose prefix matches
     *                this path are rescanned. If this parameter is null, all
     *                catalogs are rescanned.
     * @param forceRebuild
     *                Also notify the file system listeners.
     */
    public void invalidateItems(URI path, boolean forceRebuild) {
        // With a null path every catalog rescans, the root catalog and adapter included. Otherwise
        // only volumes whose prefix matches rescan, and every matching volume does, not just the
        // first.
        int i = 0;
        while (i < catalogs.size()) {
            Catalog catalog = (Catalog) catalogs.get(i);
            if (path == null) {
                catalog.requestRescan();
            } else if (catalog instanceof PrefixFreeVolume) {
                if (((PrefixFreeVolume) catalog).isPrefix(path)) {
                    catalog.requestRescan();
                }
            }
            i++;
        }
        // This method does not change the session counter; refreshItem below does the same rescan
        // and does change it.
        if (forceRebuild) notifyFileSystemListeners();
    }

    /**
     * Records the change time before broadcasting so the tracker is updated even if a listener
     * throws.
     */
    private void notifyFileSystemListeners() {
        ContentChangeTracker.setLastChangeTime(System.currentTimeMillis());
        // One try wraps the whole loop, so an exception from one listener ends delivery to the
        // listeners after it.
        try {
            Iterator iter = fileSystemListeners.iterator();
            while (iter.hasNext()) {
                ((FileSystemListener) iter.next()).onFileSystemEvent();
            }
        } catch (Exception e) {
            log.error(exceptionCaughtEvent, null, "Exception during FS broadcast", e);
        }
    }

    /**
     * Adds a file system listener. Listeners must remove themselves later.
     * 
     * @param listener
     *                Listener that should be notified.
     */
    public void addFileSystemListener(FileSystemListener listener) {
        // Duplicates are judged by equals; adding the same listener twice leaves one entry.
        if (!fileSystemListeners.contains(listener)) {
            fileSystemListeners.add(listener);
        }
    }

    /**
     * Removes the file system listener. The listener must have been added with
     * an add call wit the same listener instance.
     * 
     * @see ContentCatalogImpl#addFileSystemListener(FileSystemListener)
     * @param listener
     *                Listener that was previously added with an add call.
     */
    public void removeFileSystemListener(FileSystemListener listener) {
        // Removing a listener that was never added does nothing.
        if (fileSystemListeners.contains(listener)) {
            fileSystemListeners.remove(listener);
        }
    }

    /**
     * Add an update listener.
     */
    public void addUpdateListener(UpdateListener listener) {
        // A null listener is ignored; the set itself would also reject a duplicate, so the
        // contains check does not change the result.
        synchronized (updateListeners) {
            if (listener != null && !updateListeners.contains(listener)) {
                updateListeners.add(listener);
            }
        }
    }

    /**
     * Remove an update listener previously registered.
     */
    public void removeUpdateListener(UpdateListener listener) {
        synchronized (updateListeners) {
            updateListeners.remove(listener);
        }
    }

    /**
     * Notify all registered update listeners.
     */
    public void notifyUpdate(UpdateEvent event) {
        // Holds the set's lock for the whole broadcast, so adds and removes from other threads
        // wait until every listener has run.
        synchronized (updateListeners) {
            Iterator iter = updateListeners.iterator();
            while (iter.hasNext()) {
                // Each listener has its own try, so one failing listener is logged and the rest
                // are still called.
                try {
                    ((UpdateListener) iter.next()).onUpdate(event);
                } catch (Exception e) {
                    log.error(exceptionCaughtEvent, null, "Exception during update broadcast", e);
                }
            }
        }
    }

    // enables or disables a source and starts a new session
    private void setSourceActive(PrefixFreeVolume source, boolean active) {
        // Each toggled volume bumps the session once. Toggling three volumes raises sessionId by
        // three, and every open iterator throws on its next call.
        if (active) {
            source.enable();
        } else {
            source.disable();
        }
        incrementSessionId();
    }

    /**
     * Changes the volumes without notifying file system listeners; used by the USB and power
     * callbacks to disable.
     */
    private synchronized void setAllActive(boolean active) {
        setAllSourcesActive(active, false);
    }

    /**
     * Local volumes are toggled before remote ones; listeners are told once at the end, after all
     * volumes have changed.
     */
    private synchronized void setAllSourcesActive(boolean active, boolean notifyListeners) {
        Iterator iter = localSources.iterator();
        while (iter.hasNext()) {
            setSourceActive((PrefixFreeVolume) iter.next(), active);
        }
        iter = remoteSources.iterator();
        while (iter.hasNext()) {
            setSourceActive((PrefixFreeVolume) iter.next(), active);
        }
        if (notifyListeners) {
            notifyFileSystemListeners();
        }
    }

    /**
     * Notifies the file system listeners that the item list has changed.
     */
    public void fireChanged() {
        // Broadcasts to file system listeners without rescanning or changing the session.
        notifyFileSystemListeners();
    }

    /**
     * Sets file system to active NOT idle.
     */
    public void activateAll() {
        // Enabling always notifies listeners, unlike disabling through setAllActive.
        setAllSourcesActive(true, true);
    }

    /**
     * Ignores its argument and reports every catalog as not deletable.
     */
    public boolean isDeletable(Catalog catalog) {
        // always false
        return false;
    }

    /**
     * Compares by identity, so only the exact volume objects held in the local list count as
     * local.
     */
    public boolean isLocalItem(Catalog catalog) {
        // return true if part of local sources
        Iterator iter = localSources.iterator();
        while (iter.hasNext()) {
            if (catalog == iter.next()) { return true; }
        }
        return false;
    }

    /**
     * Reports that no catalog can sync.
     */
    public boolean canSync(Catalog catalog) {
        return false;
    }

    /**
     * Get a list of pending rff items of the local sources.
     */
    public synchronized java.util.List getPendingRffItems() {
        // Scans only local volumes; remote volumes and the root catalog are skipped.
        java.util.List items = new ArrayList();
        for (int i = 0; i < localSources.size(); i++) {
            // Uses listWithDisabled(true) rather than list(), the call the iterators use.
            List list = ((Catalog) localSources.get(i)).listWithDisabled(true);
            for (int j = 0; j < list.size(); j++) {
                // Each item has its own try, so an item that throws is logged and skipped while
                // the rest are still checked.
                try {
                    ContentItem item = (ContentItem) list.get(j);
                    if (item.isPendingRff()) {
                        items.add(item);
                    }
                } catch (Exception e) {
                    // skip items that cannot be checked
                    log.log(Logger.GENERIC_ERROR, "Error which checking for rff items");
                }
            }
        }
        return items;
    }

    /**
     * Walks local volumes first, then remote ones if withRemote is set, using one index across
     * both lists. The root catalog and adapter are never visited. Session checks work as in
     * catalogItemIterator.
     */
    public synchronized Iterator getLocalItemsIterator(final boolean withRemote) {
        // no modifications to current catalog list are allowed.
        return new Iterator() {

            // Captured once, so any session change afterwards makes this iterator throw.
            final int sessionId = getSessionId();
            final private boolean includeRemote = withRemote;
            int catalogIndex = 0, itemIndex = 0;
            List items = null;
            int count = 0;
            long t = System.currentTimeMillis();

            public boolean hasNext() {
                if (sessionId != getSessionId()) {
                    if (Logger.isDebugEnabled()) {
                        log.trace("LocalItemsIterator.hasNext concurrent mod");
                    }
                    throw new ConcurrentModificationException();
                }
                long t2 = System.currentTimeMillis();
                // The end test uses countItems, which is one more than the number of volumes
                // visited, so one extra index past the last volume is still tried before giving
                // up.
                if (catalogIndex >= countItems(includeRemote)) {
                    if (Logger.isDebugEnabled()) {
                        log.debug(itemIteratorEvent, new String[] { "2", Integer.toString(count),
                            Integer.toString(catalogIndex), Long.toString(t2 - t) },
                                "Catalog Iteration done");
                    }
                    return false;
                } else if (items == null) {
                    // Here the lazy load happens only while the index is within countItems.
                    items = getLocalOrRemoteItems(catalogIndex);
                }
                if (items != null && itemIndex < items.size()) {
                    return true;
                } else {
                    // find next catalog with items
                    catalogIndex++;
                    // This skip loop is bounded by the total catalog count, not by countItems.
                    // Indices past the volumes return null and are passed over.
                    while (catalogIndex < getCatalogCount()) {
                        items = getLocalOrRemoteItems(catalogIndex);
                        if (items != null && items.size() > 0) {
                            itemIndex = 0;
                            return true;
                        }
                        // Clearing items keeps a stale list from being reused when the next index
                        // has no volume.
                        items = null;
                        catalogIndex++;
                    }
                }
                if (Logger.isDebugEnabled()) {
                    log.debug(itemIteratorEvent, new String[] { "3", Integer.toString(count),
                        Integer.toString(catalogIndex), Long.toString(t2 - t) },
                            "Catalog Iteration done");
                }
                return false;
            }

            // Maps one index across both lists. Example: with 2 local and 1 remote volume, index 1
            // is local volume 1, index 2 is remote volume 0, and index 3 returns null.
            private List getLocalOrRemoteItems(int index) {
                if (index < localSources.size()) {
                    return ((Catalog) localSources.get(index)).list();
                } else if (includeRemote &&
                        index - localSources.size() < remoteSources.size()) {
                    // Converts the combined index into a position within the remote list.
                    index -= localSources.size();
                    return ((Catalog) remoteSources.get(index)).list();
                } else {
                    return null;
                }
            }

            public Object next() {
                if (sessionId != getSessionId()) {
                    if (Logger.isDebugEnabled()) {
                        log.trace("LocalItemsIterator.next concurrent mod");
                    }
                    throw new ConcurrentModificationException();
                }
                // Lazy load so next works without a preceding hasNext call.
                if (items == null) {
                    items = getLocalOrRemoteItems(catalogIndex);
                }
                ContentItem nextItem = null;
                if (items != null && itemIndex < items.size()) {
                    // return the item
                    nextItem = (ContentItem) items.get(itemIndex);
                }
                // Searches forward for the first volume with items and returns its first element;
                // if none is found, nextItem stays null and is returned as null.
                if (nextItem == null) {
                    // find first avail catalog and return item
                    catalogIndex++;
                    // Takes the catalog count once, before the loop, as the search bound.
                    int size = getCatalogCount();
                    while (catalogIndex < size) {
                        items = getLocalOrRemoteItems(catalogIndex);
                        if (items != null && items.size() > 0) {
                            nextItem = (ContentItem) items.get(0);
                            itemIndex = 0;
                            break;
                        }
                        catalogIndex++;
                    }
                }
                // prepare for next item
                if (items == null || itemIndex + 1 >= items.size()) {
                    items = null;
                    catalogIndex++;
                    itemIndex = 0;
                } else {
                    itemIndex++;
                }
                count++;
                return nextItem;
            }

            public void remove() {
                throw new UnsupportedOperationException();
            }
        };
    }

    /**
     * Gives local volumes plus one, and the remote volumes on top when requested. Example: 2 local
     * and 1 remote gives 3 without remote and 4 with remote.
     */
    private int countItems(boolean includeRemote) {
        int count = localSources.size() + 1;
        if (includeRemote) {
            count += remoteSources.size();
        }
        return count;
    }

    /**
     * Called when a path has been added.
     */
    public void onItemAdded(URI uri, boolean force) {
        // force session regeneration
        incrementSessionId();
        // The session was bumped just above, before any volume changes, so iterators opened
        // earlier fail even if no volume matches.
        int size = getCatalogCount();
        int index = 0;
        while (index < size) {
            Catalog catalog = (Catalog) catalogs.get(index);
            if (catalog instanceof PrefixFreeVolume) {
                PrefixFreeVolume source = (PrefixFreeVolume) catalog;
                // Only the first volume in search order whose prefix matches receives the path and
                // triggers the added event; later matches are skipped.
                if (source.isPrefix(uri)) {
                    // add change to the matching catalog
                    source.addPath(uri);
                    fireItemAdded(uri);
                    break;
                }
            }
            index++;
        }
        // Listeners are told only when forced, whether or not a volume matched.
        if (force) notifyFileSystemListeners();
    }

    public void refreshItem(URI path, boolean force) {
        // force session regeneration
        incrementSessionId();
        // Same rescan rule as invalidateItems, but it also starts a new session first, so open
        // iterators fail afterwards.
        int size = getCatalogCount();
        int i = 0;
        while (i < size) {
            Catalog catalog = (Catalog) catalogs.get(i);
            if (path == null) {
                catalog.requestRescan();
            } else if (catalog instanceof PrefixFreeVolume) {
                if (((PrefixFreeVolume) catalog).isPrefix(path)) {
                    catalog.requestRescan();
                }
            }
            i++;
        }
        if (force) notifyFileSystemListeners();
    }

    /**
     * Called when a path has been removed.
     */
    public void onItemRemoved(URI path, boolean force) {
        // force session regeneration
        incrementSessionId();
        // Mirrors onItemAdded: the first matching volume drops the path and remove-query listeners
        // hear of it; the rest are skipped.
        int size = getCatalogCount();
        int index = 0;
        while (index < size) {
            Catalog catalog = (Catalog) catalogs.get(index);
            if (catalog instanceof PrefixFreeVolume) {
                PrefixFreeVolume source = (PrefixFreeVolume) catalog;
                if (source.isPrefix(path)) {
                    // remove change from the matching catalog
                    source.removePath(path);
                    fireItemRemoved(path);
                    break;
                }
            }
            index++;
        }
        if (force) notifyFileSystemListeners();
    }

    /**
     * Entire catalog has changed.
     */
    public void invalidateAllItems() {
        // Rescans every catalog without notifying, then notifies exactly once, so listeners are
        // not told twice.
        refreshItem(null, false);
        notifyFileSystemListeners();
    }

    /**
     * Returns the first item with a matching path found in the catalogs.
     * 
     * @param path
     *                Path which refers to the item.
     * @return Content item represented by the path, or null.
     */
    public ContentItem findItemByUri(URI path) {
        // Asks each catalog in search order and returns the first non-null hit, so a volume's item
        // shadows a root catalog item with the same URI.
        int size = getCatalogCount();
        // loop through catalogs looking for first instance of an item
        int i = 0;
        while (i < size) {
            Catalog catalog = (Catalog) catalogs.get(i);
            ContentItem result = catalog.getCatalogItem(path);
            if (result != null) {
                return result;
            }
            i++;
        }
        return null;
    }

    /**
     * Same first-hit search as findItemByUri, but keyed by the hash the catalogs index.
     */
    public ContentItem findItemByName(String hash) {
        int size = getCatalogCount();

        // loop through catalogs looking for first instance of an item
        int i = 0;
        while (i < size) {
            Catalog catalog = (Catalog) catalogs.get(i);
            ContentItem result = catalog.getCatalogItemByHash(hash);
            if (result != null) {
                return result;
            }
            i++;
        }
        return null;
    }
    
    public boolean isSearchAvailable() {
        // Search is offered only while the volumes' shared scan queue is idle.
        return PrefixFreeVolume.isScanQueueIdle();
    }

    public void addRemoveQueryListener(RemoveQueryListener listener) {
        // No duplicate or null check, so the same listener can be added and queried more than
        // once.
        removeQueryListeners.add(listener);
    }

    public boolean canRemoveItem(ContentItem item) {
        // check with listeners - if an exception is thrown, then remove is not allowed.
        try {
            // Every registered listener is asked, then the device guard. Any VetoRemoveException
            // ends the check with false before later listeners run.
            Iterator i = removeQueryListeners.iterator();
            while (i.hasNext()) {
                ((RemoveQueryListener) i.next()).onRemoveQuery(item);
            }
            ((RemoveQueryListener) DeviceRemoveGuard.getInstance()).onRemoveQuery(item);
            // refuse while the file is open
            if (FileStreams.isOpen(item.getFilePath())) {
                log.info(vetoDeleteEvent, new String[] { item.getFilePath() }, "File Open");
                return false;
            }
            return true;
        } catch (VetoRemoveException e) {
            // A veto is an expected refusal and is not logged.
            return false;
        } catch (Exception e) {
            // Any other failure is logged and also ends in refusal, so errors never allow a
            // removal.
            log.error(Logger.GENERIC_ERROR, null, "Error posting remove query event", e);
        }
        return false;
    }

    /**
     * Removes one occurrence; a listener added twice stays registered once.
     */
    public void removeRemoveQueryListener(RemoveQueryListener listener) {
        removeQueryListeners.remove(listener);
    }

    /**
     * One try wraps the loop, so a listener that throws stops delivery to the listeners after it.
     */
    private void fireItemAdded(URI uri) {
        try {
            Iterator i = removeQueryListeners.iterator();
            while (i.hasNext()) {
                ((RemoveQueryListener) i.next()).onItemAdded(uri);
            }
        } catch (Exception e) {
            log.error(Logger.GENERIC_ERROR, null, "Error posting added event", e);
        }
    }

    /**
     * Same delivery rule as fireItemAdded: the first exception ends the broadcast.
     */
    private void fireItemRemoved(URI uri) {
        try {
            Iterator i = removeQueryListeners.iterator();
            while (i.hasNext()) {
                ((RemoveQueryListener) i.next()).onItemRemoved(uri);
            }
        } catch (Exception e) {
            log.error(Logger.GENERIC_ERROR, null, "Error posting removed event", e);
        }
    }

    /**
     * Get the item group manager. Subsequent calls to this method will obtain the same instance.
     * 
     * @return CatalogItemGroupManager shared by all catalogs.
     */
    public synchronized CatalogItemGroupManager getCatalog() {
        // The manager is held in a static field, so every instance of this class shares the first
        // one created, built from that instance's host.
        if (catalogInstance == null) {
            catalogInstance = new CatalogItemGroupManagerImpl(host.getPluginRegistry(), host);
        }
        return catalogInstance;
    }
    
    /**
     * Determines whether the current Storage is usable.<BR>
     * 
     * @return true if the storage of the host reports ready, false otherwise.
     */
    public boolean isStorageReady() {
        // Delegates directly to the host's storage.
        return host.getStorage().isReady();
    }
    
    /**
     * Get the secondary catalog.
     * 
     * @return the secondary catalog, created on first use.
     */
    public synchronized SecondaryCatalogSource getSecondaryCatalog() {
        // Lazy creation under this object's lock, so concurrent first calls still create only one.
        if (secondaryCatalog == null) {
            secondaryCatalog = new SecondaryCatalog(host);
        }
        return secondaryCatalog;
    }

    /** The collections manager (the secondary catalog). */
    public com.amazon.ebook.framework.kos.content.CollectionsManager getCollections() {
        // Returns the secondary catalog, cast to the collections interface.
        return (com.amazon.ebook.framework.kos.content.CollectionsManager) getSecondaryCatalog();
    }

    /** The device's default cache size, in bytes (capped to an int). */
    public int getDefaultCacheSize() {
        // Caps the configured size at the int range before narrowing. Example: 3,000,000,000
        // becomes 2,147,483,647 instead of wrapping to a negative int.
        return (int) Math.min(com.amazon.ebook.framework.impl.DeviceConfig.getDefaultCacheSize(), Integer.MAX_VALUE);
    }
}
