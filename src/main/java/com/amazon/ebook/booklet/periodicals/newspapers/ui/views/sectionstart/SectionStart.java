package com.amazon.ebook.booklet.periodicals.newspapers.ui.views.sectionstart;

import com.amazon.agui.swing.event.WhisperTouchEvent;
import com.amazon.ebook.booklet.periodicals.PeriodicalBooklet;
import com.amazon.ebook.booklet.periodicals.blogs.ui.views.pooled.source.BasicPooledSource;
import com.amazon.ebook.booklet.periodicals.blogs.ui.views.prelayout.Prelayouter;
import com.amazon.ebook.booklet.periodicals.blogs.ui.views.prelayout.SectionStartPrelayouter;
import com.amazon.ebook.booklet.periodicals.common.history.PeriodicalsViewContext;
import com.amazon.ebook.booklet.periodicals.common.ui.MastheadWidget;
import com.amazon.ebook.booklet.periodicals.common.ui.PeriodicalGridView_v2;
import com.amazon.ebook.booklet.periodicals.newspapers.ui.views.sectionstart.sources.SectionStartPooledSource;
import com.amazon.ebook.booklet.periodicals.newspapers.ui.views.sectionstart.widgets.SectionStartFooterWidget;
import com.amazon.ebook.booklet.periodicals.ui.PeriodicalsUI;
import com.amazon.ebook.booklet.reader.readingstreams.ReadingStreamsIdentifiers;
import com.amazon.ebook.booklet.reader.sdk.BookException;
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

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.EventQueue;
import java.awt.Graphics;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;
import java.util.Arrays;
import java.util.Map;
import java.util.ResourceBundle;

import javax.swing.AbstractAction;
import javax.swing.ActionMap;
import javax.swing.BorderFactory;
import javax.swing.JComponent;
import javax.swing.border.AbstractBorder;
import javax.swing.border.EmptyBorder;

public class SectionStart extends PeriodicalsViewContext {
	
	static public final String VIEW_NAME = "periodicals.section.start.view"; 
			
	private static final Log LOG = Log.getLogger("SectionStart");
	
	private static final String RESOURCE_BUNDLE_NAME = "com.amazon.ebook.booklet.periodicals.newspapers.ui.views.sectionstart.resources.SectionStartResources";
	private static ResourceBundle resources;
			
	private static final String scope = ScopeBuilder.build(new String[] {ReadingStreamsIdentifiers.PERIODICALS, "SectionStart"});

	/** The grid view that displays the sections list */
	private PeriodicalGridView_v2 gridView;
	
	/** Capacity objects that can be held by the cache manager */
	private static final int CACHE_CAPACITY = 60;
	private static final float CACHE_LOAD_FACTOR = .75f;
	
	/** Span passed to the masthead widget */
	private static final int MASTHEAD_SPAN = 2;
	
	/** History handler for this view */
	private SectionStartHistoryHandler historyHandler;

	/** Cache manager for prelayout */
	private CacheManager cacheManager;
	
	/** Handles prelayout of articles */
	private Prelayouter prelayouter;

	/** table of contents in the book */
	private TableOfContents tableOfContents;

	private PeriodicalBooklet booklet;

	private Book book;

	/** internal lock object */
	private Object lock = new Object();
	
	/** 
	 * Last entry computed by buildReadText().
	 * Reset in initialize() and clearCurrentEntry().
	 */
	private TableOfContentsEntry lastEntry;
	
	/**
	 * Constructor for SectionStart.
	 * 
	 * @param booklet		the containing periodical booklet
	 */
	public SectionStart(PeriodicalBooklet booklet) {
		super(booklet);
		resources = ResourceBundle.getBundle(RESOURCE_BUNDLE_NAME);
		gridView = new PeriodicalGridView_v2();

		this.booklet = booklet;
				
		gridView.setBackground((Color) resources.getObject("color.background"));
		gridView.setFillBackground(true);
		gridView.addMouseListener(this.booklet.getPeriodicalsUI().getMouseListener());
		
		final ActionMap actionMap = gridView.getActionMap();
		actionMap.put(resources.getString("event.gesture.flick.east"), new PreviousPageAction());
		actionMap.put(resources.getString("event.gesture.flick.west"), new NextPageAction());
		actionMap.put(resources.getString("event.gesture.section.next"), new NextSectionAction());
		actionMap.put(resources.getString("event.gesture.section.previous"), new PreviousSectionAction());
			
		add(gridView, BorderLayout.CENTER);
		
		historyHandler = SectionStartHistoryHandler.getInstance(booklet.getReaderSDK(), booklet.getPeriodicalsUI());
		
		cacheManager = createCacheManager();
		prelayouter = new SectionStartPrelayouter(cacheManager);
	}
	
