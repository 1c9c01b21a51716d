/*
 * Decides whether a book's reading position can be carried over to a new version of the book, and
 * later writes the translated positions into the new book's state. shouldMigrateLpr opens the old
 * book, fetches the server journal with retries, and compares the local LPR with the server's most
 * recent position. If the two agree, it returns true and caches nothing. Otherwise it sends the
 * positions to the annotation mapping service, checks each returned position against the new
 * book's length, and caches them with date and source details. restoreState, reached through
 * onRestoreState, builds state objects from that cache, saves them and then drops the cache.
 */
package com.amazon.ebook.booklet.reader.impl.lpr;

import com.amazon.ebook.booklet.reader.impl.annotation.AnnotationMappingServiceAdapter;
import com.amazon.ebook.booklet.reader.impl.annotation.AnnotationMigration;
import com.amazon.ebook.booklet.reader.impl.todo.DownloadStateObject;
import com.amazon.ebook.booklet.reader.impl.todo.ToDoHandlerHelper;
import com.amazon.ebook.booklet.reader.impl.todo.handler.StateManagerImpl;
import com.amazon.ebook.booklet.reader.profile.ProfileManager;
import com.amazon.ebook.booklet.reader.sdk.BookException;
import com.amazon.ebook.booklet.reader.sdk.ReaderSDK;
import com.amazon.ebook.booklet.reader.sdk.content.Book;
import com.amazon.ebook.booklet.reader.sdk.content.LastPageRead;
import com.amazon.ebook.booklet.reader.sdk.content.Position;
import com.amazon.ebook.booklet.reader.sdk.content.UpdatedLpr;
import com.amazon.ebook.booklet.reader.sdk.content.util.DataStoreObject;
import com.amazon.ebook.booklet.reader.sdk.content.util.State;
import com.amazon.ebook.booklet.reader.sdk.event.CURestoreStateListener;
import com.amazon.ebook.booklet.reader.sdk.todo.AMSAnnotationTypeEnum;
import com.amazon.ebook.booklet.reader.sdk.todo.AMSFlowStateEnum;
import com.amazon.ebook.booklet.reader.sdk.todo.StateManager;
import com.amazon.ebook.util.log.Log;
import com.amazon.ebook.util.log.LogMessage;
import com.amazon.kindle.net.CommunicationException;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 
 * Class to restore or UPDATE the LPR/MRPR to the new MRPR state, from server
 * 
 */
public class CULprHandler implements CURestoreStateListener {

	private ReaderSDK sdk;
	
	private String cdeKey;
	
	private String cdeType;
	
	private String oldBookId;
	
	private String newBookId;
	
	private String guid;
	
	private String annotationServiceKey;
	
    private StateManager stateManager;
    
    private String downloadStateKey;
    
    /**
     * Holds the translated new-book positions under "lpr" (from the local LPR) and "updated_lpr"
     * (from the server MRPR). storePositions fills it and restoreState empties it and sets it to
     * null.
     */
    private Map<String, Integer> lprValues = null;
    
    private final int MAX_RETRIES = 3;
    
    private final int RETRY_DELAY_MS = 2000;
    
    private String lprSource;
    
    private String country;
    
    /**
     * lprTime and lprExtra are copied from the server entry's time and local time offset in
     * cacheLprValues, and written back in buildUpdatedLpr.
     */
    private long lprTime;
    
    private long lprExtra;
    
    private Date lastReadDate;
    
    private static final Log LOG = Log.getLog("CULprHandler");

    private static final LogMessage STATUS_LOG_MESSAGE = new LogMessage(
            "SilentUpdateLprMigrationStatus",
            new String[]
                    {
                        "cdeKey",
                        "cdeType"
                    });
    
    private static final LogMessage EXCEPTION_LOG_MESSAGE = new LogMessage("exception", 
            new String[] {"CDEKey", "CDEType"});

