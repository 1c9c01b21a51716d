package com.amazon.ebook.framework.impl.catalog;

import com.amazon.ebook.framework.impl.Framework;
import com.amazon.ebook.framework.kos.content.BaseContentItem;
import com.amazon.ebook.framework.kos.content.ContentItem;
import com.amazon.ebook.framework.kos.content.ContentKeys;
import com.amazon.ebook.framework.kos.content.ContentType;
import com.amazon.ebook.framework.kos.content.NamedCollection;
import com.amazon.ebook.framework.kos.content.PropertyKey;
import com.amazon.ebook.framework.kos.content.catalog.CatalogUtil;
import com.amazon.ebook.framework.kos.content.catalog.ContentItemID;
import com.amazon.ebook.framework.kos.util.TextFitter;
import com.amazon.ebook.util.log.LogEvent;
import com.amazon.ebook.util.log.Logger;
import com.amazon.ebook.util.net.UriUtil;
import com.amazon.ebook.util.text.HexUtil;
import com.amazon.ebook.util.text.QualifiedName;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.net.URI;
import java.net.URLEncoder;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * A named collection of content items. Entries are either resolved
 * content items or the string keys they were stored under.
 */
public class NamedCollectionImpl extends BaseContentItem implements NamedCollection {

    /** Class logger */
    private static final Logger log = Logger.getInstance("NamedCollectionImpl");

    /** Log events */
    private static final LogEvent addItemEvent = new LogEvent(
            "AddingItem",
            new String[] {"collection", "item"});
    private static final LogEvent addItemHashEvent = new LogEvent(
            "AddingItem",
            new String[] {"collection", "asin", "itemHash"});
    private static final LogEvent removeItemEvent = new LogEvent(
            "RemovingItem",
            new String[] {"collection", "item"});
    private static final LogEvent removeItemHashEvent = new LogEvent(
            "RemovingItem",
            new String[] {"collection", "asin", "itemHash"});

    /**
     * Special Prefix used for Hash keys of items that have an ASIN.
     * The other possible prefixes are URI - beginning with * - and name - beginning with $
     */
    private static final String ITEM_PREFIX = "#";

    /**
     * Extra separator needed to create a key. Used for items with an ASIN and a fileAlias
     */
    private static final String KEY_SEPARATOR = "^";

    /**
     * Special prefix used for named collections - keys will look like:$name
     */
    private static final String NAME_PREFIX = "$";

    /**
     * Special prefix used for Hash keys of items that use a hash of their full URI
     * the other possible prefix is ITEM which is #
     */
    private static final String URI_PREFIX = "*";

    /**
     * Identity of a collection is its name text alone, so two collections with the same name text
     * but different qualifiers get equal ids.
     */
    static class CollectionID extends ContentItemID {
        String id;

        public CollectionID(String id) {
            this.id = id;
        }

        public boolean equals(Object o) {
            if (this == o)
                return true;

            if (o == null || !(o instanceof CollectionID)) {
                return false;
            }
            CollectionID peer = (CollectionID) o;
            // id comes from QualifiedName.getText() in every constructor and in setName.
            return id.equals(peer.id);
        }

        public int hashCode() {
            return id.hashCode();
        }
    }

    /** Collection identifier */
    private ContentItemID collectionId;

    /** Name object for this collection */
    private QualifiedName name;

    /** Content item attributes */
    private Map attributes;

    /**
     * Used to keep track of changes to the collection. Each time an item is
     * added or removed from the lists, this is incremented (NOT decremented!)
     */
    private int changeCount = Integer.MIN_VALUE;

    /**
     * The actual collection of Items
     */
    protected ArrayList items;

    protected ContentCatalogImpl catalog;

    /**
     * The index of this collection in the overall list of collections
     */
    private int index = 0;

    /**
     * Cache of the keys of resolved items.
     */
    private static Map pathCache = new HashMap();

    /**
     * Constructor
     *
     * @param catalog the catalog used to resolve stored keys
     * @param name the name of this collection
     */
    public NamedCollectionImpl(ContentCatalogImpl catalog, String name) {
        // Delegates so that id, title and display title are set in one place.
        this(catalog, new QualifiedName(name));
    }

