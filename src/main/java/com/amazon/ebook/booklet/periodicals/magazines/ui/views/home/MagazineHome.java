/*
 * Shows a magazine's home page as a grid of article widgets under a masthead and above a footer,
 * and rebuilds them in initialize whenever the current book or the view size changes. The
 * constructor sets up the grid's separator borders, its gesture actions, the history handler and
 * one prelayouter, which the masthead and the pooled source later share. Initialize must run
 * before paging, history or read-aloud calls, because all of those go through the grid's pooled
 * source. Each paint schedules a background prelayout on the thread pool, serialized on a private
 * lock. Read-aloud text walks the table of contents one article at a time and remembers the last
 * article read in savedEntry.
 */
package com.amazon.ebook.booklet.periodicals.magazines.ui.views.home;

import com.amazon.agui.swing.event.WhisperTouchEvent;
import com.amazon.ebook.booklet.periodicals.PeriodicalBooklet;
import com.amazon.ebook.booklet.periodicals.blogs.ui.views.pooled.source.BasicPooledSource;
import com.amazon.ebook.booklet.periodicals.blogs.ui.views.pooled.source.MagazineHomePooledSource;
import com.amazon.ebook.booklet.periodicals.blogs.ui.views.prelayout.Prelayouter;
import com.amazon.ebook.booklet.periodicals.common.history.PeriodicalsViewContext;
import com.amazon.ebook.booklet.periodicals.common.ui.MastheadWidget;
import com.amazon.ebook.booklet.periodicals.common.ui.PeriodicalGridView_v2;
import com.amazon.ebook.booklet.periodicals.magazines.ui.views.home.widgets.MagazineHomeFooterWidget;
import com.amazon.ebook.booklet.periodicals.newspapers.ui.views.home.PeriodicalHomeHistoryHandler;
import com.amazon.ebook.booklet.periodicals.ui.PeriodicalsUI;
import com.amazon.ebook.booklet.reader.readingstreams.ReadingStreamsIdentifiers;
import com.amazon.ebook.booklet.reader.sdk.BookException;
import com.amazon.ebook.booklet.reader.sdk.BookNavigator;
import com.amazon.ebook.booklet.reader.sdk.TOCException;
import com.amazon.ebook.booklet.reader.sdk.content.Book;
import com.amazon.ebook.booklet.reader.sdk.content.BookMetadata;
import com.amazon.ebook.booklet.reader.sdk.content.Position;
import com.amazon.ebook.booklet.reader.sdk.content.TableOfContents;
import com.amazon.ebook.booklet.reader.sdk.content.TableOfContentsEntry;
import com.amazon.ebook.booklet.reader.sdk.history.ReaderHistoryHandler;
import com.amazon.ebook.booklet.reader.sdk.ui.ReaderAction;
import com.amazon.ebook.booklet.reader.sdk.whispertouch.WhisperTouchModesEnum;
import com.amazon.ebook.util.log.Log;
import com.amazon.ebook.util.log.PerformanceLog;
import com.amazon.ebook.util.prelayout.CacheManager;
import com.amazon.ebook.util.text.TextListFormat;
import com.amazon.ebook.util.thread.ThreadPool;
import com.amazon.kindle.reader.commons.context.IReaderSessionContext;
import com.amazon.kindle.reader.commons.ui.AbstractReaderAction;
import com.amazon.kindle.readingstreams.common.ScopeBuilder;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.EventQueue;
import java.awt.Graphics;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.util.Arrays;
import java.util.Map;
import java.util.ResourceBundle;

import javax.swing.AbstractAction;
import javax.swing.ActionMap;
import javax.swing.BorderFactory;
import javax.swing.JComponent;
import javax.swing.border.AbstractBorder;
import javax.swing.border.CompoundBorder;
import javax.swing.border.EmptyBorder;

/**
 * NOTE on prelayout: The Prelayouter is only scheduled when paint occurs in
 * this view.
 */
public class MagazineHome extends PeriodicalsViewContext {

	/**
	 * Marks this view.
	 */
	public static final String HOME_VIEW_ID = "periodicals.home.view";

	private static final Log LOG = Log.getLogger("MagazineHome");

	/**
	 * Name of resource bundle file. Contains strings relating to view UI
	 */
	private static final String RESOURCE_BUNDLE_NAME = "com.amazon.ebook.booklet.periodicals.magazines.ui.views.home.resources.MagazineHomeResources";

