package com.amazon.ebook.booklet.periodicals.ui;

import com.amazon.agui.swing.event.GestureDispatcher;
import com.amazon.ebook.booklet.periodicals.PeriodicalBooklet;
import com.amazon.ebook.booklet.periodicals.common.history.PeriodicalsHistoryHandler;
import com.amazon.ebook.booklet.periodicals.common.history.PeriodicalsViewContext;
import com.amazon.ebook.booklet.periodicals.common.ui.AbstractUI;
import com.amazon.ebook.booklet.reader.sdk.TOCException;
import com.amazon.ebook.booklet.reader.sdk.content.Book;
import com.amazon.ebook.booklet.reader.sdk.content.Position;
import com.amazon.ebook.booklet.reader.sdk.content.TableOfContents;
import com.amazon.ebook.booklet.reader.sdk.content.TableOfContentsEntry;
import com.amazon.ebook.util.log.Log;
import com.amazon.ebook.util.log.Profiler;
import com.amazon.kindle.booklet.ChromeException;
import com.amazon.kindle.booklet.ChromeHeaderBar;

import java.awt.Dimension;
import java.awt.EventQueue;
import java.lang.ref.SoftReference;

import javax.swing.SwingUtilities;

/**
 * PeriodicalsUI is a coordinator for the different PeriodicalUI implementations.
 * It keeps the current content UI, a cached reference to it and the spinner state.
 */
public class PeriodicalsUI {
	private static final Log LOG = Log.getLogger("PeriodicalsUI");

	/**
	 * A view is portrait only when its height is at least 1.16 times its width. For example,
	 * 600x800 is portrait because 800 >= 696, while 800x900 is landscape because 900 < 928.
	 */
	private static final double PORTRAIT_RATIO = 1.16;
	/**
	 * Spinner timeout of 10 seconds, passed to startSpinner.
	 */
	private static final int SPINNER_TIMEOUT_MS = 10 * 1000;
	private static final int SPINNER_NO_FLAGS = 0;

	//The booklet class name, used as key when starting and stopping the spinner.
	private static final String BOOKLET_CLASS_NAME = PeriodicalBooklet.class.getName();

	/** The content UI. */
	private AbstractUI contentUI;

	/** The gesture dispatcher. */
	private GestureDispatcher gestureDispatcher;

	/** The Booklet. */
	private PeriodicalBooklet booklet;

	/** The spinner state. */
	private boolean spinnerActive;

	/** Object used for synchronizing access to shared state. */
	private Object lock = new Object();

	/**
	 * Orientation values returned by getOrientation().
	 */
	public static final int ORIENTATION_NONE = 0;

	public static final int ORIENTATION_PORTRAIT = 1;

	public static final int ORIENTATION_LANDSCAPE = 2;

	/**
	 * True if the UI has been initialized for current book.
	 */
	private boolean initialized;
	
	/** The cached UI */
	private SoftReference cachedUI;

	/**
	 * Creates a new PeriodicalUI coordinator.
	 * 
	 * @param bkt
	 *            The booklet.
	 */
	public PeriodicalsUI(PeriodicalBooklet bkt) {
		booklet = bkt;
		// This dispatcher is only handed to the factory; getGestureDispatcher returns the content
		// UI's dispatcher, not this field.
		gestureDispatcher = new GestureDispatcher();
	}

	/**
	 * Creates the UI for the given periodical.
	 * 
	 * @param book -
	 *            the periodical book
	 */
	public void createUI(Book book) {
		contentUI = PeriodicalsUIFactory.create(book, booklet, gestureDispatcher);
		// The soft reference lets the collector reclaim the UI after releaseUI nulls contentUI;
		// openBook recovers it from here while it is still reachable.
		cachedUI = new SoftReference(contentUI);
	}

	/**
	 * Called when the Book being viewed is a periodical.
	 * 
	 * @param position the starting position for the periodical.
	 */
	public void openBook(Book book, String position) {
	    Profiler profiler = new Profiler("Initializing Periodicals UI", LOG);
	    
		// If we are already initialized, reuse the cached UI
		if (initialized) {
		    if (Log.isDebugEnabled()) {
		        LOG.debug("Already initialized UI for current book. Not initializing again.");
		    }
		    if (cachedUI != null) {
		        // If cachedUI is null, contentUI keeps its current value; a reclaimed reference
		        // yields null and forces the full rebuild below.
		        contentUI = (AbstractUI)cachedUI.get();
		    }
		    if (contentUI != null) {
		        PeriodicalsViewContext pane = contentUI.getViewContext();
		        if (pane != null) {
		            // The reused UI's old view context is deactivated and detached before the book
		            // is reopened, so its gesture bindings are restored first.
		            pane.onDeactivated();
		        }
		        contentUI.setViewContext(null);
		        // Initialize the UI
		        contentUI.openBook(book);
		        // The reuse path skips createViews and the profiler dump.
		        return;
		    } 
		    if (Log.isDebugEnabled()) {
		        LOG.debug("UI already initialized for current book, but contentUI null. Again initializing UI.");
		    }
		} else {
		    if (Log.isDebugEnabled()) {
		            LOG.debug("UI NOT initialized for current book. Initializing UI now.");
		        }
		}
		
		// Clears the cache of the outgoing content UI before createUI replaces it.
		clearCache();

		createUI(book);

		contentUI.createViews(position);
		profiler.dump();
	}

