/*
 * Keeps the UDL items synced from the server in two views and applies each metadata sync to them.
 * `records` maps each item to itself and is keyed by ASIN equality. `sortedRecords` orders the
 * same items with `UDLItemsLimitComparator`: dictionaries first, then newest purchase date, then
 * CDE key. A sync runs either from the executor through `syncWithServerAsync` or directly through
 * `syncMetaData`. It snapshots the last sync time, trims to the archive limit, fetches through
 * `MetaDataSyncClient`, and applies additions and removals or a full replacement. It then stores
 * the new sync state and notifies content listeners. The `records` map is the monitor guarding
 * both views and the sync fields.
 */
package com.amazon.ebook.framework.impl.catalog;

import com.amazon.ebook.framework.device.comm.CommunicationException;
import com.amazon.ebook.framework.impl.booklet.BookletEnvironment;
import com.amazon.ebook.framework.kos.content.ContentKeys;
import com.amazon.ebook.framework.kos.content.ContentItem;
import com.amazon.ebook.util.file.FileInfo;
import com.amazon.ebook.util.log.Logger;
import com.amazon.ebook.util.log.LogEvent;

import java.io.IOException;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.ResourceBundle;
import java.util.Set;
import java.util.SortedSet;
import java.util.TreeSet;

/**
* Holds the UDL items synchronized from the server together with the sync state.
*/
public class UDLStorage implements Serializable, CatalogStorage
{
    private static final LogEvent FULL_UPDATE_REQ = new LogEvent("MetaDataSyncFullUpdateRequired", null);
    /**
     * The debug variant also logs the account id; the normal one leaves it out.
     */
    private static final LogEvent SYNC_INFO_DEBUG =
        new LogEvent("MetaDataSync", new String[] { "type", "acct-id", "time", "added", "removed" });   //$NON-NLS-1$
        private static final LogEvent SYNC_INFO =
            new LogEvent("MetaDataSync", new String[] { "type", "time", "added", "removed" });  
    private static final LogEvent SYNC_ERROR = new LogEvent("MetaDataSyncConnectError", null);
    private static final Logger LOG = Logger.getInstance("UDLStorageImpl"); //$NON-NLS-1$
    
    protected static final ResourceBundle smbundle =
        ResourceBundle.getBundle("com.amazon.ebook.framework.resources.SystemMessages");    
    private static final long serialVersionUID = 1L;
    
    /** 
     * the stored UDL items, each mapped to itself
     */
    private LinkedHashMap records;
    /**
     * Items are ordered by the shared comparator, so `last()` is the lowest-ranked item. As with
     * any `TreeSet`, two items that compare as 0 count as one entry.
     */
    private SortedSet sortedRecords;
    

    /**
     * Compared by `isAccountChanged` against the account id of each incremental sync.
     */
    private String lastAcctID;
    /**
     * Server timestamp passed to the next fetch; null makes the fetch start without a previous
     * sync time.
     */
    private String lastSyncTime;
    private Date localSyncTime;
    private boolean pushLogs;
    private boolean uploadAnnotsOnBookCloseEnabled;
    /**
     * Held in seconds; a server value of 0 is replaced by the default of 45.
     */
    private int mCollectionUploadDelay;
    private static final int DEFAULT_UPLOAD_DELAY = 45;
    private static final int MAX_ARCHIVED_ITEMS_DEFAULT = 4500;
    /**
     * Refreshed from settings on every trim and passed on to the fetch.
     */
    private int maxArchivedItems;
    private BookletEnvironment mContext;

    private static final UDLItem.UDLItemsLimitComparator dateTimeComparator = new UDLItem.UDLItemsLimitComparator();   
    
    /** 
    * constructor 
    * starts with an empty store 
    */
    public UDLStorage(BookletEnvironment ctx)
    {
        records = new LinkedHashMap();
        sortedRecords = new TreeSet(dateTimeComparator);
        lastAcctID = null;
        lastSyncTime = null;
        localSyncTime = null;
        pushLogs = false;
        uploadAnnotsOnBookCloseEnabled = false;
        mCollectionUploadDelay = DEFAULT_UPLOAD_DELAY;
        mContext = ctx;
        udlHandler = new UdlUriHandler(ctx);
    }
    