	public CULprHandler(ReaderSDK sdk, String oldBookId, String newBookId, String cdeKey, String cdeType, String guid, String asin) {
		this.sdk = sdk;
		this.cdeKey = cdeKey;
		this.cdeType = cdeType;
		this.oldBookId = oldBookId;
		this.guid = guid;
		this.newBookId = newBookId;
		this.annotationServiceKey = asin;
		lprValues = new HashMap<String, Integer>();
		stateManager = StateManagerImpl.getInstance();
		// The key locates the download state object, in which the outcome of the mapping service
		// call is recorded.
		downloadStateKey = ToDoHandlerHelper.buildStateKey(cdeKey, cdeType);
	}
	
	/*
	 * 
	 * @return if lpr to be migrated
	 */
	public boolean migrate() { return shouldMigrateLpr(); }

	public boolean shouldMigrateLpr()
	{
		Book book = null;
		try {
        	// comparing the old book's lpr with server and call the migration service if needed
    		book = sdk.getContentManager().openBook(oldBookId/* book id */, currentSidecarKey());
    		if(book == null)
    		{
    			LOG.warning("Unexpected error while opening existing book. Can't check for Local LPR.");
    			return false;
    		}
    		// The local LPR is read before any network call, so a server failure cannot change
    		// what is compared.
    		LastPageRead localLpr = book.getLastPageRead();
        	if(Log.isDebugEnabled())
        	{
        		LOG.logInfo(STATUS_LOG_MESSAGE,
   				     new String[]{cdeKey, cdeType}, " Get MRPR from server ");
        	}
        	LOG.info("SILENT_UPDATE_LPR_MIGRATION_STATUS - Get MRPR from server ");
        	
        	int count = 0;
        	boolean serviceCallSuccessful = false;
        	LprJournal lprJournal = null;
    		// At most MAX_RETRIES attempts are made, with a RETRY_DELAY_MS sleep after every
    		// failure, including the last. With 3 and 2000 ms, three failures give count 1, 2 and
    		// 3, then the loop stops after about 6 s of sleeping.
    		do{
	        	try {
	    			lprJournal = LprUtil.fetchLprJournalByKeys(cdeKey, cdeType, guid);
	    			serviceCallSuccessful = true;
	    		} catch (CommunicationException e) {
	    			if(Log.isDebugEnabled())
	    			{
	    				LOG.logException(STATUS_LOG_MESSAGE,
	    				     new String[]{cdeKey, cdeType}, " Failed to retrieve MRPR from server ", e);
	    			}
	    			LOG.error("SILENT_UPDATE_LPR_MIGRATION_STATUS- Failed to retrieve MRPR from server ");
	    		} 
	        	if(!serviceCallSuccessful)
	        	{
	        		try {
						Thread.sleep(RETRY_DELAY_MS);
					} catch (InterruptedException e) {
						e.printStackTrace();
					}
	        	}
    		}while(!serviceCallSuccessful && ++count < MAX_RETRIES);
    		if(!serviceCallSuccessful)
    		{
    			if(Log.isDebugEnabled())
				{
    				LOG.logInfo(STATUS_LOG_MESSAGE,
   				     new String[]{cdeKey, cdeType}, " Connection issues with server. Exiting !!!");
				}
    			LOG.error("SILENT_UPDATE_LPR_MIGRATION_STATUS- Connection issues with server. Exiting !!!");
    			return false;
    		}
			
			// Takes the most-recent-position entry of the journal and converts it against the old
			// book. The result may be null, which isLprConsistent handles.
			UpdatedLpr serverLpr = LprUtil.toUpdatedLpr(sdk, book, LprType.MOST_RECENT_POSITION_READ.selectEntry(lprJournal));
			
			if(Log.isDebugEnabled())
			{
				LOG.logInfo(STATUS_LOG_MESSAGE,
			     new String[]{cdeKey, cdeType}
			      , " Local LPR: "+ (localLpr!= null && localLpr.getReadPosition() != null ? new Integer(localLpr.getReadPosition().getIntValue()): null) 
			      +"  Server MRPR: " + (serverLpr != null && serverLpr.getPosition() != null ? new Integer(serverLpr.getPosition().getIntValue()) : null));
			}
			// When the positions agree, no mapping call is made and lprValues stays empty, so
			// restoreState later writes nothing.
			if (isLprConsistent(localLpr, serverLpr, book)) {
				if (Log.isDebugEnabled()) {
					LOG.logInfo(STATUS_LOG_MESSAGE, new String[] { cdeKey, cdeType },
							" Proceeding with LPU ");
				}
				LOG.info("SILENT_UPDATE_LPR_MIGRATION_STATUS- Proceeding with LPU ");
				return true;
			}
							
						
			// Translate server LPR and local LPR to new book positions by calling AMS service
			if(!migrateAnnotations(localLpr, serverLpr))
			{
				if(Log.isDebugEnabled())
				{
					LOG.logInfo(STATUS_LOG_MESSAGE,
						     new String[]{cdeKey, cdeType}
						      , "Failed to get translated positions from AMS");
				}
				LOG.error("SILENT_UPDATE_LPR_MIGRATION_STATUS-Failed to get translated positions from AMS");
				return false;
			}
			
		} catch (BookException e) {
			LOG.error(" Unexpected exception while opening existing old book. Can't check for Local LPR. ", e);
			return false;
		}finally{
			// Only opened books are closed; a close failure is logged and does not change the
			// return value.
			if(book != null)
			{
				try {
					book.close();
				} catch (IOException e) {
					LOG.warning(" IOException while closing the old book ", e);
				}
			}
		}
        // Reached only when the mapping succeeded and every returned position was valid.
        return true;
    }

