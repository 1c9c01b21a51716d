/*
 * Removes sync-database annotation rows left behind for a book after the device reports a file
 * deletion. The constructor subscribes to a LIPC event; onLipcEvent, when unified sync is enabled,
 * takes the event's second argument as the ASIN, reads that ASIN's rows from the server view table
 * of sync.db (or the local edit view if that has none), and turns each row into an
 * ASIN_CDETYPE_GUID key. Keys matching a non-archived catalog entry with the same cdeKey are
 * dropped from the list; every remaining key is split back into its three parts and passed to
 * WhisperStoreLipcBridge for cleanup.
 */
package com.amazon.ebook.booklet.reader.impl.whisperstore;

import com.amazon.ebook.util.log.Log;
import com.amazon.ebook.util.log.Profiler;
import com.amazon.kindle.content.catalog.CatalogEntry;
import com.amazon.kindle.content.catalog.CatalogService;
import com.amazon.kindle.content.catalog.CollationCriteria;
import com.amazon.kindle.content.catalog.Predicate;
import com.amazon.kindle.content.catalog.PredicateFactory;
import com.amazon.kindle.database.ConnectionManager;
import com.amazon.kindle.database.DatabaseAdapter;
import com.amazon.kindle.database.ResultSet;
import com.amazon.kindle.database.Statement;
import com.amazon.kindle.restricted.runtime.Framework;
import com.amazon.kindle.util.lipc.LipcEvent;
import com.amazon.kindle.util.lipc.LipcEventListener;
import com.amazon.kindle.util.lipc.LipcService;

import java.io.File;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;

public class WhisperStoreCleaner implements LipcEventListener {
    private static final Log LOG = Log.getLogger("WhisperStoreCleaner");
    public static final String SYSTEM_DIR = "/mnt/us/system/";
    public static final String SYNC_DB_FILE_NAME = "sync.db";
    private static final String SERVER_VIEW_TABLE = "server_view";
    private static final String LOCAL_EDIT_VIEW_TABLE = "local_edit_view";
    private static final String ASIN_COLUMN = "asin";
    private static final String KEY_SEPARATOR = "_";
    /**
     * MessageFormat turns each doubled quote into one quote, so the pattern yields SELECT * FROM
     * table WHERE column = 'value'.
     */
    private static final MessageFormat QUERY_FORMAT = new MessageFormat("SELECT * FROM {0} WHERE "
            + "{1} = ''{2}'' ");

    /**
     * If registration throws, the error is logged and the object is still built, but it then
     * receives no deletion events.
     */
    public WhisperStoreCleaner(){
      //init event listeners 
      try {
        LipcService.getInstance().getDefaultSource().getTarget("com.torvolor.scanner")
                .addLipcEventListener("scannerFileDeleted", this);
        LOG.info("WhisperStoreCleaner LIPC Listener registered");
      }
      catch(Exception e){
        LOG.logError("Unable to register for CMD Download");
      } 
    }

    @Override
    public void onLipcEvent(LipcEvent event){
        
        if(!WhisperStoreKwisUtils.isUnifiedSyncEnabled()) {
            return;
        }
        try {
            // The argument at index 1 is used as the ASIN for both the sync database and the
            // catalog lookups.
            final String eventName = event.getArg(1).toString();
            if (Log.isDebugEnabled()) {
                LOG.debug("File Delete Event recevied for " + eventName);
            }
            // cleanup sync DB
            List<String> serverViewEntries = findAnnotationRows(eventName);
            if (serverViewEntries == null || serverViewEntries.size() < 1) {
                LOG.info("No entries avialable in Sync DB for " + eventName);
                return;
            }
            
            CatalogEntry[] catEntries = findCatalogEntries(eventName);
            // When the catalog has no entry for the ASIN, the method returns without removing
            // anything, so cleanup runs only while at least one catalog entry still exists.
            if (catEntries == null || catEntries.length < 1) {
                LOG.info("No entries avialable in CC DB for " + eventName);
                return;
            }
            
            // Only non-archived entries keep their sync keys; archived entries are skipped, so
            // their keys stay in the list and are treated as orphans.
            for (CatalogEntry ce : catEntries) {
                boolean isArchived = (Boolean)ce.getProperty("isArchived");
                if (isArchived) {
                    continue;
                }
                String guid = (String)ce.getProperty("guid");
                String sync_key = buildKey(eventName, (String)ce.getProperty("cdeType"), guid);
            	if(serverViewEntries.contains(sync_key))  {
                    serverViewEntries.remove(sync_key);
                }
            }
            
            LOG.info("Orphan Entries to be cleaned : " + serverViewEntries);
            // Each orphan key is split into ASIN, CDE type and GUID, in that order, before being
            // handed to the bridge.
            for (String orphan : serverViewEntries) {
                String[] keys = parseKey(orphan);
                WhisperStoreLipcBridge.cleanSyncTableOnBookDelete(keys[0], keys[1], keys[2]);
            }
        }
        catch(Exception e) {
            LOG.warning("Exception " + e);
        }
    }
    