    /**
     * Each item is its own value. For an ASIN already present, `HashMap` keeps the original key
     * object but stores the new item as the value, so `getItems` and `getItemByAsin` can return
     * different instances.
     */
    private void putItems(Map records, Collection additions) {
        for (Iterator iter = additions.iterator(); iter.hasNext();) {
            UDLItem item = (UDLItem) iter.next();
            records.put(item, item);
        }
    }

    /**
     * Removal goes by `UDLItem.equals`, i.e. by ASIN. Items not present are ignored.
     */
    private void removeItems(Map records, Collection deletions) {
        for (Iterator iter = deletions.iterator(); iter.hasNext();) {
            UDLItem item = (UDLItem) iter.next();
            records.remove(item);
        }
    }
    
    /**
     * Returns a string dump of the current UDLs
     * @return visual dump of the UDL values
     */
    public String toString() {
        StringBuffer buff = new StringBuffer("UDLStorage contains: "); //$NON-NLS-1$
       
        // The lock keeps the count and the listing consistent with each other against a concurrent
        // sync.
        synchronized(records) {
            Collection keys = records.values();
            buff.append(keys.size()).append(" items.\nlast synced time: ").append(lastSyncTime).append('\n');
            for ( Iterator iter = keys.iterator(); iter.hasNext(); ) {
                buff.append( iter.next() ).append('\n');
            }
        }
        return buff.toString();
    }
    
    /**
     * Returns a list of available UDL the store holds.
     * @return Locates all UDL items in the storage.
     * <p/>
     * The returned list is an unmodifiable copy taken under the lock, so
     * an item in it may no longer be in the store when queried later.
     */
    public List getItems() {
        List list;
        // Copies the keys under the lock so callers never iterate the live map.
        synchronized(records) {
            Set keys = records.keySet();
            ArrayList arrList = new ArrayList();
            arrList.addAll(keys);
            list = Collections.unmodifiableList(arrList);
        }
        return list;
    }
    
    /**
     * No-op.
     */
    public void onDetach()
    {
    }

    /**
     * Returns true when uploadshare on book close settings is enabled. 
     */
    public boolean isUploadAnnotsOnBookCloseEnabled ()
    {
        return uploadAnnotsOnBookCloseEnabled;
    }

    /** Whether the account syncs annotations (isUploadAnnotsOnBookCloseEnabled). */
    public boolean isAnnotationSyncEnabled()
    {
        return isUploadAnnotsOnBookCloseEnabled();
    }
    
    /**
     * Looks up a stored item by its ASIN.
     */
    public ContentItem getItemByAsin(String asin)
    {
        // A probe item holding only the ASIN finds the stored one, since `equals` and `hashCode`
        // use the ASIN alone. A null ASIN matches a stored item that has no ASIN. It also makes
        // the probe's key builder log an inconsistent state, because the key comes out null.
        HashMap udlMap = new HashMap();
        udlMap.put(UDLItem.KEY_ASIN, asin);
        UDLItem mock = new UDLItem(udlMap);
        ContentItem item;
        synchronized(records) {
            item = (ContentItem) records.get(mock);
        }
        return item;
    }

    /** @return the directory of the framework's data files, where the journals are kept */
    public String getDataPath()
    {
        return com.amazon.ebook.framework.impl.DeviceConfig.getInstance().getDataDirectory();
    }

    public ContentItem getItem(String uid)
    {
        // The uid is treated as an ASIN.
        return getItemByAsin(uid);
    }
    
    public String getLastSyncTime() {
        return lastSyncTime;
    }
    
    public Date getLocalSyncTime() {
        return localSyncTime;
    }
    
    public boolean isPushLogs() {
        return pushLogs;
    }

    /** The root of the content folders (firmware updates go there): the device's fc root. */
    public String getContentRootPath() { return com.amazon.ebook.framework.impl.DeviceConfig.getInstance().getFcRoot(); }

    /** Whether the account asks for the system logs (isPushLogs). */
    public boolean isSyslogUploadEnabled() { return isPushLogs(); }
    
    /** @return true: the records are held in memory, so the store is always usable */
    public boolean isReady() {
        return true;
    }

    /**
     * Returns the collection upload delay in milliseconds.
     */
    public long getAnnotations() { return getCollectionUploadDelayMillis(); }

    public long getCollectionUploadDelayMillis() {
        // With the default delay, 45 gives 45000. The `long` literal keeps the multiplication out
        // of `int` range.
        return mCollectionUploadDelay * 1000L;
    }
    
