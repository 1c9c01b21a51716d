/*
 * Represents one catalog entry, identified by its URI, and answers property queries through a
 * per-item cache backed by a content handler; a handler that answers every key with null stands in
 * when none is registered. fetchProperties is the single lookup path: getProperty uses it on a
 * cache miss, and the type flags, the convenience getters and getCatalogKey all go through one of
 * the two. Only catalog properties are cached by a lookup, although a map passed to the
 * constructor may seed the cache with anything. The item also takes part in purge bookkeeping: a
 * PurgeTracker attached through attachToPurgeList holds the recycle list and its keep and purge
 * boundaries, and setFavorite2 and setPurgeable move those boundaries and the recycle timestamp.
 * Favorite state is kept as the writability of the item's file, read at construction and written
 * whenever the flag changes.
 */
package com.amazon.ebook.framework.impl.catalog;

import com.amazon.ebook.framework.gui.widgets.Widget;
import com.amazon.ebook.framework.impl.util.FileSystemUtil;
import com.amazon.ebook.framework.kos.content.BookletContentType;
import com.amazon.ebook.framework.kos.content.ContentHandler;
import com.amazon.ebook.framework.kos.content.ContentItem;
import com.amazon.ebook.framework.kos.content.ContentKeys;
import com.amazon.ebook.framework.kos.content.ContentKind;
import com.amazon.ebook.framework.kos.content.ContentRequest;
import com.amazon.ebook.framework.kos.content.ContentResult;
import com.amazon.ebook.framework.kos.content.ContentType;
import com.amazon.ebook.framework.kos.content.InvalidContentException;
import com.amazon.ebook.framework.kos.content.catalog.CatalogContent;
import com.amazon.ebook.framework.kos.content.catalog.CatalogProperties;
import com.amazon.ebook.framework.kos.content.catalog.CatalogUtil;
import com.amazon.ebook.framework.kos.content.catalog.ItemId;
import com.amazon.ebook.framework.kos.content.catalog.PurgeTracker;
import com.amazon.ebook.util.log.LogEvent;
import com.amazon.ebook.util.log.Logger;

import java.io.File;
import java.net.URI;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * This class holds the meta information about a file in the catalog.  It includes a URI which is used to locate
 * the file and a map of properties describing information about the file.
 */
public class CatalogItemImpl extends com.amazon.ebook.framework.kos.content.BaseContentItem implements ContentItem
{

    /**
     * Tag logged by FileNameItem when the text between "-v_" and the last dot is not a number.
     */
    private static final LogEvent exceptionCaughtTag = new LogEvent("ExceptionCaught", null);
    /**
     * Tag logged by fetchProperties when the content provider throws InvalidContentException.
     */
    private static final LogEvent invalidContentTag = new LogEvent("InvalidContentException", null);
    
    /**
     * These three are answered by the booklet's catalog content for the booklet as a whole, once
     * at construction, so every item of one booklet shares the same values and they never change
     * afterwards.
     */
    private final boolean local;
    private final boolean synced;
    private final boolean preloaded;

    //these are loaded at the first use, instead of at construction
    private boolean typeFlagsLoaded = false;
    /**
     * These four flags are only meaningful once typeFlagsLoaded is true; read them through the is*
     * methods, which call loadTypeFlags first.
     */
    private boolean document;
    private boolean periodical;
    private boolean supplement;
    private boolean bookletInfoPresent;    

    /** build in debug code/logging */
    private static final boolean debugEnabled = false;

    public static final boolean loggingEnabled = true;

    /**
     * Changed only through setPurgeable, which also starts the recycle timer the first time this
     * becomes true.
     */
    private boolean purgeable = false;

    /**
     * For documents and supplements this starts as the writability of the file, so a favorite
     * survives a restart as a writable file.
     */
    private boolean favorite = false;

    /*
     * This is a content provider that can be used as a default when our real content provider is null.
     * This is done to simplify the other methods.
     */
    private final static ContentHandler fakeProvider = new FakeContentProviderPlugin();

    // The time when the item was made recyclable
    private long recycleTimestamp = -1;

    // The list in which the item is recorded when the item is made recyclable.
    private PurgeTracker purgeList = null;

    /*
     * Sentinel value used to distinguish null values and missing values.
     */
    private static final Object missingValue = new Object();

    /**
     * Sort Information
     */
    private int sortOrder = 0;

    private boolean selected = false;

    /**
     * Sort order of this item
     * 
     * @return sort order
     */
    public int getSortOrder()
    {
        return sortOrder;
    }

    public void setSortOrder(int sortOrder)
    {
        this.sortOrder = sortOrder;
    }

    /**
     * Selection State
     * 
     * @return flag
     */
    public boolean isSelected()
    {
        return selected;
    }

    public void setSelected(boolean selected)
    {
        this.selected = selected;
    }

