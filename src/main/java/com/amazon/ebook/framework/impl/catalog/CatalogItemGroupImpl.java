package com.amazon.ebook.framework.impl.catalog;

import com.amazon.ebook.framework.impl.DeviceConfig;
import com.amazon.ebook.framework.kos.content.BaseContentItem;
import com.amazon.ebook.framework.kos.content.ContentItem;
import com.amazon.ebook.framework.kos.content.ContentKeys;
import com.amazon.ebook.framework.kos.content.ContentType;
import com.amazon.ebook.framework.kos.content.ContentTypes;
import com.amazon.ebook.framework.kos.content.NotSupportedException;
import com.amazon.ebook.framework.kos.content.PropertyKey;
import com.amazon.ebook.framework.kos.content.catalog.CatalogItemGroup;
import com.amazon.ebook.framework.kos.content.catalog.CatalogUtil;
import com.amazon.ebook.framework.kos.content.catalog.ContentItemID;
import com.amazon.ebook.util.log.LogEvent;
import com.amazon.ebook.util.log.Logger;

import java.net.URI;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Implementation for a CatalogItemGroup
 */
public class CatalogItemGroupImpl extends BaseContentItem implements CatalogItemGroup, com.amazon.ebook.framework.kos.content.catalog.ContentGroup {
    /**
     * Read once, when the class loads; checkPurgable and getLastIndex compare numbers of
     * unfavorite items against it.
     */
    public static final int periodicalsLimit = DeviceConfig.getInstance().getPeriodicalsLimit();

    /** the logger */
    private static Logger log =
        Logger.getInstance("CatalogItemGroupImpl");

    /** Log Events */
    private static final LogEvent cannotFindWidgetEvent = new LogEvent(
        "CannotFindWidget",
            new String[] {"uri"});

    private final String title;
    private ContentType status;
    private String alias;
    private String author;
    private String source;

    private final ContentItemID groupId;
    /**
     * Holds ContentItem objects; addItem and the index helpers cast them to CatalogItemImpl, so
     * any other item type fails with a ClassCastException.
     */
    private List items = new ArrayList();

    /** Index of first unfavorite item */
    private volatile int firstIndex = -1;

    /** Index of last unfavorite item */
    private int lastIndex = -1;

    /** Number of unfavorite items */
    private volatile int count = 0;

    private final CatalogItemGroupManagerImpl manager;

    /** the index at which this item appears relative to others */
    private int index = 0;

    public CatalogItemGroupImpl(String title, CatalogItemGroupManagerImpl manager) {
        this.title = title;
        this.manager = manager;
        // GroupID calls hashCode on the title, so a null title throws a NullPointerException here.
        this.groupId = new GroupID(this.title);
    }