	/**
	 * Call Annotation Mapping Service to migrate LPR/MRPR and parse the response for new LPR/MRPR
	 * @param localLpr 
	 * @param serverLpr
	 * @return true if the translated positions were received and are valid
	 */
	private boolean migrateAnnotations(LastPageRead localLpr, UpdatedLpr serverLpr) {
		
		// A request is added only for each LPR that has a position. From shouldMigrateLpr at least one is
		// present, because two nulls count as consistent.
		List<AnnotationMigration> requests = new ArrayList<AnnotationMigration>();
		if(localLpr != null && localLpr.getReadPosition() != null)
		{
			// Each request carries its type, so storePositions can tell from each response which
			// key to fill.
			requests.add(new AnnotationMigration(AMSAnnotationTypeEnum.LPR, localLpr.getReadPosition().getIntValue(), -1, null, null));
		}
		if(serverLpr != null && serverLpr.getPosition() != null)
		{
			requests.add(new AnnotationMigration(AMSAnnotationTypeEnum.MRPR, serverLpr.getPosition().getIntValue(), -1, null, null));
		}

    	// Without a download state object the mapping service is never called and the method
    	// returns false.
    	DownloadStateObject downloadStateObject = (DownloadStateObject)stateManager.getStateObject(downloadStateKey);
    	if(downloadStateObject == null)
    	{
    		if(Log.isDebugEnabled())
    		{
    			LOG.logInfo(STATUS_LOG_MESSAGE,
    			     new String[]{cdeKey, cdeType}
    			      , " Download state is null !!!");
    		}
    		LOG.error(" Download state is null !!!");
    		return false;
    	}
		// call AnnotationMappingService to get the migrated positions, response needs to be parsed for new positions
    	List<AnnotationMigration> responses = mapAnnotations(requests);
    	if(responses == null)
    	{	
    		// Failure and success are recorded in the download state. Success is recorded before
    		// the returned positions are validated.
    		downloadStateObject.setAmsFlowState(AMSFlowStateEnum.AMSFAILURE);
    		return false;
    	}
		downloadStateObject.setAmsFlowState(AMSFlowStateEnum.AMSSUCCESS);
    	if(!storePositions(responses))
    	{
    		if(Log.isDebugEnabled())
			{
				LOG.logInfo(STATUS_LOG_MESSAGE,
				     new String[]{cdeKey, cdeType}
				      , " Invalid positions returned from server ");
			}
    		return false;
    	}
    	// The metadata is cached only after every position has passed validation.
    	cacheLprValues(localLpr,serverLpr);
    	return true;
	}
	