    /**
     * Loads both type keys in a single fetchProperties call and derives the flags from them;
     * synchronized so that two threads cannot both run the fetch and write the flags at the same
     * time.
     */
    private synchronized void loadTypeFlags()
    {
        if (!typeFlagsLoaded)
        {
            HashMap typeFlags = new HashMap();
            
            // The null values are only placeholders so the keys exist; fetchProperties overwrites
            // every key in the map.
            typeFlags.put(ContentKeys.CONTENT_TYPE, null);
            typeFlags.put(ContentKeys.BOOKLET_INFO, null);
            this.fetchProperties(typeFlags);
            
            Object contentType = typeFlags.get(ContentKeys.CONTENT_TYPE);
            // The content type is compared by equals with each ContentKind constant, so a missing
            // or null type leaves all three flags false.
            document = ContentKind.DOCUMENT.equals(contentType);
            periodical = ContentKind.PERIODICAL.equals(contentType);
            supplement = ContentKind.SUPPLEMENT.equals(contentType);
            
            // Only the presence of a non-null booklet info value is kept, not the value itself.
            bookletInfoPresent = typeFlags.get(ContentKeys.BOOKLET_INFO)!=null;
            // Set last and never reset, so the flags are computed once and are not recomputed
            // after removeProperties or clearProperties drop the cached content type.
            typeFlagsLoaded = true;
        }
    }

    /**
     * The uri of an item uniquely identifies it.
     */
    private final URI uri;

    /**
     * Provides the properties of this item.
     */
    private final ContentHandler contentProvider;

    /**
     * This is the data about the file.
     * The properties map holds the already-fetched catalog properties; other data is requested
     * from the content provider when needed.
     */
    private final Map properties;


    /**
     * The owning volume; the item reaches the framework, its catalog content and the content
     * handler lookup through it.
     */
    private final PrefixFreeVolume booklet;

    private final String filePath;

    /**
     * Parsed once from the file path at construction.
     */
    private final FileNameItem fileNameInfo;

    /**
     * some frequently needed info is made available:
     */
    private final CatalogItemImplID itemId;

    /**
     * Integer.MIN_VALUE means no catalog content was available when computeCacheSize ran.
     */
    private int cacheSize = Integer.MIN_VALUE;

    private static final Logger log = Logger.getInstance("CatalogItemImpl");
    
    /**
     * Constructor
     */
    public CatalogItemImpl(PrefixFreeVolume booklet, URI uri)
    {
        // The URI is rejected up front because equals, hashCode and toString dereference it
        // without further checks.
        if (uri == null)
        {
            throw new IllegalArgumentException("uri cannot be null");
        }

        // uri, booklet and filePath must be set first!
        this.uri = uri;
        this.booklet = booklet;

        // computeCacheSize needs only the booklet, which is why it can run before the other fields
        // are assigned.
        this.cacheSize = computeCacheSize();
        this.filePath = computeFilePath();

        // The lookup is given this half-built item; a null answer is replaced by the shared fake
        // provider, so later code can call the provider without a null check.
        ContentHandler provider = booklet.getFramework().getBookletServices().getContentHandler(this);
        this.contentProvider = provider != null ? provider : fakeProvider;
        this.properties = new HashMap();
        this.local = booklet.getFramework().getContent().isLocal(this.booklet);
        this.synced = booklet.getFramework().getContent().isSynced(this.booklet);
        this.preloaded = booklet.getFramework().getContent().isPreloaded(this.booklet);
        
        this.fileNameInfo = new FileNameItem(this.filePath);
        // The item id is keyed by file path, while equals and hashCode use the URI.
        itemId = new CatalogItemImplID(this.filePath);

        // Must stay after contentProvider and properties are assigned: isSupplement and isDocument
        // load the type flags through fetchProperties, which uses both. A writable document starts
        // as a favorite and a read-only one does not; items of any other kind stay false.
        if (isSupplement() || this.isDocument())
        {
            FileSystemUtil fs = (FileSystemUtil) FileSystemUtil.getInstance();
            this.favorite = !fs.isReadOnly(this.filePath);
        }
    }

    /**
     * If filePath parameter is null, it will be calculated from the uri.
     * A null contentProvider or properties map is replaced by a default.
     */
    /**
     * An item of a known content type: its provider is the handler that takes the type.
     */
    public CatalogItemImpl(PrefixFreeVolume booklet, URI uri, String filePath,
            com.amazon.ebook.framework.kos.content.ContentType contentType, Map properties)
    {
        // The handler registered for the type may be null, in which case the main constructor
        // looks one up for the item and falls back to the fake provider.
        this(booklet, uri, filePath,
            booklet.framework.getBookletServices().getContentHandler(contentType.getType()), properties);
    }

