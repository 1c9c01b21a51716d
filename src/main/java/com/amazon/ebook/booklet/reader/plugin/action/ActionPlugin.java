/*
 * Opens and displays the book named by the request's path when an "action" header is present, then
 * runs the step that the action selects. Go To, annotation and bookmark steps are queued on the
 * SDK with invokeLater right after the book is displayed. A "search" action stays in currentAction
 * until the shown-book event arrives; handleShownBook then opens the search bar and clears the
 * field. attach registers the plugin for these events, so it must run first. execute and
 * handleShownBook share one lock over currentAction.
 */
package com.amazon.ebook.booklet.reader.plugin.action;

import com.amazon.ebook.booklet.reader.impl.gotodialog.ui.ContentsController;
import com.amazon.ebook.booklet.reader.plugin.bookmark.BookmarkController;
import com.amazon.ebook.booklet.reader.sdk.BookException;
import com.amazon.ebook.booklet.reader.sdk.ReaderContentSDK;
import com.amazon.ebook.booklet.reader.sdk.ReaderPlugin;
import com.amazon.ebook.booklet.reader.sdk.ReaderSDK;
import com.amazon.ebook.booklet.reader.sdk.content.Book;
import com.amazon.ebook.booklet.reader.sdk.ui.ReaderUI;
import com.amazon.ebook.booklet.reader.sdk.ui.ReaderUIContext;
import com.amazon.ebook.util.log.Log;
import com.amazon.kindle.booklet.BookletContext;
import com.amazon.kindle.booklet.ChromeException;
import com.amazon.kindle.booklet.ChromeHeaderBar;
import com.amazon.kindle.booklet.ChromeSearchBarRequest;
import com.amazon.kindle.reader.commons.events.EventHandler;
import com.amazon.kindle.reader.commons.events.ShownBookHandler;
import com.amazon.kindle.reader.commons.interfaces.IBook;

import java.net.URI;
import java.util.Map;

/**
 * The ActionPlugin opens a book when the request carries an "action" header parameter
 * and then shows the Go To, Annotation, Bookmark or Search chrome for that action.
 */
public class ActionPlugin extends ReaderPlugin implements ShownBookHandler<Book> {
	private static final Log LOG = Log.getLogger("ActionPlugin");
	private static final String GOTO_ACTION = "goto";
	private static final String ANNOTATION_ACTION = "annotation";
	private static final String BOOKMARK_ACTION = "bookmark";
	private static final String ACTION_SEARCH = "search";
	
	/**
	 * Header key whose value selects the action that execute runs.
	 */
	private static final String ACTION_KEY = "action";
	private ReaderSDK sdk;
	private String currentAction;
	
	public String getName() {
		return "Action";
	}

	@Override
	protected void attach(ReaderSDK sdk) throws BookException {
		this.sdk = sdk;
		// Registers for events so that onShownBook is called when a book is shown.
		sdk.getEventDispatcher().addEventHandler((EventHandler) this);
	}

	@Override
	protected void onContentReady(ReaderContentSDK contentSDK) throws BookException {
		
	}

	/**
	 * This execute method will handle the cases where actions are present.
	 * If there's no action present, the ActionPlugin does nothing.
	 */
	@Override
	public synchronized int execute(URI cdeKey, Map headers) throws BookException {
		// Kept in a field so handleShownBook can act on it after the book is shown.
		currentAction = (String) headers.get(ACTION_KEY);
		// Without an action the plugin opens nothing and returns 1 right away.
		if (currentAction == null) {
			return 1;
		}

		// The book is opened and displayed before any task is queued, so each queued task runs
		// after displayBook returns.
		openBook(cdeKey, headers);
		
		// "search" matches no branch here and stays in currentAction for handleShownBook. Any
		// other unmatched value opens the book with no further step.
		if (currentAction.equals(GOTO_ACTION)) {
			sdk.invokeLater(new GotoTask());
		} else if (currentAction.equals(ANNOTATION_ACTION)) {
			sdk.invokeLater(new OpenAnnotationTask());
		} else if (currentAction.equals(BOOKMARK_ACTION)) {
			sdk.invokeLater(new BookmarkTask());
		}

		// Every request with an action returns 8, including search and unrecognized values.
		return 8;
	}
	
	private void openBook(URI cdeKey, Map headers) throws BookException {
		Book book = null;
		// Set only after displayBook succeeds. If opening works but displaying throws, the finally
		// block closes the book and the original exception still propagates.
		boolean handedOffToSdk = false;
		try {
			book = sdk.getContentManager().openBook(cdeKey.getPath(), true);
			sdk.displayBook(book, "", null);
			handedOffToSdk = true;
		} finally {
			if (book != null && !handedOffToSdk) {
				try {
					book.close();
				} catch (Exception e) {
					// A failure while closing is logged and swallowed so it does not replace the
					// exception from displayBook.
					LOG.warning("Failed to close book", e);
				}
			}
		}
	}

	@Override
	protected void onStop() {
	}

	@Override
	protected void release() {
	}
	
	private class BookmarkTask implements Runnable {
		@Override
		public void run() {
			BookmarkController.showBookmarks(true);
		}
	}
	
	private class OpenAnnotationTask implements Runnable {
	    
		@Override
        public void run() {
			// With no reader UI there is nothing to change, so the task does nothing.
			ReaderUI readerUI = sdk.getReaderUI();
			if (readerUI != null){
			    // The context is changed and then set back on the UI, so annotation mode takes
			    // effect through setUIContext.
			    ReaderUIContext context = readerUI.getUIContext();
		        context.enableAnnotationMode();
		        readerUI.setUIContext(context);
			}
        }
	}
	
	private class GotoTask implements Runnable {
		@Override
		public void run() {
			ContentsController.showContents(true);
		}
	}
	
	private class ShowSearchBarTask implements Runnable {
		@Override
		public void run() {
			showSearchBar();
		}
	}

	/**
	 * Shows the chrome search bar.
	 * 
	 */
	private void showSearchBar() {
		BookletContext bookletContext = (BookletContext) sdk.getBookletContext();
		ChromeHeaderBar chromeHeaderBar = bookletContext.getService(ChromeHeaderBar.class);
		// Without a header bar service, the search bar is not shown.
		if (chromeHeaderBar != null) {
			ChromeSearchBarRequest searchBarRequest = new ChromeSearchBarRequest(bookletContext.getName());
			try {
				chromeHeaderBar.requestSearchBar(bookletContext, searchBarRequest, null, true);
			} catch (ChromeException e) {
				// A failed request is logged, and the bar is still made visible.
				LOG.error("chrome exception", e);
			}
			chromeHeaderBar.setSearchBarVisible(true);
		}
	}
	
	/**
	 * Shows the search bar once the book is shown if a search action is pending.
	 */
	public synchronized void handleShownBook(Book book) {
		// Only a pending "search" action is handled here. It is cleared afterwards so a later
		// shown book does not open the search bar again.
		if (currentAction != null && currentAction.equals(ACTION_SEARCH)) {
			showSearchBar();
			currentAction = null;
		}
	}

	@Override
	public int getPriority() {
		return 300;
	}

	@Override
	public long getTimeout() {
		return 0L;
	}

	@Override
    public void onShownBook(IBook book) {
	    // Delegates to the synchronized handler, so it takes the same lock as execute.
	    handleShownBook((Book) book);
    }
}