    /**
     * Constructor
     *
     * @param catalog the catalog used to resolve stored keys
     * @param name the name of this collection
     * @param qualifier the qualifier of the name
     */
    public NamedCollectionImpl(ContentCatalogImpl catalog, String name, String qualifier) {
        this(catalog, new QualifiedName(name, qualifier));
    }

    /**
     * Constructor
     *
     * @param catalog the catalog used to resolve stored keys
     * @param name the Name object for the Collection
     */
    public NamedCollectionImpl(ContentCatalogImpl catalog, QualifiedName name) {
        this.catalog = catalog;
        this.name = name;

        // The id is built from the name text only; setName rebuilds it so the two stay in step.
        collectionId = new CollectionID(name.getText());

        items = new ArrayList();

        attributes = new HashMap();
        attributes.put(ContentKeys.TITLE, name.getText());
        // The display title is fitted from text and qualifier here, but setName stores the plain
        // text, so the two paths give different display titles.
        attributes.put(ContentKeys.DISPLAY_TITLE, TextFitter.fit(name.getText(), name.getQualifier()));
    }


    /**
     * getName
     *
     * @return the Name object for the Collection
     */
    public QualifiedName getName() {
        return name;
    }

    /**
     * setName - changes the name of this collection and updates its id
     * and title attributes.
     *
     * @param name the name of this collection
     */
    public void setName(QualifiedName name) {
        this.name = name;
        this.collectionId = new CollectionID(name.getText());
        attributes.put(ContentKeys.TITLE, name.getText());
        attributes.put(ContentKeys.DISPLAY_TITLE, name.getText());
    }

    /**
     * countDownloaded()
     *
     * @return the number of items of this collection that are downloaded
     */
    public int countDownloaded() {
        int count = 0;
        // iterator() goes through getItems(), which resolves keys and swaps stale items for keys,
        // so counting can change the backing list.
        for (Iterator iter = iterator(); iter.hasNext();) {
            ContentItem item = (ContentItem) iter.next();
            if (item != null && item.isDownloaded()) {
                count++;
            }
        }
        return count;
    }

    /**
     * @return the number of resolvable items in this collection
     */
    public int getSize() {
        // getSize also resolves: string keys that no longer resolve are not counted, so the result
        // can be less than items.size().
        if (items == null) {
            return 0;
        }
        return getItems().size();
    }

    // *** Content item implementation ***

    public String getASIN() {
        return null;
    }

    public String getFileAlias() {
        return null;
    }

    public ContentType getContentType() {
        return null;
    }

    public String getFilePath() {
        return null;
    }

    /**
     * Used to keep track of changes to the collection. Each time an item is
     * added or removed from the lists, this is incremented (NOT decremented!)
     */
    public int getChangeCount() {
        return changeCount;
    }

    public ContentItemID getItemID() {
        return collectionId;
    }

    public void getProperties(Map result) {
        result.putAll(attributes);
    }

    public Object getProperty(PropertyKey key) {
        return attributes.get(key);
    }

    /**
     * touchTimestamp
     */
    void touchTimestamp() {
        attributes.put(ContentKeys.TIMESTAMP, new Long(System.currentTimeMillis()));
    }

    void setTimestamp(Long timestamp) {
        attributes.put(ContentKeys.TIMESTAMP, timestamp);
    }

    public String getDescription() {
        return null;
    }

    public int getVersion() {
        return 0;
    }

    public void setDetailMask(Set detailMask) {
        // no-op
    }

    public boolean isCheckedOut() {
        return false;
    }

    public boolean isFavorite() {
        return false;
    }

    public boolean isBlog() {
        return false;
    }

    public boolean isLoaned() {
        return false;
    }

    public boolean isExpired() {
        return false;
    }

    public boolean isMagazine() {
        return false;
    }

    /**
     * @return true if any item of this collection is downloaded
     */
    public boolean isDownloaded() {
        // Stops at the first downloaded item; the scan may still resolve keys stored before that
        // item.
        for (Iterator iter = iterator(); iter.hasNext();) {
            ContentItem item = (ContentItem) iter.next();
            if (item != null && item.isDownloaded()) {
                return true;
            }
        }
        return false;
    }

    /**
     * @return true if the metadata of any item of this collection has changed
     */
    public boolean hasMetadataChanged(long metadataTimestamp) {
        for (Iterator iter = iterator(); iter.hasNext();) {
            ContentItem item = (ContentItem) iter.next();
            if (item != null && item.hasMetadataChanged(metadataTimestamp)) {
                return true;
            }
        }
        return false;
    }