	private List<AnnotationMigration> mapAnnotations(List<AnnotationMigration> requests) {

		List<AnnotationMigration> responses = null;
		if(Log.isDebugEnabled())
		{
			LOG.logInfo(STATUS_LOG_MESSAGE,
			     new String[]{cdeKey, cdeType}
			      , " Calling AMS to get new translated positions ");
		}
		LOG.info(" Calling AMS to get new translated positions ");
		try {
			// A CommunicationException is turned into null, so the caller handles network failures
			// and empty responses the same way.
			responses = AnnotationMappingServiceAdapter.migrateAnnotations(cdeKey, guid, annotationServiceKey, requests);
		} catch (CommunicationException e) {
			LOG.error(" Exception while making request to Annotation Mapping Proxy Service ", e);
			return null;
		}
		if(responses == null)
		{
			if(Log.isDebugEnabled())
			{
				LOG.logInfo(STATUS_LOG_MESSAGE,
				     new String[]{cdeKey, cdeType}
				      , " NULL Response from AMS. Either migration or parsing of annotations failed ");
			}
			return null;
		}
		return responses;
	}
	
	
	private boolean storePositions(List<AnnotationMigration> responses)
	{
		int position;
		// Each response is checked against the new book, and the first invalid one ends the loop
		// with false. If two responses have the same type, the later one overwrites the earlier
		// one.
		for(AnnotationMigration response : responses)
		{
			position = response.getResponseStartPosition();
			if(!isValidPosition(position))
				return false;
			if(AMSAnnotationTypeEnum.LPR == response.getAnnotationType())
			{
				lprValues.put("lpr", new Integer(position));
			}
			if(AMSAnnotationTypeEnum.MRPR == response.getAnnotationType())
			{
				lprValues.put("updated_lpr", new Integer(position));
			}
		}
		if(Log.isDebugEnabled())
		{
			LOG.logInfo(STATUS_LOG_MESSAGE,
		     new String[]{cdeKey, cdeType}
		      , " New LPR: " + lprValues.get("lpr") + "  New MRPR: "+lprValues.get("updated_lpr"));
		}
		return true;
	}
	
    /**
     * Check if position of the new book is valid or not.
     * Opens Book object, get the last position of the book and logs the corresponding error.
     * @param newPosition position that needs to be validated as new LPR
     * @return true if (0 <= newPosition <= bookLastPosition)
     */
    private boolean isValidPosition(int newPosition)
    {
    	Book newBook = null;
    	try
    	{
    		// Each call opens and closes the new book, so validating two responses opens it twice.
    		newBook = sdk.getContentManager().openBook(newBookId/* book id */, currentSidecarKey());
        	if(newBook == null)
    		{
   				LOG.warning(" Unexpected error while opening new book. Can't check for last position of the book " );
    			return false;
    		}
        	
        	// Both bounds are inclusive: with a last position of 5000, the values 0 and 5000 pass,
        	// while -1 and 5001 fail.
        	if(newPosition >= 0 && newPosition <= newBook.getLastPosition().getIntValue())
        	{
         		return true;
        	}
    	} catch (BookException e) {
			LOG.warning(" Unexpected exception while opening new book. ", e);
			return false;
		}finally{
        	if(newBook != null)
        	{
        		try {
					newBook.close();
				} catch (IOException e) {
					LOG.warning(" IOException while closing the old book ", e);
				}
        	}
    	}
    	return false;
    }
    
