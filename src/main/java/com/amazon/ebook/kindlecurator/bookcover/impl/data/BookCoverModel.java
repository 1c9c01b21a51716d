package com.amazon.ebook.kindlecurator.bookcover.impl.data;

import com.amazon.ebook.booklet.reader.sdk.ReaderSDK;
import com.amazon.ebook.booklet.reader.sdk.content.Book;
import com.amazon.ebook.kindlecurator.Exceptions.BookCoverException;
import com.amazon.ebook.kindlecurator.bookcover.BookCoverItem;
import com.amazon.ebook.kindlecurator.bookcover.BookCoverTemplate;
import com.amazon.ebook.kindlecurator.bookcover.BookStateEnum;
import com.amazon.ebook.kindlecurator.bookcover.impl.BookCoverItemImpl;
import com.amazon.ebook.kindlecurator.constants.BookCoverConstants;
import com.amazon.ebook.kindlecurator.util.BookCoverUtils;
import com.amazon.ebook.kindlecurator.util.DirUtils;
import com.amazon.ebook.pl.util.StringUtils;
import com.amazon.ebook.util.file.FileSystemUtil;
import com.amazon.ebook.util.log.Log;
import com.amazon.ebook.util.text.LString;
import com.amazon.ebook.util.text.StringUtil;
import com.amazon.kindle.apps.util.ContentUtils;
import com.amazon.kindle.content.catalog.CatalogEntry;
import com.amazon.kindle.content.catalog.CatalogItem;
import com.amazon.kindle.content.catalog.Credit;
import com.amazon.kindle.restricted.runtime.Framework;

import java.awt.Dimension;
import java.io.File;
import java.util.Arrays;
import java.util.ResourceBundle;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * This class encapsulate all the varies pieces necessary to build a BookCoverItem
 */
public class BookCoverModel {
	private static final Log LOG = Log.getLogger("BookCoverModel");

	private String cdeKey;
	private String cdeType;

	private String bookPath;
	private String title;
	private String authors;
	
	private CatalogEntry catalogEntry;
	private String uuid;
	
	// For cover image generation
	private final ExecutorService executor = Executors.newCachedThreadPool();
	
	private BookStateEnum bookState;

	/** Create an empty Book Cover Model */
	public BookCoverModel() {
		// nothing
	}

	/**
	 * Create a Book Cover model for a book that's open
	 * @param book
	 */
	public BookCoverModel(Book book) {
		this();
		// Without CDE info, cdeKey and cdeType stay null, and isCatalogItemValid then rejects the
		// model because cdeType is null.
		if (book.getCdeInfo() != null) {
			this.cdeKey = book.getCdeInfo().getCdeKey();
			this.cdeType = book.getCdeInfo().getCdeType();
		}
		this.bookPath = book.getPath();
		//info for cover generation
		this.catalogEntry = BookCoverUtils.getCatalogEntryByBookPath(this.bookPath);
		// If no catalog entry matches the path, uuid stays null and getFileName writes "null" in
		// its place.
		if (this.catalogEntry != null) this.uuid = this.catalogEntry.getUUID().toString();
		this.bookState = BookStateEnum.BOOK_OPEN;
	}

	/**
	 * Create a Book Cover model for a book that is closed
	 * @param cdeKey The CDEKey of the book we want to create a cover for
	 */
	public BookCoverModel(String cdeKey) {
		this(cdeKey, false);
	}

	/**
	 * air is stored as the CDE key and isbn is passed unchanged to the catalog lookup. If no entry
	 * is found, bookState stays null and no image is ever generated.
	 */
	public BookCoverModel(String air, boolean isbn) {
		this();
	    this.cdeKey = air;

	    //info for cover generation
	    this.catalogEntry = BookCoverUtils.getCatalogEntryByCdeKey(this.cdeKey, isbn);
	    if (this.catalogEntry != null) {
		      // This cast assumes every entry returned here is a CatalogItem; any other kind
		      // throws ClassCastException.
		      this.cdeType = ((CatalogItem) catalogEntry).getCDEType();
		      this.bookPath = catalogEntry.getLocation();
		      this.uuid = catalogEntry.getUUID().toString();
		      // The AUDI and AUSP types mark audio items, which get no generated image. Every
		      // other type, including a null or empty one, counts as a closed book.
		      this.bookState = (!com.amazon.ebook.pl.util.StringUtils.isNullOrEmpty(this.cdeType)) && 
		    	        (("AUDI".equals(this.cdeType)) || ("AUSP".equals(this.cdeType))) ? 
		        BookStateEnum.AUDI : 
		        BookStateEnum.BOOK_CLOSE;
	    }
	}

	// For book cover name
	public String getCdeKey() {
		return this.cdeKey;
	}

	/**
	 * Null fields are written as "null". For example, uuid "u", cdeKey "k" and cdeType "EBOK" give
	 * "u_k_EBOK.jpg".
	 */
	public String getFileName() {
		return uuid + BookCoverConstants.SEPARATOR + cdeKey + BookCoverConstants.SEPARATOR + cdeType + BookCoverConstants.JPG_EXTENSION;
	}

	public String getUUID() { return getUuid(); }

	public String getUuid() {
		return this.uuid;
	}

	/** The book was opened or closed: later cover images are made from the open book or from its file. */
	public void onBookStateChanged(BookStateEnum state) {
		this.bookState = state;
	}

	public String getCdeType() {
		return this.cdeType;
	}

