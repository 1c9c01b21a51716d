/*
 * Handles notice of a downloaded sidecar: anything that is not an X-Ray sidecar is dropped at
 * once. When the event names a directory and a file name can be built, it logs the file size as a
 * metric and saves preview data for the ASIN, whatever book is open. Only if the ASIN matches the
 * open book's ASIN does it then queue, on the reader's event thread, a call that tells the sidecar
 * database listeners about the current book.
 */
package com.amazon.ebook.booklet.reader.plugin.xray.plugin;

import com.amazon.ebook.booklet.reader.plugin.xray.Xray;
import com.amazon.ebook.booklet.reader.plugin.xray.db.SidecarDatabaseManager;
import com.amazon.ebook.booklet.reader.plugin.xray.db.XrayPreviewDataManager;
import com.amazon.ebook.booklet.reader.plugin.xray.util.MetricUtil;
import com.amazon.ebook.booklet.reader.sdk.content.Book;
import com.amazon.ebook.booklet.reader.sdk.content.BookMetadata;
import com.amazon.ebook.booklet.reader.sdk.content.handler.SidecarDownloadCompleteHandler;
import com.amazon.ebook.booklet.reader.utils.file.XRAYFileUtil;
import com.amazon.ebook.util.log.Log;
import com.amazon.ebook.util.text.StringUtil;
import com.amazon.kindle.apps.util.sidecar.AcxSidecarAccess;
import com.amazon.kindle.apps.util.sidecar.AcxSidecarDownloadedListenerV2;

import java.io.File;

public class XraySidecarArrivedListener implements AcxSidecarDownloadedListenerV2 {
    private static final Log LOG = Log.getLogger("XraySidecarArrivedListener");
    
    @Override
    public void onSidecarAvailable(String sidecarType, String guid, String soughtAsin, SidecarDownloadCompleteHandler.SidecarDownloadEvent event) {
    	
    	if (Log.isDebugEnabled()) {
    		LOG.debug("onSidecarAvailable");
    	}
    	
    	// Returning here skips both the saving and the listener notification below.
    	if (!XRAYFileUtil.isXraySidecar(sidecarType, guid)) {
    		return;
    	}
    	
    	// record the downloaded sidecar when the event carries its directory
    	if (event != null && !StringUtil.isEmpty(event.getSidecarDirectory())) {
    		String fileName = AcxSidecarAccess.getSidecarFileName(soughtAsin, sidecarType, guid);
    		// An empty file name skips only the saving; the current-book check further down still
    		// runs.
    		if (!StringUtil.isEmpty(fileName)) {
    			// path of downloaded file
    			File xrayFile = new File(event.getSidecarDirectory(), fileName);
    			// log the sidecar
    			if (Log.isDebugEnabled()) {
    				LOG.debug("Received xray sidecar for: " + soughtAsin);
    			}
    			// Only the debug line above carries the ASIN; this info line always prints the
    			// same text.
    			LOG.info("Received xray sidecar for asin ");
    			// log metrics
    			if (xrayFile.isFile()) {
    				// The size metric needs an existing regular file, but saving below goes ahead
    				// even when the file is missing.
    				MetricUtil.getInstance().logMetricLong("XraySidecarArrived", "SidecarSizeBytes", xrayFile.length()); 
    			}
    			// save data
    			XrayPreviewDataManager dataManager = XrayPreviewDataManager.getInstance();
    			// persist the data regardless of the type of the book
    			dataManager.savePreviewData(soughtAsin, event.getGuid(), event.getSidecarDirectory(), xrayFile.getAbsolutePath());
    		}
    	}
    	
    	// check if its current book
    	if (!isCurrentBook(soughtAsin)) {
    		if (Log.isDebugEnabled()) {
    			LOG.debug("Sidecar available is not current book, ignoring");
    		}
    		return;
    	}
    	
    	if(Log.isDebugEnabled()) {
			LOG.debug("Received Xray sidecar for current ASIN");
		}   	
    	
        // notify the sidecar listeners on the event thread
        Xray.readerSdk.invokeLater(new Runnable() {
        	// The task reads the current book again when it runs instead of reusing the one just
        	// checked.
        	public void run() {
        		SidecarDatabaseManager.getInstance().notifyListeners(Xray.readerSdk.getCurrentBook());
        	}
        });
    }
    

    /**
     * Returns false when there is no book, no metadata or a null ASIN; otherwise the match is an
     * exact, case-sensitive equals, so a null soughtAsin gives false.
     */
    private boolean isCurrentBook(String soughtAsin) {
		Book currentBook = Xray.readerSdk.getCurrentBook();
    	if (currentBook == null) {
        	return false;
    	}
    	
    	BookMetadata currentBookMetadata = currentBook.getMetadata();
    	if (currentBookMetadata == null) {
            return false;
        }
    	
        String asin = currentBookMetadata.getASIN();
        if (asin != null && asin.equals(soughtAsin)) {
            return true;
        }
        return false;
	}
}
