package com.amazon.ebook.booklet.reader.impl.lpr;

import com.amazon.kindle.profile.Profile;
import com.amazon.ebook.booklet.reader.profile.ProfileManager;
import com.amazon.ebook.booklet.reader.sdk.BookException;
import com.amazon.ebook.booklet.reader.sdk.ReaderSDK;
import com.amazon.ebook.booklet.reader.sdk.content.Book;
import com.amazon.ebook.booklet.reader.sdk.content.LastPageRead;
import com.amazon.ebook.booklet.reader.sdk.content.LprSidecarAdapter;
import com.amazon.ebook.booklet.reader.sdk.content.UpdatedLpr;
import com.amazon.ebook.util.log.Log;
import com.amazon.ebook.util.log.LogMessage;
import com.amazon.kindle.net.CommunicationException;

import java.io.IOException;

public class ContentUpdateLprUtils {   
    private static final Log LOG = Log.getLog("ContentUpdateLprUtils");

    private static final LogMessage compatCheckMessage = new LogMessage(
            "SilentUpdateLprCompatibilityCheck",
            new String[]
                    {
                        "cdeKey",
                        "cdeType"
                    });
    private static final LogMessage compatCheckDetailMessage = new LogMessage(
            "SilentUpdateLprCompatibilityCheck",
            new String[]
                    {
                        "cdeKey",
                        "cdeType",
                        "serverLPR",
                        "deviceLPR"
                    });
    
    /**
     * Check early on to see if we can support performing a silent LPR resolve with
     * this version of the new content. This method mainly compares the old LPR and
     * server MRPR position. If they are different, we could not trust the new LPU on
     * the client side. So we don't support the silent LPR resolve on this new CDE
     * 
     * @param sdk
     * 			  the SDK instance with which to perform the aforementioned comparison.
     * @param oldBookId
     * 			  the ID of the book being updated
     * @return true if the new content appears compatible for silent LPR update; false
     * 		   otherwise.
     */
    public static boolean checkLprCompatibility(ReaderSDK sdk, String oldBookId) {
    	// The old book is opened outside the try/finally, so a failed open leaves nothing to
    	// close.
    	Book oldBook = null;
    	try {
    		// The book is opened with the current profile's sidecar key, so its own sidecars are read.
    		final Profile profile = ProfileManager.getInstance().getCurrentProfile();
    		oldBook = sdk.getContentManager().openBook(oldBookId/* book id */, profile == null ? null : profile.getSidecarKey());
    		if(oldBook == null)
    		{
    			LOG.warning("Unexpected error while opening existing book. Can't check for pending MRPRs.");
    			return false;
    		}
    	} catch (BookException e) {
    		LOG.warning("Unexpected exception while opening existing book. Can't check for pending MRPRs.", e);
    		return false;
    	}
    	// Keys come from the old book's metadata and serve both the log messages and the server
    	// fetch.
    	String cdeKey = oldBook.getMetadata().getCdeKey();
    	String cdeType = oldBook.getMetadata().getCdeType();
    	String guid = oldBook.getMetadata().getGUID();
    	
        try {
        	// A pending MRPR whose position is not close to the local LPR prevents a silent LPR update.
            UpdatedLpr pendingMrpr = new LprSidecarAdapter(oldBook).getUpdatedLpr(false);
            LastPageRead localLpr = oldBook.getLastPageRead();

            // A pending MRPR without a position does not block the update.
            if (pendingMrpr != null && pendingMrpr.getPosition() != null && (localLpr == null || !pendingMrpr.getPosition().isCloseTo(localLpr.getReadPosition()))) {
            	if (Log.isDebugEnabled()) {
                    LOG.logInfo(compatCheckMessage, new String[] {
                            cdeKey, cdeType }, "MRPR dialog pending & position is not close by");
                }
            	LOG.info("MRPR dialog pending & position is not close by");
                return false;
            }
            
            if (checkServerLprCompatibility(sdk, oldBook, cdeKey, cdeType, guid)) {
            	if (Log.isDebugEnabled()) {
                    LOG.logInfo(compatCheckMessage, new String[] {
                            cdeKey, cdeType }, "Server and local LPR are nearby!");
                }
            	LOG.info("Server and local LPR are nearby!");
            	return true;
            } else {
            	if (Log.isDebugEnabled()) {
                    LOG.logInfo(compatCheckMessage, new String[] {
                            cdeKey, cdeType }, "Server LPR compatibility check failed.");
                }
            	LOG.info("Server LPR compatibility check failed.");
            	return false;
            }

        } finally {
            // Runs on every path after a successful open, including the early return for a pending
            // MRPR.
            if (oldBook != null) {
                try {
                    oldBook.close();
                } catch (IOException e) {
                    if (Log.isDebugEnabled()) {
                        LOG.logException(compatCheckMessage, new String[] {
                                cdeKey, cdeType }, "Silent update LPR compatibility check throws IOException while closing book", e);
                    }
                    LOG.warning("IOException while closing book");
                }
            }
        }
    }
    