	/**
	 * Tasks already queued still run, but any later saveCoverImage call is rejected by the
	 * executor with RejectedExecutionException.
	 */
	public void shutdownExecutor() {
		if(this.executor != null) this.executor.shutdown();
	}

	/** Frees the model: its cover generation executor is shut down. */
	public void release() { shutdownExecutor(); }

	// For cover image generation
	private void saveCoverImage(final String directory, final String fileName, final Dimension size) {
		
		if (BookStateEnum.AUDI == this.bookState) {
			return; //skip
		} else {
			// Create real book cover
			final ReaderSDK readerSdk = Framework.getService(ReaderSDK.class);
			if (null != readerSdk) {
				// Generation is asynchronous, so createCoverItem returns before the image file
				// exists. If the ReaderSDK service is absent, no image is made and no error is
				// raised.
				executor.execute(new Runnable() {
					public void run() {
						LOG.info("Requested to save Book cover image");
						// An open book uses the reader's current book and needs no path; a closed
						// book passes bookPath explicitly.
						if (BookStateEnum.BOOK_OPEN == BookCoverModel.this.bookState) readerSdk.generateCoverImage(fileName, directory, size);
						else if (BookStateEnum.BOOK_CLOSE == BookCoverModel.this.bookState) readerSdk.generateCoverImageForBook(bookPath, fileName, directory, size);  
				  }
				});
			}
		}
	}

	/**
	 * These items never get a cover, and createCoverItem returns null for them instead of
	 * throwing.
	 */
	private boolean isCatalogItemValid() {
		// Check the item fetched from the Library
		if ((catalogEntry == null) || (cdeType == null)
				|| ("PDOC".equals(cdeType))
				|| (catalogEntry.getOriginType() == 10)
				|| ("Entry:Item:Dictionary".equals(catalogEntry.getEntryType()))) {
			LOG.error("Invalid Catalog item for book cover to be shown - "+cdeKey);
			return false;
		}
		return true;
	}

	/**
	 * Generate a BookCoverItem
	 * @return Actual book cover
	 * @throws BookCoverException 
	 */
	public BookCoverItem createCoverItem() throws BookCoverException {

		if (!isCatalogItemValid()) {
			return null;
		}

		// Check for directory BookCovers
		String directory = BookCoverUtils.getBookCoversDirectory();
		// The directory is created if missing and emptied on every call, so the previous cover
		// image is deleted before the new one is requested.
		if (!DirUtils.ensureDirectory(new File(directory)) || 
				!FileSystemUtil.clearDirectory(new File(directory))) {
			throw new BookCoverException("Cover Image directory not exists or unable to clear files in the directory");
		}

		String fileName = getFileName();
		
		if (fileName == null) throw new BookCoverException("Invalid Book Item while getting the cover image name");
		
		// The bundle must hold a Dimension under this key. A missing bundle or key throws
		// MissingResourceException, and any other type throws ClassCastException.
		Dimension size = (Dimension) ResourceBundle.getBundle(BookCoverConstants.RESOURCE_BUNDLE_NAME).
				getObject("book.cover.small.size");
		
		// The item's image path below must be built from the same directory and fileName passed
		// here.
		saveCoverImage(directory, fileName, size);
		
		// Add cururrent data from the catalogEntry
		if (catalogEntry != null) {
			// Only the first title is shown; title stays null when there is none.
			LString[] ls = catalogEntry.getTitles();
			if ((ls != null) && (ls.length > 0) && (ls[0] != null)) {
				title = ContentUtils.toDisplayString(ls[0]);
			}
			Credit[] credits = catalogEntry.getCredits();
			if ((credits != null) && (credits.length > 0) && (credits[0] != null)) {
				// Every ";" in the joined credits becomes ", ", so "A;B" is shown as "A, B".
				authors = StringUtil.replace(ContentUtils.joinCredits(Arrays.asList(credits)), ";", ", ");
			}
			LOG.info("Cached catalog info for Book cover");
		}

		// Build book cover item
		return new BookCoverItemImpl.BookCoverItemBuilder()
				.setUuid(this.uuid).setCdeKey(this.cdeKey)
				.setImagePath(directory + fileName).setImageSize(size)
				.setBookTitle(this.title).setBookAuthor(this.authors)
				.build();
	}

	public BookCoverItem getBookCoverItem() throws BookCoverException { return createCoverItem(); }

	/** Saves the cover image of the model's book (the open book, or the closed one's file). */
	public void persistImage() throws BookCoverException {
		createCoverItem();
	}

	/** The cover shown when no book cover applies. */
	public BookCoverItem createDefaultCoverItem() {
		return new BookCoverItemImpl.BookCoverItemBuilder().setBookCoverTemplate(BookCoverTemplate.DEFAULT).build();
	}

	/** The cover shown for a book whose cover cannot be made. */
	public BookCoverItem createUnsupportedCoverItem() {
		return new BookCoverItemImpl.BookCoverItemBuilder()
				.setBookCoverTemplate(BookCoverTemplate.DEFAULT_UNSUPPORTED_BOOK_TEMPLATE).build();
	}

	/** A cover that shows the book's title and authors as text. */
	public BookCoverItem createTextCoverItem(String bookTitle, String bookAuthors) {
		return new BookCoverItemImpl.BookCoverItemBuilder().setBookTitle(bookTitle).setBookAuthor(bookAuthors)
				.setBookCoverTemplate(BookCoverTemplate.TEXT_TEMPLATE).build();
	}
}
