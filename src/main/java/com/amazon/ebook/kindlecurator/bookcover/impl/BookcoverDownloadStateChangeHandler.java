/*
 * Reacts to download-state changes and ignores everything except COMPLETED, and then only while
 * the feature is supported and enabled. For a completed download it submits a background task to
 * the shared ThreadPool. That task persists the cover image through BookCoverHandler, but only if
 * the cached item's image file is missing and the completed key equals the current book's cache
 * key. The cache key is built by buildCacheKey from the cde key and type. onDownloadStateChanged
 * returns false on every path.
 */
package com.amazon.ebook.kindlecurator.bookcover.impl;

import com.amazon.ebook.booklet.reader.sdk.ReaderSDK;
import com.amazon.ebook.booklet.reader.sdk.content.Book;
import com.amazon.ebook.booklet.reader.sdk.todo.DownloadStateChangeHandler;
import com.amazon.ebook.booklet.reader.sdk.todo.DownloadStateEnum;
import com.amazon.ebook.kindlecurator.Exceptions.BookCoverException;
import com.amazon.ebook.kindlecurator.bookcover.BookCoverItem;
import com.amazon.ebook.kindlecurator.bookcover.BookCoverManager;
import com.amazon.ebook.pl.util.StringUtils;
import com.amazon.ebook.util.log.Log;
import com.amazon.ebook.util.thread.ThreadPool;
import com.amazon.kindle.apps.util.FileUtils;
import com.amazon.kindle.reader.commons.exception.EventInvalidException;
import com.amazon.kindle.restricted.runtime.Framework;

import java.util.Objects;

/**
 * This handler is invoked on change of download state. When a download completes for the
 * currently opened book and no cover image exists yet, it asks the BookCoverHandler to
 * persist the book cover image.
 * This handles the scenario where the book is still downloading when it is opened,
 * so that the cover image is persisted once the download is complete
 */

public class BookcoverDownloadStateChangeHandler implements DownloadStateChangeHandler{
	private static final String THREAD_NAME = "PersistBookCoverImage";
	private static final Log LOG = Log.getLogger(BookcoverDownloadStateChangeHandler.class.getSimpleName());
	private BookCoverHandler coverHandler;

	public BookcoverDownloadStateChangeHandler(BookCoverHandler coverHandler){
		this.coverHandler = coverHandler;
	}

	@Override
	public boolean onDownloadStateChanged(final DownloadStateEnum oldState,final DownloadStateEnum newState,final String cdeKey) throws EventInvalidException {
		LOG.debug(String.format("state changed from %s to %s",oldState,newState));
		if(newState != DownloadStateEnum.COMPLETED){
			return false;
		}

		final BookCoverManager coverManager = BookCoverManagerImpl.getInstance();
		// Both the feature-support check and the user's enabled setting must pass before any work
		// is queued.
		final boolean isFeatureSupported = Objects.nonNull(coverManager) && coverManager.isFeatureSupported() && coverManager.isCoverEnabled();

		if(!isFeatureSupported){
			return false;
		}

		// The file check and the image persistence run on a pool thread rather than on the thread
		// that delivered the state change.
		ThreadPool.getInstance().submit(new Runnable() {
			@Override
			public void run() {
				try {
					refreshCoverImage(cdeKey, coverManager);
				} catch (BookCoverException e) {
					LOG.error("Exception in updating the book cover image", e);
				}
			}
		}, THREAD_NAME);
		return false;
	}

	private void refreshCoverImage(String key, BookCoverManager coverManager) throws BookCoverException{
		final ReaderSDK readerSDK = Framework.getService(ReaderSDK.class);
		if(Objects.isNull(coverManager) || Objects.isNull(readerSDK)){
			LOG.warning("Either BookCoverManager or ReaderSDK was null");
			return;
		}
		Book book = readerSDK.getCurrentBook();
		// Passing false returns the manager's cached item without rebuilding it or running its
		// checks.
		BookCoverItem item = coverManager.getBookCoverItem(false);
		// A null item counts as a missing image, so the image is persisted.
		boolean isImageExist = Objects.nonNull(item) && FileUtils.fileExists(item.getImagePath());
		
		if (!isImageExist && isKeyMatching(key, book)){
			LOG.info("The book cover image will be refreshed");
			coverHandler.persistCoverImage();
		}
	}

	/**
	 * Matches when the completed download's key equals the cache key built from the current book's
	 * metadata; a null key, book, metadata or metadata cde key gives false.
	 */
	private boolean isKeyMatching(String key, Book book){
		if(Objects.nonNull(key) && Objects.nonNull(book) && Objects.nonNull(book.getMetadata())){
			String newCdeKey = book.getMetadata().getCdeKey();
			String newCdeType = book.getMetadata().getCdeType();
			return Objects.nonNull(newCdeKey) && key.equals(buildCacheKey(newCdeKey, newCdeType));
		}
		return false;
	}

	public static final char KEY_SEPARATOR = '_';
	/**
	 * Joins the key and the type with the separator. Example: "B1" and "EBOK" give "B1_EBOK",
	 * while a null or empty type gives "B1_". A null or empty cde key throws
	 * IllegalArgumentException.
	 */
	public static String buildCacheKey(final String cdeKey, final String cdeType) {
		if (StringUtils.isNullOrEmpty(cdeKey)) {
			throw new IllegalArgumentException("Key cannot be null or empty");
		}

		final StringBuffer b = new StringBuffer(cdeKey);
		b.append(KEY_SEPARATOR);

		if (StringUtils.isNullOrEmpty(cdeType)) {
			return b.toString();
		}

		b.append(cdeType);
		return b.toString();
	}
}