    public boolean isNewspaper() {
        return false;
    }

    public boolean isPeriodical() {
        return false;
    }

    public boolean isArchived() {
        return false;
    }

    public boolean updateClientTimestamp(long newClientTimestamp) {
        return false;
    }

    public boolean isChildOf(ContentItem parent) {
        return false;
    }

    public boolean isProtected() {
        return false;
    }

    public boolean isSample() {
        return false;
    }

    public void setOpened(boolean is) {
        // no-op
    }

    // *** Navigable item implementation

    public URI getUri() {
        String name = getName().getText();

        try {
            return new URI(
                new StringBuffer("collection://").append(
                    URLEncoder.encode(name, "UTF-8")).toString());
        } catch (Exception err) {
            log.warn(Logger.ERROR_EVENT, new StringBuffer("collection://").append(name).toString());
        }

        return null;
    }

    // *** Collection implementation

    /**
     * containsItem - checks whether the item or its key is in this
     * collection, without resolving any stale entries.
     *
     * @param item
     * @return true if the item or its key is in this collection
     * @see NamedCollectionImpl#ensureItem(ContentItem)
     */
    public boolean containsItem(ContentItem item) {
        // No resolving here: a match is either the same item object or the stored key string that
        // buildKey gives for it.
        if (items.contains(item)) {
            return true;
        }

        String key = buildKey(item);
        return items.contains(key);
    }

    /**
     * ensureItem makes sure there is no stale entry. If there is it tries to
     * create a new high level ContentItem from the statically stored key
     * and replace that in the list and in the cache
     *
     * @param item
     * @return true if the item, or a newly resolved equal item, is in this collection
     */
    public boolean ensureItem(ContentItem item) {
        if (item == null) {
            return false;
        }
        // Fast path when the resolved item is already in the list; nothing is resolved or touched.
        if (items.contains(item)) {
            return true;
        }
        String key = buildKey(item);
        // The item is stored only as its key: resolve it now and put the result in place of the
        // key, so later lookups find the object.
        if (items.contains(key)) {
            ContentItem newItem;

            if ((newItem = resolveKey(key)) != null) {
                items.set(items.indexOf(key), newItem);
                putInCache(newItem, key);
                return true;
            } else {
                return false;
            }
        }

        // Check all the resolved items for stale entries.
        int j = items.size();
        int i = 0;
        for (i = 0; i < j; i++) {
            Object keyOrItem;
            if ((keyOrItem = items.get(i)) != null
                    && keyOrItem instanceof ContentItem) {
                ContentItem itemToFix = (ContentItem) keyOrItem;

                // Let's look for a stale entry on the fly - if so, resolve it and replace in
                // the collection.
                String itemPath = itemToFix.getFilePath();
                // Only entries with a file path can go stale; items with no path are never
                // replaced here.
                if (itemPath != null && !new File(itemPath).exists()) {
                    // The key is built before the cache entry is dropped, from the item's own
                    // ASIN, alias or URI.
                    String brokenKey = buildKey(itemToFix);
                    removeFromCache(itemToFix);

                    // Only ASIN or alias keys are worth resolving again; otherwise the entry falls
                    // back to its key string and is resolved on a later getItems call.
                    if (itemToFix.getASIN() != null || itemToFix.getFileAlias() != null) {
                        ContentItem newItem;
                        // Build and Replace.
                        if ((newItem = resolveKey(brokenKey)) != null) {
                            // Let's reset the entry in the collection with the
                            // newly resolved item for further reference.
                            items.set(i, newItem);
                            putInCache(newItem, brokenKey);
                            // The scan goes on after a failed match, so one call can repair
                            // several stale entries.
                            if (item.equals(newItem)) {
                                return true;
                            }
                        } else {
                            items.set(i, brokenKey);
                        }
                    } else {
                        items.set(i, brokenKey);
                    }
                }
            }
        }

        return false;
    }

    /**
     * @return an iterator over the resolved items of this collection
     */
    public Iterator iterator() {
        return getItems().iterator();
    }