	@Override
	public String getName() {
		return VIEW_NAME;
	}

	/**
	 * The eviction policy never evicts and never picks a victim, so the cache holds whatever is
	 * added to it, limited only by the capacity and load factor passed here.
	 */
	private static CacheManager createCacheManager() {
		return new CacheManager(CACHE_CAPACITY, CACHE_LOAD_FACTOR, new CacheManager.EvictionPolicy() {
			@Override
			public boolean shouldEvict(Map objectsMap, CacheManager.Cacheable newObj) {
				return false;
			}
			
			@Override
			public Object selectVictim(Map objectsMap) {
				return null;
			}
		});
	}
	
	/**
	 * Initializes this and makes this displayable under the scope of the current book.
	 */
	public void initialize(TableOfContentsEntry openSectionEntry, Dimension preferredSize) {
		// Cleared on every call so buildReadText() starts over from the entry in the first slot,
		// even when the rest of initialize is skipped.
		lastEntry = null;
		Book newBook = booklet.getReaderSDK().getCurrentBook();
		// The full rebuild runs only when the book or the requested size has changed; a null book
		// or null size skips it and reuses whatever layout the grid already holds.
		if(newBook != null && preferredSize != null &&
				(!newBook.equals(book) || !preferredSize.equals(this.getPreferredSize()))) {
			book = newBook;
			/** initialize the grid view layout */
			applyGridLayout(preferredSize);
			tableOfContents = book.getTableOfContents();
			resources = ResourceBundle.getBundle(RESOURCE_BUNDLE_NAME);
			
			/** build masthead widget */
			Dimension mastheadSize = new Dimension(preferredSize.width,
					(Integer)resources.getObject("masthead.height"));
			
			// The masthead image spans the grid width less both margins; a 600 wide grid with
			// margins of 20 and 20 gives 560.
			int mastheadImageWidth = gridView.getGridSize().width - gridView.getLeftMargin() - gridView.getRightMargin();
			Dimension mastheadImageSize = new Dimension(mastheadImageWidth,
					(Integer)resources.getObject("masthead.image.height"));
			
			try {
				// With no entry given, the first child of the first table of contents entry is
				// used; when that lookup throws, the entry stays null and openSection falls back
				// to the first entry.
				if(openSectionEntry == null) {
					// no section given, start from the first entry
					openSectionEntry = tableOfContents.getNextEntry(null);
					// get the first child of that entry
					openSectionEntry = tableOfContents.getFirstChild(openSectionEntry);
				}
			} 
			catch(BookException be) {
				LOG.error("Exception when getting child of current section :", be);
			}
			gridView.setMastheadWidget(new MastheadWidget(MASTHEAD_SPAN,
					mastheadSize,
					(Integer)resources.getObject("masthead.span.column"),
					booklet.getReaderSDK(), booklet.getPeriodicalsUI(), prelayouter, mastheadImageSize));
			
			gridView.getMastheadWidget().getActionMap().put(resources.getObject("event.gesture.tap"), 
					booklet.getPeriodicalsUI().getNavigationController().getTapAction());
			
			// set publication details
			BookMetadata bookMetadata = newBook.getMetadata();
			if(bookMetadata != null) {
				gridView.getMastheadWidget().setPublicationTitle(bookMetadata.getTitle());
				gridView.getMastheadWidget().setPublicationDate(bookMetadata.getPublicationDate());
			}

			/** build section start pooler source */
			gridView.setPooledSource(new SectionStartPooledSource(readerSdk, booklet.getPeriodicalsUI(),
					readerSdk.getNavigator(),
					tableOfContents,
					gridView.getRows(),
					gridView.getColumns(),
					(Integer)resources.getObject("widget.internal.horizontal.padding"),
					(Integer)resources.getObject("widget.internal.vertical.padding"),
					prelayouter));
			
			// The section widgets get the height left between masthead and footer.
			int footerHeight = (Integer)resources.getObject("footer.height");
			// With a grid height of 800, a footer of 60 and a masthead of 150, the section widgets
			// get 590.
			int sectionListedHeight = gridView.getGridSize().height - footerHeight - mastheadSize.height;
			gridView.getPooledSource().setViewSize(new Dimension(mastheadImageWidth, sectionListedHeight));
			
			gridView.setFooterWidget(new SectionStartFooterWidget(new Dimension(mastheadImageWidth, footerHeight),
					gridView.getPooledSource()));
			
			resources = ResourceBundle.getBundle(RESOURCE_BUNDLE_NAME);
			
			// In column mode 1 the widget border is set twice, and only the second call, the left
			// padding border, stays in effect.
			if(booklet.getPeriodicalsUI().getOrientation() == 1) {
				gridView.setEdgeBorders(
						BorderFactory.createCompoundBorder
						(new HorizontalSeparatorBorder(),
								new EmptyBorder((Insets)resources.getObject("widget.left.padding.insets"))),
						BorderFactory.createCompoundBorder
						(new VerticalSeparatorBorder(),
								new EmptyBorder((Insets)resources.getObject("widget.right.padding.insets")))
				);
				gridView.setCornerBorder(BorderFactory.createCompoundBorder
						(new HorizontalSeparatorBorder(), 
								BorderFactory.createCompoundBorder
								(new VerticalSeparatorBorder(),
										new EmptyBorder((Insets)resources.getObject("widget.right.padding.insets")))
				));
				gridView.setEmptyBorder(new EmptyBorder((Insets)resources.getObject("widget.left.padding.insets")));
			}
			else {
				/** paint horizontal separator between rows */
				gridView.setEdgeBorders(new HorizontalSeparatorPainter(),
							new VerticalSeparatorBorder());
			}
			
			// Reached after the widgets and borders are in place, because opening a section moves
			// the pooled source and revalidates the grid.
			openSection(openSectionEntry);
		}
		else {
			// Still opens the requested section, so the same view can be moved to another section
			// without being rebuilt.
			LOG.warning("Request to initialize is from the same book for same dimension. Skipping initialize. Directly opening section.");
			openSection(openSectionEntry);
		}
	}