    /**
     * Ask the periodical UI to refresh.
     */
	public void refreshUI() {
		EventQueue.invokeLater(new Runnable() {
			@Override
			public void run() {
				// Checked inside run because releaseUI may have nulled contentUI by the time the
				// queued task executes.
				if (contentUI != null) {
					contentUI.onPrepare();
				}
			}
		});
	}

	/**
	 * Shows the article containing the given position.
	 * 
	 * @param position the starting position for the section
	 */
	public void showArticle(Book book, String position, Position endPosition, Position contentStart) {
		TableOfContents toc = book.getTableOfContents();
		TableOfContentsEntry entry = null;
		if (toc != null && endPosition != null) {
			entry = toc.getEntry(endPosition);
			// When endPosition is not inside an article, this falls back to the first article
			// after the TOC's first child. On TOCException the entry keeps its earlier value,
			// which may be null or a non-article entry.
			if (entry == null || !"article".equals(entry.getType())) {
				try {
					TableOfContentsEntry firstEntry = toc.getFirstChild(null);
					entry = toc.getNextEntry(firstEntry, "article", true);
				} catch (TOCException e) {
					LOG.error("Exception when getting the periodical entry");
				}
			}
		}

		contentUI.goToView(book, position, entry, contentStart);
	}

	/**
	 * Used to advance to the cover or the first article
	 */
	public void startReading() {
		contentUI.goToBeginning();
	}

	public AbstractUI getContentSpecificUI() { return getContentUI(); }

	/** Other names callers use for the content UI, which also serves as view, display and gesture controller. */
	public AbstractUI getCommonUI() { return getContentUI(); }

	public AbstractUI getViewController() { return getContentUI(); }

	public AbstractUI getViewManager() { return getContentUI(); }

	public AbstractUI getDisplaySettings() { return getContentUI(); }

	public AbstractUI getGestureHandler() { return getContentUI(); }

	public AbstractUI getInputHandler() { return getContentUI(); }

	public AbstractUI getNavigationController() { return getContentUI(); }

	public void goToBeginning() { startReading(); }

	public void showStartView() { contentUI.showStartView(); }

	public void showContentsView() { contentUI.showContentsView(); }

	public void showCoverView() { contentUI.showCoverView(); }

	public void showCover() { contentUI.showCoverView(); }

	public void openPeriodical(Book book) { updateBook(book); }

	public void onPrepare() { contentUI.onPrepare(); }

	/** A section's page. The entry at a section's position is its first article where both start there: its section is shown. */
	public void openSectionStart(TableOfContentsEntry section) {
		if ("article".equals(section.getType())) { contentUI.showArticleSection(section); } else { contentUI.showSectionIntro(section); }
	}

	public void openArticle(TableOfContentsEntry entry) { goToEntry(entry); }

	/** Navigation runs under the spinner, as in navigateWithSpinner. */
	public void startNavigation() { showSpinner(); }

	public void finishNavigation() { hideSpinner(); }

	public AbstractUI getActiveUI() { return getContentUI(); }

	public AbstractUI getCurrentUI() { return getContentUI(); }

	/**
	 * Get the content UI
	 */
	public AbstractUI getContentUI() {
		return contentUI;
	}

	/**
	 * Release any cached resources.
	 */
	public void releaseUI() {
		if (contentUI != null) {
			// The UI is released but still softly referenced, so a later openBook on an
			// initialized book can reuse it. Methods that dereference contentUI need openBook
			// first.
			contentUI.release();
			cachedUI = new SoftReference(contentUI);
			contentUI = null;
		}
	}

	/**
	 * Shows the cover view of the Periodicals UI if it is navigable.
	 */
	public void refreshIfVisible() {
		if (contentUI.isNavigable()) {
			contentUI.showCoverView();
		}
	}

	/**
	 * Called when our view is being hidden.
	 */
	public void onPause() {
		contentUI.showStartView();
	}

	/**
	 * Called when our view is resumed.
	 */
	public void onResume() {
		contentUI.showContentsView();
	}

	/**
	 * Goes to a specific TOC entry in the content UI.
	 * 
	 * @param entry
	 *            the TOC entry to display
	 */
	public void goToEntry(TableOfContentsEntry entry) {
		contentUI.showReadingEntry(entry);
	}

