package com.amazon.ebook.framework.impl.catalog;

import com.amazon.ebook.framework.impl.booklet.ScreenSource;
import com.amazon.ebook.framework.impl.Framework;
import com.amazon.ebook.framework.impl.booklet.BookletServices;
import com.amazon.ebook.framework.kos.content.ContentItem;
import com.amazon.ebook.framework.kos.content.ContentType;
import com.amazon.ebook.framework.kos.content.InvalidContentException;
import com.amazon.ebook.framework.kos.content.catalog.CatalogVolume;
import com.amazon.ebook.util.log.LogEvent;
import com.amazon.ebook.util.log.Logger;
import com.amazon.ebook.util.net.UriUtil;
import com.amazon.ebook.util.text.HexUtil;

import java.io.File;
import java.io.FilenameFilter;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URI;
import java.net.URISyntaxException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

/**
 * A manager for a collection of files.
 */
public class PrefixFreeVolume implements CatalogVolume
{
    /** Log event for error obtaining file system path. @see IOException */
    protected final static LogEvent
    fileSystemPathError = new LogEvent("FileSystemError", 
                                       new String [] {"path"});

    /** Log event for error obtaining file system path, logging only the path hash. @see IOException */
    protected final static LogEvent
    fileSystemPathHashError = new LogEvent("FileSystemError", 
                                           new String [] {"pathHash"});

    /** Log event for a bad URI. @see URISyntaxException */
    protected final static LogEvent
    uriSyntaxError = new LogEvent("URISyntaxError", 
                                  new String [] {"uri"});

    /** Log event for an exception caught. @see Exception */
    protected final static LogEvent
    exceptionCaught = new LogEvent("ExceptionCaught", null);

    /** Log event for a forced rescan. */
    protected final static LogEvent
    forceRescan = new LogEvent("ForceRescan", 
                               new String [] {"path"});

    /** Log event for a long import / scan operation. */
    protected final static LogEvent
    longScan = new LogEvent("LongScan", null);

    /** Log event for each scan pass. */
    protected final static LogEvent
    scanning = new LogEvent("Scanning", 
                            new String [] {"pass", "path"});

    /** Logger for this class */
    protected final static Logger 
    logger = Logger.getInstance("PrefixFreeVolume");

    /** Tracing of item add/remove */
    protected final static LogEvent
    itemAddRemoveTraces = new LogEvent("ItemAddRemoveTraces", null);

//----------------------------------------------------------------------------
// Member variables.
//----------------------------------------------------------------------------

    /** Unmodifable list of items contained by this Volume. */
    protected List cachedCatalogItems = null;

    /** Our collection of path data */
    protected PathDataMap pathDataMap = new PathDataMap();

    protected ScreenSource framework;

    /** The URI prefix associated with this Volume */
    protected final String prefix;

    /** The File system path associated with this Volume */
    protected final String filePath;

    /** 
     * The scan pass for this volume.
     *
     *  1: files validated.
     *  2: files imported.
     *  3: high priority catalog items created
     *  4: remaining catalog items created.
     */
    protected int scanPass = 0;

    protected int scanSequence = 0;

    /** Incremented when added to queue, reset at end of scan. */
    protected int rescanCount = 0;

    /** Rescan requests after which a scan no longer yields to other volumes */
    protected static final int maxScanPasses = 5;

    /** Set when volume is disabled */
    private volatile boolean disabled = false;

    /* empty list */
    private static final List emptyList = 
        Collections.unmodifiableList(new ArrayList(0));

//----------------------------------------------------------------------------
// Constructors.
//----------------------------------------------------------------------------
    
    /** 
     * Create a Volume with a prefix FREE URI and a framework reference.
     *
     * @param framework Framework reference.
     * @param prefixFreeURI URI that is sufficient to identify the stuff that
     *                      can be batch-imported from this volume. Any 
     *                      containing URI can be specified, as long as other
     *                      potential sub-URIs are not contained within the URI.
     */
    PrefixFreeVolume(ScreenSource framework, String prefixFreeURI) {

        if (prefixFreeURI == null) {
            throw new IllegalArgumentException ("prefix argument cannot be null!");
        }

        this.framework = framework;
        this.prefix = prefixFreeURI;

        if (Logger.isDebugEnabled()) { 
            StringBuffer sb = new StringBuffer ("Volume.constructor: prefixFreeURI: ");
            sb.append(prefixFreeURI);
            logger.debug(sb.toString()); 
        }

        // Get the URI into a local reference
        URI uri = null;
        try {
            uri = new URI(this.prefix);

        } catch (URISyntaxException urise) {
            logger.warn(uriSyntaxError, new String [] { this.prefix }, 
                        "new volume");
        }
        // When the prefix is not a valid URI, filePath is "". isPrefix then accepts any non-null
        // path, because every string starts with "".
        this.filePath = (uri == null) ? "" : UriUtil.uriToPath(uri);

        if (Logger.isDebugEnabled()) { 
            StringBuffer sb = new StringBuffer ("Volume.constructor: filepath: ");
            sb.append(this.filePath);
            logger.debug(sb.toString()); 
        }
    }
    
//----------------------------------------------------------------------------
// Public methods.
//----------------------------------------------------------------------------

    ScreenSource getFramework() {
        return framework;
    }

    /**
     * Test if the passed in URI has this volume's URI as a prefix.
     *
     * @param prefixUri uri.
        *
        * @return TRUE if the passed in URI has this volume's URI as a prefix.
     */
    public boolean isPrefix(URI prefixUri) {
        String pathStr = toFilePath(prefixUri);

        if (Logger.isDebugEnabled()) { 
            StringBuffer sb = new StringBuffer ("Volume.isPrefix(");
            sb.append(pathStr).append("): ").append(filePath);
            logger.debug(sb.toString()); 
        }

        if (pathStr == null)
            return false;
        else 
            return pathStr.startsWith(filePath);
    }