    /**
     * addItem - add this item to the collection if it is not yet in it.
     *
     * @param item
     */
    public void addItem(ContentItem item) {
        // Duplicates are refused by equals on the item; a stored key string for the same item is
        // not detected, so one item can be present both as object and as key.
        if (!items.contains(item)) {
            // Put the item into the collection.
            items.add(item);

            // Store the item in the lookup cache.
            putInCache(item, buildKey(item));

            // changeCount only ever grows; starting at Integer.MIN_VALUE it can run through the
            // whole int range before wrapping.
            changeCount++;

            if (Logger.isDebugEnabled()) {
                // Debug logging records the full file path; otherwise only the ASIN and the hash
                // code of the path are logged, or null when the item has no file path.
                log.info(addItemEvent, new String[] {getName().getText(), item.getFilePath()}, "Catalog Item");
            } else {
                log.info(addItemHashEvent, new String[] {getName().getText(),
                        (String)item.getProperty(ContentKeys.ITEM_ASIN),
                        item.getFilePath() == null ? null
                                : Integer.toString(item.getFilePath().hashCode())}, "Catalog Item");
            }
        }
    }

    /**
     * add - add this String as an item in the collection
     *
     * @param key
     */
    public void add(String key) {
        // Keys are compared as strings, so the same key added twice is stored once.
        if (!items.contains(key)) {
            items.add(key);
            changeCount++;

            if (Logger.isDebugEnabled()) {
                log.info(addItemEvent, new String[] {getName().toString(), key}, "String");
            } else {
                String itemHash = null;
                // For "#ASIN^alias" keys the ASIN part is logged. This assumes the separator is
                // present; a "#" key with no "^" makes lastIndexOf return -1 and substring throw.
                if (key.startsWith(ITEM_PREFIX)) {
                    itemHash = key.substring(
                            ITEM_PREFIX.length(),
                            key.lastIndexOf(KEY_SEPARATOR));
                }
                log.info(addItemHashEvent, new String[] {getName().getText(), itemHash,
                        Integer.toString(key.hashCode())}, "String");
            }
        }
    }

    /**
     * removeItem - removes the item and drops it from the cache.
     */
    public void removeItem(ContentItem item) {
        removeItem(item, true);
    }

    /**
     * removeItem - removes the item, optionally dropping it from the cache.
     */
    public void removeItem(ContentItem item, boolean touchCache) {
        // Only a removal that really happened changes the cache, bumps changeCount and logs.
        if (items.remove(item)) {

            // Without a running framework or content catalog there is no secondary catalog to ask,
            // so the cache entry is dropped straight away.
            if (Framework.getInstance() == null
                    || Framework.getInstance().getContent() == null) {

                // Without a content catalog there is nothing else to check.
                if (touchCache) {
                    removeFromCache(item);
                }
            } else {
                // Here we ensure that we don't remove cache items when
                // the secondary catalog references them elsewhere
                SecondaryCatalog secondaryCat =
                    (SecondaryCatalog) Framework.getInstance().getContent().getSecondaryCatalog();

                if (touchCache) {
                    // The cache is shared by all collections, so the entry is kept while the
                    // secondary catalog still references the item.
                    if (secondaryCat == null || !secondaryCat.isReferenced(item, true)) {
                        removeFromCache(item);
                    }
                }
            }

            changeCount++;

            if (Logger.isDebugEnabled()) {
                log.info(removeItemEvent, new String[] {getName().getText(), item.getFilePath()}, "");
            } else {
                log.info(removeItemHashEvent,
                        new String[] {
                                getName().getText(),
                                (String)item.getProperty(ContentKeys.ITEM_ASIN),
                                item.getFilePath() == null ? null
                                        : Integer.toString(item.getFilePath().hashCode())}, "");
            }
        }
    }

    /**
     * getItemList - getter for this object's list of items and keys.
     *
     * @return items - the plain old unadulterated backing ArrayList.
     */
    List getItemList() {
        // Returns the live list, which mixes ContentItem objects and String keys; callers that
        // change it bypass changeCount and the cache.
        return items;
    }

    /**
     * Will look in the cache for the key of the item to save building and re-building
     * the key.
     *
     * @param item the child item.
     * @return the cached key.
     */
    static String getCachedKey(ContentItem item) {
        Object cacheKey;
        // pathCache is keyed by the item object through equals/hashCode; a miss builds the key but
        // does not store it.
        if ((cacheKey = pathCache.get(item)) != null) {
            return (String)cacheKey;
        }

        // Else - build the key.
        String key = buildKey(item);
        return key;
    }

