package com.amazon.ebook.booklet.reader.impl;

import com.amazon.ebook.booklet.reader.sdk.BookException;
import com.amazon.ebook.booklet.reader.sdk.ReaderContentSDK;
import com.amazon.ebook.booklet.reader.sdk.ReaderPlugin;
import com.amazon.ebook.booklet.reader.sdk.ReaderSDK;
import com.amazon.ebook.booklet.reader.sdk.content.Book;
import com.amazon.ebook.booklet.reader.sdk.content.FurthestPageRead;
import com.amazon.ebook.booklet.reader.sdk.content.LastPageRead;
import com.amazon.ebook.booklet.reader.sdk.content.LprSidecarAdapter;
import com.amazon.ebook.booklet.reader.sdk.content.Position;
import com.amazon.ebook.booklet.reader.sdk.content.util.DataStoreFactory;
import com.amazon.ebook.booklet.reader.sdk.content.util.DataStoreObject;
import com.amazon.ebook.booklet.reader.sdk.content.util.InvalidSideCarFileException;
import com.amazon.ebook.booklet.reader.sdk.content.util.State;
import com.amazon.ebook.booklet.reader.sdk.event.SaveStateHandler;
import com.amazon.ebook.booklet.reader.sdk.ui.element.ScreenInfo;
import com.amazon.ebook.booklet.reader.sdk.ui.element.Viewport;
import com.amazon.ebook.util.log.Log;
import com.amazon.kindle.reader.commons.events.EventHandler;
import com.amazon.kindle.reader.commons.events.OpenBookHandler;
import com.amazon.kindle.reader.commons.exception.EventInvalidException;
import com.amazon.kindle.reader.commons.interfaces.IBook;

import java.io.IOException;
import java.util.HashMap;

/**
 * This is the interface used by the rest of the Reader Framework and internal plugins
 * to gain access to the Last Page Read API.
 */
public class LastPageReadProvider
extends ReaderPlugin
implements DataStoreFactory, SaveStateHandler, OpenBookHandler<Book>
{

    private static final Log LOG = Log.getLog("LastPageReadProvider");

    public static final String PROVIDER_NAME = "Last Page Reader Provider";

    private ReaderSDK readerSdk;

    @Override
    public DataStoreObject createDataStore(Object arg0)
    {
        return new LastPageRead(readerSdk.getReaderContext());
    }

    @Override
    public String getKey()
    {
        return "lpr";
    }

    /**
     * Saves the last page read into the frequently updated sidecar and
     * records the furthest page read as well.
     * @throws IOException on error
     */
    public void saveLastPageRead(Position tagId, Book book) throws IOException
    {
    	// The lock on the book serializes this save with ensureLastPageRead, so both do not add a
    	// LastPageRead store at the same time.
    	synchronized(book) {
	    	State st = null;
	        try {
	        	st = book.getFrequentlyUpdatedState();
	        }
	        catch (InvalidSideCarFileException sc) {
	        	LOG.error("Unable to open frequently updated sidecar during LPR save.", sc);
	        	// After the first failure the sidecar should have been recreated, so one retry is
	        	// made; if it fails again the LPR is not saved, but the furthest page read is
	        	// still written.
	        	try {
	        		// try once more to get the sidecar, now that it should have been recreated
	        		st = book.getFrequentlyUpdatedState();
	        	}
	        	catch (InvalidSideCarFileException isc) {
	        		LOG.error("Unable to create new frequently updated sidecar to save LPR.");
	        	}
	        }

	        if (st!=null)
	        {
                LastPageRead lpr = (LastPageRead) st.getDataStore(getKey());
                if (lpr == null) {
                    lpr = new LastPageRead(this.readerSdk.getReaderContext());
                    st.addDataStore(lpr);
                }
                lpr.setPosition(tagId);
	        }
        }
        // also record the furthest page read
        FurthestPageRead fpr = new FurthestPageRead(this.readerSdk.getReaderContext(), tagId);
        LprSidecarAdapter adapter = new LprSidecarAdapter(book);
        adapter.saveFurthestPageRead(fpr, false);
    }

    public String getName()
    {
        return "Last Page Reader Provider";
    }
    protected void initialize(ReaderSDK sdk) throws BookException
    {
        this.readerSdk = sdk;

        this.readerSdk.getHandlerRegistry().addDataStoreFactory((DataStoreFactory) this);
        this.readerSdk.getHandlerRegistry().addEventHandler((EventHandler) this);
    }
    protected void terminate()
    {
        this.readerSdk.getHandlerRegistry().removeDataStoreFactory((DataStoreFactory) this);
        this.readerSdk.getHandlerRegistry().removeEventHandler((EventHandler) this);
    }
    protected void onContentReady(ReaderContentSDK contentSDK) throws BookException
    {
        // unused
    }

    protected void dispose()
    {
        // unused
    }
    public HashMap getStateMap() {
		return null;
	}

	/**
	 * Every Throwable is caught, so a failed LPR save never breaks the rest of state saving.
	 */
	@Override
	public void saveState(Book instance) {
        ScreenInfo si = readerSdk.getReaderUI().getScreenInfo();
        Position tagId = null;
        if (si!=null) {
            Viewport vp = si.getViewport();
            if (vp!=null) {
                tagId = vp.getPosition();
            }
        }
        try {
        	if (tagId!=null) {
        		saveLastPageRead(tagId, instance);
        	}
        	else {
        		LOG.warning("No screenInfo found.  LPR not saved.");
        	}
        }
        catch (Throwable e) {
        	LOG.error("Error saving last page read", e);
        }
	}
	
	/**
	 * Adds a last page read entry to the book's sidecar if it has none yet.
	 */
	public void ensureLastPageRead(Book book, boolean newBook) {
        // An entry is created only when none exists, at the content's default position, so a book
        // that is opened again keeps its saved position.
        synchronized (book) {
	    	try {
	        	State st = book.getFrequentlyUpdatedState();
				if (st != null) {
					if (st.getDataStore(this.getKey()) == null) {
	                    LastPageRead lpr = new LastPageRead(this.readerSdk.getReaderContext());
	                    st.addDataStore(lpr);
	                    lpr.setPosition(readerSdk.getContent().getDefaultPosition());
	                }
				}
	        }
	        catch (InvalidSideCarFileException sc) {
	        	LOG.error("Failed to read sidecar file.", sc);
	        }
    	}
	}

	public void uploadLpr(Book book) {
		// Stores the shown page as the book's LPR; the annotation journal upload sends it.
		saveState(book);
	}

	/** Nothing to restore: the last page read lives in the book's sidecar, not in the saved state map. */
	public void restore(HashMap stateMap) {
	}
	 /**
     * On open book, make sure a last page read entry exists.
     */
	@Override
	public void onOpenBook(IBook book, boolean newBook) throws EventInvalidException {
		this.ensureLastPageRead((Book)book, newBook);
	}
}