    /** Stop importing files */
    public void disable() {
        if (Logger.isDebugEnabled()) { 
            logger.debug("Volume.disable: " + filePath); 
        }
        // The map is stopped before disabled is set, so running filters and item passes stop
        // adding as soon as possible.
        pathDataMap.stop();
        disabled = true;
    }

    /** Resume importing files. 
      * Kick off a rescan in case new files were added. */
    public void enable() {
        if (Logger.isDebugEnabled()) { 
            logger.debug("Volume.enable: " + filePath); 
        }
        pathDataMap.start();
        disabled = false;
        // Enabling queues a rescan, so files added while the volume was disabled are found.
        requestRescan();
    }

    /** Kick off a rescan of this volume's files */
    public void requestRescan() {
        logger.info(forceRescan, new String [] { filePath }, "");
        ScanThread.addToScanQueue(this);
    }

    /** 
     * Return unmodifiable list of catalog items comprising this catalog 
     * volume.
     *
     * @return Unmodifiable list of catalog items comprising this catalog volume.
     */
    private synchronized List buildCatalogItemList() {

        // Check if list was previously cached.
        List catList;
        // The list is rebuilt only while the cache is null. Every path that adds, removes or
        // broadcasts a change sets the cache to null.
        if ((catList = cachedCatalogItems) == null) {

            // Collect the Catalog Items from the path data map
            catList = pathDataMap.collectCatalogItems();

            // Make these unmodifiable and sync w/member var
            cachedCatalogItems = catList = Collections.unmodifiableList(catList);
        }

        if (Logger.isDebugEnabled()) { 
            StringBuffer sb = new StringBuffer ("Volume.buildCatalogItemList: ");
            sb.append(filePath).append(" size: ").append(catList.size());
            logger.debug(sb.toString()); 
        }

        return catList;
    }

    /**
     * List of catalog items that are contained by this Volume
     *
     * @return List of catalog items that are contained by this Volume.  
          * Should be immutable.
     */
    public List list() { return listWithDisabled(false); }

    /**
     * List of catalog items that are contained by this Volume
     *
     * @param forceEnabled include disabled volumes.
     *
     * @return List of catalog items that are contained by this Volume.  
          * Should be immutable.
     */
    public List listWithDisabled(boolean forceEnabled) {

        if (Logger.isDebugEnabled()) { 
            StringBuffer sb = new StringBuffer ("Volume.list: ");
            sb.append(filePath).append(" disabled: ").append(disabled);
            logger.debug(sb.toString()); 
        }

        // If we're disabled, return empty list
        if (!forceEnabled && disabled) {
            // A disabled volume lists as empty, but its path data is kept. enable() then rescans
            // it.
            return emptyList;
        }

        // Check if list was previously cached.
        List catList;
        // The cache is read without the lock. A null here falls through to the synchronized
        // rebuild.
        if ((catList = cachedCatalogItems) != null) {
            if (Logger.isDebugEnabled()) { 
                StringBuffer sb = new StringBuffer ("Volume.list: ");
                sb.append(filePath).append(" size: ").append(catList.size());
                logger.debug(sb.toString());
            }
            return catList;
        }

        return buildCatalogItemList();
    }

        //Public method: to override Object.toString()
    public String toString () {
        StringBuffer sb = new StringBuffer (PrefixFreeVolume.class.getName());
        sb.append (" instance with prefix: ").append(prefix);
        return sb.toString();
    }

//----------------------------------------------------------------------------
// Implementation of CatalogVolume interface.
//----------------------------------------------------------------------------

    /** Add the passed URI (which is within this Catalog Volume) into this 
      * Catalog Volume. Explicitly add as a PathData w/o validation. */
    public void addPath(URI uri) {

        // Convert URI to path
        String path;
        if ((path = toFilePath(uri)) == null) {
            return;
        }

        // Create and add catalog item
        ContentItem item;
        if ((item = PrefixFreeVolume.createCatalogItem(this, path)) != null) {
            pathDataMap.putPathData(path, item);
            // Any successful add drops the cached list, so list() rebuilds it and includes the new
            // item.
            cachedCatalogItems = null;
        }
    }

    /** Remove the passed URI (which is within this Catalog Volume) from this 
      * Catalog Volume. Explicitly remove as PathData w/o validation. */
    public void removePath(URI uri) {

        // Convert URI to path
        String path;
        if ((path = toFilePath(uri)) == null) {
            return;
        }

        // Remove catalog item
        if (pathDataMap.remove(path)) {
            cachedCatalogItems = null;
        }
    }

    /** Return the ContentItem of the passed URI (which should be within this
      * Catalog Volume) from this Catalog Volume.
      */
    public ContentItem getCatalogItem(URI uri) {
        String path;

        // Convert URI to path
        if ((path = toFilePath(uri)) == null) {
            return null;
        }

        return pathDataMap.getCatalogItem(path);
    }

    /** Return the ContentItem of the passed hash (which should be the 
      * content item's sha).
      */
    public ContentItem getCatalogItemByHash(String hash) {
        // Make sure hash is not null
        if (hash == null) {
            return null;
        }

        return pathDataMap.getCatalogItemByHash(hash);
    }

//----------------------------------------------------------------------------
// Private static methods.
//----------------------------------------------------------------------------

    private static URI toUri(String path) {
        URI catalogUri;

        try {
            String uriPath = UriUtil.encodePath(path);
            catalogUri = UriUtil.createUri(uriPath);

        } catch (URISyntaxException use) {
            if (Logger.isDebugEnabled()) { 
                logger.error("Bad URI from factory method", use); 
            }
            return null;
        }
        return catalogUri;
    }