    /**
     * Will build the cache key for the Child item.
     *
     * @param item the ContentItem
     * @return the cache key for this ContentItem
     */
    static String buildKey(ContentItem item) {
        StringBuffer key = new StringBuffer(computeBaseKey(item));

        // Let's now write out any suffix when present.
        if (item.getASIN() != null) {
            String fileAlias = item.getFileAlias();
            key.append(KEY_SEPARATOR).append(fileAlias);
        }

        return key.toString();
    }

    /**
     * @param item
     * @return the ASIN of the item, else its base key
     */
    static String getIdentifier(ContentItem item) {
        String ident;
        if ((ident = item.getASIN()) != null) {
            return ident;
        }
        // No ASIN: the base key, "$name" for collections or "*" plus the SHA-1 hex of the URI
        // otherwise.
        return computeBaseKey(item);
    }

    /**
     * @param item
     * @return the file alias of an item with an ASIN, else an empty string
     */
    static String getSuffix(ContentItem item) {
        if (item.getASIN() != null) {
            return item.getFileAlias();
        }
        return "";
    }

    /**
     * @param item
     * @return the key of the item without the file alias suffix
     */
    static String computeBaseKey(ContentItem item) {
        // Null gives null, and buildKey passes that null to the StringBuffer constructor.
        if (item == null) {
            return null;
        }

        StringBuffer key = new StringBuffer();

        // If this is a named collection, then return a key that prepends NAME_PREFIX to
        // the collection name - else use the ASIN - else just use
        // a hash of the URI.
        if (item instanceof NamedCollection) {
            key.append(NAME_PREFIX);
            // toString of the whole QualifiedName is used here; resolveKey reads it back with
            // QualifiedName.parse, so the two must stay matched.
            key.append(((NamedCollection) item).getName().toString());
        } else {
            String ident = item.getASIN();
            if (ident != null) {
                key.append(ITEM_PREFIX);
                key.append(ident);
            } else {
                key.append(URI_PREFIX);

                // Use a SHA-1 hash for these guys.
                String itemUri;
                // An item with no URI has no key at all; null is returned, not a bare "*".
                if ((itemUri = UriUtil.uriToString(item.getUri())) == null) {
                    return null;
                }

                try {
                    // A fixed-length hex digest keeps URI keys short whatever the URI length;
                    // SHA-1 gives 20 bytes, so 40 hex characters after "*".
                    MessageDigest sha1 = MessageDigest.getInstance("SHA-1");
                    sha1.update(itemUri.getBytes("UTF-8"));
                    byte[] digest = sha1.digest();
                    HexUtil.appendHex(key, digest);
                } catch (UnsupportedEncodingException utf8Err) {
                    log.error(Logger.ERROR_EVENT, null, "UTF-8 not supported!");
                } catch (NoSuchAlgorithmException algoErr) {
                    log.error(Logger.ERROR_EVENT, null, "Cannot get secure hash");
                }
            }
        }

        return key.toString();
    }

    /**
     * Gives the same layout buildKey writes for ASIN items, "#" + identifier + "^" + suffix, so
     * resolveKey can split it again.
     */
    static String makeHashKey(String identifier, String suffix) {
        StringBuffer key = new StringBuffer(ITEM_PREFIX);
        key.append(identifier);
        key.append(KEY_SEPARATOR).append(suffix);
        return key.toString();
    }

    /**
     * extractHashPart - get just the hash portion when this string is a key.
     */
    static String extractHashPart(String key) {
        if (key.startsWith(ITEM_PREFIX)) {
            // The first "^" splits the key, so an ASIN holding "^" would be split in the wrong
            // place; a "#" key with no "^" throws.
            int suffixPos = key.indexOf(KEY_SEPARATOR);
            return key.substring(ITEM_PREFIX.length(), suffixPos);
        }
        return null;
    }

    /**
     * extractSuffix - extract the file alias component of the key.
     */
    static String extractSuffix(String key) {
        if (key.startsWith(ITEM_PREFIX)) {
            int suffixPos = key.indexOf(KEY_SEPARATOR);
            // Everything after the first separator, so an alias may itself contain "^".
            return key.substring(suffixPos + KEY_SEPARATOR.length());
        }
        return null;
    }