	/**
	 * Applies the same null and closeness rules as CULprHandler's consistency check: both absent
	 * passes, no server MRPR passes only at the start reading location, otherwise the positions
	 * must be close. Unlike CULprHandler, a failed fetch returns false at once, without retries.
	 */
	private static boolean checkServerLprCompatibility(
            ReaderSDK sdk, Book book, String cdeKey, String cdeType, String cdeguid) {

        LprJournal lprJournal = null;
        try {
        	// retrieve the LPR/MRPR position from server
        	lprJournal = LprUtil.fetchLprJournalByKeys(cdeKey, cdeType, cdeguid);
        } catch (CommunicationException e) {
            if (Log.isDebugEnabled()) {
                LOG.logException(compatCheckMessage, new String[] {
                        cdeKey, cdeType }, "Failed to retrieve LPR from server", e);
            }
            LOG.warning("Failed to retrieve LPR from server");
            return false;
        }
        LastPageRead localLpr = book.getLastPageRead();
        LastPageRead localLprMrpr = null;

        // Only the most-recent-position-read entry of the journal is compared; serverMrpr may be
        // null.
        UpdatedLpr serverMrpr = LprUtil.toUpdatedLpr(sdk, book, LprType.MOST_RECENT_POSITION_READ.selectEntry(lprJournal));
        
        // check if both are null
		if(serverMrpr == null && localLpr == null){
			if(Log.isDebugEnabled()){
				LOG.logInfo(compatCheckMessage, new String[]{cdeKey, cdeType}, "No local or server LPR. Possibly a newly purchased book.");
			}
			LOG.info("No local or server LPR. Possibly a newly purchased book.");
			return true;
			
		}else if(serverMrpr == null){
			// no server MRPR: compatible only if the local LPR is at the start reading location
			if(localLpr.getReadPosition() != null && localLpr.getReadPosition().isCloseTo(book.getStartReadingLocation())){
				if(Log.isDebugEnabled()){
					LOG.logInfo(compatCheckMessage, new String[]{cdeKey, cdeType}, "server LPR is NULL, but, local LPR is SRL. Possibly a newly purchased book.");
				}
				LOG.info("server LPR is NULL, but, local LPR is SRL. Possibly a newly purchased book.");
				return true;
			}else{
                LOG.logWarning(compatCheckMessage, new String[] {
                        cdeKey, cdeType }, "Failed to retrieve LPR from server");
                return false;
			}
		}else{
			// comparing local LPR with server MRPR
			if(serverMrpr.getPosition() != null && localLpr != null && localLpr.getReadPosition() != null) {
				// Positions only need to be close, not equal, for the update to go ahead.
				if(!serverMrpr.getPosition().isCloseTo(localLpr.getReadPosition())){
					if(Log.isDebugEnabled()){
						LOG.logInfo(compatCheckDetailMessage, new String[]{cdeKey, cdeType, serverMrpr.getPosition().toString(), localLpr.getReadPosition().toString()}, "Local LPR & server MRPR are different");
					}
					LOG.warning("Local LPR & server MRPR are different");
					return false;
				}
			}else{
				if(Log.isDebugEnabled()){
					LOG.logInfo(compatCheckMessage, new String[]{cdeKey, cdeType}, "Unable to compare local LPR & server MRPR");
				}
				LOG.warning("Unable to compare local LPR & server MRPR");
				return false;
			}
		}
		return true;
    }
}
