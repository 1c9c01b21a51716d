package com.amazon.ebook.booklet.reader.impl.todo.handler;

import com.amazon.ebook.booklet.reader.impl.todo.ContentUpdateFileUtils;
import com.amazon.ebook.booklet.reader.impl.todo.DownloadStateObject;
import com.amazon.ebook.booklet.reader.impl.todo.FileNameGenerator;
import com.amazon.ebook.booklet.reader.impl.todo.ToDoHandlerHelper;
import com.amazon.ebook.booklet.reader.sdk.ReaderSDK;
import com.amazon.ebook.booklet.reader.sdk.content.handler.SidecarDownloadCompleteHandler;
import com.amazon.ebook.booklet.reader.sdk.content.handler.SidecarTopicOptions;
import com.amazon.ebook.booklet.reader.sdk.todo.DownloadStateChangeHandler;
import com.amazon.ebook.booklet.reader.sdk.todo.DownloadStateEnum;
import com.amazon.ebook.booklet.reader.sdk.todo.DownloadStateMachine;
import com.amazon.ebook.booklet.reader.sdk.todo.StateManager;
import com.amazon.ebook.booklet.reader.sdk.todo.StateObject;
import com.amazon.ebook.booklet.reader.utils.Validate;
import com.amazon.ebook.pl.SystemServices;
import com.amazon.ebook.pl.service.URLBuilder;
import com.amazon.ebook.util.log.Log;
import com.amazon.ebook.util.log.LogMessage;
import com.amazon.ebook.util.log.Profiler;
import com.amazon.ebook.util.net.URIUtility;
import com.amazon.ebook.util.text.StringUtil;
import com.amazon.ebook.util.thread.ThreadPool;
import com.amazon.kindle.content.catalog.CatalogEntry;
import com.amazon.kindle.content.catalog.CatalogItem;
import com.amazon.kindle.content.catalog.CatalogService;
import com.amazon.kindle.restricted.runtime.Framework;
import com.amazon.kindle.restricted.webservices.todo.ToDo;
import com.amazon.kindle.restricted.webservices.todo.ToDoHandler;
import com.amazon.kindle.restricted.webservices.todo.ToDoItem;
import com.amazon.kindle.restricted.webservices.whispersync.v1.WhisperSyncV1;
import com.amazon.kindle.util.osgi.ServiceAccessor;

import java.io.File;
import java.net.URI;
import java.net.URISyntaxException;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.json.simple.JSONObject;
import org.json.simple.JSONValue;

/**
 * Handles downloading of sidecar
 * 
 */
public class SidecarDownloadToDoHandler implements ToDoHandler {
    private static final Log LOG = Log.getLogger("SidecarDownloadToDoHandler");

    /**
     * Structured log messages; each array names the values that the logging calls pass, in the
     * same order.
     */
    private static final LogMessage NULL_ITEM_MSG = new LogMessage("NullItem", null);
    private static final LogMessage UNHANDLED_TOPIC_MSG = new LogMessage("UnhandledTopic", new String[] { "id", "topic" });
    private static final LogMessage HANDLE_FAILED_MSG = new LogMessage("HandleSidecarToDoFailed", new String[] { "reason", "id", "topic" });
    private static final LogMessage HANDLE_MSG = new LogMessage("HandleSidecarToDo", new String[] { "status", "id", "topic" }); 
    private static final LogMessage DEDUPE_KEY_MSG = new LogMessage("GenerateDedupeKey", new String[] { "cdeKey", "asin", "id", "topic", "type" });
    private static final LogMessage JOURNAL_SYNC_MSG = new LogMessage("UnableToSyncJournal", new String[] { "reason" });
    private static final LogMessage GUID_MISMATCH_MSG = new LogMessage("GuidMismatch", new String[] { "metadataGUID", "itemGUID" });
    private static final LogMessage MULTIPLE_DOWNLOAD_MSG = new LogMessage("MultipleSidecarDownload", new String[] { "cdeKey", "cdeType", "guid" });
    private static final LogMessage SDK_LOAD_FAILED_MSG = new LogMessage("ReaderSDKLoadFailed", new String[] { "reason" });
    private static final LogMessage SILENT_UPDATE_MSG = new LogMessage("SilentUpdateInfo", new String[] { "id", "topic", "cdeKey", "cdeType" });
    private static final LogMessage INIT_FAILED_MSG = new LogMessage("HandleSidecarToDoInitFailed", new String[] { "reason" });
    
    
    /** Max wait for final states in poll for sidecar ToDo */
    private static final int POLL_MAX_WAIT_MS = 5000;

    /** Increment to next sleep cycle in poll for sidecar ToDo */
    private static final int POLL_STEP_MS = 1000;
    
    /** Wait before polling when the payload carries no GUID */
    private static final int INITIAL_DELAY_MS = POLL_MAX_WAIT_MS - POLL_STEP_MS + 200;
    
    /**
     * Together with DATA_VALUE, this marks an EA sidecar: isEaSidecar requires the payload's
     * acxName to be "EndActions" and its filename to be "data".
     */
    private static final String END_ACTIONS_VALUE = "EndActions";                                                    
    private static final String DATA_VALUE = "data"; 
    private static final String ACX_NAME_KEY = "acxName";
    private static final String FILENAME_KEY = "filename";

