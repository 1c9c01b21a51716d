package com.amazon.ebook.framework.impl.catalog;

import com.amazon.ebook.framework.kos.content.CollectionProperty;
import com.amazon.ebook.framework.kos.content.ContentCollection;
import com.amazon.ebook.framework.kos.content.ContentId;
import com.amazon.ebook.util.text.LocalizedText;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * A named collection of the secondary catalog. Its items are uids ("id" or "id#type"), as
 * loaded or received, or ContentIds, as added on the device.
 */
public class CatalogCollection implements ContentCollection {

    /** Separates a uid's id from its content type. */
    private static final char UID_SEPARATOR = '#';

    private final ContentCatalogImpl catalog;

    private LocalizedText name;

    /**
     * Items mix uid strings and ContentIds, and one item may be held in either form. That is why
     * contains and removeItem check both.
     */
    private final List items = new ArrayList();

    /** Items removed on purpose, kept out of later merges. */
    private final Set vetoed = new HashSet();

    private Long lastAccess;

    public CatalogCollection(ContentCatalogImpl catalog, LocalizedText name) {
        this.catalog = catalog;
        this.name = name;
    }

    public LocalizedText getName() {
        return name;
    }

    public void setName(LocalizedText name) {
        this.name = name;
    }

    /** @return the items: uid strings and ContentIds */
    public synchronized List getItems() {
        // This returns a copy, so callers can iterate over it while the collection changes.
        return new ArrayList(items);
    }

    /** Adds an item by its uid. */
    public synchronized void add(String uid) {
        // Only the uid form is checked here.
        if (!items.contains(uid)) {
            items.add(uid);
        }
    }

    public synchronized void addItem(ContentId item) {
        // Adding an item on purpose lifts an earlier veto, so later merges may bring it back.
        vetoed.remove(toUid(item));
        if (!contains(item)) {
            items.add(item);
        }
    }

    /** Removes an item; a vetoed item is kept out of later merges. */
    public synchronized void removeItem(ContentId item, boolean veto) {
        String uid = toUid(item);
        // Both forms are removed, since the item may be stored as a ContentId or as its uid.
        items.remove(item);
        items.remove(uid);
        if (veto) {
            // The veto is kept by uid, so it matches either form of the item.
            vetoed.add(uid);
        }
    }

    public synchronized boolean contains(ContentId item) {
        return items.contains(item) || items.contains(toUid(item));
    }

    public synchronized boolean containsVetoed(ContentId item) {
        return vetoed.contains(toUid(item));
    }

    public Object getProperty(CollectionProperty property) {
        return property == CollectionProperty.LAST_ACCESS ? lastAccess : null;
    }

    public void setLastAccess(Long time) {
        lastAccess = time;
    }

    /** Records that the collection was opened now. */
    public void markAccessed() {
        lastAccess = new Long(System.currentTimeMillis());
    }

    /** @return the item of a uid when the device has it, else null */
    public ContentId resolve(String uid) {
        // The result is null unless the id is non-empty and the catalog finds an item by that
        // name. For example, "B00X#EBOK" resolves to id "B00X" with type "EBOK".
        String id = idFromUid(uid);
        if (id.length() == 0 || catalog == null || catalog.findItemByName(id) == null) {
            return null;
        }
        return new ContentId(id, typeFromUid(uid));
    }

    public static String getIdString(ContentId item) {
        return item.getId();
    }

    public static String getTypeString(ContentId item) {
        return item.getType();
    }

    public static String toUid(ContentId item) {
        return makeUid(item.getId(), item.getType());
    }

    public static String makeUid(String id, String type) {
        // A null or empty type gives the bare id, so makeUid("B00X", "") is "B00X".
        return type == null || type.length() == 0 ? id : id + UID_SEPARATOR + type;
    }

    public static String idFromUid(String uid) {
        // This splits at the first '#', so any later '#' stays part of the type.
        int i = uid.indexOf(UID_SEPARATOR);
        return i < 0 ? uid : uid.substring(0, i);
    }

    /** @return the content type of a uid, or null when it names none */
    public static String typeFromUid(String uid) {
        int i = uid.indexOf(UID_SEPARATOR);
        // "B00X#" gives an empty type, not null.
        return i < 0 ? null : uid.substring(i + 1);
    }
}