	/**
	 * Resource Bundle that contains strings relating to view UI
	 */
	private static ResourceBundle resources = null;
    

	/**
	 * Built from the periodicals identifier and "Magazine", and returned unchanged by getScope.
	 */
	private static final String SCOPE_KEY = ScopeBuilder.buildScope( new String[] { ReadingStreamsIdentifiers.PERIODICALS, "Magazine" });
	
	//Indices for the separators of the widgets
	private static final int TOP_SEPARATOR = 1;
	/**
	 * These values choose which edge SeparatorBorder.paintBorder fills, so they must stay
	 * distinct: they are its switch case labels.
	 */
	private static final int BOTTOM_SEPARATOR = 2;
	private static final int LEFT_SEPARATOR = 3;
	private static final int RIGHT_SEPARATOR = 4;

	/**
	 * Grid view used for displaying the magazine's items
	 */
	private PeriodicalGridView_v2 gridView;

	/**
	 * Handler for saving and restoring view
	 */
	private PeriodicalHomeHistoryHandler historyHandler;

	/**
	 * The booklet hosting this view
	 */
	private PeriodicalBooklet booklet4;
	

	/* Cache manager variables for pre-layouting content */
	private static final int CACHE_SIZE = 60;
	/**
	 * Passed with CACHE_SIZE of 60 as the capacity and load factor of the prelayout cache in
	 * createCacheManager.
	 */
	private static final float CACHE_LOAD_FACTOR = 0.75f;
	private static final int ZERO_VALUE = 0;

	/**
	 * The same prelayouter goes to each masthead and pooled source built in initialize, so their
	 * layouts share one cache; paint restarts it and onDispose stops it.
	 */
	private Prelayouter prelayouter;
	
	/**
	 * The book from the last initialize that was not skipped; initialize compares against it to
	 * skip repeated setup.
	 */
	private Book book;
	
	/**
	 * Serializes the stop-then-start prelayout steps of pool tasks queued by successive paints, so
	 * two restarts cannot interleave.
	 */
	private Object lock = new Object();
	
	/**
	 * The article last returned by getReadAloudText; while it is set, the next call moves on to
	 * the following section. navigateToEntry and resetSavedEntry clear it.
	 */
	private TableOfContentsEntry savedEntry;

	/**
     * Constructs the {@link MagazineHome} view.
     * 
     * @param booklet4
     *            The booklet used for this view
     */
	public MagazineHome(PeriodicalBooklet booklet4) {

		super(booklet4);

		this.booklet4 = booklet4;
		// The bundle goes into a static field that every instance shares and that later methods
		// and SeparatorBorder reload; it must be loaded before the getObject calls below.
		resources = ResourceBundle.getBundle(RESOURCE_BUNDLE_NAME);
		

		// Initialize grid view
		gridView = new PeriodicalGridView_v2();
		gridView.setBackground((Color) resources.getObject("color.background"));
		gridView.setHeaderEnabled(true);
		gridView.addMouseListener(this.booklet4.getPeriodicalsUI().getMouseListener());
		add(gridView);

		//Initialize all the borders used for the grid view
		SeparatorBorder boxBottomBorder = new SeparatorBorder(BOTTOM_SEPARATOR);
		SeparatorBorder boxRightBorder = new SeparatorBorder(RIGHT_SEPARATOR);
		SeparatorBorder boxLeftBorder = new SeparatorBorder(LEFT_SEPARATOR);
		SeparatorBorder boxTopBorder = new SeparatorBorder(TOP_SEPARATOR);
		
		EmptyBorder horizontalRightPaddingBorder = new EmptyBorder((Insets) resources.getObject("widget.left.padding.insets"));		
		EmptyBorder horizontalLeftPaddingBorder = new EmptyBorder((Insets) resources.getObject("widget.right.padding.insets"));
		
		//combine the borders so they are displayed properly
		CompoundBorder paddedBottomRightBorder = BorderFactory.createCompoundBorder(boxBottomBorder, horizontalRightPaddingBorder);
		CompoundBorder paddedBottomLeftBorder = BorderFactory.createCompoundBorder(boxRightBorder, horizontalLeftPaddingBorder);
		
		// Each edge border puts a separator line on the outside and padding inside it: one with a
		// bottom line, the other with a right line.
		gridView.setEdgeBorders(paddedBottomRightBorder, paddedBottomLeftBorder);
		
		CompoundBorder paddedTopRightBorder = BorderFactory.createCompoundBorder(boxLeftBorder, horizontalLeftPaddingBorder);
		// The corner border nests three layers: the top line outermost, then the left line, then
		// padding.
		CompoundBorder paddedTopLeftBorder = BorderFactory.createCompoundBorder(boxTopBorder, paddedTopRightBorder);
		
		gridView.setCornerBorder(paddedTopLeftBorder);

		// Empty cells get padding only, with no separator line.
		gridView.setEmptyBorder(horizontalRightPaddingBorder);

		// Create history handler
		historyHandler = PeriodicalHomeHistoryHandler.getInstance(
				booklet4.getReader(), booklet4.getPeriodicalsUI());

		// Create pre-layout manager
		prelayouter = new Prelayouter(createCacheManager());

		// Keys are gesture names read from the bundle; two keys map to previous and two to next,
		// so both the plain and the vertical gesture names turn pages. Each entry gets its own
		// action instance.
		ActionMap actionMap = gridView.getActionMap();
		if (actionMap != null) {
			actionMap.put(resources.getString("event.gesture.previous"),
					new PreviousPageAction());

			actionMap.put(resources.getString("event.gesture.next"),
					new NextPageAction());
			actionMap.put(
					resources.getString("event.gesture.previous.vertical"),
					new PreviousPageAction());
			actionMap.put(resources.getString("event.gesture.next.vertical"),
					new NextPageAction());
		}
	}