	/**
	 * Per-item working state. Each handleToDoItem call overwrites it, and findState,
	 * legacyDownload, downloadFromState and reportResult read it afterwards. A StateListener
	 * copies these values when it is built, so that a later item cannot change what the listener
	 * downloads.
	 */
	private ToDoItem currentItem = null;	
	private JSONObject payload;
	private String itemKey, itemType;
	/**
	 * Set by findState to the last state key it looked up; downloadFromState and StateListener use
	 * it to find the state again.
	 */
	private String stateKey;  
	/**
	 * Set by findState: equal to itemKey when the key-based lookup hits, otherwise the payload's
	 * raw "asin" value, which may be null. It feeds the sidecar directory name.
	 */
	private String asin;
	private String url;
	private String guid;
	private SidecarTopicOptions topicOptions;
    private ReaderSDK readerSdk;

	/**
	 * Shared state store; the same instance is read here and watched by StateListener
	 * registrations.
	 */
	private final StateManager stateManager = StateManagerImpl.getInstance();

    private ServiceAccessor serviceAccessor;
    /**
     * Static, so every handler instance shares the service that the most recently built instance
     * looked up.
     */
    private static CatalogService catalogService;

    private static final boolean ENABLED = true;
	/**
	 * Incremented only inside a lock on the class in legacyDownload. This keeps fake book paths
	 * distinct even when two are built in the same millisecond.
	 */
	private static volatile int fakeSequence = 0;

	/**
	 * Payload JSON keys; the overrides from parsePayload may replace key, type, url and guid, but
	 * never asin.
	 */
	private static final String KEY_KEY = "key";
	private static final String KEY_TYPE = "type";
	private static final String KEY_URL = "url";
	private static final String KEY_GUID = "guid";
	private static final String KEY_ASIN = "asin";
    private static final String DOT = ".";

	/**
	 * Status of every handled item is reported back through this service.
	 */
	private final ToDo toDo;

	/**
	 * Resolves the services up front. The constructor throws a RuntimeException when ReaderSDK or
	 * CatalogService is absent, so a built handler always has readerSdk set.
	 */
	public SidecarDownloadToDoHandler(final ServiceAccessor serviceAccessor) {
	    this.serviceAccessor = serviceAccessor;
        readerSdk = (ReaderSDK) serviceAccessor.getService(ReaderSDK.class);
        toDo = (ToDo) serviceAccessor.getService(ToDo.class);
        Validate.notNull(toDo);
        if ( readerSdk == null ) {
            LOG.error(SDK_LOAD_FAILED_MSG, new String[] { "sdkServiceNotLoaded" }, "ReaderSDK not loaded");
            throw new RuntimeException ("ReaderSDK not loaded");
        }
        catalogService = ( CatalogService ) serviceAccessor.getService( CatalogService.class );
        if ( catalogService == null ) {
            LOG.error(INIT_FAILED_MSG, new String[] { "catalogServiceNotLoaded" }, "CatalogService not loaded");
            throw new RuntimeException ("CatalogService not loaded");
        }
	}
	