    static String canonicalPath(File file) {
        try {
            return file.getCanonicalPath();
        
        } catch (IOException ioe) {
            if (Logger.isDebugEnabled()) {
                logger.error(fileSystemPathError, new String [] { file.toString() }, "file cannot be open for write");
            } else {
                // purposefully reduce secure data exposed in trace file
                logger.error(fileSystemPathHashError, new String [] { String.valueOf(file.hashCode()) }, 
                             "file cannot be open for write");
            }
        }

        // A path that cannot be made canonical returns null. Callers then skip that file or
        // directory.
        return null;
    }

    /**
     * Convert the passed URI into a File system path.
     *
     * @param uri the URI to convert.
     *
     * @return File system path of the URI.
     */
    private static String toFilePath(URI uri) {
        return UriUtil.uriToPath(uri);
    }


    private static ContentItem createCatalogItem(PrefixFreeVolume volume, 
                                                 String path) {
        Object result;
        // addPath first tries the extension map. Only when that reports Boolean.TRUE, meaning no
        // quick attributes, does it do a slow parse.
        if ((result = createCatalogItemOrFlag(volume, path, true)) instanceof ContentItem) {
            return (ContentItem)result;
        }
        else if (result == Boolean.TRUE) {
            return createCatalogItemFallback(volume, path, false);
        }

        return null;
    }

    /**
     * Create a catalog item for the file, or null if none was created.
     *
     * @param fallback If true, use the file extension map; if false, do a 
     *                 slow parse.
     *
     * @return Catalog item for the file, or null.
     */
    private static ContentItem createCatalogItemFallback(PrefixFreeVolume volume, 
                                                         String path,
                                                         boolean fallback) {
        Object result;
        if ((result = createCatalogItemOrFlag(volume, path, fallback)) instanceof ContentItem) {
            return (ContentItem)result;
        }

        return null;
    }

    /**
     * Create a ContentItem, either using the file extension map and the 
     * content type's quick attributes, or with a slow parse.
     *
     * @param path File system path of the file.
     * @param fallback If true, use the file extension map; if false, do a 
     *                 slow parse.
     *
     * @return Catalog item for the file; Boolean.TRUE if the fast way found 
     *         no attributes and a slow parse may still work; Boolean.FALSE 
     *         if the file should be skipped; null if the content is invalid.
     */
    private static Object createCatalogItemOrFlag(PrefixFreeVolume volume, 
                                                  String path,
                                                  boolean fallback) {

        try {
            if (fallback) {

                // Get a ContentType based on the file extension
                ContentType contentType = volume.framework.getBookletServices()
                    .getContentType(PrefixFreeVolume.fileExtension(path));

                // A null content type means the extension is unknown. The file is flagged to be
                // skipped, not treated as invalid content.
                if (contentType == null) {
                    return Boolean.FALSE;
                }

                // Attempt to get quick attributes; without them a slow 
                // parse may still work
                Map attr;
                if ((attr = contentType.getAttributes(path)) == null) {
                    return Boolean.TRUE;
                }

                // Get the URI into a local reference
                URI uri;
                if ((uri = toUri(path)) == null) {
                    return Boolean.FALSE;
                }
                return new CatalogItemImpl(volume, uri, path, contentType, attr);
            }

            // Slow parse to create URI and content handler
            URI uri;
            if ((uri = toUri(path)) == null) {
                return Boolean.FALSE;
            }

            if (Logger.isDebugEnabled()) {
                logger.debug("Volume.creatCatalogItemSkip, slow: " + path);
            }
            return new CatalogItemImpl(volume, uri);

        } catch (InvalidContentException ice) {
            logger.error(Logger.genericError, null,
                         "Error creating CatalogItem - invalid content");
            return null;
        } catch (Exception e) {
            logger.error(Logger.genericError, null,
                         "Error creating CatalogItem", e);
            // Any exception other than InvalidContentException makes this return FALSE, so the
            // file is skipped. It is not reported as invalid content.
            return Boolean.FALSE;
        }
    }


    /** Return the file's extension, null if no file extension. */
         private static String fileExtension(String path) {
        int extensionStart = path.lastIndexOf('.');
        // Both a missing dot and a dot in the first position give no extension. For example
        // ".profile" gives null, while "a.EPUB" gives "epub", lower-cased with Locale.US.
        if (extensionStart <= 0)
            return null;
        
        // A trailing dot gives no extension. For example "book." gives null and not "".
        if ((extensionStart+1) >= path.length())
            return null;
        
        return path.substring(extensionStart + 1).toLowerCase(Locale.US);
    }



//----------------------------------------------------------------------------
// Scan thread: disk reading is done off the calling thread.
//----------------------------------------------------------------------------


    /** Single daemon thread that scans the queued volumes */
    private static class ScanThread extends Thread
    {
        private static ScanThread thread = null;
        private static LinkedList scanQueue = new LinkedList();
        private static boolean queueWaiting = false;

        private ScanThread () {
            super("PrefixFreeVolume.ScanThread");
            setDaemon(true);
        }

        public void run() {
            if (Logger.isDebugEnabled()) { logger.debug("Volume.ScanQueue.run: start"); }

            PrefixFreeVolume volume;
            for (;;) {
                if ((volume = takeNextVolume()) == null)
                    continue;

                try {
                    volume.scan();

                } catch (Exception e) { 
                    logger.error(exceptionCaught, null, "volume.scan exception", e); 
                }
            }
        }