	/**
	 * Opens the specified section.
	 * @param sectionEntry	the section to open; null opens the first section
	 */
	private void openSection(TableOfContentsEntry sectionEntry) {
		// If the child lookup throws, null is passed to moveToEntry.
		TableOfContentsEntry currentSectionEntry = null;
		
		try {
			if(sectionEntry == null) {
				// no section given, start from the first entry
				sectionEntry = tableOfContents.getNextEntry(null);
			}
			// The grid is filled from the first child of the section, not from the section entry
			// itself.
			currentSectionEntry = tableOfContents.getFirstChild(sectionEntry);
		} 
		catch(BookException be) {
			LOG.error("Exception when getting child of current section", be);
		}
		gridView.getPooledSource().moveToEntry(currentSectionEntry);

		highlightParentSection();			
		gridView.revalidateGrid();
	}
	
	@Override
	public void onHidden() {
	}
	
	@Override
	public void paint(Graphics g) {
		// Each repaint schedules a new prelayout pass after the parent has finished painting.
		super.paint(g);
		// Kick off the prelayout
		schedulePrelayout();
		// Log the time of page draw completion
		PerformanceLog.logEvent("PeriodicalHome_drawPage");
	}
	
	/**
	 * Tells the prelayout thread to initiate a prelayout.
	 */
	private void schedulePrelayout() {
		// The work goes to the event queue first and then to a pool thread, so the 200 ms wait and
		// the prelayout never block painting.
		EventQueue.invokeLater(new Runnable() {
			@Override
			public void run() {				
				ThreadPool.getInstance().execute(new Runnable() {
					@Override
					public void run() {
						try {
							Thread.sleep(200);
						} catch (InterruptedException ie) {
							LOG.warning("Prelayout thread sleep interrupted", ie);
						}
						
						// The lock makes each stop followed by a start run as one step, so passes
						// scheduled by repeated paints do not interleave.
						synchronized(lock) {
							// Release existing prelayout thread
							prelayouter.stopPrelayout(true);
							// Acquire new prelayout thread
							prelayouter.startPrelayout(null);
		                }
					}
				}, "Section Start prelayout");
			}
		});
	}     
	