    public void syncWithServerAsync() {
        // Failures are only logged, so the caller of the async variant gets no signal that the
        // sync failed.
        Runnable r = new Runnable() {
            public void run() {
                try {
                    syncWithServerNow();
                }
                catch (Exception e) {
                    LOG.logWithLevel(Logger.ERROR, null,
                            "Error connecting");
                }
            }
        };
        mContext.getExecutor().execute(r, "UDLStorageImpl#syncWithServerAsync...");    
    }
    
    public void syncWithServerNow() throws CommunicationException {
        // The `true` arrives in `syncMetaData` as `fullSync` and is passed on to the client as its
        // verify flag.
        syncWithServer(true);
    }
    
    
    public void syncWithServer(boolean doVerification) throws CommunicationException {
            syncMetaData(doVerification, null);
        
    }

    /*
     * trim from the end of the sorted items to keep max.archived.items
     */
    public void trimArchivedItems(){
		int origCount = 0;
    	// The limit is read on every call, defaulting to 4500.
    	FileInfo conf = mContext.getSettings().getAmazonServices();
    	maxArchivedItems = conf.getInt("max.archived.items",
            MAX_ARCHIVED_ITEMS_DEFAULT);

    	synchronized (records) {
    		origCount = sortedRecords.size();
    		// Drops lowest-ranked items from both views until the limit holds. For example, with a
    		// limit of 3 and 5 items, the last two are removed.
    		while(sortedRecords.size() > maxArchivedItems) {
    			final UDLItem item = (UDLItem) sortedRecords.last();
               if (sortedRecords.remove(item)) {
               		records.remove(item);
              }
            }
    	}
    	// Listeners are notified only when something was actually trimmed.
    	if(origCount != sortedRecords.size()) {
        	mContext.getContent().notifyContentChanged();
    	}
    }

    public void syncMetadata(boolean fullSync, String acctId) throws CommunicationException { syncMetaData(fullSync, acctId); }