        private static PrefixFreeVolume takeNextVolume() {
            synchronized(scanQueue) {
                queueWaiting = scanQueue.isEmpty();
            }
            // The content refresh runs outside the queue lock, so other threads can still call
            // addToScanQueue while it runs.
            if (queueWaiting) {
                Framework.getInstance().getContent().refresh();
            }

            synchronized(scanQueue) {
                PrefixFreeVolume volume = null;
                try {
                    while (scanQueue.isEmpty()) {
                        queueWaiting = true;
                        if (Logger.isDebugEnabled()) { logger.debug("Volume.removeFromScanQueue: wait"); }
                        scanQueue.wait();
                    }

                } catch (InterruptedException ie) {
                    if (Logger.isDebugEnabled()) { logger.debug("Volume.removeFromScanQueue: interupt"); }
                    // An interrupt makes this return null. The run loop then simply calls
                    // takeNextVolume again, so the thread keeps running.
                    return null;

                } finally {
                    // The finally block clears queueWaiting on both exits, a normal wake and an
                    // interrupt, so isQueueIdle reports false while a volume is being taken.
                    queueWaiting = false;
                }

                if (Logger.isDebugEnabled()) { 
                    StringBuffer sb = new StringBuffer ("Volume.removeFromScanQueue: size: "); 
                    sb.append(scanQueue.size());
                    logger.debug(sb.toString()); 
                }

                volume = (PrefixFreeVolume) scanQueue.removeFirst();

                // The pass number follows the count of times this volume has been taken since it
                // was last queued by addToScanQueue. addToScanQueue sets scanSequence to 0, so the
                // next take runs pass 1. Each later take runs the next pass: 2, 3 and then 4.
                volume.scanPass = ++volume.scanSequence;
                return volume;
            }
        }

        static boolean moveToEndOfQueue(PrefixFreeVolume volume) {
            synchronized(scanQueue) {
                if (Logger.isDebugEnabled()) { 

                    StringBuffer sb = new StringBuffer ("Volume.moveToEndOfScanQueue: "); 
                    sb.append(volume.filePath).append(" size: ").append(scanQueue.size());
                    logger.debug(sb.toString()); 
                }

                if (scanQueue.isEmpty()) {
                    if (Logger.isDebugEnabled()) { logger.debug("Volume.moveToEndOfScanQueue: isEmpty"); }
                    // The queue is empty, so there is nothing to yield to and scan() falls through
                    // to the next case on this take. Raising scanSequence here keeps it equal to
                    // the pass that is now running, so a later yield resumes at the pass after it.
                    volume.scanSequence++;
                    return false;
                }
                
                // Returning true with the volume already queued still ends this scan call. The
                // volume is picked up again from the queue position it already has, and it is not
                // queued a second time.
                if (scanQueue.contains(volume)) { 

                    if (Logger.isDebugEnabled()) { logger.debug("Volume.moveToEndOfScanQueue: contains volume."); }
                    return true;
                }
                
                else {
                    if (Logger.isDebugEnabled()) { logger.debug("Volume.moveToEndOfScanQueue: add Last."); }
                    scanQueue.addLast(volume);
                    return true;
                }
            }
        }

        static void addToScanQueue(PrefixFreeVolume volume) {

            synchronized(scanQueue) {
                volume.scanSequence = 0; // reset scan sequence
                volume.rescanCount++;
                
                if (!scanQueue.contains(volume)) { 
                    if (Logger.isDebugEnabled()) { 
                        StringBuffer sb = new StringBuffer ("Volume.addToScanQueue: addLast: "); 
                        sb.append(volume.filePath);
                        logger.debug(sb.toString()); 
                    }
                    scanQueue.addLast(volume);

                } else {
                    if (Logger.isDebugEnabled()) { 
                        StringBuffer sb = new StringBuffer ("Volume.addToScanQueue: already on queue: "); 
                        sb.append(volume.filePath);
                        logger.debug(sb.toString()); 
                    }
                }
                
                // The thread is created lazily and is re-created if it has died. This check runs
                // under the queue lock, so at most one thread is started per call.
                if ((ScanThread.thread == null) || !ScanThread.thread.isAlive()) {
                    ScanThread.thread = new ScanThread();
                    ScanThread.thread.start();
                }
                
                // This wakes the scan thread if it is waiting in takeNextVolume.
                scanQueue.notifyAll();
            }
        }
        
        static boolean isQueueIdle() {
            synchronized(scanQueue) {
                return queueWaiting && scanQueue.isEmpty();
            }
        }
    }


    /** 
      * Scan the volume one pass at a time, on the scan thread. A pass may 
      * yield to other queued volumes by moving this volume to the end of 
      * the scan queue.
      */
    protected void scan() {
        if (disabled) return;

        // Create a buffered change monitor
        ChangeMonitor changeMonitor = new ChangeMonitor(this);

        if (Logger.isDebugEnabled()) { 
            logger.event(0, scanning, 
                         new String [] { String.valueOf(scanPass), filePath }, 
                         "", null); 
        }

        switch (scanPass) {

        // Validate the path data we already have.
        case 1: 
            pathDataMap.validateAll(changeMonitor);
            if (disabled) return;
            // A case without a break falls through to the next pass in this same call. Yielding is
            // allowed only while rescanCount is below maxScanPasses. After 5 add requests without
            // a completed pass 4, the scan runs straight through so that repeated rescans cannot
            // starve it.
            if (rescanCount < maxScanPasses && 
                ScanThread.moveToEndOfQueue(this))
                break;

        // Recursive scan of local volume directories
        case 2: 
            {
                File baseDir = new File(filePath);
                FilenameFilter contentFilter = ContentFilenameFilter.create((BookletServices) framework.getBookletServices());
                pathDataMap.updateFrom(this, baseDir, contentFilter, changeMonitor);
                if (disabled) return;
                if (rescanCount < maxScanPasses && 
                    ScanThread.moveToEndOfQueue(this))
                    break;
            }

        // Fast catalog item creation from the file extension map.
        case 3: 
            pathDataMap.createCatalogItems(this, true, changeMonitor);
            if (disabled) return;
            if (rescanCount < maxScanPasses && 
                ScanThread.moveToEndOfQueue(this))
                break;

        // Catalog item creation for the rest, with a slow parse if needed.
        case 4: 
            pathDataMap.createCatalogItems(this, false, changeMonitor);
            if (disabled) return;
            // rescanCount is cleared only when pass 4 completes. A scan that returns early because
            // the volume was disabled keeps its count.
            rescanCount = 0;
            break;

        default:
            if (Logger.isDebugEnabled()) { 
                logger.debug("PrefixFreeVolume.ScanThread: bad scanPass value: " 
                             + scanPass); 
            }
        }
        // Changes held back during the quiet period are broadcast here, after every pass,
        // including one that yields. A return on disable skips this flush.
        changeMonitor.flush();
    }