	/**
	 * Handles a sidecar download ToDo item.
	 * 
	 * @param item The ToDo item whose topic and payload describe the sidecar.
	 * @return True if the item was handled, false if it was rejected.
	 */
	public synchronized boolean handleToDoItem(final ToDoItem item) {
        // A null item is only logged; no status can be reported without an item.
        if (item == null) {
            LOG.error(NULL_ITEM_MSG, null, "Null ToDo item");
            return false;
        }	    
	    // currentItem must be set before the duplicate check, and later steps read it instead of
	    // the parameter.
	    currentItem = item;
		// A recent duplicate counts as handled: it returns true and reports no status.
		if (ContentToDoHandler.isRecentDuplicate(currentItem)) {
            if(Log.isDebugEnabled()) {
               LOG.debug(HANDLE_MSG, new String[] { "duplicateRequest", item.getId(), item.getTopic() }, "Item currently downloading");
            }
			return true;
		}
        
		// The topic options should exist; if not, the item is reported and rejected
        topicOptions = readerSdk.getSidecarTopicRegistry().getTopicOptions(currentItem.getTopic().toLowerCase(Locale.US));
        if (topicOptions == null) {
        	LOG.error(UNHANDLED_TOPIC_MSG, new String[] { item.getId(), item.getTopic() }, null);
        	ToDoHandlerHelper.reportStatus(toDo, item, 103, "UnhandledTopic", null);
        	return false;
        }
        
        // The completion handler is read before the payload is parsed so that it can override
        // payload fields ahead of validation.
        final SidecarDownloadCompleteHandler handler = topicOptions.getCompleteHandler();

        if(Log.isDebugEnabled()) {
            LOG.debug(HANDLE_MSG, new String[] { "starting", item.getId(), item.getTopic() }, null);
        }
        
        // need to get ASIN, type and key
        payload = null;
        if (item.getPayload() != null) {
            // The payload field is cleared first, so a value parsed for an earlier item is not
            // reused. A payload that is not a JSON object fails the cast.
            payload = (JSONObject) JSONValue.parse(item.getPayload());            
        }

        if (payload == null) {
        	if(Log.isDebugEnabled()) {
        		LOG.debug(HANDLE_FAILED_MSG, new String[] { "NullPayload", item.getId(), item.getTopic() }, "Null playload");
        	}
            ToDoHandlerHelper.reportStatus(toDo, item, 101, "NullPayload", null);
        	return false;
        }
        // These casts throw ClassCastException if the payload holds a non-string value under these
        // keys.
        itemKey = (String) payload.get(KEY_KEY);
        itemType = (String) payload.get(KEY_TYPE);
        url = (String) payload.get(KEY_URL);
        guid = (String) payload.get(KEY_GUID);

        // Only non-null fields of the parsed result replace payload values. For example, a payload
        // key "K1" with a parsed cdeKey "K2" gives itemKey "K2", while a null parsed url keeps the
        // payload URL.
        if ( handler != null ) {
            SidecarDownloadCompleteHandler.SidecarTodoItemPayload modifiedPayload = handler.parsePayload(payload);
            if ( modifiedPayload != null ) {
                if ( modifiedPayload.cdeKey != null ) {
                    itemKey = modifiedPayload.cdeKey;
                }
                if ( modifiedPayload.cdeType != null ) {
                    itemType = modifiedPayload.cdeType;
                }
                if ( modifiedPayload.url != null ) {
                    url = modifiedPayload.url;
                }
                if ( modifiedPayload.guid != null ) {
                    guid = modifiedPayload.guid;
                }
            }
        }
        
        // Key and type are checked after the overrides, so a handler can supply values that the
        // raw payload lacks.
        if (StringUtil.isEmpty(itemKey) || StringUtil.isEmpty(itemType)) {
        	if(Log.isDebugEnabled()) {
        		LOG.debug(HANDLE_FAILED_MSG, new String[]{"nullCDEInfo",item.getId(),item.getTopic()}, "nullCDEInfo");
        	}
        	LOG.error("nullCDEInfo");
            ToDoHandlerHelper.reportStatus(toDo, item, 101, "missingCdeInfo", null);
            return false;
        }
        // Records which content type's state was searched last; it stays true when both lookups
        // miss, but is only used once a state exists.
        boolean isEbsp = false;
        
        // EBOK is tried first; each findState call overwrites stateKey and asin, so after the EBSP
        // fallback they describe the EBSP lookup.
        StateObject state = findState("EBOK");
        
        if (state == null){
            if(Log.isDebugEnabled()) {
                LOG.debug(DEDUPE_KEY_MSG, new String[] {itemKey, asin, currentItem.getId(), currentItem.getTopic(),"EBSP"}, null);
            }
            state = findState("EBSP");
            isEbsp = true;
        }
        
        Profiler profiler = new Profiler("SidecarDownloadHandler: ccdb query");
        // This catalog lookup uses itemKey only and the type "EBOK", independent of where the
        // state was found.
        CatalogEntry entry = ContentToDoHandler.findCatalogEntry(itemKey, new String[] {"EBOK"}, null, false, false, catalogService);
        profiler.dump();
        // Defaults to true, so a missing catalog entry counts as the book in docs.
        boolean isSidecarForBookInDocs = true;
        if (entry != null){
            // VERSION_UNDETERMINED makes the method return true without reporting any status.
            ContentUpdateFileUtils.LPUBookVersionEnum bookVersion = ContentUpdateFileUtils.getBookVersion(entry.getLocation(), this.guid);
            if (bookVersion == ContentUpdateFileUtils.LPUBookVersionEnum.VERSION_UNDETERMINED){
                if(Log.isDebugEnabled()) {
                      LOG.debug(HANDLE_MSG,new String[] { "LPU was in progress, however, unable to determine sidecar version, wait for LPU to be processed", item.getId(), item.getTopic() } ,null);
                }
                LOG.info("LPU was in progress, however, unable to determine sidecar version, wait for LPU to be processed");
                return true;
            }
            isSidecarForBookInDocs = bookVersion == ContentUpdateFileUtils.LPUBookVersionEnum.BOOK_IN_DOCS;
        }
        
        /*
         *  If neither an EBOK nor an EBSP state exists, the legacy sidecar download is used, unless
         *  a catalog entry for the book exists whose version is not the one in docs.
        */
        if (state == null){
            // Outcomes without a state: no catalog entry goes to legacy; an entry whose version is
            // BOOK_IN_DOCS goes to legacy; any other version returns true with no status reported.
            if (entry == null || isSidecarForBookInDocs){
                if(Log.isDebugEnabled()) {
                    LOG.debug(HANDLE_MSG, new String[] { "starting legacy sidecar download", item.getId(), item.getTopic() } ,null);
                }
                LOG.info("starting legacy sidecar download");
                return legacyDownload();
            }
            else{
                if(Log.isDebugEnabled()) {
                    LOG.debug(HANDLE_MSG, new String[] { "LPU was in progress, however, no state information available now, wait for LPU to be processed", item.getId(), item.getTopic() } ,null);
                }
                LOG.info("LPU was in progress, however, no state information available now, wait for LPU to be processed");
                 return true;
            }
        }

        // COMPLETED is checked before the general final-state test, so only completed states go on
        // to download.
        if(state.getState().equals(DownloadStateEnum.COMPLETED)) {
            if(Log.isDebugEnabled()) {
            	LOG.debug(HANDLE_MSG, new String[] { "starting TOAD sidecar download since state is COMPLETED", item.getId(), item.getTopic() } , null);
            }
            LOG.info("starting TOAD sidecar download since state is COMPLETED");
            // This cast, and the one in downloadFromState, need the state manager to hold a
            // DownloadStateObject under this key.
            final String path = ((DownloadStateObject)state).getContentPath();
            
            if(StringUtil.isEmpty(path)) {
                if(Log.isDebugEnabled()) {
                    LOG.debug(HANDLE_FAILED_MSG, new String[] { "Content path is empty", item.getId(), item.getTopic() }, null);
                }
            	LOG.error("Content path is empty");
                // An empty content path rejects the item without reporting a status.
                return false;
            }
            
            // Validate book path exist, fail with 201 and reason code bookRemoved
            final File f = new File(path);
            if (!f.exists()) {
                if(Log.isDebugEnabled()) {
                    LOG.debug(HANDLE_FAILED_MSG, new String[] { "bookRemoved", item.getId(), item.getTopic() }, null);
                }
                LOG.error("bookRemoved");
                int reasonCode = 201;
                // The reason code is 201 by default, or 3 when the topic asks for a retry on a
                // missing book.
                if (topicOptions.retryWhenBookMissing()) {
                    reasonCode = 3;
                }
                ToDoHandlerHelper.reportStatus(toDo, currentItem, reasonCode, "bookRemoved", null);
                return true;
            }
            // downloadFromState reads the state again through the stateKey that findState left
            // behind.
            return downloadFromState(isEbsp, isSidecarForBookInDocs);
        }
        
        // COMPLETED was handled above, so this branch covers the other final states; the state's
        // name is the reported reason.
        if ( DownloadStateMachine.FINAL_STATES.contains(state.getState())) {
            if(Log.isDebugEnabled()) {
                LOG.debug(HANDLE_MSG, new String[] { "State is FINAL, so do nothing", item.getId(), item.getTopic() } ,null);
            }
            LOG.info("State is FINAL, so do nothing");
            ToDoHandlerHelper.reportStatus(toDo, item, 201, state.getState().name(), null);
            return true;
        }
        
        // EA special handling
        if ( isEaSidecar() ) {
            if(Log.isDebugEnabled()) {
                LOG.debug(HANDLE_MSG, new String[] { "invoking EA sidecar downloader", item.getId(), item.getTopic() } ,null);
            }
            LOG.info("invoking EA sidecar downloader");
            // A new listener is made for each EA item; it keeps its own copy of this handler's
            // fields for the item.
            return new StateListener().handleEaDownload(isEbsp);
        }

        if(Log.isDebugEnabled()) {
            LOG.debug(HANDLE_MSG, new String[] { "starting TOAD sidecar download", item.getId(), item.getTopic() } ,null);
        }
        LOG.info("starting TOAD sidecar download");

        // A non-EA item downloads while the book's state is still in progress; if the content path
        // is still empty, downloadFromState falls back to the sidecar directory.
        return downloadFromState(isEbsp, isSidecarForBookInDocs);
	}
	
