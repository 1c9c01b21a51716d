package com.amazon.ebook.booklet.periodicals.newspapers.ui.views.home;

import com.amazon.ebook.booklet.periodicals.common.history.SingleSourceViewHistoryHandler;
import com.amazon.ebook.booklet.periodicals.ui.PeriodicalsUI;
import com.amazon.ebook.booklet.reader.sdk.ReaderSDK;
import com.amazon.ebook.booklet.reader.sdk.TOCException;
import com.amazon.ebook.booklet.reader.sdk.content.Book;
import com.amazon.ebook.booklet.reader.sdk.content.Position;
import com.amazon.ebook.booklet.reader.sdk.content.TableOfContents;
import com.amazon.ebook.util.log.Log;

import java.util.Map;

/**
 * This class implements behavior to support landing on Periodical Home screen after using history related controls (back/forward) when the most recent view was Periodical Home screen 
 *
 */
public class PeriodicalHomeHistoryHandler extends SingleSourceViewHistoryHandler {
	private static final Log LOG = Log.getLogger(PeriodicalHomeHistoryHandler.class.getSimpleName());
	private static PeriodicalHomeHistoryHandler instance;

	/**
	 * Returns the shared history handler for the Periodical Home screen. When a different non-null SDK is passed, the handler is registered with that SDK's history manager; the handler is
	 * always registered with the given UI.
	 */
	public static PeriodicalHomeHistoryHandler getInstance(ReaderSDK readerSDK, PeriodicalsUI pUI) {
		if (instance == null) {
			instance = new PeriodicalHomeHistoryHandler();
		}
		// The SDK reference is compared first, so passing the same SDK again does not register
		// this handler a second time with its history manager.
		if ((readerSDK != null) && !readerSDK.equals(instance.readerSdk)) {
			instance.readerSdk = readerSDK;
			instance.readerSdk.getHistoryManager().addHistoryHandler(instance);
		}
		// The UI is replaced and re-registered on every call, even when the SDK is unchanged or
		// null; pUI must not be null.
		instance.periodicalsUI = pUI;
		pUI.setHistoryHandler(instance);
		return instance;
	}

	private PeriodicalHomeHistoryHandler() {
		// The handler starts with no SDK and no UI; getInstance fills both in before it is used.
		super(null, null);
	}

	// show the Periodical Home view for the restored section, then forget the entry
	@Override
	protected boolean clearEntry() {
		// Relies on applyHistory having left a section entry in viewStartEntry; the entry is
		// cleared only after the view has been shown.
		periodicalsUI.getViewManager().showHomeView(viewStartEntry);
		viewStartEntry = null;
		return true;
	}

	/**
	 * @see com.amazon.ebook.booklet.periodicals.common.history.SingleSourceViewHistoryHandler#applyHistory(java.util.Map, com.amazon.ebook.booklet.reader.sdk.content.Book)
	 */
	@Override
	protected boolean applyHistory(Map entryState, Book book) {
		// An unparsable or absent stored position fails the restore without touching
		// viewStartEntry.
		Position position = parsePosition((String)entryState.get("viewStartEntryPosition"), book);
		if (position == null) {
			return false;
		}
		TableOfContents toc = book.getTableOfContents();
		// A failed lookup still overwrites viewStartEntry, so a rejected restore leaves it null or
		// stale rather than keeping the previous value.
		viewStartEntry = toc.getEntry(position);
		if (viewStartEntry == null) {
			return false;
		} else {
			// here we adjust TOC entry so that viewStartEntry is not of article type
			if (viewStartEntry.getType().equals("article")) {
				try {
					// A position inside an article is lifted one level to its parent, because the
					// home view is laid out per section.
					viewStartEntry = toc.getParent(viewStartEntry);
				} catch (TOCException e) {
					LOG.error("Invalid data while trying to load table of content entry from position", e);
					return false;
				}
			}
			// below is just double checking of sanity
			if (viewStartEntry != null && "section".equals(viewStartEntry.getType())) {
				return true;
			}
		}
		return false;
	}
}