    public static boolean isScanQueueIdle() {
        // This returns isQueueIdle. It is true only while the scan thread is waiting on an empty
        // queue.
        return ScanThread.isQueueIdle();
    }

//----------------------------------------------------------------------------
// Static inner classes.
//----------------------------------------------------------------------------
    /** 
      * Accepts file names whose extension has a known content type
      */
    protected static class ContentFilenameFilter implements FilenameFilter {
        private final Set extensions;
        static FilenameFilter create(BookletServices bs) {
            return  new ContentFilenameFilter(bs);
        }
        private ContentFilenameFilter(BookletServices bs) {
            extensions = bs.getContentTypes();
        }
        public boolean accept(File dir, String name) {
            String ext = PrefixFreeVolume.extensionOf(name);
            if (ext == null)
                return false;
            return extensions.contains(ext);
        }

    }

    /**
      * Wrapper to avoid broadcasting update many times when multiple items
      * are added to the volume. Broadcast first change, but do not broadcast
      * another change until quiet period has expired.
      */
    protected static class ChangeMonitor
    {
        private static final long quietPeriodMillis = 15000L; // 15 seconds
        private PrefixFreeVolume volume;
        private long lastChangeTime;
        private boolean pending;

        ChangeMonitor(PrefixFreeVolume parent) {
            volume = parent;
            lastChangeTime = System.currentTimeMillis();
            pending = false;
        }

        void broadcastUpdate(long currentTime) {
            this.lastChangeTime = currentTime;
            this.pending = false;
            // Clearing the cache forces the next list() call to rebuild the list from the path
            // data map.
            volume.cachedCatalogItems = null;
            volume.framework.getContent().refresh();
            logger.info(longScan, null, "Broadcasting filesystem update");
        }

        void noteChange() {
            pending = true;
            long currentTime;
            // The first change broadcasts only after 15000 ms have passed since the monitor was
            // created or since the last broadcast. For example, a change at 16 s broadcasts, and
            // one at 20 s waits for flush.
            if ((currentTime = System.currentTimeMillis()) > 
                (lastChangeTime + quietPeriodMillis)) {
                broadcastUpdate(currentTime);
            }
        }

           /** If there's a pending broadcast, send it */
        void flush() {
            if (pending) {
                broadcastUpdate(System.currentTimeMillis());
            }
        }
    }
    
    /**
     * Map of data on the path being updated. Multiple passes will be done
     * to validate existing entries, update for new entries and create
     * catalog items.
     */
    protected static class PathDataMap
    {
        private volatile boolean stopped = false;

        // SHA-1 hashing instance, created on first use
        private MessageDigest digest = null;

        // List of path data
        private PathDataList pathDataList = new PathDataList();

        // All the items associated with this map, indexed by path
        private Map pathDataByPath = new HashMap();

        /* items associated with this map as indexed by hash of the path,
        * for items without a hash of their own
        */
        private Map pathDataByHash = new HashMap();

        void stop() { stopped = true; }
        void start() { stopped = false; }

        /**
          * Collect the catalog items of all path data that have one.
          */
        synchronized List collectCatalogItems() {

            // This will be the list of CatalogItems from PathData
            List catList = new ArrayList();

            // Make sure we have a PathData before accessing it
            PathData path = pathDataList.getFirst();
            if (path != null) {
                for (; path != null; path = PathData.getNext(path)) {
                    if ((PathData.getCatalogItem(path) != null) &&
                        PathData.hasItem(path))
                        catList.add(PathData.getCatalogItem(path));
                }
            }

            // Return the CatalogItem list
            return catList;
        }

        synchronized ContentItem getCatalogItem(String path) {
            PathData po = (PathData) pathDataByPath.get(path);
            if ((po == null) || !PathData.hasItem(po)) {
                return null;
            }
            
            return PathData.getCatalogItem(po);
        }

        /**
          * Hex-encoded SHA-1 of the UTF-8 encoded path.
          */
        synchronized String hashPath(String path) {
            // The digest is reused across calls. It is touched only inside this synchronized
            // method, and digest() resets it after each use.
            if (digest == null) {
                try {
                    digest = MessageDigest.getInstance("SHA-1");
                } catch (NoSuchAlgorithmException nsae) {
                    logger.error(Logger.genericError, null, "Cannot get secure hash");
                    return null;
                }
            }

            try {
                digest.update(path.getBytes("UTF-8"));
                byte[] key = digest.digest();
                return HexUtil.toHex(key);
            } catch (UnsupportedEncodingException uee) {
                logger.error(Logger.genericError, null, 
                             "UTF-8 not supported! Warning Will Robenson!");
                return null;
            }
        }