    /**
     * Each null argument gets a default: the path is derived from the URI, the provider is looked
     * up and then defaults to the fake one, and the properties map becomes a new empty map. A
     * supplied map becomes the cache itself, so its entries answer getProperty without asking the
     * provider, and later lookups cache into it.
     */
    public CatalogItemImpl(PrefixFreeVolume booklet, URI uri, String filePath, ContentHandler contentProvider, Map properties)
    {
        if (uri == null)
        {
            throw new IllegalArgumentException("uri cannot be null");
        }

        // uri, booklet and filePath must be set first!
        this.uri = uri;
        this.booklet = booklet;
        this.cacheSize = computeCacheSize();
        if (filePath != null)
        {
            this.filePath = filePath;
        }
        else
        {
            this.filePath = computeFilePath();
        }
        if (contentProvider != null)
        {
            this.contentProvider = contentProvider;
        }
        else
        {
        	ContentHandler provider = booklet.getFramework().getBookletServices().getContentHandler(this);
            this.contentProvider = provider != null ? provider: fakeProvider;
        }
        if (properties != null)
        {
            this.properties = properties;
        }
        else
        {
            this.properties = new HashMap();
        }
        this.local = booklet.getFramework().getContent().isLocal(this.booklet);
        this.synced = booklet.getFramework().getContent().isSynced(this.booklet);
        this.preloaded = booklet.getFramework().getContent().isPreloaded(this.booklet);

        this.fileNameInfo = new FileNameItem(this.filePath);
        itemId = new CatalogItemImplID(this.filePath);

        // As in the other constructor, this check depends on contentProvider and properties
        // already being assigned.
        if (isSupplement() || this.isDocument())
        {
            FileSystemUtil fs = (FileSystemUtil) FileSystemUtil.getInstance();
            this.favorite = !fs.isReadOnly(this.filePath);
        }

        if (Logger.isDebugEnabled())
        {
            log.debug("isFavorite = " + favorite);
        }
    }

    public String getFilePath()
    {
        return filePath;
    }

    /**
     * Used by the constructors only when no file path is supplied.
     */
    private String computeFilePath()
    {
        return com.amazon.ebook.util.net.UriUtil.toFilePath(uri);
    }

    /**
     * The equals method tests that two catalog items have the same uri.  We assume the data will be consistent.
     */
    public boolean equals(Object obj)
    {
        if (obj instanceof CatalogItemImpl)
        {
            CatalogItemImpl other = (CatalogItemImpl) obj;
            return this.uri.equals(other.uri);
        }
        else
        {
            return false;
        }
    }

    /**
     * Two steps: equal URIs match first, and failing that, equal file paths. So two items whose
     * URIs differ but resolve to the same file are treated as the same item, unlike under equals.
     * Anything that is not a CatalogItemImpl never matches.
     */
    public boolean isSameItem(ContentItem item)
    {
        if (item == null)
        {
            return false;
        }

        if (!(item instanceof CatalogItemImpl))
        {
            return false;
        }

        if (this.equals(item))
        {
            return true;
        }

        CatalogItemImpl other = (CatalogItemImpl) item;
        return this.filePath.equals(other.filePath);
    }

    /**
     * The hashCode method is consistent with the equals method.
     */
    public int hashCode()
    {
        return this.uri.hashCode();
    }

    /**
     * The printing method shows the uri of the catalog item.
     */
    public String toString()
    {
        StringBuffer toRet = new StringBuffer();
        toRet.append("CatalogItemImpl: ").append(this.uri.toString());
        return toRet.toString();
    }

    /**
     * Returns the uri identifying this item.
     */
    public URI getUri()
    {
        return this.uri;
    }

    /**
     * Builds the catalog key from the asin and document type, taken from the
     * content provider or, failing that, from the file name.
     */
    public String getCatalogKey()
    {
        // Stays null unless one of the two sources yields both a non-empty asin and a non-empty
        // document type.
        String catalogKey = null;

        // first try to get asin,type from contentProvider
        if (this.contentProvider != null)
        {
            String _asin, _docType;

            Map properties = new HashMap();
            properties.put(ContentKeys.ASIN, null);
            properties.put(ContentKeys.DOC_TYPE, null);
            fetchProperties(properties);

            _asin = (String) properties.get(ContentKeys.ASIN);
            _docType = (String) properties.get(ContentKeys.DOC_TYPE);
            // Both values must be non-null and non-empty; a provider that knows only one of them
            // falls through to the file name.
            if ((_asin != null) && (!"".equals(_asin)) && (_docType != null) && (!"".equals(_docType)))
            {
                catalogKey = CatalogUtil.makeCatalogKey(_asin, _docType); 
            }
        }

        // If contentProvider did not have it, check filename
        if (catalogKey == null)
        {
            // The path is parsed again here; for "x-asin_A1-type_T2-v_3.ext" the key is built from
            // "A1" and "T2".
            FileNameItem fileNameInfo = new FileNameItem(this.getFilePath());
            String _asin = fileNameInfo.asin;
            String _docType = fileNameInfo.type;
            if ((_asin != null) && (!"".equals(_asin)) && (_docType != null) && (!"".equals(_docType)))
            {
                catalogKey = CatalogUtil.makeCatalogKey(_asin, _docType); 
            }
        }

        return catalogKey;
    }
    
    public Object getProperty(ContentRequest key)
    {
        Object toRet = null;
        
        // containsKey rather than a null test, so a null value that is already cached counts as an
        // answer and the provider is not asked again.
        if (properties != null && properties.containsKey(key)) 
        {
            toRet = properties.get(key);
        } 
        else
        {
            if (contentProvider != null)
            {

                // A one-key request; fetchProperties also caches the answer when the key is a
                // catalog property.
                Map p = new HashMap();
                p.put(key, toRet);
                fetchProperties(p);
                toRet = p.get(key);                    
            }
        }
        
        return toRet;
    }