	/**
	 * Return string for the view type.
	 * 
	 * @return The view type string
	 */
	@Override
	public String getName() {
		return HOME_VIEW_ID;
	}

	/**
	 * Creates a cache manager for a background prelayout.
	 *
	 * @return the cache manager
	 */
	private static CacheManager createCacheManager() {
		return new CacheManager(CACHE_SIZE, CACHE_LOAD_FACTOR,
				new CacheManager.EvictionPolicy() {
					// The policy never asks for an eviction and names no victim, so which entries
					// leave the cache is left to CacheManager and clearCache.
					@Override
					public boolean shouldEvict(Map map, CacheManager.Cacheable cacheable) {
						return false;
					}

					@Override
					public Object selectVictim(Map map) {
						return null;
					}
				});
	}

	/**
	 * Initializes content for view to show homepage of reading streams.
	 * 
	 * @param size
	 *            The size of this view
	 */
	synchronized public void initialize(Dimension size) {
		// Setup is skipped when there is no book or no size, or when both the book and the size
		// match the last setup. For example, the same book going from 600x800 to 800x600 is set up
		// again, but a second call at 800x600 returns early.
		Book book = booklet4.getReader().getCurrentBook();
		if (book == null || size == null
				|| (book.equals(this.book)
						&& size.equals(getPreferredSize()))) {
			LOG.warning(
					"Request to initialize is from the same book for same dimension. Skipping initialize.");
			return;
		}

		this.book = book;

		// Update view layout
		updateLayout(size);
		
		
		// Stored so that the next initialize can compare its size against it.
		setPreferredSize(size);
		
		BookNavigator navigator = booklet4.getReader().getNavigator();
		
		MastheadWidget masthead;
		resources = ResourceBundle.getBundle(RESOURCE_BUNDLE_NAME);
		Dimension mastheadSize = new Dimension(size.width, (Integer)(resources.getObject("masthead.height")));
		// The cover spans the width inside the margins; for example, a width of 600 with margins
		// of 20 and 20 gives 560.
		int spanningPanelWidth = size.width - gridView.getLeftMargin() - gridView.getRightMargin();
		Dimension coverPreferredSize = new Dimension(spanningPanelWidth, (Integer)(resources.getObject("masthead.image.height")));
		
		// A fresh masthead is built on every initialize that is not skipped, replacing the
		// previous header.
		masthead = new MastheadWidget(0, mastheadSize, (Integer) (resources.getObject("masthead.span.column")), booklet4.getReader(), booklet4.getPeriodicalsUI(), prelayouter, coverPreferredSize);
		gridView.setHeader(masthead);
		
		BookMetadata bMeta = book.getMetadata();
		// Without metadata the new header gets no title, publisher or issue date.
		if (bMeta != null) {
			gridView.getHeader().setTitle(bMeta.getTitle());	
			gridView.getHeader().setInfo(bMeta.getPublisher());
			gridView.getHeader().setIssueDate(bMeta.getIssueDate());
		}
		
		gridView.getHeader().setPeriodicalEntry(findPeriodicalEntry(book));
		
		// Action for a tap on the masthead
		gridView.getHeader().getActionMap().put(resources.getObject("event.gesture.tap"), booklet4.getPeriodicalsUI().getViewController().getTapAction());
		// The pooled source is sized by the grid's current rows and columns, and the same
		// widget.internal.padding value is passed for both padding arguments.
		gridView.setPooledSource(new MagazineHomePooledSource(this.readerSdk, booklet4.getPeriodicalsUI(), navigator, book.getTableOfContents(),
				gridView.getRows(), gridView.getColumns(), 
				((Integer)resources.getObject("widget.internal.padding")).intValue(),
				((Integer)resources.getObject("widget.internal.padding")).intValue(),
				prelayouter));	

		
		int footerHeight = ((Integer) resources.getObject("footer.height")).intValue();
		// The grid gets whatever height is left; for example, 800 minus a 40 footer and a 200
		// masthead leaves 560.
		Dimension gridViewSize = new Dimension(spanningPanelWidth, size.height - footerHeight - mastheadSize.height);
		gridView.getPooledSource().setViewSize(gridViewSize);
		// The footer is built on the same pooled source whose view size was just set.
		MagazineHomeFooterWidget footer = new MagazineHomeFooterWidget(new Dimension(spanningPanelWidth, footerHeight), gridView.getPooledSource());
		gridView.setFooter(footer);
	}

