package com.amazon.ebook.booklet.reader.plugin.pagenumbers;

import com.amazon.ebook.booklet.reader.readingstreams.ReadingStreamsIdentifiers;
import com.amazon.ebook.booklet.reader.sdk.BookException;
import com.amazon.ebook.booklet.reader.sdk.ReaderContentSDK;
import com.amazon.ebook.booklet.reader.sdk.ReaderPlugin;
import com.amazon.ebook.booklet.reader.sdk.ReaderSDK;
import com.amazon.ebook.booklet.reader.sdk.content.Book;
import com.amazon.ebook.booklet.reader.sdk.content.BookMetadata;
import com.amazon.ebook.booklet.reader.sdk.content.ByteOffsetBasedPosition;
import com.amazon.ebook.booklet.reader.sdk.content.PageNumberManager;
import com.amazon.ebook.booklet.reader.sdk.content.util.DataStoreFactory;
import com.amazon.ebook.booklet.reader.sdk.content.util.DataStoreObject;
import com.amazon.ebook.booklet.reader.sdk.content.util.InvalidSideCarFileException;
import com.amazon.ebook.booklet.reader.sdk.content.util.State;
import com.amazon.ebook.booklet.reader.sdk.event.ReadingEventHandler;
import com.amazon.ebook.booklet.reader.utils.ArrayUtils;
import com.amazon.ebook.util.log.Log;
import com.amazon.ebook.util.log.PerformanceLog;
import com.amazon.kindle.reader.commons.events.CloseBookHandler;
import com.amazon.kindle.reader.commons.events.EventHandler;
import com.amazon.kindle.reader.commons.events.ShownBookHandler;
import com.amazon.kindle.reader.commons.interfaces.IBook;
import com.amazon.kindle.readingstreams.common.ReadingStreamsService;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;

