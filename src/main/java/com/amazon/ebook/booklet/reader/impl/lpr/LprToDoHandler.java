package com.amazon.ebook.booklet.reader.impl.lpr;

import com.amazon.ebook.booklet.reader.impl.todo.LoggingConstants;
import com.amazon.ebook.booklet.reader.sdk.BookException;
import com.amazon.ebook.booklet.reader.sdk.ReaderSDK;
import com.amazon.ebook.booklet.reader.sdk.content.Book;
import com.amazon.ebook.booklet.reader.sdk.content.FurthestPageRead;
import com.amazon.ebook.booklet.reader.sdk.content.LprSidecarAdapter;
import com.amazon.ebook.booklet.reader.sdk.content.UpdatedLpr;
import com.amazon.ebook.booklet.reader.utils.factory.CatalogEntryFactory;
import com.amazon.ebook.util.log.Log;
import com.amazon.ebook.util.log.LogMessage;
import com.amazon.ebook.util.text.StringUtil;
import com.amazon.kindle.content.catalog.CatalogEntry;
import com.amazon.kindle.content.catalog.CatalogService;
import com.amazon.kindle.content.catalog.CatalogTransaction;
import com.amazon.kindle.content.catalog.MutableItem;
import com.amazon.kindle.net.CommunicationException;
import com.amazon.kindle.restricted.demo.DemoService;
import com.amazon.kindle.restricted.runtime.Framework;
import com.amazon.kindle.restricted.webservices.todo.ToDo;
import com.amazon.kindle.restricted.webservices.todo.ToDoHandler;
import com.amazon.kindle.restricted.webservices.todo.ToDoItem;
import com.amazon.kindle.util.DCMUtils;
import com.amazon.kindle.util.osgi.ServiceAccessor;

import java.io.IOException;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;

import org.json.simple.JSONObject;
import org.json.simple.JSONValue;

/**
 * Handles UPD_LPR ToDo items delivered by the ToDo framework.
 */
public class LprToDoHandler implements ToDoHandler {
    private static final Log LOG = Log.getLogger("LprToDoHandler");
    /**
     * Field names passed with each log call; debug calls here pass status, item id and topic in
     * that order.
     */
    private static final LogMessage HANDLE_MESSAGE = new LogMessage("HandleLprToDo", new String[] {"status", "id", "topic"});
    private static final LogMessage INIT_FAILED_MESSAGE = new LogMessage("HandleLprToDoInitFailed", new String[] {"reason"});
    private static final LogMessage HANDLE_FAILED_MESSAGE = new LogMessage("HandleLprToDoFailed", new String[] {"reason", "id", "topic"});
    private static final LogMessage UNHANDLED_TOPIC_MESSAGE = new LogMessage("UnhandledTopic", new String[] {"id", "topic"});
    private static final LogMessage NULL_ITEM_MESSAGE = new LogMessage("NullItem", null);

    /**
     * Crossed with contentTypes in the constructor to build the accepted topics, such as
     * "legacy.upd_lprd.ebok".
     */
    private static final String[] topicNames = {"UPD_LPRD"};
    private static final String[] contentTypes = {"EBOK","PDOC","EBSP"};
    private static final String KEY_PARAM = "key";
    private static final String SEQUENCE_PARAM = "sequence";
    private static final String TYPE_PARAM = "type";
    private static final String RESET_LPR_PARAM = "reset_lpr";
    private static final String SUPPRESS_SYNC_DIALOG_PARAM = "suppress_sync_dialog";

    /**
     * reportStatus makes at most MAX_RETRIES calls to updateStatus and sleeps RETRY_PAUSE_MS after
     * each failed one, so a service that keeps failing costs about 10 × 500 = 5000 ms.
     */
    private static final int MAX_RETRIES = 10;
    private static final long RETRY_PAUSE_MS = 500;

    /**
     * Static, so it is shared by every instance, and each constructor call replaces it with a
     * fresh list.
     */
    private static List handledTopics;
    private ToDo toDoService;
    private ReaderSDK readerSdk;
    private CatalogService catalogService;
    /**
     * Upper bound of the path-wait loop counter, not the total wait; see the loop in handle.
     */
    private static final int MAX_PATH_WAIT_MS = 5000;