	/**
	 * Sets {@link MagazineHome} to display the page corresponding to the
	 * {@link TableOfContentsEntry}
	 * 
	 * @param entry
	 *            The {@link TableOfContentsEntry} to be displayed
	 */
	synchronized public void navigateToEntry(TableOfContentsEntry entry) {
		// Reset the read-aloud position
		savedEntry = null;
		// goToEntry moves the pooled source, and rebuild then redraws the grid from it.
		gridView.getPooledSource().goToEntry(entry);
		gridView.rebuild();

		readerSdk
				.getBackButtonController()
				.recordDismissal("periodicals_dialog_dismiss");
	}

	/**
	 * Schedules pre-layout of the next set of articles
	 */
	private void schedulePrelayout() {
		// invokeLater defers the work until the current event finishes. The pool thread then
		// carries the 200 ms delay and the prelayout, so neither blocks the event thread.
		EventQueue.invokeLater(new Runnable() {

			@Override
			public void run() {
				ThreadPool.getInstance().execute(
						new Runnable() {
							@Override
							public void run() {
								try {
									// Short delay before starting prelayout
									final long PRELAYOUT_DELAY = 200L;
									// An interruption is only logged; the prelayout still restarts
									// afterwards.
									Thread.sleep(PRELAYOUT_DELAY);
								} catch (InterruptedException e) {
									LOG.warning(
											"Prelayout thread sleep interrupted",
											e);
								}
								synchronized (lock) {
									// Any running prelayout is stopped before a new one starts, so
									// each restart begins fresh.
									prelayouter.stopPrelayout(true);
									prelayouter.startPrelayout(null);
								}
							}
                        }, "Magazine Home prelayout");
			}
		});
	}

	@Override
	public void onHidden() {
	}

	@Override
	public void paint(Graphics g) {
		super.paint(g);
		// Each paint queues another restart, and each restart stops the one before it.
		schedulePrelayout();
		PerformanceLog.mark("PeriodicalHome_drawPage");
	}

	/**
	 * Updates the view layout to match the given size
	 * 
	 * @param size
	 *            Desired size of view
	 */
	protected void updateLayout(Dimension size) {
		gridView.setViewSize(size);
		resources = ResourceBundle.getBundle(RESOURCE_BUNDLE_NAME);
		gridView.setLeftMargin(
				(Integer) (resources.getObject("margin.left"))
                );
		gridView.setRightMargin(
				(Integer) (resources.getObject("margin.right")));

		// Rows and columns come from the portrait or landscape keys, as PeriodicalsUI.isPortrait
		// decides from the size.
		if (PeriodicalsUI.isPortrait(size)) {
			gridView.setRows(
					(Integer) (resources.getObject("portrait.rows")));
			gridView.setColumns(
					(Integer) (resources.getObject("portrait.columns")));
		} else {
			gridView.setRows(
					(Integer) (resources.getObject("landscape.rows")));
			gridView.setColumns(
					(Integer) (resources.getObject("landscape.columns")));
		}
	}

