package com.amazon.ebook.framework.impl.catalog;

import com.amazon.ebook.util.log.LogEvent;
import com.amazon.ebook.util.log.Logger;

import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.SortedSet;

/**
 * Tracks one sync response and applies adds and removes to a shared sorted item set capped at
 * itemsLimit.
 */
public class UdlSyncData {
    private static final Logger log =
        Logger.getInstance("UDLSyncData");

    private static final LogEvent duplicateEntryError = 
        new LogEvent("DuplicateEntry", 
                     new String[] { "entry" });
    private static final LogEvent duplicateHashError = 
        new LogEvent("DuplicateEntry", 
                     new String[] { "entryHash" });
    
    private static final UDLItem.UDLItemsLimitComparator itemsLimitComparator = new UDLItem.UDLItemsLimitComparator();    

    private final String accountId;
    private boolean fullSync;
    private boolean logUploadStatus = false;
    private boolean duplicateFound = false;
    private String syncTime = null;
    private boolean annotationSyncStatus = false;
    private int collectionUploadIntervalSecs = 0;
    private final LinkedHashSet addedItems = new LinkedHashSet();
    private final LinkedHashSet removedItems = new LinkedHashSet();
    
    private Map metaDataItemsByKey;   
    private int itemsLimit;    
    private SortedSet items;  
    
    private int addCount;
    private int removeCount;

    /**
     * Create a UDL sync data object.
     */
    public UdlSyncData( boolean fullSync, String accountId, Map metaDataItemsByKey, SortedSet items, int itemsLimit ) {
        this.fullSync = fullSync;
        this.accountId = accountId;
        this.metaDataItemsByKey = metaDataItemsByKey;        
        this.items = items;
        addCount = 0;
        removeCount = 0;
        this.itemsLimit = itemsLimit;
    }

    public void setSyncTime( String syncTime ) {
        this.syncTime = syncTime;
    }

    public void setAnnotationSyncStatus( boolean annotationSyncStatus ) {
        this.annotationSyncStatus = annotationSyncStatus;
    }

    public void setLogUploadStatus( boolean logUploadStatus ) {
        this.logUploadStatus = logUploadStatus;
    }

    public void setCollectionUploadIntervalSecs( 
        int collectionUploadIntervalSecs ) {
        this.collectionUploadIntervalSecs = collectionUploadIntervalSecs;
    }

    public int getCollectionUploadIntervalSecs() {
        return collectionUploadIntervalSecs;
    }
    
    /**
     * Only the first duplicate in a sync is logged. Full details are logged only at debug level;
     * otherwise only the hash code is logged.
     */
    private void checkDuplicate( UDLItem item ) {
        if ( !duplicateFound ) {
            if ( addedItems.contains( item ) || removedItems.contains( item ) ) {
                if ( Logger.isDebugEnabled() ) {
                    log.error( duplicateEntryError, 
                             new String[] { item.toString() }, "" );
                } else {
                    log.error( duplicateHashError, 
                             new String[] { Integer.toString( item.hashCode() ) }, "" );               
                }
                duplicateFound = true;
            }
        }
    }

    /**
     * Requests that an item be added to catalog.
     * @param item item to be added
     */
    public void addItem( UDLItem item ) {
        checkDuplicate( item );
        // The count includes adds rejected by the limit, so isEmpty reflects requests, not
        // changes.
        addCount++;
        if ( items.size() >= itemsLimit ) {
            // at the limit the new item only replaces the last one if it sorts before it
            UDLItem last = ( UDLItem ) items.last();
            if ( itemsLimitComparator.compare( item, last ) < 0 && !items.contains( item ) ) {
                // An evicted item that was added during this sync is dropped from the added items;
                // otherwise it is recorded as removed, so the added and removed sets stay the net
                // change.
                if ( items.remove( last ) ) {
                    if( addedItems.contains( last ) ) {
                        addedItems.remove( last );                        
                    } else {
                        removedItems.add( last );
                    }
                }
                // An item equal to one already in the set is not added and is not reported as
                // added.
                if ( items.add( item ) ) {
                    addedItems.add( item );
                }
            }
        } else {
            if ( items.add( item ) ) {
                addedItems.add( item );
            }
        }
    }
    
    /**
     * Requests that an item be removed from the catalog.
     * @param item item to be removed
     */
    public void removeItem( UDLItem item ) {
        checkDuplicate( item );
        removeCount++;
        UDLItem existing = null;
        // The key map is shared, so lookups hold its lock; the item itself is the key.
        synchronized( metaDataItemsByKey ) {
            existing = ( UDLItem ) metaDataItemsByKey.get( item ); 
        } 
        // Removing an unknown item only raises removeCount.
        if ( existing != null ) {
            if ( items.remove( existing ) ) {
                removedItems.add( existing );
            }
        } 
    }

    /**
     * Determine whether the server requested a full sync.
     * 
     * @return true if the server requested a full sync. If false, perform a
     *         partial sync.
     */
    public boolean isFullSync() {
        return fullSync;
    }

    /**
     * Provide the account ID that this UDL data is associated with.
     * 
     * @return the encrypted account ID.
     */
    public String getAccountId() {
        return accountId;
    }

    /**
     * Returns the sync time.
     * @return the sync time
     */
    public String getSyncTime() {
        return syncTime;
    }
    
    /**
     * Returns the annotation sync status.
     * @return the annotation sync status.
     */
    public boolean getAnnotationSyncStatus() {
        return annotationSyncStatus;
    }

    /**
     * Returns the log upload status sent by the server.
     * @return the log upload status
     */
    public boolean isLogUploadStatus() {
        return logUploadStatus;
    }

    /**
     * Get the total number of metadata add operations that have been performed on this sync object.
     * @return the add count.
     */
    public int getAddCount() {
        return addCount;
    }
    
    /**
     * Get the total number of metadata remove operations that have been performed on this sync object.
     * @return the remove count.
     */
    public int getRemoveCount() {
        return removeCount;
    }
    
    public Collection getAddedItems() {
        return addedItems;
    }
    
    public Collection getRemovedItems() {
        return removedItems;
    }

    public SortedSet getItems() {
        return items;
    }

    /**
     * Determine whether no add or remove operations were performed.
     * 
     * @return true if nothing was added or removed.
     */
    public boolean isEmpty() {
        return (addCount == 0) && (removeCount == 0);
    }
 }