    //Key used to open a book that is not currently active
    String cdeKey;

    private static final int PATH_WAIT_STEP_MS = 1000;

    public LprToDoHandler(ServiceAccessor serviceAccessor) {
        toDoService = (ToDo) serviceAccessor.getService(ToDo.class);
        if (toDoService == null) {
            LOG.logError(INIT_FAILED_MESSAGE, new String[] {"toDoNotLoaded"}, "ToDo not loaded");
            throw new RuntimeException("ToDo not loaded");
        }

        catalogService = (CatalogService) serviceAccessor.getService(CatalogService.class);
        if (catalogService == null) {
            LOG.logError(INIT_FAILED_MESSAGE, new String[] {"catalogServiceNotLoaded"}, "CatalogService not loaded");
            throw new RuntimeException("CatalogService not loaded");
        }

        readerSdk = (ReaderSDK) serviceAccessor.getService(ReaderSDK.class);
        if (readerSdk == null) {
            LOG.logError(INIT_FAILED_MESSAGE, new String[] {"readerSDKNotLoaded"}, "ReaderSDK not loaded");
            throw new RuntimeException("ReaderSDK not loaded");
        }

        //Create list of topics we can handle
        handledTopics = new LinkedList();
        // One buffer is reused for every topic, and setLength(0) clears it before the next pair.
        // Each name is lowercased with Locale.US so that handle, which lowercases the incoming
        // topic the same way, matches without regard to case.
        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < topicNames.length; i++) {
            for (int j = 0; j < contentTypes.length; j++) {
                sb.append("legacy.").append(topicNames[i]);
                sb.append('.').append(contentTypes[j]);
                handledTopics.add(sb.toString().toLowerCase(Locale.US));
                sb.setLength(0);
            }
        }
    }

    /**
     * Returns true only after the LPR is saved and the catalog commit succeeds, or after a
     * demo-mode reset succeeds. Most failures report a status code first. A null item, a book that
     * cannot be opened, a close failure and a failed catalog commit return false without
     * reporting.
     */
    @Override
    public boolean handle(ToDoItem toDoItem) {
        //Returns true when the LPR was updated, false otherwise

        if (toDoItem == null) {
            LOG.logError(NULL_ITEM_MESSAGE, null, "Null ToDo item");
            return false;
        }
        if (Log.isDebugEnabled()) { LOG.logDebug(HANDLE_MESSAGE, new String[] {"received", toDoItem.getId(), toDoItem.getTopic()}, "Starting UPD_LPR processing"); }
        LOG.info("received" + " - " + "Starting UPD_LPR processing");

        // A topic not in the list is reported with status 103 and not processed further.
        if (!handledTopics.contains(toDoItem.getTopic().toLowerCase(Locale.US))) { //Check topic
            if (Log.isDebugEnabled()) {LOG.logDebug(UNHANDLED_TOPIC_MESSAGE, new String[] {toDoItem.getId(), toDoItem.getTopic()}, null); }
            LOG.error("UNHANDLED_TOPIC");
            reportStatus(toDoItem, 103, "unknownTopic");
            return false;
        }

        if (Log.isDebugEnabled()) { LOG.logDebug(HANDLE_MESSAGE, new String[] {"starting", toDoItem.getId(), toDoItem.getTopic()}, null); }

        // A missing payload, or text that JSONValue.parse returns null for, is treated the same
        // and reported as status 101.
        JSONObject payload = null;
        if (toDoItem.getPayload() != null) {
            payload = (JSONObject) JSONValue.parse(toDoItem.getPayload());
        }

        if (payload == null) {
            if (Log.isDebugEnabled()) { LOG.logDebug(HANDLE_FAILED_MESSAGE, new String[] {"nullPayload", toDoItem.getId(), toDoItem.getTopic()}, "nullPayload"); }
            LOG.error("nullPayload");
            reportStatus(toDoItem, 101, "nullPayload");
            return false;
        }

        String key = (String) payload.get(KEY_PARAM);
        String type = (String) payload.get(TYPE_PARAM);
        if (key == null || type == null) {     //Check for payload info
            if (Log.isDebugEnabled()) { LOG.logDebug(HANDLE_FAILED_MESSAGE, new String[] {"nullCDEInfo", toDoItem.getId(), toDoItem.getTopic()}, "nullCDEInfo"); }
            LOG.error("nullCDEInfo");
            reportStatus(toDoItem, 101, "missingCdeInfo");
            return false;
        }

        // Kept in a field and overwritten on every call; it is later passed to openBook when the
        // target is not the current book.
        cdeKey = toDoItem.getCdeKey();

        // The sequence only has to be present here; its value is not read again in this method.
        String sequenceString = (String) payload.get(SEQUENCE_PARAM);
        if (sequenceString == null) {    //Check for payload info
            if (Log.isDebugEnabled()) { LOG.logDebug(HANDLE_FAILED_MESSAGE, new String[] {"missingPartOfPayload", toDoItem.getId(), toDoItem.getTopic()}, "missingPartOfPayload"); }
            LOG.error("missingPartOfPayload");
            reportStatus(toDoItem, 101, "missingPartOfPayload");
            return false;
        }

        //Wait until we find the path to proceed
        String path = null;
        // The sleep comes before each lookup and grows with i. The loop makes five lookups after
        // waits of 0, 1000, 2000, 3000 and 4000 ms, so about 10 s pass before the last lookup. It
        // breaks on the first non-null path. Interrupts are ignored, and the loop simply
        // continues.
        for (int i = 0; i < MAX_PATH_WAIT_MS; i += PATH_WAIT_STEP_MS) {
            try {
                Thread.sleep(i);
            } catch (InterruptedException e1) {
            }

            path = DCMUtils.getContentPathIfExists(key, type);

            if (Log.isDebugEnabled()) { LOG.logDebug(LoggingConstants.LPR_STATUS, new String[] {key, type}, "Path found successfully"); }
            LOG.info("Path found successfully");

            if (path != null) {
                break;
            }
        }

        // Status 3 is also used below for a missing catalog entry and for a failed sidecar save.
        if (path == null) {
            if (Log.isDebugEnabled()) { LOG.logDebug(HANDLE_FAILED_MESSAGE, new String[] {"nullLocationInCatalog", toDoItem.getId(), toDoItem.getTopic()}, "nullLocationInCatalog"); }
            LOG.error("nullLocationInCatalog");
            reportStatus(toDoItem, 3, "nullLocationInCatalog");
            return false;
        }

        // isActiveBook records whether b is the reader's open book. The finally block uses it so
        // that only a book opened here is closed.
        Book b = null; // Create or get book object
        boolean isActiveBook = false;
        try {
            b = readerSdk.getCurrentBook();

            // Determine if that book is open or not
            if ( null != b  && b.getPath().equals(path) ) {
                isActiveBook = true;
            } else {
            	// Book is not currently open, create a new book object using ebook key.
            	b = readerSdk.getBookFactory().openBook(path, cdeKey);
            }
        } catch (BookException be) {
            if (Log.isDebugEnabled()) { LOG.logDebug(HANDLE_FAILED_MESSAGE, new String[] {"unableToOpenBook", toDoItem.getId(), toDoItem.getTopic()}, "unableToOpenBook"); }
            LOG.warning("unableToOpenBook");
            return false;
        }

        // The catalog entry is first looked up by path. If that gives null, it is looked up in DCM
        // by key and type; if both give null, the item is reported as status 3.
        CatalogEntry catalogEntry = null;
        UpdatedLpr updatedLpr = null;
        try {
            catalogEntry = CatalogEntryFactory.getEntry(catalogService, path);
            if ( catalogEntry == null ) {
                LOG.warning("Entry not found in ContentCatalog, retrieving from DCM");
                // Try searching DCM
                catalogEntry = DCMUtils.getCatalogItem(key, type);
            }
            if ( catalogEntry == null ) {
                if (Log.isDebugEnabled()) { LOG.logDebug(HANDLE_FAILED_MESSAGE, new String[] {"Failed to find content on device", toDoItem.getId(), toDoItem.getTopic()}, null); }
                LOG.error("Failed to find content on device");
                reportStatus(toDoItem, 3, "nullLocationInCatalog");
                return false;
            }

            // Boolean.valueOf yields true only for the text "true" in any case, so an absent flag
            // counts as false. The early return still runs the finally block, but it skips the
            // last-access update and the "lprUpdated" status.
            DemoService demoService = Framework.getService(DemoService.class);
            if (demoService != null && demoService.isDemoMode()) {
                boolean reset_lpr = Boolean.valueOf((String) payload.get(RESET_LPR_PARAM));
                boolean suppress_sync_dialog = Boolean.valueOf((String) payload.get(SUPPRESS_SYNC_DIALOG_PARAM));
                if (reset_lpr || suppress_sync_dialog) {
                    return resetReadingProgress(toDoItem, b, reset_lpr, suppress_sync_dialog);
                }
            }

            // The catalog's guid property is preferred; when it is null or empty, the GUID comes
            // from the book's metadata.
            String guid = (String)catalogEntry.getProperty("guid");
            if ( StringUtil.isEmpty(guid) ) {
                guid = b.getMetadata().getGUID();
            }
            LprJournal lprJournal = null;

            try {
                // A CommunicationException while fetching the journal is reported as status 200.
                // Other exceptions are not caught here and propagate after finally closes the
                // book.
                lprJournal = LprUtil.fetchLprJournalByKeys(key, type, guid);
            } catch (CommunicationException e) {
                if (Log.isDebugEnabled()) { LOG.logDebug(HANDLE_FAILED_MESSAGE, new String[] {"communicationException", toDoItem.getId(), toDoItem.getTopic()}, "Failed to retrieve LPR"); }
                LOG.error("communicationException" + " - " + "Failed to retrieve LPR");
                reportStatus(toDoItem, 200, "unableToConnectServer");
                return false;
            }

            // Get the most recent LPR according to the most recent journal entry
            updatedLpr = LprUtil.toUpdatedLpr( readerSdk, b, LprType.MOST_RECENT_POSITION_READ.selectEntry(lprJournal));

            if ( updatedLpr == null ) {
                if (Log.isDebugEnabled()) { LOG.logDebug(HANDLE_FAILED_MESSAGE, new String[] {"unableToCreateLpr", toDoItem.getId(), toDoItem.getTopic()}, "unableToCreateLpr"); }
                LOG.error("unableToCreateLpr");
                reportStatus(toDoItem, 201, "unableToCreateLpr");
                return false;
            }
           
            // Save the updated LPR through the sidecar adapter
            LprSidecarAdapter sidecarAdapter = new LprSidecarAdapter(b);
            // A false result here is reported as status 3 and stops processing before the furthest
            // page read is touched.
            boolean success = sidecarAdapter.saveUpdatedLpr(updatedLpr);

			if (success) {
                if (Log.isDebugEnabled()) { LOG.logDebug(LoggingConstants.LPR_STATUS, new String[] {key, type, updatedLpr.getPosition().toString()}, "Successfully added new updated LPR to state file"); }
                LOG.info("Successfully added new updated LPR to state file");
            }

            if (!success) {
                if (Log.isDebugEnabled()) { LOG.logDebug(HANDLE_FAILED_MESSAGE, new String[] {"unableToGetBookState", toDoItem.getId(), toDoItem.getTopic()}, "unableToGetBookState"); }
                LOG.error("unableToGetBookState");
                reportStatus(toDoItem, 3, "unableToGetBookState");
                return false;
            }

            // Update the furthest page read.
            FurthestPageRead fpr = LprUtil.toFurthestPageRead(readerSdk, b, lprJournal);
            boolean forceSave = false;
            sidecarAdapter = new LprSidecarAdapter(b);
            if( sidecarAdapter.saveFurthestPageRead(fpr, forceSave)) {
                if (Log.isDebugEnabled()) { LOG.logDebug(LoggingConstants.FPR_STATUS, new String[] {key, type, fpr.getPosition().toString()}, "Successfully updated FPR to state file"); }
                LOG.info("Successfully updated FPR to state file");
            } else {
                LOG.warning( "Failed to save FPR to sidecar" );
            }

        } finally {
            // The current book stays open because the reader owns it. A return inside finally
            // replaces whatever the try block returned, so an IOException on close turns even a
            // successful reset into false.
            if (b != null) {
                try {
                    if (! isActiveBook) b.close();
                } catch (IOException e) {
                    if (Log.isDebugEnabled()) { LOG.logDebug(HANDLE_FAILED_MESSAGE, new String[] {"unableToSaveBookState", toDoItem.getId(), toDoItem.getTopic()}, "unableToSaveBookState"); }
                    LOG.error("unableToSaveBookState");
                    return false;
                }
            }
        }
        // By this point catalogEntry and updatedLpr cannot be null, because earlier branches
        // returned. The date moves only forward; for example, a new LPR time before the stored
        // date leaves the date unchanged. The item is still written and committed in either case.
        if(catalogEntry!=null && catalogEntry.getLastAccessDate()!=null) {
            Date lastAccessDate = catalogEntry.getLastAccessDate();
            Date timestamp = new Date(updatedLpr.getTime());
            if (Log.isDebugEnabled()) { LOG.debug("Comparing LPR times (new/old): " + timestamp + " vs. " +  lastAccessDate); }
    
            //Now update the last access date in the catalog
            MutableItem item = catalogService.getMutableItem(catalogEntry.getUUID());
    
            if(timestamp.compareTo(lastAccessDate) > 0) {
                item.setLastAccessDate(timestamp);
            }
    
            CatalogTransaction transaction = catalogService.createTransaction();
            transaction.updateItem(item);
    
            CatalogTransaction.TransactionResult result = transaction.commit();
            // A failed commit returns false without reporting a status, even though the LPR is
            // already saved.
            if (result == null || !result.isSuccess()) {
                LOG.logError (HANDLE_FAILED_MESSAGE, new String[] {"updateCatalogItemFailed", toDoItem.getId(), toDoItem.getTopic()}, null);
                return false;
            }
        } else {
            LOG.error( "Not updating last accessed time since entry or last accessed time is null");
        }
		
        reportStatus(toDoItem, 1, "lprUpdated");
        return true;
    }

    /**
     * Utility method that tries to report status to the ToDo service.
     * Retries reporting several times before giving up.
     */
    private boolean reportStatus(ToDoItem toDoItem, int statusCode, String statusMessageKey) {
        // Returns whether any attempt succeeded. The loop keeps the item and status unchanged
        // across attempts, and an interrupted pause is only logged before the next try.
        boolean success = false;
        int count = MAX_RETRIES;
        while (!success && count > 0) {
            success = toDoService.updateStatus(toDoItem, statusCode, statusMessageKey);
            if (success) {
                break;
            } else {
                count --;
                try {
                    Thread.sleep(RETRY_PAUSE_MS);
                } catch (InterruptedException e) {
                    if (Log.isDebugEnabled()) {LOG.logDebug(HANDLE_MESSAGE, new String[] {"reportStatusPauseInterrupted", toDoItem.getId(), toDoItem.getTopic()}, "reportStatusPauseInterrupted"); }
                }
            }
        }
        return success;
    }

    /**
     * resetMrpr receives the payload's suppress_sync_dialog flag. Either reset may run alone. The
     * result is reported as status 1 on success and status 3 on failure.
     */
    private boolean resetReadingProgress(ToDoItem toDoItem, Book book, boolean resetLpr, boolean resetMrpr) {
        boolean success = true;

        if (resetLpr) {
            success = LprUtil.resetLpr(book);
        }
        if (resetMrpr) {
            // LprUtil.resetMrpr is called before the &&, so it still runs after a failed LPR
            // reset. success is true only if every requested reset succeeded.
            success = LprUtil.resetMrpr(book) && success;
        }
        if (success) {
            reportStatus(toDoItem, 1, "ReadingProgressResetSucceeded");
            return true;
        } else {
            reportStatus(toDoItem, 3, "ReadingProgressResetFailed");
            return false;
        }
    }
}