        void indexByHash(PathData pathData) {
            if (PathData.getCatalogItem(pathData) == null)
                return;
            // check first if item already has hash computed
            String hash = PathData.getCatalogItem(pathData).getHash();
            // Only items without a hash of their own are indexed. They are indexed by the SHA-1 of
            // their path, so getCatalogItemByHash finds them through that path hash.
            if (hash == null || hash.length() == 0) {
                // no hash on the item, index by the hash of its path
                if ((hash = hashPath(PathData.getPath(pathData))) == null)
                    return;

                this.pathDataByHash.put(hash, pathData);
            }
        }

        /** 
              * Fetch a catalog item by hash, null if stopped or not found.
              */
        synchronized ContentItem getCatalogItemByHash(String hash)
        {
            // While stopped, lookup by hash returns null even for items that are known.
            if (stopped)
                return null;

            // return item if found
            PathData po = (PathData) pathDataByHash.get(hash);

            // don't return the item if it's been marked as invalid
            if ((po == null) || !PathData.hasItem(po)) {
                return null;
            }
            
            return PathData.getCatalogItem((PathData) this.pathDataByHash.get(hash));
        }

        /**
          * Set the catalog item of a path, adding a PathData for it if 
          * there is none yet.
          */
        synchronized void putPathData(String path, ContentItem item) {
            PathData pathData = (PathData) pathDataByPath.get(path);
            if (pathData == null) {
                File file = new File (path);
                pathData = new PathData(path, file);
                Object old;
                // This branch runs only when get returned null, so a non-null result here would
                // mean the map holds a null key mapping. The line only logs a trace.
                if ((old = pathDataByPath.put(path, pathData)) != null) {
                    logger.info(itemAddRemoveTraces, null, "map.put(" + path + ") != null");
                    if (old != pathData) {
                        logger.info(itemAddRemoveTraces, null, "old != pathData");
                    }
                }
                pathDataList.append2(pathData);
            }

            PathData.setHasItem(pathData, true);
            PathData.setCatalogItem(pathData, item);
            // This is called while holding the map's lock, because indexByHash is not synchronized
            // itself and reads the item's hash.
            this.indexByHash(pathData);
        }

        /**
          * Remove the entry from this map
         */
        synchronized boolean remove(String path)
        {
            PathData pathData; 
            if ((pathData = (PathData) pathDataByPath.get(path)) == null) {
                return false;
            }

            if (pathDataByPath.remove(path) == null) {
                logger.info(itemAddRemoveTraces, null, "map.remove(" + path + ") == null");
            }
            
            // Clean up hash entry if there
            if (pathDataByHash.containsValue(pathData)) {
                for (Iterator i = pathDataByHash.entrySet().iterator(); i.hasNext(); ) {
                    Map.Entry pair = (Map.Entry) i.next();
                    if (pathData == pair.getValue()) {
                        i.remove();
                        break;
                    }
                }
            }

            // unlink does not clear the removed entry's own links. validateAll relies on this to
            // keep walking after a removal.
            pathDataList.unlink(pathData);

            return true;
        }

        private synchronized PathData nextPathData(PathData path)
        {
            return PathData.getNext(path);
        }


        /**
          * Return the first path data in the list
          */
        private synchronized PathData firstPathData()
        {
            return this.pathDataList.getFirst();
        }

        /**
         * Run through and see if files still exist, etc.
         */
        void validateAll(ChangeMonitor changeMonitor)
        {

            // Walk the list - null if an empty list
            PathData current = firstPathData();
            while (current != null && !stopped) {

                ContentItem oldItem = PathData.getCatalogItem(current);
                // A changed file has its attributes re-read inside validate, which drops its
                // catalog item. The comparison below then sees a different item and reports the
                // change.
                if (!current.validate()) { // no longer exists
                    remove(PathData.getPath(current));
                    changeMonitor.noteChange();

                } else { // did item change?
                    if (oldItem != PathData.getCatalogItem(current)) { 
                        changeMonitor.noteChange();
                    }
                }

                // A removed entry still links to its old next entry
                current = nextPathData(current);
            }
        }


        /**
        * Convenience filter class that accepts directories not already seen 
        * during an import pass, and adds accepted files to the map.
        */
        protected class UpdateFilter implements FilenameFilter
        {
            private final PrefixFreeVolume volume;
            private final FilenameFilter delegate;
            private final ChangeMonitor changeMonitor;
            private final Set visitedDirectories;

            UpdateFilter(PrefixFreeVolume volume, 
                         FilenameFilter delegate, ChangeMonitor changeMonitor) {

                visitedDirectories = new HashSet();
                this.volume = volume;
                this.delegate = delegate;
                this.changeMonitor = changeMonitor;
            }

            public boolean accept(File dir, String name) {

                // Return false if we're stopped
                if (PathDataMap.this.stopped) {
                    return false;
                }

                // Names starting with '.' are rejected before any File is built. This covers both
                // hidden files and the "." and ".." entries.
                if (name.charAt(0) == '.') {
                    // ignore invisible Linux / Mac files
                    return false;
                }

                // Get the file
                File f = new File (dir, name);

                if (f.isHidden()) {
                    return false;

                } else if (f.isDirectory()) {
                    String pathStr;
                    if ((pathStr = PrefixFreeVolume.canonicalPath(f)) == null) {
                        return false;
                    }

                    if (Logger.isDebugEnabled()) { 
                        StringBuffer sb = new StringBuffer ("PathDataMap.UpdateFilter.accept: isDir: ");
                        sb.append(name);
                        logger.debug(sb.toString()); 
                    }
                    // Test for rescan
                    return !visitedDirectories.contains(pathStr); 

                // Reject if not accepted by delegate
                } else if ((delegate != null) && !delegate.accept(dir, name)) {
                    if (Logger.isDebugEnabled()) {
                        StringBuffer sb = new StringBuffer ("PathDataMap.UpdateFilter.accept: rejected: ");
                        sb.append(name);
                        logger.debug(sb.toString());
                    }
                    return false;

                } else if (f.isFile()) {
                    // Up to content item creator to decide what gets added

                    // Getting the path string may fail
                    String pathStr;
                    if ((pathStr = PrefixFreeVolume.canonicalPath(f)) == null) {
                        return false;
                    }

                    // Files are added to the map here, as a side effect of filtering. Returning
                    // false keeps listFiles from returning them, so only directories are recursed
                    // into.
                    if (PathDataMap.this.addFile(this.volume, pathStr, f)) {
                        changeMonitor.noteChange();
                    }
                } else {
                    if (Logger.isDebugEnabled()) { 
                        StringBuffer sb = new StringBuffer ("PathDataMap.UpdateFilter.accept: not a file: ");
                        sb.append(name);
                        logger.debug(sb.toString()); }
                }

                // Reject - Add will create items as necessary
                return false;
            }