	/**
	 * Look at the payload and determine if it's a EA SIDECAR
	 * @return true, if Payload is for an EA Sidecar
	 */
	private boolean isEaSidecar() {
	    final String acxName = (String) payload.get(ACX_NAME_KEY);
	    final String filename = (String) payload.get(FILENAME_KEY);
	    // The constants are the receivers of equals, so a missing acxName or filename simply
	    // yields false.
	    return END_ACTIONS_VALUE.equals(acxName) && DATA_VALUE.equals(filename);
	}

    /**
     * Find state for book, first by the item key and then by the ASIN of the payload
     * @param cdeType content type used to build the state key
     * @return the state found, or null
     */
    private StateObject findState(final String cdeType) {
        // The key-based lookup goes first. On a miss the ASIN key is tried, but only when the
        // payload's "asin" is non-empty, so stateKey ends on the last key actually queried.
        stateKey = ToDoHandlerHelper.buildStateKey(itemKey, cdeType);
        StateObject state = stateManager.getState(stateKey);
        if (state == null) {
            asin = (String) payload.get(KEY_ASIN);
            if (Log.isDebugEnabled()) {
                LOG.debug(DEDUPE_KEY_MSG, new String[] { itemKey, asin, currentItem.getId(), currentItem.getTopic(),
                        cdeType }, null);
            }
            if (!StringUtil.isEmpty(asin)) {
                stateKey = ToDoHandlerHelper.buildStateKey(asin, cdeType);
                state = stateManager.getState(stateKey);
            }
        }
        else {
            // When the key itself matches a state, the key is used as the ASIN and the payload's
            // "asin" is never read.
            asin = itemKey;
        }
        return state;
    }
	