	/**
	 * For history handling
	 */
	@Override
	public void saveHistory() {
		// The entry at index 0, the top of the page, is what history saves, under the handler's
		// ID.
		TableOfContentsEntry entry = this.gridView.getPooledSource().getEntryAt(0);

		Map map = historyHandler.createHistoryMap(entry);
		
		this.booklet4.getReader().getHistoryManager().save(historyHandler.getID(),
				map);
	}

	public ReaderHistoryHandler getHistoryHandler() {
		return historyHandler;
	}

	public Map getCurrentHistoryState() {
		// Builds the same map as saveHistory without saving it.
		return historyHandler.createHistoryMap(this.gridView.getPooledSource().getEntryAt(0));
	}
	
	public ReaderAction[] createReaderActions(IReaderSessionContext readerContext) {
		return null;
	}

	public boolean canGoBack() {
		// Returns false when there is no grid or pooled source yet, or when the first page is
		// showing.
		return (this.gridView != null && this.gridView.getPooledSource() != null && !this.gridView.getPooledSource().isFirstPage());
	}


	@Override
	public JComponent getContentComponent() {
		return gridView;
	}

	@Override
	public void onResize(Dimension newSize) {
		// Save the current entry for restoring view after resize
		TableOfContentsEntry entry = this.gridView.getPooledSource().getEntryAt(0);

		// Initialize for new size
		initialize(newSize);

		// Restore to previous entry
		navigateToEntry(entry);
	}

	@Override
	public void onDispose() {
		prelayouter.stopPrelayout(true);

	}

    /**
     * Returns the article "entry" of the item at the top of the page.
     * 
     * The returned entry is a single article, which might be different from the
     * top item.
     */
	@Override
	public TableOfContentsEntry getCurrentEntry() {
		// Obtain the top item on the view
		TableOfContentsEntry entry = this.gridView.getPooledSource().getEntryAt(0);
		// The top item is treated as a section and its first child is returned. A TOC error, a
		// missing book or an empty page gives null.
		if (book != null && entry != null) {
			TableOfContents toc = book.getTableOfContents();
			try {
				return toc.getFirstChild(entry);
			} catch (TOCException e) {
				LOG.warning("Exception when getting child of section entry", e);
				return null;
			}
		} else {
			return null;
		}
	}

	/**
	 * Clears the cache that contains the pre-layouted views
	 */
	public void clearCache() {
		prelayouter.getCacheManager().clear();
	}

	protected TableOfContentsEntry findPeriodicalEntry(Book book) {
		TableOfContents toc = book.getTableOfContents();

		try {
			// The root entry may itself be the "periodical" entry
			TableOfContentsEntry root = toc.getNextEntry((TableOfContentsEntry) null);

			if (root != null
					&& "periodical".equals(root.getType())) {
				return root;
			} else {
				// Otherwise search for the "periodical" entry
				return toc.findEntry(root, "periodical",
						true);
			}
		} catch (BookException e) {
			LOG.error("Exception when getting periodical entry", e);
			return null;
		}
	}

	public int getDefaultIndex() {
		return -3;
	}