            Set getVisitedDirectories(UpdateFilter updateFilter) {
                return updateFilter.visitedDirectories;
            }
        }


        /**
          * Add a newly found file and try a fast catalog item creation for it.
          */
        synchronized boolean addFile(PrefixFreeVolume volume, String path, File file) {

            if ((path == null)) {
                return false;
            }

            // look up entry by path
            PathData pathData; 
            // A path that is already known is left unchanged here. Changes to it are picked up by
            // validateAll in pass 1.
            if ((pathData = (PathData) pathDataByPath.get(path)) == null) {
                // new entry
                pathData = new PathData(path, file);
                pathDataByPath.put(path, pathData);
                pathDataList.append2(pathData);

                // A new file gets only the fast attempt here. Files without quick attributes wait
                // for pass 4.
                if (pathData.createItem(volume, true /* fast */)) {
                    this.indexByHash(pathData);
                    return true;
                }
            }

            return false;
        }


       /**
         * Update entries with the information read from the passed directory
         * on the local disk volume.
         */
        private void updateDirectory(File dir, UpdateFilter updateFilter) {

            // File arg can be null
            if (dir == null) {
                return;
            }

            String pathStr;
            if ((pathStr = PrefixFreeVolume.canonicalPath(dir)) == null) {
                return;
            }

            if (Logger.isDebugEnabled()) { 
                StringBuffer sb = 
                    new StringBuffer ("PathDataMap.updateDirRecurse: path: ");
                sb.append(pathStr);
                logger.debug(sb.toString()); 
            }

            // Recursively add each file in the directory
            Set visitedSet = updateFilter.
                             getVisitedDirectories(updateFilter);
            // The directory is marked visited before its children are listed. A link back to it is
            // then rejected inside the filter.
            visitedSet.add(pathStr);
            // listFiles returns null when the directory cannot be read. The loop below skips that
            // case.
            File [] children = dir.listFiles (updateFilter);
            if (children != null) {
                for (int i = 0, len = children.length; i < len; i++) {
                    updateDirectory (children[i], updateFilter);
                }
            }
        }

        /** 
          * Scan the current directory hierarchy for new files and add 
          * volume entries as needed.
          */
        void updateFrom(PrefixFreeVolume volume, File dir, FilenameFilter filter, ChangeMonitor changeMonitor) {
            UpdateFilter updateFilter = new UpdateFilter(volume, filter, changeMonitor);
            this.updateDirectory(dir, updateFilter);
        }


        /**
          * Create CatalogItems for the entire Volume.
          */
        void createCatalogItems(PrefixFreeVolume volume,
                                boolean fastRun,
                                ChangeMonitor monitor) {

            if (Logger.isDebugEnabled()) { 
                StringBuffer sb = new StringBuffer ("PathDataMap.createCatalogItems: fast: ");
                sb.append(fastRun);
                logger.debug(sb.toString());
            }

            // Walk the list - null if an empty list
            for (PathData next = firstPathData(); next != null; 
                    next = nextPathData(next)) {

                if (Logger.isDebugEnabled()) { 
                    StringBuffer sb = new StringBuffer ("PathDataMap.createCatalogItems: pathData: ");
                    sb.append(PathData.getPath(next));
                    logger.debug(sb.toString()); 
                }

                // Pull us out of the queue if marked stopped
                if (stopped) {
                    return;
                }

                try {
                    // An exception here is logged, and the walk carries on with the next entry.
                    if (next.createItem(volume, fastRun)) {
                        synchronized (PathDataMap.this) {
                            PathDataMap.this.indexByHash(next);
                        }
                        monitor.noteChange();
                    }

                } catch (Exception e) {
                    logger.error(exceptionCaught, null, "Cannot create catalog item", e);
                }
            }
        }

        static boolean isStopped(PathDataMap pathDataMap) {
            return pathDataMap.stopped;
        }


            /** 
              * Data for each file in the map
              */
            protected static class PathData
            {
                    private final String path;

                    /** Linked list reference within the parent PathDataMap */
                    private PathData next, previous;

                    // this content item's path data has an item
                    private boolean hasItem;

                    /** Set when no catalog item should be created for the file. */
                    private boolean skip;

                    /** File length and modification time when last read. */
                    private long length, lastModified;

                    /** Content item. */
                    private ContentItem catalogItem;

                    PathData(String path, File file) {
                        this.next = this.previous = null;
                        this.path = path;
                        this.readFileAttributes(file);

                        if (Logger.isDebugEnabled()) { 
                            StringBuffer sb = new StringBuffer ("Volume.PathData.constructor: ");
                            sb.append(path);
                            logger.debug(sb.toString()); 
                        }
                    }