	/**
	 * Legacy entry point for sidecar download.
	 * @return True if sidecar request handled, false it rejected.
	 */
    private boolean legacyDownload() {

        CatalogEntry entry = null;
        CatalogEntry[] entries = null;
        String path = null;
        String[] paths = null;
        String[] guids = null;
        String[] urls = null;
        
        // All matching entries are handled only when the payload has no GUID
        boolean createFakeJournals = topicOptions.requiresJournalUpload();
        // Fake-journal mode, which downloads one sidecar per catalog entry, needs both a topic
        // that requires journal upload and a payload without a GUID.
        if (createFakeJournals && (guid != null)) {
        	createFakeJournals = false;
        }
        
        final SystemServices srvc = Framework.getService(SystemServices.class);
        final URLBuilder urlBuilder = srvc.getURLBuilder();
        // A missing URL builder is reported with 201 and rejects the item before any catalog or
        // file work.
        if (urlBuilder == null) {
        	if(Log.isDebugEnabled()) {
        		LOG.debug(HANDLE_FAILED_MSG, new String[]{"urlBuilderNotLoaded",currentItem.getId(),currentItem.getTopic()}, "URLBuilder not loaded");
        	}
        	LOG.error("urlBuilderNotLoaded");
            ToDoHandlerHelper.reportStatus(toDo, currentItem, 201, "urlBuilderNotLoaded", null);
            return false;
        }

        // Global parameters are added before appendVersion, which later replaces the query string
        // with the parsed parameters plus version and GUID.
        url = urlBuilder.appendGlobalParamsToUrl(url);
        
        final ContentToDoHandler helper = new ContentToDoHandler(this.serviceAccessor);
        
        // Topics that need the book poll the catalog for its location; other topics get a made-up
        // ".fakebook" path and need no catalog entry.
        if (topicOptions.isBookRequired()) {
            // The topic's own type list wins; the item type is the fallback.
            String[] cdeTypeList = topicOptions.getCdeTypes();                
            if (cdeTypeList == null) {
            	cdeTypeList = new String[] {itemType};
            }
            
			// Give a long initial wait when the payload has no GUID
            if (guid == null) {
                // The wait is 5000 - 1000 + 200 = 4200 ms before the first lookup.
                try {
                    Thread.sleep( INITIAL_DELAY_MS );
                } catch (InterruptedException ie) { // do nothing if ignored
                }
            }
        	// i takes the values 0, 1000, 2000, 3000 and 4000, giving five lookups with sleeps
        	// that add up to 10000 ms. With the initial delay, a payload without a GUID can wait
        	// up to 14200 ms. An interrupt only cuts one sleep short, and the loop goes on.
        	for (int i = 0; i < POLL_MAX_WAIT_MS; i += POLL_STEP_MS) {
	            // Explicitly sleep the thread to give other threads time to progress
	            // a little... even for the first use of the cycle
	            try {
	                Thread.sleep( i );
	            } catch (InterruptedException ie) { // do nothing if ignored
	            }
                // Fake-journal mode collects every matching entry, while the normal mode looks for
                // the one entry that matches the GUID.
                if (createFakeJournals) {
                	entries = ContentToDoHandler.findAllEntries(itemKey, cdeTypeList);	                	
                } else {
                	entry = ContentToDoHandler.findCatalogEntry(itemKey, cdeTypeList, guid, false, true);	                	
                }
                // path and paths are only assigned, never cleared, so the first non-null result
                // ends the loop. An empty entries array leaves paths null and the polling
                // continues.
                if (entry != null) {
    	            path = entry.getLocation();
                }
                if (entries != null && entries.length != 0) {
                    paths = new String[entries.length];
                    for (int count = 0; count < entries.length; count = count+1) {
                    	paths[count] = entries[count].getLocation();
                    }
                }
                
                if ( ( path == null ) && ( paths == null ) ) {
	            	if(Log.isDebugEnabled()) {
	            		// The retry delay it logs, i + 1000, is the sleep that the next iteration
	            		// uses.
	            		LOG.debug("No final entry in CC for ToDo " + itemKey + ", retrying in " + (i+POLL_STEP_MS));
	            	}
                } else {
                    break;
                }
            }
            // Either both location sources are empty or no entry was found. The reason code
            // follows the same 201-or-3 rule as the missing-book case in handleToDoItem, but here
            // the method returns false.
            if ( ( ( path == null ) && ( paths == null ) ) || ( ( entry == null ) && ( entries == null ) ) ) {
            	if(Log.isDebugEnabled()) {
            		LOG.debug(HANDLE_FAILED_MSG, new String[]{"BookNotFound",currentItem.getId(),currentItem.getTopic()}, "Null path");
            	}
            	LOG.error("BookNotFound");
                int reasonCode = 201;
                if (topicOptions.retryWhenBookMissing()) {
                    reasonCode = 3;
                }
                ToDoHandlerHelper.reportStatus(toDo, currentItem, reasonCode, "BookNotFound", null);
                return false;
            }
            // Fake-journal mode builds parallel arrays indexed like entries, with one GUID and one
            // versioned URL each. A null url leaves the URL slot null.
            if (createFakeJournals) {
            	// set up various arrays in the case of fake journals
            	int length = paths.length;
            	guids = new String[length];
            	urls = new String[length];
            	for (int count = 0; count < length; count = count+1) {
            		guids[count] = ((CatalogItem) entries[count]).getGUID();
    				if (url != null) {
    					urls[count] = appendVersion(currentItem, url, (CatalogItem) entries[count]);
    				}
    				if (length > 1) {
            	    	LOG.info(MULTIPLE_DOWNLOAD_MSG, new String[] {itemKey, itemType, guids[count]}, null);
            	    	if (Log.isDebugEnabled()) {
            	    		LOG.debug("Sidecar's base-path and URL: " + paths[count] + ' ' + urls[count]);
            	    	}
            		}
            	}
            }
            else {
            	// In single-entry mode the catalog GUID is authoritative. A null payload GUID
            	// adopts it, and a mismatch compared case-insensitively (for example "ab12"
            	// against "AB12" counts as equal) is logged and replaced. A null catalog GUID
            	// keeps the payload's GUID.
            	final String metadataGUID = ((CatalogItem) entry).getGUID();
            	if (guid == null) {
            		// use guid extracted from metadata
            		guid = metadataGUID;
            	}
            	else if (metadataGUID != null && !guid.toUpperCase(Locale.US).equals(metadataGUID.toUpperCase(Locale.US))) {
            		LOG.error(GUID_MISMATCH_MSG, new String[] { metadataGUID, guid }, "GUID from metadata does not match payload, using metadata");
            		guid = metadataGUID;
            	}
    			if (url != null) {
    				url = appendVersion(currentItem, url, (CatalogItem) entry);
    			}
            }
		}
		else {
            // The path has the form parentDir/key.type.millis.seq.fakebook; for key K, type T,
            // millis 1000 and seq 7 it ends in "K.T.1000.7.fakebook". The class lock covers the
            // read-modify-write of fakeSequence across handler instances.
            synchronized ( SidecarDownloadToDoHandler.class ) {
				path = FileNameGenerator.getParentDirectory(itemKey, itemType) +
				File.separator + itemKey + '.' + itemType + '.' +
				System.currentTimeMillis() + '.' + ++fakeSequence +
				".fakebook";
			}
		}
            	
        // When the topic requires journal upload, the upload runs on both the polling and
        // fake-book paths. A failed upload or a missing journal upload service is only logged, and
        // the download still proceeds.
        if ( topicOptions.requiresJournalUpload() ) {
	        // Upload the journal synchronously before the sidecar download
        	final WhisperSyncV1 whisperSync =
                Framework.getService(WhisperSyncV1.class);
        	if ( whisperSync != null ) {
            	if (!whisperSync.uploadJournalSync()) {
            		LOG.error(JOURNAL_SYNC_MSG, new String[] { "UploadUnsuccessful" }, "Failed to upload Journal synchronously before performing sidecar download");
            	}
            } else {
            	LOG.error(JOURNAL_SYNC_MSG, new String[] { "nullService" }, "Unable to get WhisperSyncV1 service, Journal not uploaded.");
            }
        }

        // The optional "headers" string from the raw payload becomes the header map passed with
        // every download event.
        final String payloadHeaders = (String) payload.get("headers");
        final Map<String, String> headerMap = ContentToDoHandler.parseHeaders(payloadHeaders);

        boolean success = false;

        // Events are built in entry order and the loop stops at the first failure, so success is
        // the result of the last attempt made.
        if (createFakeJournals) {
            for (int count = 0; count < paths.length; count = count + 1) {
				SidecarDownloadCompleteHandler.SidecarDownloadEvent event = new SidecarDownloadCompleteHandler.SidecarDownloadEvent(topicOptions.getCompleteHandler(), paths[count],
					topicOptions.isAsynchronous(), itemKey, itemType, currentItem, headerMap);
				event.setUrl(urls[count]);
				event.setGuid(guids[count]);
	            success = helper.downloadSidecar(event, null);
	            if (!success) {
	            	// stop at the first failed download
	            	break;
	            }
            }
		}
		else {
	        // Only a real catalog entry supplies cdeType; on the fake-book path entry stays null
	        // and no cdeType is set.
	        final SidecarDownloadCompleteHandler.SidecarDownloadEvent event = new SidecarDownloadCompleteHandler.SidecarDownloadEvent(topicOptions.getCompleteHandler(), path,
	            topicOptions.isAsynchronous(), itemKey, itemType, currentItem, headerMap);
	        event.setUrl(url);
	        event.setGuid(guid);
			if (entry != null){
				event.setCdeType((String) entry.getProperty("cdeType"));
			}
	        success = helper.downloadSidecar(event, null);
        }

        // Synchronous topics get their status reported here; asynchronous ones are only logged.
        reportResult(success);
        return success;
    }
    