	/**
	 * The first call reads the current top article. Each later call reads the first article of the
	 * section after the one last read; for example, after article A in section S1, the next call
	 * reads the first article of S2.
	 */
	public StringBuffer getReadAloudText() {
		TableOfContentsEntry article = null;
		if (savedEntry != null) {
			article = getSiblingSectionEntry(savedEntry);
		} else {
			article = getCurrentEntry();
		}

		TableOfContents toc = book.getTableOfContents();
		TableOfContentsEntry sectionEntry = null;

		try {
			// If this fails, sectionEntry stays null and is only logged.
			sectionEntry = toc.getParent(article);
		} catch (TOCException e) {
			LOG.warning("Exception when getting section entry", e);
		}

		// Returns null when there is no article or when the article's section has no widget in the
		// grid; savedEntry is left unchanged then.
		if (article == null
				|| this.gridView.getPooledSource().findWidget(sectionEntry) == null) {
			return null;
		} else {
			StringBuffer readAloudStrings = new StringBuffer();
			resources = ResourceBundle.getBundle(RESOURCE_BUNDLE_NAME);
			// This pause string follows each spoken part: the section label, title, authors and
			// description.
			String pause_long = resources.getString("pause.long");

			// The section label is spoken only when the parent's type is "section".
			if (sectionEntry != null
					&& "section".equals(sectionEntry
							.getType())) {
				readAloudStrings.append(sectionEntry.getLabel());
				readAloudStrings.append(pause_long);
			}
			readAloudStrings.append(article.getLabel());
			readAloudStrings.append(pause_long);

			String[] authors = article.getAuthors();
			if (authors != null && authors.length > 0) {
				// Authors are joined with TextListFormat's default list style.
				readAloudStrings.append(TextListFormat.getInstance().format(
						Arrays.asList(authors), TextListFormat.FormatListType.DEFAULT));
				readAloudStrings.append(pause_long);
			}

			String description = article.getDescription();
			if (description != null && description.length() > 0) {
				readAloudStrings.append(article.getDescription());
				readAloudStrings.append(pause_long);
			}

			// A marker is appended only when the article's section sits at the pooled source's
			// current position. Which marker depends on whether the last index reaches the final
			// child; for example, with 12 children a last index of 11 picks the first one.
			if (sectionEntry.getPosition().equals(getCurrentEntryPosition())) {
				BasicPooledSource source = gridView.getPooledSource();
				// If it's the last page of section
				if (source.getLastIndex() >= source.getChildCount() - 1) {
					readAloudStrings
							.append("<Mrk>349vn2037455ynv79v811</Mrk>");
				} else {
					readAloudStrings
							.append("<Mrk>23852o3478vbyu5238307</Mrk>");
				}
			}
			// Recording the article here makes the next call move on to the following section.
			savedEntry = article;
			return readAloudStrings;
		}
	}

	public void resetSavedEntry() {
		savedEntry = null;
	}

	public boolean isSwipeEnabled() {
		return true;
	}

	public boolean isSearchEnabled() {
		return true;
	}

    /**
     * Returns the first article of the section that follows the section
     * containing the given article.
     * 
     * Uses the toc object to get the current section containing this article,
     * then the section's next sibling, then its first article.
     */
	private TableOfContentsEntry getSiblingSectionEntry(
			TableOfContentsEntry currentArticle) {
		// Returns null when there is no article, no parent section or no entry after it. The next
		// section is whatever getNextEntry returns after the parent; a TOC error also gives null.
		if (currentArticle == null) {
			return null;
		}

		TableOfContents toc = book.getTableOfContents();
		try {
			TableOfContentsEntry parentSection = toc.getParent(currentArticle);

			if (parentSection == null) {
				return null;
			}

			TableOfContentsEntry nextSectionEntry = toc
					.getNextEntry(parentSection);

			if (nextSectionEntry == null) {
				return null;
			}

			return toc.getFirstChild(nextSectionEntry);
		} catch (TOCException e) {
			LOG.warning("Exception when getting TOC entry", e);
			return null;
		}
	}


	/**
	 * Position of the first child of the top item, as given by getCurrentEntry.
	 */
	public Position getChildPosition() {
		TableOfContentsEntry entry = getCurrentEntry();

		if (entry != null) {
			return entry.getPosition();
		} else {
			return null;
		}
	}


	/**
	 * Unlike getChildPosition, this uses the pooled source's own current entry, not its first
	 * child.
	 */
	public Position getCurrentEntryPosition() {
		TableOfContentsEntry entry = gridView.getPooledSource()
				.getCurrentEntry();

		if (entry != null) {
			return entry.getPosition();
		} else {
			return null;
		}
	}

	/**
	 * Called directly, this does not check whether the UI is enabled; NextPageAction checks that
	 * before calling it.
	 */
	public void goToNextPage() {
		PerformanceLog.mark("PeriodicalHome_drawPage");

		if (this.readerSdk.getUIManager().isOverlayShowing()) {
			this.readerSdk.getUIManager().hideOverlay();
		}

		this.gridView.getPooledSource().nextPage();
		// refresh redraws the pages already built, where navigateToEntry uses rebuild.
		this.gridView.refresh();
		this.booklet4.getPeriodicalsUI().getViewController()
				.hideChrome();
	}

	@Override
	public int getFlashSensitivity() {
		return 85;
	}


	public WhisperTouchModesEnum getWhisperTouchMode() {
		return WhisperTouchModesEnum.PAGING;
	}