                    private void readFileAttributes(File file)
                    {
                        length = file.length();
                        lastModified = file.lastModified();
                        // Empty files and directories are marked skip. createItem never builds an
                        // item for a PathData with skip set.
                        skip = (length == 0L || file.isDirectory());
                        // Re-reading the attributes clears the item, so a file whose size or
                        // modification time changed is built again by the next catalog pass.
                        catalogItem = null;
                        hasItem = false;
                    }

                    boolean validate()
                    {
                        if (Logger.isDebugEnabled()) { StringBuffer sb = new StringBuffer ("Volume.PathData.validate: "); sb.append(path); logger.debug(sb.toString()); }
                        File file = new File(path);

                        // If it doesn't exist, tell caller we're no longer valid
                        if (!file.exists())
                            return false;

                        // Re-read the attributes if the file changed
                        if ((this.length != file.length()) ||
                            (this.lastModified != file.lastModified())) {
                            readFileAttributes(file);
                        }
                        return true;
                    }


                    boolean createItem(PrefixFreeVolume volume, boolean fast)
                    {
                        if (this.catalogItem != null) {
                            if (Logger.isDebugEnabled()) { 
                                StringBuffer sb = new StringBuffer ("PathData.createCatalogItem, has catalogItem: ");
                                sb.append(path);
                                logger.debug(sb.toString()); 
                            }
                            return false;
                        }

                        if (skip) {
                            if (Logger.isDebugEnabled()) { 
                                StringBuffer sb = new StringBuffer ("PathData.createCatalogItem, skip set: ");
                                sb.append(path);
                                logger.debug(sb.toString()); 
                            }
                            return false;
                        }
                        
                        File file = new File(path);
                        if (!file.exists()) {
                            return false;
                        }

                        // Try the file extension map first; do a slow 
                        // parse only if not a fast run
                        if (!tryCreateItem(volume, true)) {
                            if (Logger.isDebugEnabled()) { StringBuffer sb = new StringBuffer ("PathData.createCatalogItem, no fast map: "); sb.append(path); logger.debug(sb.toString()); }

                            // tryCreateItem returns true when it sets skip, so a skipped file is
                            // never slow-parsed here.
                            if (!fast && !tryCreateItem(volume, false)) {
                                if (Logger.isDebugEnabled()) { StringBuffer sb = new StringBuffer ("PathData.createCatalogItem, failed: "); sb.append(path); logger.debug(sb.toString()); }
                            }
                        }

                        return (this.catalogItem != null);
                    }

                    private boolean tryCreateItem(PrefixFreeVolume volume, boolean fast)
                    {
                        Object item;
                        // A null result means the content is invalid. skip is set so the file is
                        // not parsed again until its attributes change.
                        if ((item = PrefixFreeVolume.createCatalogItemOrFlag(volume, path, fast)) == null) {
                            this.skip = true;
                            return true;

                        // Item successfully created
                        } else if (item instanceof ContentItem) {
                            if (Logger.isDebugEnabled()) { 
                                StringBuffer sb = new StringBuffer ("PathData.tryToCreateCatalogItem, created: ");
                                sb.append(path);
                                logger.debug(sb.toString()); 
                            }
                            this.catalogItem = (ContentItem) item;
                            this.hasItem = true;
                            return true;


                        // Skip this file from now on
                        } else if (Boolean.FALSE.equals(item)) {

                            if (Logger.isDebugEnabled()) {
                                StringBuffer sb = new StringBuffer ("PathData.tryToCreateCatalogItem, set skip on: ");
                                sb.append(path);
                                logger.debug(sb.toString());
                            }
                            this.skip = true;
                            return true;
                        }
                        // Only Boolean.TRUE reaches this line. It means no quick attributes were
                        // found, so the caller may still try a slow parse.
                        return false;
        }

                    static PathData setNext(PathData pathData, PathData next) {
                        return pathData.next = next;
                    }

                    static PathData setPrevious(PathData pathData, PathData previous) {
                        return pathData.previous = previous;
                    }

                    static PathData getPrevious(PathData pathData) {
                        return pathData.previous;
                    }

                    static PathData getNext(PathData pathData) {
                        return pathData.next;
                    }

                    static ContentItem getCatalogItem(PathData pathData) {
                        return pathData.catalogItem;
                    }

                    static boolean hasItem(PathData pathData) {
                        return pathData.hasItem;
                    }

                    static String getPath(PathData pathData) {
                        return pathData.path;
                    }

                    static boolean setHasItem(PathData pathData, boolean hasItem) {
                        return pathData.hasItem = hasItem;
                    }

                    static ContentItem setCatalogItem(PathData pathData, ContentItem item) {
                        return pathData.catalogItem = item;
                    }
            }


                /** 
                  * Linked list of path data 
                  */
            protected class PathDataList
            {
                private PathData first, last;

                protected PathDataList() { first = last = null; }

                PathData getFirst() { return first; }
                
                void append2(PathData pathData) {
                    PathData.setNext(pathData, null);
                    PathData.setPrevious(pathData, last);
                    
                    if (last != null)
                        PathData.setNext(last, pathData);
                    else
                        first = pathData;
                    last = pathData;
                }

                void unlink(PathData pathData) {
                    // Patch up next and previous links
                    if (PathData.getPrevious(pathData) != null)
                        PathData.setNext(PathData.getPrevious(pathData), PathData.getNext(pathData));
                    else
                        first = PathData.getNext(pathData);
                
                    if (PathData.getNext(pathData) != null)
                        PathData.setPrevious(PathData.getNext(pathData), PathData.getPrevious(pathData));
                    else
                        last = PathData.getPrevious(pathData);
                }
            }
        }

    private static String extensionOf(String path)
    {
        return PrefixFreeVolume.fileExtension(path);
    }
}