  /**
     * Appends the book version and the metadata GUID of the catalog item to
     * the query string of the URL. Any existing query string is replaced by
     * the parsed parameters plus the new ones. A URL that cannot be parsed is
     * returned unchanged.
     * 
     * @param currentItem The todo currently being processed
     * @param urlParam The current URL for this sidecar
     * @param entry The catalog item supplying version and GUID
     * 
     * @return A new URL string with the appended parameters in the query string
     */
    private String appendVersion(ToDoItem currentItem, String urlParam, CatalogItem entry) {
        URI check;
        try {
            check = new URI(urlParam);
        }
        catch(URISyntaxException use) {
            return urlParam;
        }
        
        // The existing query parameters are parsed first, then version (defaulting to "0") is set
        // and a non-empty GUID is added, each overwriting any same-named parameter.
        final Map<String, String> queryParams = URIUtility.getQueryParams(check);
        
        final String bookVersion =  entry.getVersion();
        queryParams.put("version", (bookVersion != null) ? bookVersion : "0");
        
        final String metadataGUID = entry.getGUID();
        if (metadataGUID != null && metadataGUID.length() > 0) {
        	queryParams.put("guid", metadataGUID);
        }
        
        String paramString = URIUtility.buildQueryString(queryParams);
        
        // Everything from the first '?' on is replaced. For "base?a=1" the result is "base?"
        // followed by the query built from a, version and guid; for "base" it is "base?" plus
        // version and guid.
        int qIndex = urlParam.indexOf('?');
        
        if (qIndex == -1) {
            return urlParam + '?' + paramString;
        }
        
        String base = urlParam.substring(0, qIndex);
        return base + '?' + paramString;
    }