	/**
	 * Initializes this view to render for the specified size.
	 * @param size the size of this view
	 */
	private void applyGridLayout(Dimension size) {
		gridView.setGridSize(size);
		
		resources = ResourceBundle.getBundle(RESOURCE_BUNDLE_NAME);
		gridView.setLeftMargin((Integer)resources.getObject("margin.left"));
		gridView.setRightMargin((Integer)resources.getObject("margin.right"));

		// if booklet is in portrait mode
		if(PeriodicalsUI.isPortrait(size)) {
			gridView.setRows((Integer)resources.getObject("portrait.rows"));
			gridView.setColumns((Integer)resources.getObject("portrait.columns"));
		} else {
			gridView.setRows((Integer)resources.getObject("landscape.rows"));
			gridView.setColumns((Integer)resources.getObject("landscape.columns"));
		}
	}

	@Override
	public javax.swing.JComponent getContentComponent() {
		return gridView;
	}

	/**
	 * This updates the View's grid view. We remove all the components and then re-initialize
	 * at the parent of the entry in the first slot.
	 *
	 * @param dim	The new size of the view
	 */
	@Override
	public void onResize(final Dimension dim) {		
		// The entry is read before removeAll, so the same first entry can be restored once the
		// grid is rebuilt at the new size.
		TableOfContentsEntry entryInTheFirstSlot = gridView.getPooledSource().getEntryAt(0);
		gridView.removeAll();

		try {
			Book book = booklet.getReaderSDK().getCurrentBook();
			// A null current book fails here with an exception that the BookException handler
			// below does not catch.
			TableOfContents toc = book.getTableOfContents();

			// Get the parent
			TableOfContentsEntry entry = null;
			if (entryInTheFirstSlot != null) {
				entry = toc.getParent(entryInTheFirstSlot);
			}

			// initialize opens the parent section, and the first entry is then moved back into
			// slot 0; the highlight and revalidate run only when that move succeeds.
			initialize(entry, dim);
			if (entryInTheFirstSlot != null) {
				if (gridView.getPooledSource().moveToEntry(entryInTheFirstSlot)) {
					highlightParentSection();			
					gridView.revalidateGrid();
				}
			}
		} 
		catch (BookException be) {
			LOG.error("Error when initializing getting section for the article", be);
		}
	}

	@Override
	public void onDispose() {
		prelayouter.stopPrelayout(true);
	}

	/**
	 * Gets the history handler
	 */
	public ReaderHistoryHandler getHistoryHandler() {
		return historyHandler;
	}

	/**
	 * Saves the history for the section view
	 */
	@Override
	public void saveHistory() {
		TableOfContentsEntry entryInTheFirstSlot = gridView.getPooledSource().getEntryAt(0);
		Map map = historyHandler.createHistoryMap(entryInTheFirstSlot);
		booklet.getReaderSDK().getHistoryStore().save(historyHandler.getID(), map);
	}

	/**
	 * Returns the Map the section view saves as history
	 */
	public Map getHistoryMap() {
		TableOfContentsEntry entryInTheFirstSlot = gridView.getPooledSource().getEntryAt(0);
		return historyHandler.createHistoryMap(entryInTheFirstSlot);
	}

	public ReaderAction[] getReaderActions(IReaderSessionContext context) {
		return null;
	}

	/*
	 * Always returns the entry in the first slot
	 */
	@Override
	public TableOfContentsEntry getCurrentEntry() {
		return gridView.getPooledSource().getEntryAt(0);
	}
	