    /**
     * Fills the given map with values for its keys.  Catalog properties are
     * cached in this item; the other values are asked from the content provider.
     */
    public void fetchProperties(Map propertiesToFetch) 
    {
        // A null map is ignored, leaving the cache and the provider untouched.
        if (propertiesToFetch==null) return;
        Map<ContentRequest, Object> toFetch = new HashMap<ContentRequest, Object>();
        // check for values we already have
        Iterator fetchIterator = propertiesToFetch.keySet().iterator();
        // A live view of the caller's key set, walked again at the end. The loops only replace
        // values for keys that are already present, which leaves the key set unchanged and keeps
        // the iteration valid.
        Set keys = propertiesToFetch.keySet();
        while(fetchIterator.hasNext()) 
        {
            ContentRequest key = (ContentRequest)fetchIterator.next();
            // Keys already in the cache are not sent to the provider.
            if (this.properties.containsKey(key)) 
            {
                // already cached
            }
            else
            {
                // Each requested key starts as the sentinel, so a key the provider leaves
                // untouched can be told apart from one it explicitly answers with null.
                toFetch.put(key, missingValue);
            }
        }
        
        // fetch the (possible) remaining values
        if (contentProvider != null && toFetch.keySet().size()>0) 
        {
            try
            {
                // The provider writes its answers into toFetch in place.
                contentProvider.fetchProperties(this.getUri(), toFetch);
            } 
            catch (InvalidContentException e)
            {
                // After the exception every key still holds the sentinel, so nothing is cached and
                // the caller receives null for each fetched key.
                log.warn(
                    invalidContentTag, 
                    null, 
                    "Unable to find catalog item to request properties");
            }
        }
        
        //cache properties for possible future use.
        //note that we cache (potentially) only the keys we did not ask the
        //provider for (and were not in the cache anyway to begin with.)
        fetchIterator = toFetch.keySet().iterator();
        while (fetchIterator.hasNext()) 
        {
            Object keyToCheck = fetchIterator.next();

            // Only catalog properties are cached; other fetched values go to the caller and are
            // asked for again on the next request.
            if(CatalogProperties.isCatalogProperty(keyToCheck)) 
            {
            	Object retrievedValue = toFetch.get(keyToCheck);
                // For example, a catalog key the provider answers with null is cached as null, and
                // later calls return null from the cache without asking again; a key the provider
                // never touched is not cached and will be requested again.
                if (retrievedValue!=missingValue) 
                {
                    properties.put(keyToCheck, retrievedValue);
                }
            }
        }

        // fill up the map with the things we actually asked: It may include keys from the cache
        // as well as the ones we asked the plugin for. But we explicitly override the cached
        // values with "null" on an unsuccessful plugin look-up.
        fetchIterator = keys.iterator();
        while (fetchIterator.hasNext())
        {
            ContentRequest key = (ContentRequest)fetchIterator.next();
            Object requestedValue = null;
            // Catalog keys are read from the cache, which now holds both older and newly fetched
            // values; a catalog key the provider did not answer is absent there, so get returns
            // null.
            if (CatalogProperties.isCatalogProperty(key))
            {
                requestedValue = this.properties.get(key);
            }
            else
            {
                // Non-catalog keys come from this call's provider answers, with the sentinel
                // turned into null.
                requestedValue = toFetch.get(key);
                if (requestedValue==missingValue)
                {
                    requestedValue = null;
                }
            }
            // The caller's map is updated in place; the method returns nothing.
            propertiesToFetch.put(key, requestedValue);
        }
    }

    /**
     * Wrapper for convenience methods
     */
    public String getAsin()
    {
        return (String) this.getProperty(ContentKeys.ASIN);
    }

    /**
     * Wrapper for convenience methods
     */
    public ContentType getContentType()
    {
        return (ContentType) this.getProperty(ContentKeys.CONTENT_TYPE);
    }

    /**
     * Wrapper for convenience methods
     */
    public int getVersion()
    {
        // A missing value, or one that is not an Integer, gives 0.
        Object o = this.getProperty(ContentKeys.VERSION);
        int ret = 0;
        if (o != null && o instanceof Integer)
        {
            ret = ((Integer) o).intValue();
        }
        return ret;
    }

    public boolean isSynced()
    {
        return this.synced;
    }

    public boolean isLocal()
    {
        return this.local;
    }

    /**
     * Each of the type checks loads the flags lazily on first use.
     */
    public boolean isDocument()
    {
        loadTypeFlags();
        return this.document;
    }

    public boolean isPeriodical()
    {
        loadTypeFlags();
        return this.periodical;
    }

    public boolean isSupplement()
    {
        loadTypeFlags();
        return this.supplement;
    }

    public boolean isSpecialType()
    {
        return isDocument() || isPeriodical() || isSupplement();
    }

    public boolean isPreloaded()
    {
        return this.preloaded;
    }

    /**
     * Always false for this item type.
     */
    public boolean isRemovable()
    {
        return false;
    }

    public boolean hasBookletInfo()
    {
        loadTypeFlags();
        return this.bookletInfoPresent;
    }