    private void cacheLprValues(LastPageRead localLpr, UpdatedLpr serverLpr)
    {
    	// Fields with no source keep their previous values: null for the date, source and country,
    	// and 0 for the two longs on a new handler.
    	if(localLpr != null)
    		lastReadDate = localLpr.getDate();
    	if(serverLpr != null)
    	{
    		lprSource = serverLpr.getSource();
    		country = serverLpr.getCountry();
    		lprTime = serverLpr.getTime();
    		lprExtra = serverLpr.getLocalTimeOffset();
    	}
    }
    
	/**
	 * 
	 * @param localLpr
	 * @param serverLpr
	 * @param book
	 * @return true if two LPRs are consistent
	 */
	private boolean isLprConsistent(LastPageRead localLpr,
			UpdatedLpr serverLpr, Book book) {
		// check if both are null
		if (serverLpr == null && localLpr == null) {
			// Two null records count as consistent, so a book with no reading history is updated
			// without calling the mapping service.
			if (Log.isDebugEnabled()) {
				LOG.logInfo(STATUS_LOG_MESSAGE, new String[] { cdeKey, cdeType },
						" No local or server LPR. Possibly a newly purchased book. ");
			}
			LOG.info(" No local or server LPR. Possibly a newly purchased book. ");
			return true;
		} else if (serverLpr == null) {
			// no server MRPR: consistent only if the local LPR is at the start reading location
			if (localLpr.getReadPosition() != null && localLpr.getReadPosition().isCloseTo(book.getStartReadingLocation())) {
				// Reached with a non-null local LPR, because the case where both are null is
				// handled first. Its position must be close to the start reading location.
				if (Log.isDebugEnabled()) {
					LOG.logInfo(STATUS_LOG_MESSAGE,
							new String[] { cdeKey, cdeType },
							" Server MRPR is NULL but local LPR is SRL. Possibly a newly purchased book.");
				}
				LOG.info(" Server MRPR is NULL but local LPR is SRL. Possibly a newly purchased book.");
				return true;
			} else {
				if (Log.isDebugEnabled()) {
					LOG.logInfo(STATUS_LOG_MESSAGE,
							new String[] { cdeKey, cdeType },
							" The local lpr is not at start position of book. ");
				}
				LOG.warning(" The local lpr is not at start position of book. ");
				return false;
			}
		} else {
			// comparing local LPR with server MRPR
			
			if (serverLpr.getPosition() != null && localLpr != null
					&& localLpr.getReadPosition() != null) {
				// Both positions exist here, and isCloseTo alone decides the outcome. Positions
				// that are not close send both values to the mapping service.
				if (!serverLpr.getPosition().isCloseTo(localLpr.getReadPosition())) {
					if (Log.isDebugEnabled()) {
						LOG.logInfo(STATUS_LOG_MESSAGE, new String[] { cdeKey,
								cdeType },
								" Local LPR & server MRPR are different ");
					}
					LOG.warning(" Local LPR & server MRPR are different ");
					return false;
				}
			} else {
				// A server entry combined with any missing position cannot be compared and counts
				// as inconsistent. An example is a server position with a null local LPR.
				if (Log.isDebugEnabled()) {
					LOG.logInfo(STATUS_LOG_MESSAGE, new String[] { cdeKey, cdeType },
							" Unable to compare local LPR & server MRPR ");
				}
				LOG.warning(" Unable to compare local LPR & server MRPR ");
				return false;
			}
		}
		return true;
	}

    
	private Position createPosition(Book book, int pos) {
		Position position = null;
		// Position creation is synchronized on the book. The integer is passed as a decimal
		// string, so 1234 becomes "1234". On IOException the result is null, and callers store
		// that null unchanged.
		synchronized (book) {
			try {
				position = sdk.getContentManager().getPositionFactory(book).createPosition(Integer.toString(pos), book);
			} catch (IOException e) {
				LOG.error(" Unable to generate a valid position object ", e);
				return null;
			}
		}// end sync
		return position;
	}