    public String getTitle() {
        return title;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    /**
     * @return true if the item is not null and the value equals the title of this group
     */
    public boolean matches(ContentItem item, Object value) {
        // The item is only checked for null; the match itself compares the value against the
        // title.
        if (item == null || title == null) {
            return false;
        }
        return title.equals(value);
    }

    /**
     * updateAuthor - does what it says
     */
    public void updateAuthor() {
        // A newspaper group always gets undefined_authors; with zero or one item the author keeps
        // its previous value.
        if (ContentTypes.NEWSPAPER.equals(status)) {
            author = "undefined_authors";
        } else if (items != null && items.size() > 1) {
            // Use the author shared by all items, if there is one.
            Iterator iter = items.iterator();
            String authorName = (String) ((ContentItem) iter.next()).getProperty(ContentKeys.AUTHOR);
            // Stops at the first differing author, e.g. A, A, B gives undefined_authors at the
            // third item; a null first author skips the loop and sets the author to null.
            while (authorName != null && iter.hasNext()) {
                String name = (String) ((ContentItem) iter.next()).getProperty(ContentKeys.AUTHOR);
                if (!authorName.equals(name)) {
                    author = "undefined_authors";
                    return;
                }
            }

            author = authorName;
        }
    }


    public void addItem(ContentItem item) {
        // The item must be in the list before checkPurgable runs, because checkPurgable finds its
        // sorted position with indexOf.
        items.add(item);
        ((CatalogItemImpl) item).setGroup(this);
        checkPurgable((CatalogItemImpl)item);
    }


    /**
     * checkPurgable - updates the indexes and count of unfavorite items
     * and marks items beyond the periodicals limit as purgable.
     */
    private void checkPurgable(ContentItem item) {
        if (Logger.isDebugEnabled()) {
            log.debug("CatalogItemGroup.checkPurgable(): " + item.getFilePath());
        }

        // only unfavorite newspapers and magazines count,
        // otherwise do nothing.
        if (!(item.isNewspaper() || item.isMagazine()) || item.isFavorite()) {
            // Favorites and non-periodicals change no counters and keep their purgable flag
            // unchanged.
            return;
        }
        // Sorting first makes every index below a position in the sorted list; the lock below
        // covers only the bookkeeping, not this sort or the indexOf call.
        sortItems();

        // the item is unfavorite so bump the count
        // and recalculate FIRST and LAST

        int index = items.indexOf(item);
        boolean add = false;

        synchronized(this) {
            // This is the first counted unfavorite, so its own position becomes firstIndex.
            if (firstIndex == -1) {
                firstIndex = index;
                count++;
            } else {
                // we have unfavorites
                if (count < periodicalsLimit) {
                    // Below the limit, firstIndex ends up as the highest position among the
                    // counted items, e.g. firstIndex 2 and a new item sorted to 0 gives 3, while a
                    // new item at 5 gives 5.
                    if (index <= firstIndex) {
                        firstIndex++;
                    } else {
                        firstIndex = index;
                    }
                    count++;
                } else {
                    // At the limit count stops growing; an item sorted at or before firstIndex
                    // pushes the old firstIndex item one place down and out of the limit, so that
                    // item becomes lastIndex and firstIndex moves back to the previous unfavorite.
                    if (lastIndex == -1) {
                        // status quo
                        if (index <= firstIndex) {
                            lastIndex = firstIndex + 1;
                            firstIndex = findPrevUnfavorite(lastIndex);
                        } else {
                            // The new item sorts after every counted item, so it is itself beyond
                            // the limit and becomes purgable.
                            lastIndex = index;
                            add = true;
                        }
                    } else {
                        // we have LAST but that may be in the list
                        if (index <= firstIndex) {
                            lastIndex = firstIndex + 1;
                            firstIndex = findPrevUnfavorite(lastIndex);
                        } else if (index > firstIndex && index <= lastIndex) {
                            lastIndex = index;
                            add = true;
                        } else if (index >= lastIndex) {
                            // An item after lastIndex is purgable and leaves lastIndex unchanged.
                            add = true;
                        }
                    } 
                }           
            }
        }

        ((CatalogItemImpl) item).setPurgable(add);

        // recalculate the potentially modified LAST
        synchronized(this) {
            // The item at lastIndex may be an older item pushed past the limit, so it is marked
            // purgable again on every counted add.
            if (lastIndex >= 0) {
                CatalogItemImpl i2 = (CatalogItemImpl) items.get(lastIndex);
                i2.setPurgable(true);
            }
        }
    }


    /**
     * getUri - builds a grp:// URI from the file path of this group
     */
    public URI getUri() {
        try {
            // Returns null if the URI cannot be built, and getProperty then passes that null to
            // the manager.
            return new URI(new StringBuffer("grp://").append(getFilePath()).toString());
        } catch (Exception err) {
            // The warning is written only when debug logging is on.
            if (Logger.isDebugEnabled()) {
                log.warn(cannotFindWidgetEvent, new StringBuffer("grp://").append(getFilePath()).toString());
            }
        }

        return null;
    }


    public List getGroupItems() {
        return items;
    }


    /**
     * The file path is derived from the hash code of the title, so the
     * same title always gives the same path.
     */
    public String getFilePath() {
        // The title's hashCode plus ".group", e.g. a hash of 12345 gives "12345.group"; titles
        // with equal hash codes share a path and a URI.
        return new StringBuffer()
            .append(title.hashCode())
            .append(".group").toString();

    }

    public void clear() {
        // firstIndex, lastIndex and count keep their values; the setters are the only way to reset
        // them.
        items.clear();
    }


    /** The source of the group's items. */
    public void setSource(String source) {
        this.source = source;
    }

    public String getSource() {
        return source;
    }

    public String getDescription() {
        return null;
    }

    public void setStatus(ContentType status) {
        this.status = status;
    }

    public ContentType getStatus() {
        return status;
    }

    public void setFileAlias(String alias) {
        this.alias = alias;
    }


    public Object getProperty(PropertyKey key) {
        // The author is whatever updateAuthor last stored; all other keys go to the manager,
        // looked up by this group's URI.
        if (ContentKeys.AUTHOR.equals(key)) {
            return author;
        } else {
            // the manager provides anything else
            return manager.getProperty(getUri(), key);
        }
    }

    /**
     * Only keys already in the map are filled in, and each value is overwritten even when the
     * lookup gives null.
     */
    public void getProperties(Map atts) {
        if (atts == null) {
            return;
        }
        Iterator iter = atts.keySet().iterator();
        while (iter.hasNext()) {
            PropertyKey propKey = (PropertyKey) iter.next();
            Object val = getProperty(propKey);
            atts.put(propKey, val);
        }
        return;
    }


    public String getASIN() {
        return (String) getProperty(ContentKeys.ASIN);
    }

    public ContentType getContentType() {
        return (ContentType) getProperty(ContentKeys.CONTENT_TYPE);
    }

    public int getVersion() {
        Object ret = getProperty(ContentKeys.VERSION);

        // A missing or non-Integer version reads as 0.
        if (ret != null && ret instanceof Integer) {
            return ((Integer) ret).intValue();
        } else {
            return 0;
        }
    }

    public boolean isCheckedOut() {
        return false;
    }

    public boolean isLoaned() {
        return false;
    }


    public boolean isExpired() {
        return false;
    }

    public boolean isNewspaper() {
        // The type checks use the status set through setStatus, not the CONTENT_TYPE property from
        // the manager.
        return ContentTypes.NEWSPAPER.equals(getStatus());
    }

    public boolean isBlog() {
        return ContentTypes.BLOG.equals(getStatus());
    }

    public boolean isMagazine() {
        return ContentTypes.MAGAZINE.equals(getStatus());
    }

    public boolean isPeriodical() {
        return (isNewspaper() || isBlog() || isMagazine());
    }

    public boolean isProtected() {
        return false;
    }

    public boolean isSample() {
        return false;
    }

    public void setOpened(boolean is) {
    }

    public void sortItems() {
        // Sorts the shared list in place, so positions stored in firstIndex and lastIndex refer to
        // this order.
        CatalogUtil.sort(items, 3);
    }

    public void setDetailMask(Set detailMask) {
    }

    /**
     * For a newspaper group only the first item counts, else any item.
     */
    public boolean isDownloaded() {
        if (items.size() <= 0) {
            return false;
        } else if (((ContentItem)items.get(0)).isNewspaper()) {
            return ((ContentItem)items.get(0)).isDownloaded();
        } else {
            for (Iterator iter = items.iterator(); iter.hasNext();) {
                if (((ContentItem) iter.next()).isDownloaded())
                    return true;
            }
        }
        return false;
    }


    /**
     * For a newspaper group only the first item counts, else any item.
     */
    public boolean hasMetadataChanged(long metadataTimestamp) {
        if (items.size() <= 0) {
            return false;
        } else if (((ContentItem)items.get(0)).isNewspaper()) {
            return ((ContentItem)items.get(0)).hasMetadataChanged( metadataTimestamp );
        } else {
            for (Iterator iter = items.iterator(); iter.hasNext();) {
                if (((ContentItem) iter.next()).hasMetadataChanged( metadataTimestamp ))
                    return true;
            }
        }

        return false;
    }


    public String getFileAlias() {
        return alias;
    }


    /**
     * @return the sum of the change counts of the items
     */
    public int getChangeCount() {
        if (items == null) {
            // An empty list gives 0; the sum wraps around in int arithmetic if it grows too large.
            return Integer.MIN_VALUE;
        }
        int changeCount = 0;
        for (Iterator iter = items.iterator(); iter.hasNext();) {
            ContentItem item = (ContentItem) iter.next();
            changeCount += item.getChangeCount();
        }
        return changeCount;
    }


    public boolean isChildOf(ContentItem parent) {
        return false;
    }


    public ContentItemID getItemID() {
        return groupId;
    }


    /**
     * Equality depends on the title string alone, and the hash is computed once when the ID is
     * built.
     */
    static class GroupID extends ContentItemID {
        String id;
        int hash;

        public GroupID(String id) {
            this.id = id;
            this.hash = id.hashCode();
        }

        public boolean equals(Object o) {
            if (this == o)
                return true;

            if (o == null || !(o instanceof GroupID)) {
                return false;
            }
            GroupID peer = (GroupID) o;
            return id.equals(peer.id);
        }

        public int hashCode() {
            return hash;
        }
    }


    public boolean isArchived() {
        return false;
    }


    public boolean isFavorite() {
        return false;
    }

    public boolean updateClientTimestamp(long newClientTimestamp) {
        return false;
    }


    /**
     * firstIndex is volatile so that it can be read without the lock, unlike lastIndex, which is
     * read under synchronization.
     */
    public int getFirstIndex() {
        return firstIndex;
    }

    public void setFirstIndex(int index) {
        firstIndex = index;
    }

    /**
     * getLastIndex - calculate it by determining the index of
     * the first unfavorite item past max
     */
    public synchronized int getLastIndex() {
        // Computed only while unset; the result stays cached until setLastIndex or checkPurgable
        // changes it.
        if (lastIndex == -1) {
            int i = 0;
            int unfav = 0;
            Iterator iter = items.iterator();
            while (true == iter.hasNext()) {
                CatalogItemImpl item = (CatalogItemImpl) iter.next();
                // i runs one ahead of the position, so with limit 2 and items U, F, U, U the third
                // unfavorite is found at i = 4, which gives lastIndex 3; unlike checkPurgable,
                // this scan counts every non-favorite, not only periodicals.
                i++;
                // skip favorites
                if (item.isFavorite()){
                    continue;
                } 
                unfav++;
                if (unfav <= periodicalsLimit) {
                    continue;
                } else {
                    lastIndex = i - 1;
                    break;
                }
            }
            // If the limit was never exceeded, there is no item past it, so -1 is kept.
            if (unfav <= periodicalsLimit) {
                lastIndex = -1;
            }
        }
        return lastIndex;
    }

    public synchronized void setLastIndex(int index) {
        lastIndex = index;
    }

    /**
     * @return the index of the closest unfavorite item before index, or -1
     */
    public int findPrevUnfavorite(int index) {
        if (index < 0) {
            return -1;
        }

        // Walks back past favorites, e.g. index 3 with items 2 and 1 favorite and item 0 not gives
        // 0; if every earlier item is a favorite, the walk ends at -1, and index must be at most
        // the list size.
        int i = index - 1;

        while (i >= 0 && ((CatalogItemImpl) items.get(i)).isFavorite()) {
            i--;
        }

        return i;
    }

    /**
     * @return the index of the closest unfavorite item after index, or -1
     */
    public int findNextUnfavorite(int index) {
        if (Logger.isDebugEnabled()) {
            log.debug("CatalogItemGroup.findNextUnfavoriteIndex()");
        }

        if (index < 0) {
            return -1;
        }

        int i = index + 1;
        int size = items.size();
        while (i < size && ((CatalogItemImpl) items.get(i)).isFavorite()) {
            i++;
        }

        // Running off the end means there is no unfavorite after index, e.g. size 4, index 1, item
        // 2 favorite and item 3 unfavorite gives 3, while a favorite at 3 gives -1.
        if (i == size) {
            i = -1;
        }

        if (Logger.isDebugEnabled()) {
            log.debug("i = " + i);
        }

        return i;
    }

    public int getCount() {
        // Grows only in checkPurgable and stops at periodicalsLimit.
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public boolean addTag(String message) throws NotSupportedException {
        return false;
    }


    public boolean removeTag(String paramString) throws NotSupportedException {
        return false;
    }

    public boolean isMarked() {
        return false;
    }


    public void setMarked(boolean newVal) {
    }

}