    /**
     * @param propertyNamesToRemove list of properties which are no-longer correct.
     */
    public void removeProperties(Set propertyNamesToRemove)
    {
        // A null set is ignored.
        if(null==propertyNamesToRemove) return;
            
        Iterator i = propertyNamesToRemove.iterator();
        while(i.hasNext()) {
            Object nextToRemove = i.next();
            properties.remove(nextToRemove);
        }
        // Re-reads the booklet's default cache size; the result does not depend on which
        // properties were removed.
        cacheSize = computeCacheSize();
    }
    
    public void clearProperties()
    {
        // Empties the cache only; type flags and cacheSize keep their values.
        properties.clear();
    }

    public boolean isPinned()
    {
        // A missing or null value means not pinned; a value of any other class than Boolean would
        // make the cast throw ClassCastException.
        Boolean retval = (Boolean) getProperty(ContentKeys.PINNED);
        return retval != null && retval.booleanValue();
    }

    /**
     * Returns whether the item is pinned and its file, if present, was
     * modified less than the given time ago.
     */
    public boolean isStale(long time)
    {
        // Only a pinned item can be stale. A pinned item whose file does not exist stays stale,
        // because the age check is skipped.
        boolean retval = isPinned();

        if(retval)
        {
            // Check time            
            long age = 0;
            File file = new File(filePath);
            if(file.exists())
            {
                // Age in milliseconds since the file's last change; for example, with time 1000 a
                // file modified 400 ms ago is stale, and one modified 5000 ms ago is not.
                age = System.currentTimeMillis() - file.lastModified();

                // A modification time in the future gives a negative age: 2000 ms ahead with time
                // 1000 means not stale, while 500 ms ahead leaves it stale.
                if (age >= time)
                {
                    retval = false; 
                }
                else if (age < 0 && -age >= time)
                {
                    retval = false; // Clock set back
                }
            }
        }

        return retval;
    }

    public String getType()
    {
        return (String) this.getProperty(ContentKeys.DOC_TYPE);
    }

    public int getCacheSize()
    {
        return cacheSize;
    }

    public ItemId getItemId()
    {
        return itemId;
    }

    public boolean isPurgeable()
    {
        return purgeable;

    }

    /** The group the item is shown in, or null. */
    private CatalogItemGroupImpl group;

    void setGroup(CatalogItemGroupImpl group)
    {
        this.group = group;
    }

    /**
     * Spelling alias that delegates to setPurgeable.
     */
    public void setPurgable(boolean purgeable)
    {
        setPurgeable(purgeable);
    }

    public void setPurgeable(boolean purgeable)
    {
        // The condition is true only when the new value differs from the current one, so setting
        // the same value twice has no effect.
        if(!(this.purgeable == true && purgeable == true) &&
           !(this.purgeable == false && purgeable == false))
        {
            this.purgeable = purgeable;
            // If cache item was in list before, the timestamp will not change.
            // Otherwise, the timestamp will change.

            if(purgeable == true && (recycleTimestamp == -1))
            {
                if (Logger.isDebugEnabled())
                {
                    log.debug("CatalogItemImpl: changing recycleTimestamp in setPurgeable");
                }
                recycleTimestamp = System.currentTimeMillis();
            }
        }
    }


    public boolean isFavorite()
    {
        return favorite;
    }

    /**
     * Changes the favorite flag only while the item is attached to a purge list; without one
     * nothing happens, not even the flag change. The file's writability and the tracker's
     * boundaries are updated together under the tracker's lock.
     */
    public void setFavorite2(boolean favorite)
    {
        if (Logger.isDebugEnabled())
        {
            log.debug("setFavorite()");
        }

        if (this.favorite != favorite)
        {
            if (purgeList!=null) 
            {
                // synchronize on purge list
                PurgeTracker localPurgeList = this.purgeList;

                // The lock is taken on a local copy of the tracker reference.
                synchronized (localPurgeList)
                {
                    // save all meta-data
                    int keepTotal = purgeList.getKeepTotal();
                    // The boundaries and the item's index are read before the flag changes; the
                    // adjust methods receive these values and write any new ones back into the
                    // tracker.
                    int lastKeepIndex = purgeList.getLastKeepIndex();
                    int firstPurgeIndex = purgeList.getFirstPurgeIndex();

                    List recycleList = purgeList.getRecycleList();
                    int idx = recycleList.indexOf(this);
                    this.favorite = favorite;
                    if (favorite)
                    {
                        FileSystemUtil fs = (FileSystemUtil) FileSystemUtil.getInstance();
                        // A favorite is stored as a writable file, which the constructors read
                        // back as favorite.
                        fs.setReadOnly(this.filePath, false);
                        // The item leaves the purge candidates before the boundaries are moved.
                        setPurgeable(false);
                        adjustAfterFavorite(recycleList, idx, lastKeepIndex, firstPurgeIndex, keepTotal);
                    }
                    else
                    {
                        FileSystemUtil fs = (FileSystemUtil) FileSystemUtil.getInstance();
                        // An unfavorited item becomes read-only, which the constructors read back
                        // as not favorite.
                        fs.setReadOnly(this.filePath, true);
                        adjustAfterUnfavorite(recycleList, idx, lastKeepIndex, firstPurgeIndex, keepTotal);
                    }
                }
            }
        }
    }
    