    public void syncMetaData(boolean fullSync, String acctId) throws CommunicationException {
		UdlSyncData udlNewData = null;
        try {
            String syncTime = null;
            synchronized (records) {
                // Only the timestamp is read under the lock; the fetch itself runs outside it.
                syncTime = lastSyncTime;
            }
		// Trimming first also sets `maxArchivedItems`, which the fetch receives. The fetch gets
		// the live records map and a copy of the sorted set.
		trimArchivedItems();
            udlNewData = fetchMetaData(syncTime, fullSync, acctId, records,
						                new TreeSet(sortedRecords), maxArchivedItems);
            // A changed account on an incremental sync wipes all local state and fetches again
            // with no previous sync time.
            if (udlNewData != null && shouldRequestFullUpdate(udlNewData)) {
                LOG.logEvent(FULL_UPDATE_REQ, null, ""); 
                synchronized (records) {
                    lastSyncTime = null;
                    records.clear();
                    sortedRecords.clear();
                }
                // fetching complete metadata without a previous sync time
                udlNewData = fetchMetaData(null, fullSync, acctId, records,
						                new TreeSet(sortedRecords), maxArchivedItems);
            }
            // Null from the client means there is nothing to apply, and listeners are not
            // notified.
            if (udlNewData == null) {
                return;
            }
           
            if(Logger.isDebugEnabled()) {
                LOG.logEvent(SYNC_INFO_DEBUG,
                        new String[] {
                            ((udlNewData.isFullSync() ? "full" : "update")),
                            udlNewData.getAccountId(),
                            udlNewData.getSyncTime(),
                            String.valueOf(udlNewData.getAddCount()),
                            String.valueOf(udlNewData.getRemoveCount())
                        }, "");
            } else {
                LOG.logEvent(SYNC_INFO,
                        new String[] {
                            ((udlNewData.isFullSync() ? "full" : "update")),
                            udlNewData.getSyncTime(),
                            String.valueOf(udlNewData.getAddCount()),
                            String.valueOf(udlNewData.getRemoveCount())
                        }, "");
            }
            synchronized (records) {
                // An empty incremental result changes nothing. An empty full result returns early
                // only when the store is already empty; otherwise it falls through and clears
                // everything.
                if (udlNewData.isEmpty()) {
                    if (!udlNewData.isFullSync()) {
                        return;
                    }
                    // If list is empty but current records are not empty than data is updated
                    // otherwise return
                    if (records.isEmpty()) {
                        return;
                    }
                }
                if (Logger.isDebugEnabled()) {
                LOG.logDebug("syncMetaData: num_items before sync: " + records.size());
                }
                // A full sync replaces all items; an incremental one applies removals before
                // additions.
                if (udlNewData.isFullSync()) {
                    records.clear();
                    sortedRecords.clear();
                } else {
                    removeItems(records, udlNewData.getRemovedItems());
                }
                putItems(records, udlNewData.getAddedItems());
                // The sorted view is taken from the sync data rather than rebuilt from `records`,
                // so the two views can differ in size. The check below logs it when they do.
                sortedRecords = udlNewData.getItems();
                if (records.size() != sortedRecords.size()) { // should never happen!
                    LOG.logWarning("record count mismatch: num_items after sync: records=" + records.size() + ", sortedRecords=" +
                            sortedRecords.size());
                } else if (Logger.isDebugEnabled()) {
                    for (Iterator iter = sortedRecords.iterator(); iter.hasNext();) {
                        UDLItem item = (UDLItem) iter.next();
                        if (!records.containsKey(item)) {
                            LOG.logWarning("item found in sortedRecords but not in records=" + item.getValue(ContentKeys.TITLE) + "," +
                                           item.getPurchaseDate());
                        }
                    }
                }
                lastSyncTime = udlNewData.getSyncTime();
                lastAcctID = udlNewData.getAccountId();
                // The device clock time of the last successful sync.
                localSyncTime = new Date();
                uploadAnnotsOnBookCloseEnabled = udlNewData.getAnnotationSyncStatus();
                pushLogs = udlNewData.isLogUploadStatus();
                mCollectionUploadDelay = udlNewData.getCollectionUploadIntervalSecs();
                // A zero interval from the server falls back to 45 seconds.
                if (mCollectionUploadDelay == 0) {
                    mCollectionUploadDelay = DEFAULT_UPLOAD_DELAY;
                }
                if (Logger.isDebugEnabled()) {
                    LOG.logDebug("syncMetaData: num_items after sync: " + records.size());
                }
            }
			
        	// Runs after the lock is released; the early returns above skip it.
        	mContext.getContent().notifyContentChanged();

        } catch (CommunicationException e) {
            // Communication failures pass through unchanged; I/O failures are logged and wrapped
            // as `SyncError`.
            throw e;
        }
        catch (IOException e) {
            LOG.logError(SYNC_ERROR, null, "", e);
            throw new CommunicationException("SyncError", e);
        }
    }

    private boolean shouldRequestFullUpdate(UdlSyncData udlNewData) {
        // Only incremental syncs are checked, since a full sync replaces every item anyway.
        if (!udlNewData.isFullSync()) {
            String newAcctID = udlNewData.getAccountId();
            return isAccountChanged(newAcctID);
        }
        return false;
    }

    private boolean isAccountChanged(String newAcctID) {
        // From null, only a non-null new id counts as a change. `"A"` to `null` and `"A"` to `"B"`
        // are changes; `"A"` to `"A"` is not.
        if (lastAcctID == null) {
            return (newAcctID != null);
        }
        return !lastAcctID.equals(newAcctID);
    }

    private UdlSyncData fetchMetaData(String timestamp, boolean isVerify, String acctId, Map records, SortedSet sortedRecords, int maxItemsToArchive) throws IOException, CommunicationException {
            // `isVerify` carries the caller's `fullSync` flag through to the client.
            return MetaDataSyncClient.syncMetaData(mContext, timestamp, isVerify, acctId, records, sortedRecords, maxItemsToArchive);

    }

    /**
     * Clears the stored items and the sync state.
     * 
     * @return always true.
     */
    public boolean clearLocalData() {
        // `removed` is true only if items existed, so an already empty store triggers no
        // notification. Clearing `lastSyncTime` makes the next fetch start without a previous sync
        // time. The remaining sync settings are kept.
        boolean removed = false;
        synchronized(records) {
            int before = records.size();
            records.clear();
            sortedRecords.clear();
            lastSyncTime = null;
            lastAcctID = null;
            int after = records.size();
            if(before != after){
                removed = true;
            }
        }
        if(removed){
            mContext.getContent().notifyContentChanged();
        }
        return true;
    }
	/**
	 * Transient, so it is not written when the storage is serialized.
	 */
	transient UdlUriHandler udlHandler = null;
}