    /**
     * Downloads sidecar based on state
     * @param isEbsp
     * @param isSidecarForBookInDocs
	 * @return True if sidecar request handled, false it rejected.
     */
	private boolean downloadFromState(final boolean isEbsp, final boolean isSidecarForBookInDocs) {
        // The state is read again by stateKey, so this works both from handleToDoItem and from a
        // StateListener after restoreFields.
        final DownloadStateObject dso = (DownloadStateObject) stateManager.getState(stateKey);
        
        if(Log.isDebugEnabled()) {
            LOG.debug(SILENT_UPDATE_MSG, new String[] { currentItem.getId(), currentItem.getTopic(), itemKey, itemType },
                    "isSidecarForBookInDocs:" + isSidecarForBookInDocs + ", isSilentUpdate:" + dso.isSilentUpdate());
        }
            
        // No sidecar processing for silent updates
        if (dso.isSilentUpdate() && topicOptions.skipDuringSilentUpdate()) {
            LOG.info(SILENT_UPDATE_MSG, new String[] { currentItem.getId(), currentItem.getTopic(), itemKey, itemType },"Sidecar not processed since silent update is going on");    
            return false;
        }
        
        // Remember the URL if it is not recorded yet
        if (url != null && !dso.getUrls().contains(url)) {
            dso.addUrl(url);
        }

        SidecarDownloadCompleteHandler handler;

        // Replace completion handler with one that marks sidecar download complete for silent update processing
        if (dso.isSilentUpdate() && !isSidecarForBookInDocs) {
            handler = new CUSidecarDownloadCompleteHandler(stateKey, topicOptions.getCompleteHandler());
        } else {
            handler = topicOptions.getCompleteHandler();
        }

        final String payloadHeaders = (String) payload.get("headers");
        final Map<String, String> headerMap = ContentToDoHandler.parseHeaders(payloadHeaders);
        // The directory is null when the title, ASIN or type is empty. The content-update variant
        // places it under the content-update path.
        String sidecarDir = buildSidecarDir(dso.getBookInfo().getTitle(), asin, (isEbsp) ? "EBSP" : "EBOK" , dso.isSilentUpdate() && !isSidecarForBookInDocs);
        
        // The book's content path is the download target; the sidecar directory stands in only
        // while that path is empty.
        final SidecarDownloadCompleteHandler.SidecarDownloadEvent event = new SidecarDownloadCompleteHandler.SidecarDownloadEvent(handler, StringUtil.isEmpty(dso.getContentPath()) ? sidecarDir : dso.getContentPath(),
            topicOptions.isAsynchronous(), itemKey, itemType, currentItem, headerMap);
        event.setUrl(url);
        event.setGuid(guid);
        event.setCdeType((isEbsp) ? "EBSP" : "EBOK");
        event.setSidecarDir(sidecarDir);
        
        final ContentToDoHandler helper = new ContentToDoHandler( this.serviceAccessor);
        // Priority and the states of the same book are passed only in the content-update branch,
        // as the arguments to the five-argument downloadSidecar.
        final int priority = dso.getBookInfo().getPriority();
        final List<String> sameBookStates = dso.getBookInfo().getSameBookStates();
        boolean success;
        if (dso.isSilentUpdate() && !isSidecarForBookInDocs) {
            success = helper.downloadSidecar(event, null, stateKey, priority, sameBookStates);
        } else {
            success = helper.downloadSidecar(event, null, stateKey);
        }
        
        reportResult(success);
        return success;

	}
	
	/**
	 * Asynchronous topics only log whether the download was started, leaving the status to the
	 * completion handling. Synchronous ones remember the item on success and report 1, or report
	 * 200 on failure.
	 */
	private void reportResult(final boolean success) {
        if (topicOptions.isAsynchronous()) {
            if (success) {
            	if (Log.isDebugEnabled()) { 
            		LOG.debug(HANDLE_MSG, new String[] { "SidecarInitiated", currentItem.getId(), currentItem.getTopic() }, "Successfully initiated sidecar download");
            	}
            	LOG.info("Successfully initiated sidecar download");
            } else {
            	if (Log.isDebugEnabled()) {
            		LOG.debug(HANDLE_FAILED_MSG, new String[] { "SidecarInitiationFailed", currentItem.getId(), currentItem.getTopic() }, "Failed to initiate sidecar download");
            	}
            	LOG.error("Failed to initiate sidecar download");
            }
        } else {
            if (success) {
            	ContentToDoHandler.rememberItem(currentItem);
                ToDoHandlerHelper.reportStatus(toDo, currentItem, 1, "success", null);
                if (Log.isDebugEnabled()) { 
                	LOG.debug(HANDLE_MSG, new String[] { "SidecarDownloaded", currentItem.getId(), currentItem.getTopic() }, "Successfully downloaded sidecar to device");
                }
            	LOG.info("Successfully downloaded sidecar to device");
            } else {
                ToDoHandlerHelper.reportStatus(toDo, currentItem, 200, "SidecarDownloadFailed", null);
            	if (Log.isDebugEnabled()) { 
            		LOG.debug(HANDLE_FAILED_MSG, new String[] { "SidecarDownloadFailed", currentItem.getId(), currentItem.getTopic() }, "Failed to download sidecar");
            	}
            	LOG.error("Failed to download sidecar");
            }
        }
	}

    private String buildSidecarDir(final String title, final String asin, final String fileType, final boolean forLPUTOAD) {
        // Any empty input returns null, which downloadFromState passes on as the event's sidecar
        // directory.
        if (StringUtil.isEmpty(title) || StringUtil.isEmpty(asin) || StringUtil.isEmpty(fileType)) {
            return null;
        }
        
        final StringBuffer sidecarDir = new StringBuffer();
        
        // extNoDot drops everything up to the first dot, so ".sdr" (dot at index 0) becomes "sdr";
        // an extension without a dot would be used whole.
        String sidecarExtension = ".sdr";
        
        // Copy the extension without the '.'
        String extNoDot = sidecarExtension.substring(sidecarExtension.indexOf(DOT) < 0 ? 0 : 
                sidecarExtension.indexOf(DOT) + 1);
        
        
        /*Get the name of the sidecar folder*/
        String sidecarName;
        // forLPUTOAD selects a folder under the content-update path for this ASIN and type instead
        // of the normal sidecar location.
        if (!forLPUTOAD) {
            sidecarName = FileNameGenerator.buildSidecarPath(title, asin, fileType, extNoDot);
        } else {
            // For the content update case, place the folder under the content update path
            sidecarName = FileNameGenerator.buildSidecarPathIn(ContentUpdateFileUtils.getContentUpdatePath(asin, fileType), title, asin, fileType, extNoDot);
        }
        sidecarDir.append(sidecarName);
        
        File sidecarDirFile = new File(sidecarDir.toString());
        // Only attempt to create the directory if the directory doesn't exist
        if (!sidecarDirFile.exists()) {
            // Failure to create the directory is only logged, and the path is still returned.
            if (!sidecarDirFile.mkdirs()) {
                LOG.warn("Unable to create sidecar directory, sidecars will fail to be written.");
            }
        }

        return sidecarDir.toString();
    }