    /**
     * Adds the item back into keep and purge accounting. Below KEEP_LIMIT it may only raise the
     * keep count; at the limit it either pushes the last kept item into the purge range or makes
     * this item purgeable, moving the boundaries to match.
     */
    private void adjustAfterUnfavorite(List recycleList, int idx, int lastKeepIndex, int firstPurgeIndex, int keepTotal)
    {
        if (Logger.isDebugEnabled())
        {
            log.debug("CatalogItemImpl:::: CatalogItemImpl.unfavoriteAdjust()");
            StringBuffer sb = new StringBuffer("CatalogItemImpl:::: idx = ");

            sb.append(idx);
            sb.append(", lastKeepIndex = ");
            sb.append(lastKeepIndex);
            sb.append(", firstPurgeIndex = ");
            sb.append(firstPurgeIndex);
            sb.append(", keepTotal = ");
            sb.append(keepTotal);
            log.debug(sb.toString());
        }

        // Below the limit the count rises only when the item lies inside the keep range; no item
        // is made purgeable.
        if (keepTotal < PurgePolicy.KEEP_LIMIT)
        {
            if (idx < lastKeepIndex)
            {
                purgeList.setKeepTotal(keepTotal + 1);
            }
        }
        else
        {
            // At the limit with no purge range yet, firstPurgeIndex is -1.
            if (firstPurgeIndex == -1)
            {
                if (idx < lastKeepIndex)
                {
                    // Example: lastKeepIndex 5 and idx 2. The item at 5 becomes purgeable and the
                    // first purge index, and lastKeepIndex moves to the tracker's index before 5,
                    // so the keep range stays the same size.
                    firstPurgeIndex = lastKeepIndex;
                    // make the one at lastKeepIndex purgeable
                    ((CatalogItemImpl) recycleList.get(firstPurgeIndex)).setPurgeable(true);
                    purgeList.setFirstPurgeIndex(firstPurgeIndex);
                    lastKeepIndex = purgeList.previousIndex(lastKeepIndex);
                    purgeList.setLastKeepIndex(lastKeepIndex);
                }
                else if (idx > lastKeepIndex)
                {
                    // An item past the keep range becomes the start of a new purge range itself.
                    firstPurgeIndex = idx;
                    setPurgeable(true);
                    purgeList.setFirstPurgeIndex(firstPurgeIndex);
                }
            }
            else
            {
                if (idx < lastKeepIndex)
                {
                    firstPurgeIndex = lastKeepIndex;
                    // make the one at lastKeepIndex purgeable
                    ((CatalogItemImpl) recycleList.get(firstPurgeIndex)).setPurgeable(true);
                    purgeList.setFirstPurgeIndex(firstPurgeIndex);
                    lastKeepIndex = purgeList.previousIndex(lastKeepIndex);
                    purgeList.setLastKeepIndex(lastKeepIndex);
                }
                else if (idx > lastKeepIndex && idx < firstPurgeIndex)
                {
                    // An item between the keep range and the purge range becomes the new first
                    // purge index.
                    firstPurgeIndex = idx;
                    setPurgeable(true);
                    purgeList.setFirstPurgeIndex(firstPurgeIndex);
                }
                else if (idx > firstPurgeIndex)
                {
                    // An item already past the purge boundary only becomes purgeable; no index
                    // moves.
                    setPurgeable(true);
                }
            }
        }

        if (Logger.isDebugEnabled())
        {
            log.debug("CatalogItemImpl:::: LATER: ");
            StringBuffer sb = new StringBuffer("CatalogItemImpl:::: idx = ");

            sb.append(idx);
            sb.append(", lastKeepIndex = ");
            sb.append(lastKeepIndex);
            sb.append(", firstPurgeIndex = ");
            sb.append(firstPurgeIndex);
            sb.append(", keepTotal = ");
            sb.append(keepTotal);
            log.debug(sb.toString());
        }
    }