    /**
     * The query returns at most 10 entries starting at offset 0; null is returned when nothing is
     * found or the first slot is null.
     */
    private CatalogEntry[] findCatalogEntries(String asin) {
        CatalogEntry[] ceArray = null;
        CatalogService catalogService = Framework.getService(CatalogService.class);
        final Predicate predicate =  PredicateFactory.equalsPredicate("cdeKey", asin);
        if (predicate != null) {
            ceArray = catalogService.query(predicate, CollationCriteria.DEFAULT_ORDER, 10, 0);
        }
        if (Log.isDebugEnabled())
        {
            LOG.debug("Catalog Entries count: " + ceArray.length + " ASIN : " + asin);
        }
        if(ceArray == null || ceArray.length < 1 || ceArray[0] == null) {
            return null;
        } else {
            return ceArray;
        }
    }
    /**
     * The local edit view is queried only when the server view gives null or no rows, and its
     * result is returned as is, possibly null.
     */
    private List<String> findAnnotationRows(String asin) {
        List<String> syncRows = queryRows(asin, SERVER_VIEW_TABLE);
        if (syncRows != null && syncRows.size() > 0) {
            return syncRows;
        } else {
            if (Log.isDebugEnabled()) {
                LOG.debug("No annotation entries found in server view table for" + asin + " Looking for local edits");
            }
            return queryRows(asin, LOCAL_EDIT_VIEW_TABLE);
        }
    }

    /**
     * Returns null when the database file is missing, cannot be opened, or the query gives no
     * rows. Once the statement exists, the finally block closes the adapter and statement and
     * dumps the profiler on every return path.
     */
    private List<String> queryRows(String asin, String table){
        DatabaseAdapter adapter = ConnectionManager.getAdapter(SYSTEM_DIR + File.separator
                + SYNC_DB_FILE_NAME);
        if(adapter == null || !adapter.exists()){
            LOG.warning("Adapter is null or doesn't exist, returning empty list");
            return null;
        }
        if(!adapter.open(1)){
            LOG.warning("Failed to open database adapter, returning empty list");
            return null;
        }

        Profiler profiler = new Profiler("WhisperStore_serverView_getRows");
        Statement statement = adapter.createStatement();
        try{
            // quotes in the value are doubled so it stays inside the SQL string literal
            final ResultSet results = statement.executeQuery(
                    QUERY_FORMAT.format(new String[] {table, ASIN_COLUMN, asin.replace("'", "''") }));
            if(results == null || results.getLength() == 0){
                LOG.warning("No metadata was returned, returning empty list");
                return null;
            }
            final List<String> metadata =
                    new ArrayList<String>(results.getLength());

            // Each pass reads cde_type and guid from the current row before advancing the cursor,
            // giving one key per row.
            for(int count = 0; count < results.getLength(); count++){
                metadata.add(buildKey(asin, results.getString("cde_type"), results.getString("guid")));
                results.next();
            }
            if (Log.isDebugEnabled())
            {
            	LOG.debug("WhisperStrore ServerView Entries : " + metadata + " ASIN : " + asin);
            }
            return metadata;
        }
        finally{
            adapter.close();
            statement.close();
            profiler.dump();
        }
    }

    /**
     * For example, ("B0001", "EBOK", "g1") gives "B0001_EBOK_g1".
     */
    private String buildKey(String asin, String cdeType, String guid){
        // ASIN_CDETYPE_GUID
        return new StringBuffer(asin).append(KEY_SEPARATOR).append(cdeType).append(KEY_SEPARATOR)
                .append(guid).toString();
    }

    // reverse of buildKey method
    private static String[] parseKey(String key){
    	// For example, "B0001_EBOK_g1_x" splits into four parts, and part [2] is replaced by
    	// "g1_x"; the array keeps its fourth element, but callers read only the first three.
    	String[] splitStr = key.split(KEY_SEPARATOR);
        // The GUID may contain underscores, so everything after the
        // second separator is taken as the GUID.
        if (splitStr.length > 3) {
        	splitStr[2] = key.substring((splitStr[0] + KEY_SEPARATOR + splitStr[1]).length()+1);
        }
        return splitStr;
    }
}