	/**
	 * Fetch the parent section of 1st article/section and highlight the same 
	 */
	public void highlightParentSection() {
		BasicPooledSource pooler = gridView.getPooledSource();
		if(pooler instanceof SectionStartPooledSource) {
			TableOfContentsEntry entry = ((SectionStartPooledSource)pooler).getEntryAt(0);
			TableOfContentsEntry parent = null;
			
			try {
				// This runs only when the pooled source is a SectionStartPooledSource; a failed
				// lookup leaves parent null and nothing is highlighted.
				parent = tableOfContents.getParent(entry);
			} catch (TOCException toce) {
				LOG.warning("Error when trying to get parent", toce); 
			}
			
			if(parent != null) 
				gridView.getMastheadWidget().highlightSection(parent);
		}
	}

	public int getPageOffset() {
		return -3;
	}

	/**
	 * Builds the text to be read aloud:
	 * <parent_section_name> <entry_label> <authors> <description> /
	 * end marker when the entry is at the selected position
	 * @return buffer
	 */
	public StringBuffer buildReadText() {
		// Each call moves one entry on from the entry it returned last time, so repeated calls
		// walk forward through entries of the same type; the first call after a reset starts from
		// slot 0.
		TableOfContentsEntry entryInTheFirstSlot = null;
		TableOfContentsEntry parentEntry = null;
		
		TableOfContentsEntry sectionEntry = null;
		TableOfContents toc = book.getTableOfContents();

		try {
			if(lastEntry != null) {
				entryInTheFirstSlot = toc.findNextEntry(lastEntry, lastEntry.getType(), true);
				parentEntry = toc.getParent(lastEntry);
			}
			else {
				entryInTheFirstSlot = getCurrentEntry();
			}
			
			// Returns null once no next entry exists or the entry has no widget in the pooled
			// source, which ends the walk.
			if(entryInTheFirstSlot == null ||
					gridView.getPooledSource().getWidgetFor(entryInTheFirstSlot) == null) {
				return null;
			}
			
			// The entry may have no parent, in which case this is null.
			sectionEntry = toc.getParent(entryInTheFirstSlot);
		} catch (TOCException e) {
			LOG.warning("Exception when getting section entry", e);
		}

		StringBuffer buffer = new StringBuffer();
		resources = ResourceBundle.getBundle(RESOURCE_BUNDLE_NAME);
		
		String pause = resources.getString("pause.long");

		// Section name - If there's a parent we want to read it.
		if (sectionEntry != null && !sectionEntry.equals(parentEntry) && "section".equals(sectionEntry.getType())) {
			buffer.append(sectionEntry.getLabel());
			buffer.append(pause);
		}
		
		// Article name
		buffer.append(entryInTheFirstSlot.getLabel());
		buffer.append(pause);
		
		// Article author
		String[] authors = entryInTheFirstSlot.getAuthors();
		if(authors != null && authors.length > 0) {
			buffer.append(TextListFormat.getInstance().formatList(Arrays.asList(authors), TextListFormat.FormatListType.CONJUNCTION));
			buffer.append(pause);
		}

		// Article description
		String description = entryInTheFirstSlot.getDescription();
		if(description != null && description.length() > 0) {
			buffer.append(entryInTheFirstSlot.getDescription());
			buffer.append(pause);
		}

		// Check to see if a marker needs to be added

		// Only when the entry is at the selected position
		if( entryInTheFirstSlot.getPosition().equals(getSelectedPosition()) ) {
			// Check whether there is a next entry of the same type
			if( toc.findNextEntry( entryInTheFirstSlot, entryInTheFirstSlot.getType(), true) == null ) {
				// No next entry. Append a fixed string.
				buffer.append("<Mrk>349vn2037455ynv79v811</Mrk>");
			} else {
				// We've found an entry that has a next item.
				
				// Append a fixed string
				buffer.append("<Mrk>23852o3478vbyu5238307</Mrk>");
			}

		}

		// Update last computed entry
		lastEntry = entryInTheFirstSlot;
		
		return buffer;
	}
	
	/**
	 * Clear last computed entry.
	 */
	public void clearCurrentEntry() {
		lastEntry = null;
	}

	public boolean isAvailable() {
		return true;
	}

	public boolean isScrollable() {
		return true;
	}