    /**
     * Takes the item out of keep and purge accounting. At the limit, with a purge range, the keep
     * range grows by one item from the purge side; otherwise the keep count drops by one.
     */
    private void adjustAfterFavorite(List recycleList, int idx, int lastKeepIndex, int firstPurgeIndex, int keepTotal)
    {
        if (Logger.isDebugEnabled())
        {
            log.debug("CatalogItemImpl.favoriteAdjust()");
            log.debug("BEFORE: ");
            log.debug("title = " + getProperty(ContentKeys.TITLE));
            StringBuffer sb = new StringBuffer("idx = ");

            sb.append(idx);
            sb.append(", lastKeepIndex = ");
            sb.append(lastKeepIndex);
            sb.append(", firstPurgeIndex = ");
            sb.append(firstPurgeIndex);
            sb.append(", keepTotal = ");
            sb.append(keepTotal);
            log.debug(sb.toString());
        }

        if (keepTotal >= PurgePolicy.KEEP_LIMIT && firstPurgeIndex != -1)
        {
            if (idx <= lastKeepIndex)
            {
                // Example: lastKeepIndex 5 and idx 2. The tracker's next index after 5 is made
                // non-purgeable and becomes lastKeepIndex, and firstPurgeIndex moves to the index
                // after that.
                lastKeepIndex = purgeList.nextIndex(lastKeepIndex);

                // -1 means the tracker has no next index; then the boundaries stay as they are.
                if (lastKeepIndex != -1)
                {
                    ((CatalogItemImpl) recycleList.get(lastKeepIndex)).setPurgeable(false);
                    purgeList.setLastKeepIndex(lastKeepIndex);
                    firstPurgeIndex = purgeList.nextIndex(lastKeepIndex);
                    purgeList.setFirstPurgeIndex(firstPurgeIndex);
                }
            }
            else if (idx == firstPurgeIndex)
            {
                // The item was the first purgeable one, so the purge range now starts at the
                // tracker's next index.
                firstPurgeIndex = purgeList.nextIndex(firstPurgeIndex);
                purgeList.setFirstPurgeIndex(firstPurgeIndex);
            }
        }
        else
        {
            // If the item was the last kept one, the keep boundary moves back one step; in every
            // case of this branch the keep count drops by one.
            if (idx == lastKeepIndex)
            {
                lastKeepIndex = purgeList.previousIndex(lastKeepIndex);
                purgeList.setLastKeepIndex(lastKeepIndex);
            }
            purgeList.setKeepTotal(keepTotal - 1);
        }

        if (Logger.isDebugEnabled())
        {
            log.debug("LATER: ");
            StringBuffer sb = new StringBuffer("idx = ");

            sb.append(idx);
            sb.append(", lastKeepIndex = ");
            sb.append(lastKeepIndex);
            sb.append(", firstPurgeIndex = ");
            sb.append(firstPurgeIndex);
            sb.append(", keepTotal = ");
            sb.append(keepTotal);
            log.debug(sb.toString());
        }

    }

    /**
     * Math.abs also counts time elapsed when the clock was set back. With recycleTimestamp still
     * -1, now + 1 exceeds any realistic time, so the item reports expired.
     */
    public boolean isRecycleExpired(long time)
    {
        long now = System.currentTimeMillis();

        return Math.abs(now - recycleTimestamp) > time;
    }


    /**
     * Stores the tracker and, for a favorite, shifts the boundaries by one so the favorite sits
     * inside the list without using a keep or purge slot. Items that are not favorites leave the
     * tracker unchanged.
     */
    public void attachToPurgeList(PurgeTracker purgeTracker)
    {
        this.purgeList = purgeTracker;

        if(favorite)
        {
            PurgeTracker localPurgeList = this.purgeList;

            // The tracker's own synchronize call runs before its indices are read.
            localPurgeList.synchronize();

            List recycleList = purgeList.getRecycleList();
            int idx = recycleList.indexOf(this);
            int lastKeepIndex = purgeList.getLastKeepIndex();
            int firstPurgeIndex = purgeList.getFirstPurgeIndex();
            int keepTotal = purgeList.getKeepTotal();

            // Example at the limit: lastKeepIndex 5, firstPurgeIndex 6, idx 2 gives 6 and 7; idx 6
            // moves only the purge index, to 7.
            if (keepTotal>=PurgePolicy.KEEP_LIMIT &&
                firstPurgeIndex != -1)
            {
                // if in purge range, then move list pointers
                if (idx <= lastKeepIndex)
                {
                    purgeList.setLastKeepIndex(lastKeepIndex + 1);
                    purgeList.setFirstPurgeIndex(firstPurgeIndex + 1);
                }
                else if (idx > lastKeepIndex && idx <= firstPurgeIndex)
                {
                    purgeList.setFirstPurgeIndex(firstPurgeIndex + 1);
                }
            }
            else
            {
                // Below the limit, or with no purge range, only the keep boundary moves, and only
                // when the item lies at or before it.
                if (idx <= lastKeepIndex)
                {
                    lastKeepIndex++;
                    purgeList.setLastKeepIndex(lastKeepIndex);
                }
            }
        }
    }

    /**
     * Turning purging on restarts the recycle timer, which isRecycleExpired measures; turning it
     * off leaves the timestamp as it is.
     */
    public void onPurgingChanged(boolean on)
    {
        if (Logger.isDebugEnabled())
        {
            log.debug("CatalogItemImpl.onPurgingSwitch()");
        }

        if(on)
        {
            if (Logger.isDebugEnabled())
            {
                log.debug("CatalogItemImpl: changing recycleTimestamp in onPurgingSwitch");
            }
            recycleTimestamp = System.currentTimeMillis();
        }
    }

    /**
     * Item id based on the file path.
     */
    static class CatalogItemImplID extends ItemId
    {

        /**
         * The file path is the whole identity of the id.
         */
        private final String key;
        /**
         * Cached once, since the key is final.
         */
        private final int hash;

        public CatalogItemImplID(String filePath)
        {
            key = filePath;
            hash = key.hashCode();
        }