    /**
     * Try to reconstruct the item with the limited context we have.
     *
     * @param key uniquely identifies the item within a collection.
     * @return the resolved ContentItem, or null.
     */
    ContentItem resolveKey(String key) {
        // The prefix picks the resolver: "#" goes to CatalogUtil by ASIN and alias, "*" to the
        // catalog by name, "$" to a secondary-catalog collection.
        if (key.startsWith(ITEM_PREFIX)) {
            int suffixPos = key.indexOf(KEY_SEPARATOR);

            String itemHash = key.substring(ITEM_PREFIX.length(), suffixPos);
            String suffix = key.substring(suffixPos + KEY_SEPARATOR.length());

            ContentItem dynamicItem;
            if ((dynamicItem = CatalogUtil.resolveItem(itemHash, suffix)) == null) {
                log.log(7, new StringBuffer("Cannot resolve:").append(itemHash).toString());
                return null;
            }
            return dynamicItem;
        } else if (key.startsWith(URI_PREFIX)) {
            String uriStr = key.substring(URI_PREFIX.length());
            // The text after "*" is the SHA-1 hex, not a URI; it is passed on as it is to
            // findItemByName.
            return catalog.findItemByName(uriStr);
        } else if (key.startsWith(NAME_PREFIX)) {
            QualifiedName name = QualifiedName.parse(key.substring(NAME_PREFIX.length()));
            log.log(7, new StringBuffer("resolve - deserialized:").append(key).append(" got ").append(name.getText()).toString());
            return catalog.getSecondaryCatalog().getCollection(name);
        }
        // Any other prefix means the list holds a key this class never builds.
        log.severe(new StringBuffer(
                "Should not happen. Collections inconsistent. Trying to resolve '")
            .append(key)
            .append("'").toString());
        return null;
    }

    /**
     * getItems - resolves the stored keys and replaces stale items by their keys.
     *
     * @return the resolved items of this collection
     */
    public List getItems() {
        if (items == null) {
            // An empty copy, so callers never get null.
            return new ArrayList(0);
        }

        // A new list each call; the caller's list and the backing list are separate, though this
        // method also repairs the backing list.
        List actualItems = new ArrayList(items.size());

        // items.set keeps the size the same, so the bound taken before the loop stays valid.
        int j = items.size();
        for (int i = 0; i < j; i++) {
            Object itemOrKey;

            if ((itemOrKey = items.get(i)) != null) {
                ContentItem item = null;

                if (itemOrKey instanceof ContentItem) {
                    item = (ContentItem) itemOrKey;

                    // need to check whether the item's file still exists
                    String itemPath;
                    if ((itemPath = item.getFilePath()) != null) {
                        File itemFile = new File(itemPath);
                        if (!itemFile.exists()) {
                            String cacheKey = buildKey(item);
                            // Since this is a stale object - it needs to be replaced by its key so that it
                            // will be resolved the next time.
                            items.set(i, cacheKey);
                            // It also needs to be pulled from the cache.
                            removeFromCache(item);
                            continue;
                        }
                    }
                    actualItems.add(itemOrKey);
                } else {
                    String key = (String) itemOrKey;
                    item = resolveKey(key);

                    // A key that cannot be resolved stays as a key and is skipped, so the result
                    // can be shorter than the backing list.
                    if (item != null) {
                        // Let's reset the entry in the collection with the newly resolved
                        // item for further reference.
                        items.set(i, item);
                        putInCache(item, key);
                        actualItems.add(item);
                    }
                }
            }
        }
        return actualItems;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public boolean isMarked() {
        return false;
    }

    public void setMarked(boolean newVal) {
    }

    /**
     * removeFromCache - Remove the item from the shared item cache.
     *
     * @param resolvedItem the High Level Java object to remove from the cache.
     */
    public static void removeFromCache(ContentItem resolvedItem) {
        pathCache.remove(resolvedItem);
    }

    /**
     * putInCache - put the ContentItem and its key into the cache.
     *
     * @param resolvedItem the High Level Java object to put into the cache.
     * @param key the key of the item
     */
    public static void putInCache(ContentItem resolvedItem, String key) {
        // Static and shared by every collection; entries stay until removed, so it holds resolved
        // items across collections.
        pathCache.put(resolvedItem, key);
    }
}