	public Position getCurrentPosition() {
		TableOfContentsEntry currentEntry = getCurrentEntry();
		if (currentEntry != null) {
			return currentEntry.getPosition();
		}

		return null;
	}

	public Position getSelectedPosition() {
		TableOfContentsEntry entryInTheFirstSlot = gridView.getPooledSource().getSelectedEntry();
		if (entryInTheFirstSlot != null) {
			return entryInTheFirstSlot.getPosition();
		}

		return null;
	}

	/**
	 * Go to the next page.
	 */
	public void goToNextPage() {
		// Release existing prelayout thread as user would need the UI
		prelayouter.stopPrelayout(false);
		// Prelayout is stopped without waiting before paging, so the UI gets the thread at once.
		gridView.getPooledSource().nextPage();
		highlightParentSection();
		gridView.repaintGrid();
	}


	@Override
	public int getFlashSensitivity() {
		return 85;
	}

	public WhisperTouchModesEnum getWhisperTouchMode() {
		return WhisperTouchModesEnum.PAGE_TURN;
	}

	public void onWhisperTouchEvent(WhisperTouchEvent e) {
		if (e.getKeyCode() == KeyEvent.VK_PAGE_DOWN && e.getID() == KeyEvent.KEY_PRESSED) {
			// Page-down and page-up presses go through the same actions as the flick gestures,
			// including the UI-enabled check; key releases are ignored.
			new NextPageAction().actionPerformed(null);
		} else if (e.getKeyCode() == KeyEvent.VK_PAGE_UP && e.getID() == KeyEvent.KEY_PRESSED) {
			new PreviousPageAction().actionPerformed(null);
		}
	}

	public String getScope() {
		return scope;
	}
	
	@Override
	public AbstractReaderAction[] getMenuActions(IReaderSessionContext readerSDK) {
		// getReaderActions always returns null, so this also returns null.
		return (AbstractReaderAction[]) getReaderActions(readerSDK);
	}

	/**
	 * Previous page of articles action handler.
	 */
	private class PreviousPageAction extends AbstractAction {
		@Override
		public void actionPerformed(ActionEvent event) {
			// While the UI is disabled the gesture is dropped; an open overlay is hidden before
			// the page turn.
			if (!readerSdk.getReaderUI().isUIEnabled()) {
				LOG.info("UI is not enabled - when going to previous page in Section Start. Skipping going to previous page");
				return;
			}
			
			if (readerSdk.getReaderUI().isOverlayShowing()) {
				readerSdk.getReaderUI().hideOverlay();
			}
			
			// Release existing prelayout thread as user would need the UI
			prelayouter.stopPrelayout(false);

			gridView.getPooledSource().previousPage();
			highlightParentSection();
			gridView.repaintGrid();
		}
	}

	/**
	 * Next page of articles action handler.
	 *
	 */
	private class NextPageAction extends AbstractAction {
		@Override
		public void actionPerformed(ActionEvent event) {
			
			if (!readerSdk.getReaderUI().isUIEnabled()) {
				LOG.info("UI is not enabled - when going to next page in Section Start. Skipping going to next page");
				return;
			}
			
			if (readerSdk.getReaderUI().isOverlayShowing()) {
				readerSdk.getReaderUI().hideOverlay();
			}

			goToNextPage();
		}
	}

	/**
	 * Next section action handler.
	 *
	 */
	private class NextSectionAction extends AbstractAction {
		@Override
		public void actionPerformed(ActionEvent e) {
			if (!readerSdk.getReaderUI().isUIEnabled()) {
				LOG.info("UI is not enabled - when going to next section in Section Start. Skipping going to next section");
				return;
			}

			if (readerSdk.getReaderUI().isOverlayShowing()) {
				readerSdk.getReaderUI().hideOverlay();
			}

			// Release existing prelayout thread as user would need the UI
			prelayouter.stopPrelayout(false);

			// Moving by section works only with a SectionStartPooledSource; with any other source
			// the action does nothing beyond stopping prelayout.
			if(gridView.getPooledSource() instanceof SectionStartPooledSource) {
				((SectionStartPooledSource)gridView.getPooledSource()).shiftForward();
				highlightParentSection();
				gridView.repaintGrid();
			}
		}
	}