        /**
         * equal objects should return same hash code
         */
        public boolean equals(Object obj)
        {
            if (this == obj)
            {
                return true;
            }
            if (obj == null || !(obj instanceof CatalogItemImplID))
            {
                return false;
            }
            CatalogItemImplID id = (CatalogItemImplID) obj;
            boolean eq = this.key.equals(id.key);
            return eq;
        }

        public int hashCode()
        {
            return hash;
        }
    }

    /**
     * Asin, type and version parsed from a file name.
     */
    public static class FileNameItem
    {
        /**
         * Empty strings and 0 when the name lacks the markers or cannot be parsed.
         */
        public final String asin;
        public final String type;
        public final int version;

        public FileNameItem(String fileName)
        {
            // The name is trimmed and reduced to its last path component before any searching.
            String file = new File(fileName.trim()).getName();

            int iasin = file.indexOf("-asin_");
            int ivers = file.indexOf("-v_");
            int itype = file.indexOf("-type_");
            int dotpos = file.lastIndexOf('.');
            String _asin = "";
            String _type = "";
            int _version = 0;
            try
            {
                // All four markers must be present; if any is missing, nothing is parsed.
                if ((iasin <= -1) || (ivers <= -1) || (itype <= -1)
                    || (dotpos <= -1)) {}
                else
                {
                    // Requires at least one character after "-v_".
                    if (ivers + "-v_".length() < file.length())
                    {
                        // For "x-asin_A1-type_T2-v_3.ext", asin is "A1" (between "-asin_" and
                        // "-type_") and type is "T2" (between "-type_" and "-v_").
                        _asin = file.substring(iasin + "-asin_".length(), itype);
                        _type = file.substring(itype + "-type_".length(), ivers);
                        try
                        {
                            // The version runs from "-v_" to the last dot, giving 3 in that
                            // example; a non-number is logged and leaves 0, while asin and type
                            // are kept.
                            _version = Integer.parseInt(file.substring(ivers + "-v_".length(), dotpos));
                        }
                        catch (NumberFormatException ex)
                        {
                            log.error(
                                exceptionCaughtTag,
                                null,
                                "BookNumbers",
                                ex);
                        }

                    }
                }
            }
            catch (Exception ex)
            {
                // Markers in a different order make substring throw; the error is logged with the
                // marker positions, and whatever was parsed before the throw is kept.
                log.error(new LogEvent("ErrorParsingFile",
                                     new String[] {"basename", "i-asin", "i-ver", "i-type", "dot-pos"}),
                        new String[] {file, String.valueOf(iasin), String.valueOf(ivers), String.valueOf(itype), String.valueOf(dotpos)},
                        "Exception Caught",
                        ex);
            }

            asin = _asin;
            version = _version;
            type = _type;

        }
    }

    /**
     * This class serves as a default content provider that has no content.
     */
    static class FakeContentProviderPlugin implements ContentHandler
    {

        /**
         * Every query answers with an empty array, null, 0 or false.
         */
        public ContentType[] getContentTypes()
        {
            return new ContentType[0];
        }

        /** There is no content to open. */
        public void open(URI uri)
        {
        }

        public BookletContentType[] getSupportedContentTypes()
        {
            return new BookletContentType[0];
        }

        public int rateContent(URI uri, String folderName)
        {
            return 0;
        }

        public Map getContentMap(String docURI2)
        {
            return null;
        }

        public Object getProperty(URI uri, ContentRequest request)
        {
            return null;
        }

        /**
         * Each key ends up null rather than the sentinel, so the item's fetchProperties caches
         * null for catalog keys and does not ask again. Replacing values leaves the key set
         * unchanged, which keeps this iteration valid.
         */
        public void fetchProperties(URI uri, Map propertiesToFetch)
        {
            // answer every requested key with null
            Iterator i = propertiesToFetch.keySet().iterator();
            while (i.hasNext())
            {
                ContentRequest key = (ContentRequest) i.next();
                propertiesToFetch.put(key, null);
            }
        }

        public BookletContentType[] getRegisteredContentTypes()
        {
            return new BookletContentType[0];
        }

        public Widget createWidget(ContentItem item)
        {
            return null;
        }

        public boolean canHandle(URI uri)
        {
            return false;
        }

        public ContentResult processContent(
            URI uri,
            Map unencryptedProperties,
            String ID,
            String QA,
            String answer,
            int docFormat)
        {
            return null;
        }

    }

    /**
     * Gets the cache size from the catalog content of the booklet
     */
    
    public int computeCacheSize()
    {
        // Public, and called from the constructors before most fields exist, so it must rely on
        // the booklet alone.
        CatalogContent ojCatalogContent = booklet.getFramework().getContent();
        if (ojCatalogContent != null)
        {
            return ojCatalogContent.getDefaultCacheSize();
        }
        else
        {
            return Integer.MIN_VALUE;
        }
        
    }

    public boolean isHidden()
    {
        // A missing or null value means not hidden; a value of any other class than Boolean would
        // make the cast throw ClassCastException.
        Boolean isHidden = (Boolean)this.getProperty(ContentKeys.HIDDEN);
        if (isHidden == null)
        {
            return false;
        }
        else
        {
            return isHidden.booleanValue();
        }
    }
}