	public void onWhisperTouch(WhisperTouchEvent event) {
		// Key code 34 with event id 401 runs a new NextPageAction, and key code 33 with id 401
		// runs a new PreviousPageAction. Going through the actions applies their UI-enabled check;
		// they receive no event.
		if (event.getKeyCode() == 34 &&
				event.getID() == 401) {
			new MagazineHome.NextPageAction().actionPerformed(null);
		} else if (event.getKeyCode() == 33 &&
				event.getID() == 401){
			new PreviousPageAction().actionPerformed(null);
		}
	}

	public String getScope() {
		return SCOPE_KEY;
	}

	private class NextPageAction extends AbstractAction {

		@Override
		public void actionPerformed(ActionEvent evt) {
			// When the UI is disabled the gesture is ignored and only logged.
			if (!readerSdk.getUIManager().isUIEnabled()) {
				LOG.info(
						"UI is not enabled - when going to next page in Periodicals Home. Skipping going to next page");
				return;
			}
			goToNextPage();
		}
	}

	private class PreviousPageAction extends AbstractAction {

		@Override
		public void actionPerformed(ActionEvent evt) {
			if (!readerSdk.getUIManager().isUIEnabled()) {
				LOG.info(
						"UI is not enabled - when going to previous page in Periodicals Home. Skipping going to previous page");
				return;
			}
			PerformanceLog.mark("PeriodicalHome_drawPage");

			if (readerSdk.getUIManager().isOverlayShowing()) {
				readerSdk.getUIManager().hideOverlay();
			}

			booklet4.getPeriodicalsUI().getViewController()
					.hideChrome();
			BasicPooledSource source = gridView.getPooledSource();
			// On the first page, when the cover is enabled, going back shows the cover instead of
			// turning the page.
			if (source != null  && source.isFirstPage() && booklet4.getPeriodicalsUI().getViewController().isCoverEnabled()) {
				booklet4.getPeriodicalsUI().showCover();
			} else {
				gridView.getPooledSource().previousPage();
				gridView.refresh();
			}
		}
	}

	@Override
	public AbstractReaderAction[] getReaderActions(IReaderSessionContext readerContext2) {
		// Returns whatever createReaderActions returns, which is null here.
		return (AbstractReaderAction[])(Object)createReaderActions(readerContext2);
	}

    /**
     * A border that paints a single separator line on one side of an item.
     */
	private static class SeparatorBorder extends AbstractBorder {
    	private Color borderColor;
    	private int thickness;
    	private int horizontalPadding;
    	private int verticalPadding;
    	private int separatorType;
    	
    	public SeparatorBorder(int separatorType) {
    		resources = ResourceBundle.getBundle(RESOURCE_BUNDLE_NAME);
    		borderColor = (Color) (resources.getObject("separator.vertical.color"));
    		thickness = ((Integer)(resources.getObject("separator.vertical.thickness"))).intValue();
    		horizontalPadding = ((Integer)(resources.getObject("separator.vertical.padding.horizontal"))).intValue();
    		verticalPadding = ((Integer)(resources.getObject("separator.vertical.padding.vertical"))).intValue();
    		this.separatorType = separatorType;
    	}
    	
    	@Override
    	public void paintBorder(Component c, Graphics g, int x, int y, int width, int height) {
    		// Save off color and replace with border color
    		Color c1 = g.getColor();
    		g.setColor(borderColor);

    		// TOP starts horizontalPadding in from x and BOTTOM is horizontalPadding shorter; for
    		// example, with width 100 and padding 10, the top line runs from x+10 for 100 and the
    		// bottom line from x for 90. LEFT spans the full height, RIGHT starts verticalPadding
    		// down, and any other type draws nothing.
    		switch (separatorType) {
    		case TOP_SEPARATOR: 
    			g.fillRect(x + horizontalPadding, y, width, thickness);
    			break;
    		case BOTTOM_SEPARATOR: 
    			g.fillRect(x, y, width - horizontalPadding, thickness);
    			break;
    		case LEFT_SEPARATOR:
    			g.fillRect(x, y, thickness, height);
    			break;
    		case RIGHT_SEPARATOR:
    			g.fillRect(x, y + verticalPadding, thickness, height);
    			break;
    		}

    		// Revert to whatever color we started with
    		g.setColor(c1);
    	}
    }
}