	private LastPageRead buildLpr(Book book){
		LastPageRead lprmrpr = null;
		
		if(Log.isDebugEnabled())
		{
			LOG.logInfo(STATUS_LOG_MESSAGE,
		     new String[]{cdeKey, cdeType}
		      , " Create the LPR object ");
		}
		lprmrpr = new LastPageRead(sdk.getContentManager());
		// Called only when the "lpr" key exists, because restoreState checks containsKey first.
		Position position = createPosition(book, lprValues.get("lpr").intValue());
		// The old local LPR's date is kept, so the reading date carries over while the position is
		// replaced.
		lprmrpr.setReadPosition(position, lastReadDate);
		return lprmrpr;
	}
	
	private UpdatedLpr buildUpdatedLpr(Book book){
		UpdatedLpr document = null;
		
		if(Log.isDebugEnabled())
		{
			LOG.logInfo(STATUS_LOG_MESSAGE,
		     new String[]{cdeKey, cdeType}
		      , " Create the MRPR object ");
		}
		document = new UpdatedLpr(sdk.getContentManager());
		// The server entry's source, country, time and offset from cacheLprValues go onto the new
		// record with the translated position.
		Position position = createPosition(book, lprValues.get("updated_lpr").intValue());

		document.setPosition(position);
		document.setSourceDeviceName(lprSource);
		document.setCountry(country);
		document.setTime(lprTime);
		document.setLocalTimeOffset(lprExtra);
		return document;	
	}
	
    public void restoreState(Book book)
    {
    	// An empty or null cache means nothing was translated. This covers the consistent case,
    	// any failure, and a call after an earlier restore.
    	if(lprValues == null || lprValues.isEmpty())
    	{
    		if(Log.isDebugEnabled())
    		{
    			LOG.logInfo(STATUS_LOG_MESSAGE,
           		     new String[]{cdeKey, cdeType}
           		      , " Nothing to restore in Freq state file ");
    		}
        	LOG.info(" Nothing to restore in Freq state file ");
    		return;
    	}
    	try
    	{
	        //Restore state into freq state file
	        State state = book.getState();
	        if(state != null){
		        // When no local position was translated, any existing "lpr" object is removed from
		        // the state. A missing "updated_lpr" only skips the write and removes nothing.
		        if(lprValues.containsKey("lpr"))
		        {
		        	state.putObject(buildLpr(book));
		        }else{
			    	DataStoreObject lprObject = state.getObject("lpr");
			    	if(lprObject != null)
		        		state.removeObject(lprObject);	
		        }
		        if(lprValues.containsKey("updated_lpr"))
		        {
			    	state.putObject(buildUpdatedLpr(book));
		        }		        	
		        // One save persists both changes together. A null state skips the writes, but the
		        // cache is still dropped below.
		        state.save();
	    		if(Log.isDebugEnabled())
	    		{
	    			LOG.logInfo(STATUS_LOG_MESSAGE,
		     				     new String[]{cdeKey, cdeType}
		     				      , " Restoration of prefs to freq state completed ");
	    		}
	        }
    	}
    	catch(Exception e)
    	{
    		if(Log.isDebugEnabled())
			{
    			LOG.logException(EXCEPTION_LOG_MESSAGE,
    					new String[]{cdeKey, cdeType}, "Exception restoring book prefs to Freq state file", e);
			}
    		LOG.error("Exception restoring book prefs to Freq state file");
    	}
    	// The cache is cleared and dropped on every path past the first check, even after an
    	// exception, so a migration is restored at most once.
    	lprValues.clear();
    	lprValues = null;
    }

    @Override
    public void onRestoreState(Book book)
    {
        restoreState(book);
    }

    /** Books are opened with the current profile's sidecar key, so that profile's sidecars are read. */
    private static String currentSidecarKey() {
        // With no current profile, openBook receives a null sidecar key.
        final com.amazon.kindle.profile.Profile profile = ProfileManager.getInstance().getCurrentProfile();
        return profile == null ? null : profile.getSidecarKey();
    }
}