	/**
	 * Previous section action handler.
	 *
	 */
	private class PreviousSectionAction extends AbstractAction {
		@Override
		public void actionPerformed(ActionEvent e) {
			if (!readerSdk.getReaderUI().isUIEnabled()) {
				LOG.info("UI is not enabled - when going to previous section in Section Start. Skipping going to previous section");
				return;
			}

			if (readerSdk.getReaderUI().isOverlayShowing()) {
				readerSdk.getReaderUI().hideOverlay();
			}

			// Release existing prelayout thread as user would need the UI
			prelayouter.stopPrelayout(false);

			if(gridView.getPooledSource() instanceof SectionStartPooledSource) {
				((SectionStartPooledSource)gridView.getPooledSource()).shiftBackward();
				highlightParentSection();
				gridView.repaintGrid();
			}
		}
	}

	/**
	 * A border that paints a horizontal line separator at the top of the widget bounds,
	 * inset by the horizontal margin.
	 */
	private static class HorizontalSeparatorPainter extends AbstractBorder {
		@Override
		public void paintBorder(Component c, Graphics g, int x, int y, int width, int height) {
			Color oldColor = g.getColor();
			// Resources are read on every paint, with the line inset by the margin on both sides;
			// a 300 wide widget with a margin of 10 gets a 280 wide line.
			resources = ResourceBundle.getBundle(RESOURCE_BUNDLE_NAME);
			g.setColor((Color)resources.getObject("separator.horizontal.color"));
			int hMargin = (Integer)resources.getObject("separator.horizontal.margin");
			g.fillRect(x+hMargin, y,
					width-2*hMargin,
					(Integer)resources.getObject("separator.horizontal.thickness"));
			g.setColor(oldColor);
		}
	}
	
	/**
	 * A border that paints a vertical line separator at the left of the widget bounds.
	 */
	private static class VerticalSeparatorPainter extends AbstractBorder {
		@Override
		public void paintBorder(Component c, Graphics g, int x, int y, int width, int height) {
			Color oldColor = g.getColor();
			resources = ResourceBundle.getBundle(RESOURCE_BUNDLE_NAME);
			g.setColor((Color)resources.getObject("separator.vertical.color")); 
			g.fillRect(x, y, 
					(Integer)resources.getObject("separator.vertical.thickness"), 
					height
			);
			g.setColor(oldColor);
		}
	}
	/**
	 * A border that paints a horizontal line separator across the top of the widget.
	 */
	private static class HorizontalSeparatorBorder extends AbstractBorder {
		private Color lineColor;
		private int thickness;
		
		public HorizontalSeparatorBorder() {
			resources = ResourceBundle.getBundle(RESOURCE_BUNDLE_NAME);
			this.lineColor = (Color)resources.getObject("separator.horizontal.color"); 
			this.thickness = (Integer)resources.getObject("separator.horizontal.thickness");
		}

		@Override
		public void paintBorder(Component c, Graphics g, int x, int y, int width, int height) {
			Color oldColor = g.getColor();
			g.setColor(lineColor); 
			g.fillRect(x, y, width, thickness);
			g.setColor(oldColor);
		}
	}
	
	/**
	 * A border that paints a vertical line separator at the left of the widget,
	 * leaving the specified margin on the top and bottom.
	 */
	private static class VerticalSeparatorBorder extends AbstractBorder {
		private int thickness;
		private Color lineColor; 
		private int margin;
		
		public VerticalSeparatorBorder() {
			resources = ResourceBundle.getBundle(RESOURCE_BUNDLE_NAME);
			this.lineColor = (Color)resources.getObject("separator.vertical.color"); 
			this.margin = (Integer)resources.getObject("separator.vertical.margin");
			this.thickness = (Integer)resources.getObject("separator.vertical.thickness");
		}

		@Override
		public void paintBorder(Component c, Graphics g, int x, int y, int width, int height) {
			Color oldColor = g.getColor();
			g.setColor(lineColor); 
			// A margin of 8 on a 100 high widget draws an 84 high line starting 8 down.
			g.fillRect(x, y+margin, thickness, height-2*margin);
			g.setColor(oldColor);
		}
	}
}