public class PageNumberManagerImpl extends ReaderPlugin implements PageNumberManager, DataStoreFactory, 
		ReadingEventHandler, CloseBookHandler<Book>, ShownBookHandler<Book> {
	/**
	 * Logs under the PageNumberPlugin tag.
	 */
	private static final Log LOG = Log.getLogger("PageNumberPlugin");

	public static final String CDE_TYPE = "APNX";
	public static final String FILE_EXTENSION = "apnx";
	
	private ReaderSDK readerSdk;
	/**
	 * One shared empty provider; an identity check against it tells that a load failed.
	 */
	private static final PageNumberManager NO_PROVIDER = new BookNotFoundPageNumberProvider();
	/**
	 * Null when no book is loaded. Methods that do not check for null will throw
	 * NullPointerException if called then.
	 */
	private PageNumberManager provider;

	public String getName() {
		return "page_numbers";
	}

	/* (non-Javadoc)
	 * @see com.amazon.ebook.booklet.reader.sdk.ReaderPlugin#start(com.amazon.ebook.booklet.reader.sdk.ReaderSDK)
	 */
	protected void start(ReaderSDK readerSDK) throws BookException {
		this.readerSdk = readerSDK;
		// clear any stale provider reference
		this.provider = null; 
		// add handlers to help track page numbers
		this.readerSdk.getEventManager().addEventHandler((EventHandler) this);
		this.readerSdk.getEventManager().addReadingEventHandler(this);
	}

	/* (non-Javadoc)
	 * @see com.amazon.ebook.booklet.reader.sdk.ReaderPlugin#startContent(com.amazon.ebook.booklet.reader.sdk.ReaderContentSDK)
	 */
	protected void startContent(ReaderContentSDK readerContentSDK) throws BookException {
	}

	/* (non-Javadoc)
	 * @see com.amazon.ebook.booklet.reader.sdk.ReaderPlugin#shutdown()
	 */
	protected void shutdown() {
		this.provider = null;
		this.readerSdk.getEventManager().removeEventHandler((EventHandler) this);
		this.readerSdk.getEventManager().removeReadingEventHandler(this);
	}

	/* (non-Javadoc)
	 * @see com.amazon.ebook.booklet.reader.sdk.ReaderPlugin#shutdownContent()
	 */
	protected void shutdownContent() {
	}

	/*
	 * Loads the page number provider for the book. The book's own manager is used if it has one.
	 * Otherwise, if an APNX file exists next to the book, its data is loaded and stored in the
	 * book sidecar; if not, the page number data already in the book sidecar is used.
	 * Falls back to the empty provider when no page number data is found.
	 */
	public void loadBookProvider(Book cb) {
		// A manager from the book itself takes priority, and no sidecar is read.
		PageNumberManager pnManager = cb.getPageNumberManager();
		if (pnManager != null) {
			this.provider = pnManager;
			return;
		}
		State sidecar = null;
		SidecarData pageNumberSidecar = null;
		try {
			sidecar = cb.getRarelyUpdatedSidecar();
		}
		catch (InvalidSideCarFileException ise) {
			LOG.error("Failed to load book sidecar file.", ise);
			try {
				// The read is tried a second time after a failure; if that also fails, the empty
				// provider is used.
				sidecar = cb.getRarelyUpdatedSidecar();
			} catch (InvalidSideCarFileException e) {
				LOG.error("Could not create rarely updated sidecar.", e);
				this.provider = NO_PROVIDER;
				return;
			}
		}
		// The page number entry stored in the sidecar under getKey(); it may be null.
		pageNumberSidecar = (SidecarData) sidecar.getObject(getKey());
		File legacyProviderFile = null;
		try {
			legacyProviderFile = new File(getSidecarPath(cb));
		}
		catch (IOException ioe) {
			LOG.error("Failed to find Page Numbers sidecar file", ioe);
		}
		// A separate APNX file next to the book takes priority over the stored entry and replaces
		// it.
		if (legacyProviderFile == null || !legacyProviderFile.exists()) {
			// legacy provider file doesn't exist
			if (pageNumberSidecar != null) {
				// pageNumberSidecar exists, so we want to provide that
				if (this.provider == null) {
					// Only a SidecarPageNumberProvider is created here, because the cast below
					// needs that type. If the provider is already set to another type, the cast
					// throws.
					this.provider = createSidecarProvider();
				}
				((SidecarPageNumberProvider)this.provider).setSidecar(pageNumberSidecar);
			}
		}
		else {
			// legacy provider file exists
			this.provider = loadSidecarProvider(cb);
			// An identity check: a failed or empty load hands back the shared NO_PROVIDER.
			if (provider == NO_PROVIDER) {
				LOG.warning("loadProvider failed to get a Page Number Provider, page numbers was probably revoked.");
				return;
			}
			// grab the sideCar representation
			SidecarData pageInformationSidecar = ((SidecarPageNumberProvider)this.provider).getSidecar();
			if (pageInformationSidecar != null) {
				if (pageNumberSidecar != null) {
					// replace the existing page number entry
					sidecar.removeObject(pageNumberSidecar);
				}
				sidecar.addObject(pageInformationSidecar);
				try {
					// If the write fails, the new provider stays in use for this session; only the
					// write back is lost.
					sidecar.write(true); // write out the sidecar.
				} catch (IOException e) {
					LOG.error("Failed to writeback new sidecar with PageNumbers, not deleting legacy file");
				}
			}
			else {
				// pageInformationSidecar has failed to ever be set,
				this.provider = NO_PROVIDER;
			}
		}
		// Every path that gets this far ends with a provider that is not null.
		if (this.provider == null) {
			// no page number data was found, use the empty provider
			this.provider = NO_PROVIDER;
		}
	}
	
	/**
	 * Returns the path of the book's page number sidecar file. It does not check if the file exists.
	 * It is the caller's responsibility to check for file existence.
	 * @param cb
	 * @return
	 * @throws IOException
	 */
	private static String getSidecarPath(Book cb) throws IOException {
		// For example, this yields the book's sidecar path with the suffix .apnx.
		return cb.getSidecarFilePath("." + FILE_EXTENSION);
	}

	private SidecarPageNumberProvider createSidecarProvider() {
		return new SidecarPageNumberProvider();
	}
	
	/**
	 * Construct and return a PageNumberManager using the Sidecar File of the current book
	 * currentBook.
	 * 
	 * @return PageNumberManager instance constructed using the sidecar file or a provider that 
	 * does nothing (NO_PROVIDER)
	 */
	private PageNumberManager loadSidecarProvider(Book currentBook) {
		SidecarPageNumberProvider providerToReturn = null;
		// Time the provider load.
		PerformanceLog.startTimer("APNX_loadProvider");
		
		try {
			if (currentBook != null) {
				// f can never be null after new, so sidecar is always the absolute path.
				File f = new File(getSidecarPath(currentBook));
				String sidecar = (f == null ? null : f.getAbsolutePath());
				SidecarData tempSidecar = SidecarPageNumberProvider.loadSidecar(sidecar); 
				SidecarPageNumberProvider tempProvider = createSidecarProvider();
				tempProvider.setSidecar(tempSidecar);
				// A provider without page numbers is dropped, so the caller gets NO_PROVIDER.
				if (tempProvider.hasPageNumbers()) {
					providerToReturn = tempProvider;
				}						
			}
			
		} catch (Exception e) { 
			LOG.error("Unexpected error loading page number sidecar", e);
		}
			
		// Stops the timer on every path, because the catch above swallows exceptions.
		PerformanceLog.stopTimer("APNX_loadProvider");
		return providerToReturn == null ? NO_PROVIDER : providerToReturn;
	}

	/* (non-Javadoc)
	 * @see com.amazon.ebook.booklet.reader.sdk.content.util.DataStoreFactory#createDataStoreObject(java.lang.Object)
	 */
	@Override
	public DataStoreObject createDataStoreObject(Object arg0) {
		return new SidecarData();
	}

	/* (non-Javadoc)
	 * @see com.amazon.ebook.booklet.reader.sdk.content.util.DataStoreFactory#getKey()
	 */
	@Override
	public String getKey() {
		// The sidecar key under which page number data is stored and found in loadBookProvider.
		return "apnx.key";
	}

	/* (non-Javadoc)
	 * @see com.amazon.ebook.booklet.reader.sdk.content.util.DataStoreFactory#getDataMap()
	 */
	public HashMap getDataMap() {
		return null;
	}

	/* (non-Javadoc)
	 * @see com.amazon.ebook.booklet.reader.sdk.content.util.DataStoreFactory#setDataMap(java.util.HashMap)
	 */
	@Override
	public void setDataMap(HashMap pageNumberData) {
	}

	public void loadPageNumbers(Book book) { loadBookProvider(book); }

	public void reset() { clearProvider(); }

	public void clearProvider() {
		this.provider = null;
	}

	public void unloadBook(Book book, boolean autoTurned) {
		clearProvider();
	}

	/* (non-Javadoc)
	 * @see com.amazon.ebook.booklet.reader.sdk.content.PageNumberManager#getMaxPageLabel()
	 */
	@Override
	public String getMaxPageLabel() {
		if (this.provider != null)
			return this.provider.getMaxPageLabel();
		LOG.warning("Tried to get maxPageLabel without a PageNumberProvider, book is probably closed.");
		// Returns null, not an empty string, when no book is loaded; NO_PROVIDER returns an empty
		// string.
		return null;
	}

	/* (non-Javadoc)
	 * @see com.amazon.ebook.booklet.reader.sdk.content.PageNumberManager#getPageBreakPositionsInSpan(com.amazon.ebook.booklet.reader.sdk.content.ByteOffsetBasedPosition, com.amazon.ebook.booklet.reader.sdk.content.ByteOffsetBasedPosition)
	 */
	@Override
	public int[] getPageBreakPositionsInSpan(ByteOffsetBasedPosition startPosition, ByteOffsetBasedPosition endPosition) {
		// No null check here: calling this with no provider loaded throws NullPointerException.
		return this.provider.getPageBreakPositionsInSpan(startPosition, endPosition);
	}

	/* (non-Javadoc)
	 * @see com.amazon.ebook.booklet.reader.sdk.content.PageNumberManager#getPageLabelForFirstPosition(com.amazon.ebook.booklet.reader.sdk.content.ByteOffsetBasedPosition)
	 */
	@Override
	public String getPageLabelForFirstPosition(ByteOffsetBasedPosition position) {
		return this.provider.getPageLabelForFirstPosition(position);
	}

	/* (non-Javadoc)
	 * @see com.amazon.ebook.booklet.reader.sdk.content.PageNumberManager#getPageLabelForLastPosition(com.amazon.ebook.booklet.reader.sdk.content.ByteOffsetBasedPosition)
	 */
	@Override
	public String getPageLabelForLastPosition(ByteOffsetBasedPosition position) {
		return this.provider.getPageLabelForLastPosition(position);
	}

	/* (non-Javadoc)
	 * @see com.amazon.ebook.booklet.reader.sdk.content.PageNumberManager#getPageLabelPairInSpan(com.amazon.ebook.booklet.reader.sdk.content.ByteOffsetBasedPosition, com.amazon.ebook.booklet.reader.sdk.content.ByteOffsetBasedPosition)
	 */
	@Override
	public String[] getPageLabelPairInSpan(ByteOffsetBasedPosition firstPosition, ByteOffsetBasedPosition lastPosition) {
		return this.provider.getPageLabelPairInSpan(firstPosition, lastPosition);
	}

	/* (non-Javadoc)
	 * @see com.amazon.ebook.booklet.reader.sdk.content.PageNumberManager#getDefaultPageLabel()
	 */
	@Override
	public String getDefaultPageLabel() {
		return this.provider.getDefaultPageLabel();
	}

	/* (non-Javadoc)
	 * @see com.amazon.ebook.booklet.reader.sdk.content.PageNumberManager#getPositionForPageLabel(java.lang.String)
	 */
	@Override
	public int getPositionForPageLabel(String newPgNumber) {
		return provider.getPositionForPageLabel(newPgNumber);
	}

	/* (non-Javadoc)
	 * @see com.amazon.ebook.booklet.reader.sdk.content.PageNumberManager#hasPageNumbers()
	 */
	@Override
	public boolean hasPageNumbers() {
		// Safe to call after the book is closed; it then returns false.
		return (this.provider == null) ? false : this.provider.hasPageNumbers();
	}

	/* (non-Javadoc)
	 * @see com.amazon.ebook.booklet.reader.sdk.content.PageNumberManager#isEmpty()
	 */
	@Override
	public boolean isEmpty() {
		return this.provider.isEmpty();
	}

	private void publishReadingStreams(Book book) {
		// This also filters out null, since instanceof is false for null.
		if (book instanceof Book == false) {
			LOG.error("Could not publish reading streams data for a null book.");
			return;
		}

		final ReadingStreamsService readingStreams = (ReadingStreamsService)this.readerSdk.getService(ReadingStreamsService.class);
		if (readingStreams == null) {
			LOG.error("Could not get Reading Streams Service.");
			return;
		}

		final Book cb2 = book;

		Runnable r = new Runnable() {
			@Override
			public void run() {
				int bookType = cb2.getType();
				BookMetadata bm = cb2.getMetadata();
				// Eligible only for book types 0, 1 or 4 with cdeType EBOK or EBSP.
				boolean isEligible = ArrayUtils.containsInt(bookType, new int[]{0, 1, 4}) && 
					(ArrayUtils.containsString(bm.getCdeType(), new String[]{"EBOK", "EBSP"}));

				// hasPageNumbers() is read when the service runs the task, not when it is
				// submitted, so it reflects the provider at that moment.
				readingStreams.setFeatureState(ReadingStreamsIdentifiers.PAGE_NUMBERS, 
					isEligible, hasPageNumbers(), true, false);
			}
		};

		readingStreams.submit(r);
	}

	/* (non-Javadoc)
	 * @see com.amazon.ebook.booklet.reader.sdk.event.ReadingEventHandler#onReadingEvent(java.lang.Integer, java.lang.Integer)
	 */
	@Override
	public void onReadingEvent(Integer eventType, Integer eventValue) {
		// Integer values are compared with != and ==, which test identity against the int
		// constants by unboxing them.
		if (eventType != ReadingEventHandler.EVENT_TYPE_DOCUMENT) {
			return;
		}

		if (eventValue == ReadingEventHandler.DOCUMENT_OPENED ||
			eventValue == ReadingEventHandler.DOCUMENT_CHANGED ||
			eventValue == ReadingEventHandler.DOCUMENT_RELOADED) {

			publishReadingStreams(this.readerSdk.getCurrentBook());
		}
	}


	/**
	 * Event listener on the opening of a book.  Call publishReadingStreams to 
	 * notify ReadingStreams whether page numbers are available.
	 */
	public void publishBookStreams(Book book) {
		publishReadingStreams(book);
	}


	/* (non-Javadoc)
	 * @see com.amazon.ebook.booklet.reader.sdk.event.ReadingEventHandler#getHandlerPriority()
	 */
	@Override
	public int getHandlerPriority() {
		return 100;
	}

	/* (non-Javadoc)
	 * @see com.amazon.ebook.booklet.reader.sdk.event.ReadingEventHandler#getEventFilter()
	 */
	@Override
	public long getEventFilter() {
		// Returns a filter of 0.
		return 0;
	}
	
	@Override
	public String getMinPageLabel() {
		if (this.provider != null)
			return this.provider.getMinPageLabel();
		LOG.warning("Tried to get minPageLabel without a PageNumberProvider, book is probably closed.");
		return null;
	}

	@Override
	public void onBookShown(IBook iBook) {
		this.publishBookStreams((Book) iBook);
	}

	@Override
	public void onBookClosed(IBook iBook, boolean autoTurned) {
		// Closing a book clears the provider, so the methods without null checks will throw until
		// a provider is loaded again.
		this.unloadBook((Book) iBook, autoTurned);
	}

}