    /**
     * Field initializers run at "new StateListener()" inside handleToDoItem, while the lock is
     * held, so each listener snapshots the values of the item that created it.
     */
    class StateListener implements DownloadStateChangeHandler {
        private final ToDoItem listenerItem = currentItem;
        private final JSONObject listenerPayload = payload;
        private final String listenerItemKey = itemKey;
        private final String listenerItemType = itemType;
        private final String listenerStateKey = stateKey;
        private final String listenerAsin = asin;
        private final String listenerUrl = url;
        private final String listenerGuid = guid;
        private final SidecarTopicOptions listenerTopicOptions = topicOptions;

        /**
         * This writes the snapshot back into the outer fields, which downloadFromState and
         * reportResult read. It is only called while holding the outer instance's lock.
         */
        private void restoreFields() {
            currentItem = listenerItem;
            payload = listenerPayload;
            itemKey = listenerItemKey;
            itemType = listenerItemType;
            stateKey = listenerStateKey;
            asin = listenerAsin;
            url = listenerUrl;
            guid = listenerGuid;
            topicOptions = listenerTopicOptions;
        }

        @Override
        public boolean onStateChange(final DownloadStateEnum oldState, final DownloadStateEnum newState, final String aStateKey) {
            // Changes for other state keys are ignored, so only this listener's book triggers its
            // work.
            if ((listenerPayload == null) || (!aStateKey.equals(listenerStateKey))) {
            	return false;

            }
             
            // On COMPLETED the download runs on a pool thread. That thread takes the handler's
            // monitor, so it cannot interleave with handleToDoItem. The EBSP flag is derived from
            // the saved state key, and the sidecar is always treated as being for the book in
            // docs.
            if ( DownloadStateEnum.COMPLETED.equals(newState)) {
                ThreadPool.getInstance().submit( new Runnable() {
                    @Override
                    public void run() {
                        synchronized (SidecarDownloadToDoHandler.this) {
                            restoreFields();
                            downloadFromState("EBSP".equalsIgnoreCase(ToDoHandlerHelper.getCdeType(listenerStateKey)), true);
                        }
                    }
                },"HandleToadDownload");
                return true;
             } else if (DownloadStateMachine.FINAL_STATES.contains(newState)) {
            	 if (Log.isDebugEnabled()) { LOG.debug("The download has been cancelled. No actions taken"); }
                 ContentToDoHandler.reportStatus(listenerItem, 201, "downloadCancelled");
                return true;
            }
            
            return false;
        }
        
        /**
         * Called right after construction inside handleToDoItem, so the outer fields still hold
         * this item. The state is read again, so a change since handleToDoItem's own checks is
         * still caught by the COMPLETED and final branches.
         */
        public boolean handleEaDownload(final boolean isEbsp) {
            final StateObject state = stateManager.getState(stateKey);
            if(state.getState().equals(DownloadStateEnum.COMPLETED)) {
                if(Log.isDebugEnabled()) {
                	LOG.debug(HANDLE_MSG, new String[] { "starting TOAD sidecar download since state is COMPLETED", currentItem.getId(), currentItem.getTopic() } , null);
                }
                LOG.info("starting TOAD sidecar download since state is COMPLETED");
                final String path = ((DownloadStateObject)state).getContentPath();
                
                if(StringUtil.isEmpty(path)) {
                    if(Log.isDebugEnabled()) {
                        LOG.debug(HANDLE_FAILED_MSG, new String[] { "Content path is empty", currentItem.getId(), currentItem.getTopic() }, null);
                    }
                    LOG.error("Content path is empty");
                    return false;
                }
                
                // Validate book path exist, fail with 201 and reason code bookRemoved
                final File f = new File(path);
                if (!f.exists()) {
                    if(Log.isDebugEnabled()) {
                        LOG.debug(HANDLE_FAILED_MSG, new String[] { "bookRemoved", currentItem.getId(), currentItem.getTopic() }, null);
                    }
                    LOG.error("bookRemoved");
                    int reasonCode = 201;
                    if (topicOptions.retryWhenBookMissing()) {
                        reasonCode = 3;
                    }
                    ToDoHandlerHelper.reportStatus(toDo, currentItem, reasonCode, "bookRemoved", null);
                    return true;
                }
                return downloadFromState(isEbsp, true);
            }
            if (DownloadStateMachine.FINAL_STATES.contains(state.getState())) {
                if(Log.isDebugEnabled()) {
                    LOG.debug(HANDLE_MSG, new String[] { "EA sidecar. State is FINAL, so do nothing", currentItem.getId(), currentItem.getTopic() } ,null);
                }
                LOG.info("EA sidecar. State is FINAL, so do nothing");
                ToDoHandlerHelper.reportStatus(toDo, currentItem, 201, state.getState().name(), null);
                return true;
            }
            // While the book is still in progress the listener is registered and the item counts
            // as handled; its status is reported later from onStateChange or the download.
            stateManager.addStateChangeHandler(this);
            return true;
        }
    }
	
	
}