	/**
	 * Shows the content view for the specified TOC entry.
	 * 
	 * @param entry
	 *            the TOC entry to display
	 * @param clearView
	 *            if the view should be cleared first.
	 */
	public void showEntry(TableOfContentsEntry entry, boolean clearView) {
		contentUI.showPaneForEntry(entry, clearView);
	}

	/**
	 * Clears the current view back to the reading views start view.
	 */
	public void clearView() {
		contentUI.showPane();
	}

	/**
	 * Navigates to target Entry and shows a spinner while doing so
	 * 
	 * @param newEntry
	 *            the entry to navigate to
	 */
	public void navigateWithSpinner(TableOfContentsEntry newEntry) {
		// Only hiding is deferred to the event queue. Until that runnable runs, the flag stays
		// true, so a showSpinner call in between returns without restarting the spinner.
		showSpinner();
		contentUI.showSectionIntro(newEntry);
		hideSpinner();
	}

	/**
	 * @param book -
	 *            updates the book to the given book and performs the layout of
	 *            the UI for the given book
	 */
	public void updateBook(Book book) {
		contentUI.openPeriodical(book);
	}

	public GestureDispatcher getMouseListener() { return getGestureDispatcher(); }

	public GestureDispatcher getGestureListener() { return getGestureDispatcher(); }

	/**
	 * @return the gesture dispatcher
	 */
	public GestureDispatcher getGestureDispatcher() {
		return contentUI.getGestureDispatcher();
	}

	/**
	 * Clear the cache for this UI
	 */
	public void clearCache() {
		if (contentUI != null) {
			contentUI.clearCache();
		}
	}

	/*
	 * Utility methods
	 */
	/**
	 * @return if the given dimensions represent portrait or landscape
	 *         orientation
	 */
	public static boolean isPortrait(Dimension dimension) {
		if (dimension.height >= dimension.width * PORTRAIT_RATIO) {
			return true;
		}
		return false;
	}

    /**
     * Brings up the modal spinner.
     */
	public void showSpinner() {
		if (isSpinning()) {
			return;
		}

		ChromeHeaderBar headerBar = booklet.getBookletContext().getService(ChromeHeaderBar.class);
		// Without a header bar service no spinner is shown and the flag stays false.
		if (headerBar == null) {
			return;
		}

		try {
			headerBar.startSpinner(BOOKLET_CLASS_NAME, SPINNER_TIMEOUT_MS, SPINNER_NO_FLAGS);
			// The flag is set only after startSpinner succeeds, so a ChromeException leaves it
			// false.
			setSpinning(true);
		} catch (ChromeException chromeEx) {
			LOG.warning("Exception when starting spinner", chromeEx);
		}
	}

	/**
	 * Removes the modal spinner.
	 */
	public void hideSpinner() {
		if (!isSpinning()) {
			return;
		}

		final ChromeHeaderBar headerBar = booklet.getBookletContext().getService(ChromeHeaderBar.class);
		if (headerBar == null) {
			return;
		}

		SwingUtilities.invokeLater(new Runnable() {
			@Override
			public void run() {
				try {
					headerBar.stopSpinner(BOOKLET_CLASS_NAME);
					setSpinning(false);
				} catch (ChromeException chromeEx) {
					LOG.warning("Exception when stopping spinner", chromeEx);
				}
			}
		});
	}

	/**
	 * Sets the state of the progress spinner.
	 * 
	 * @param isSpinning
	 *            True if the spinner is active.
	 */
	private void setSpinning(boolean isSpinning) {
		synchronized (lock) {
			spinnerActive = isSpinning;
		}
	}

	/**
	 * Returns true if the spinner is active, or false if not.
	 * 
	 * @return True if spinner is active, and false if not.
	 */
	private boolean isSpinning() {
		synchronized (lock) {
			return spinnerActive;
		}
	}

	/**
	 * @return The current orientation.
	 */
	public int getOrientation() {
		if (contentUI == null)
			return ORIENTATION_NONE;

		Dimension size = contentUI.getViewSize();
		if (size == null)
			return ORIENTATION_NONE;

		if (isPortrait(size))
			return ORIENTATION_PORTRAIT;

		return ORIENTATION_LANDSCAPE;
	}

	/**
	 * Sets the initialized state. This should only evaluate to true if the UI
	 * has been initialized for the current book.
	 * 
	 * @param initialized
	 *            True if the UI has been initialized, false if not.
	 */
	public void setInitialized(boolean initialized) {
		this.initialized = initialized;
	}

	/**
	 * @return True if the UI has been initialized.
	 */
	public boolean isInitialized() {
		return initialized;
	}
	
	/**
	 * Sets the history handler
	 * 
	 * @param handler handler to set
	 */
	public void setHistoryHandler(PeriodicalsHistoryHandler handler) {
	    booklet.registerHistoryHandler(handler);
	}

	public void registerHistoryHandler(PeriodicalsHistoryHandler handler) { setHistoryHandler(handler); }

	public void addHistoryHandler(PeriodicalsHistoryHandler handler) { setHistoryHandler(handler); }

}
