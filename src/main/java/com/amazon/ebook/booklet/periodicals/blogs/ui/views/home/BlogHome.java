/*
 * Shows a blog's home view: a paged grid with a masthead filled from book metadata, a source that
 * fills cells from the table of contents, and a footer tied to the pager. The constructor loads
 * resources and wires paging gestures, and initializeForBook must then run with a view size before
 * the grid has content; a resize runs it again and restores the entry that was first on the page.
 * Each paint schedules a delayed background prelayout into a shared cache. getSpeechText steps
 * through entries one per call and keeps its place in lastEntry until resetToEntry or
 * clearLastEntry clears it.
 */
package com.amazon.ebook.booklet.periodicals.blogs.ui.views.home;

import com.amazon.agui.swing.event.WhisperTouchEvent;
import com.amazon.ebook.booklet.periodicals.PeriodicalBooklet;
import com.amazon.ebook.booklet.periodicals.blogs.ui.views.home.sources.BlogHomeSource_v2;
import com.amazon.ebook.booklet.periodicals.blogs.ui.views.home.widgets.BlogHomeFooterWidget;
import com.amazon.ebook.booklet.periodicals.blogs.ui.views.prelayout.Prelayouter;
import com.amazon.ebook.booklet.periodicals.common.history.BlogHomeHistoryHandler;
import com.amazon.ebook.booklet.periodicals.common.history.PeriodicalsViewContext;
import com.amazon.ebook.booklet.periodicals.common.ui.MastheadWidget;
import com.amazon.ebook.booklet.periodicals.common.ui.PeriodicalGridView_v2;
import com.amazon.ebook.booklet.periodicals.ui.PeriodicalsUI;
import com.amazon.ebook.booklet.reader.readingstreams.ReadingStreamsIdentifiers;
import com.amazon.ebook.booklet.reader.sdk.BookException;
import com.amazon.ebook.booklet.reader.sdk.BookNavigator;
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

/**
 * Home view of a blog: a paged grid of entries below a masthead.
 */
public class BlogHome extends PeriodicalsViewContext {

    public static final String BLOG_HOME_VIEW_ID = "blogs.home.view";
    
    private static final Log LOG = Log.getLogger("BlogsHome");

    private static final String RESOURCE_BUNDLE_NAME = "com.amazon.ebook.booklet.periodicals.blogs.ui.views.home.resources.BlogHomeResources";
    /**
     * Shared by every instance and by the border classes; each of them reloads it with getBundle
     * before reading keys.
     */
    private static ResourceBundle resourceBundle;

    private BlogHomeHistoryHandler historyHandler;

    /**
     * Reading-streams scope built from the base scope plus a blog segment; getScopeName returns
     * it.
     */
    private static final String scopeName = ScopeBuilder.build(new String[]{ReadingStreamsIdentifiers.BASE_SCOPE, "Blog"});

    /**
     * Capacity and load factor for the prelayout cache built in createPrelayoutCache.
     */
    private static final int CACHE_SIZE = 60;
    private static final float CACHE_LOAD_FACTOR = 0.75f;
    @SuppressWarnings("unused")
    private static final int CACHE_VERSION = 1;
    
    /**
     * Also given to the masthead and the grid source, so all of them work against the same cache;
     * paint restarts it and onDispose stops it.
     */
    private Prelayouter prelayouter;
    private PeriodicalBooklet booklet2;
    private PeriodicalGridView_v2 gridView;
    /**
     * Book last laid out; together with the preferred size it decides whether initializeForBook
     * can skip its work.
     */
    private Book currentBook;
    
    /**
     * Guards the stop-and-restart of the prelayouter, so two scheduled prelayout tasks cannot run
     * those calls at the same time.
     */
    private Object lock = new Object();
    
    /**
     * Entry last read by getSpeechText; while it is set, the next call moves to the following
     * entry of the same type instead of the page's first entry.
     */
    private TableOfContentsEntry lastEntry;
    
    public BlogHome(PeriodicalBooklet booklet) {
        super(booklet);
        this.booklet2 = booklet;
        BlogHome.resourceBundle = ResourceBundle.getBundle(BlogHome.RESOURCE_BUNDLE_NAME);

        gridView = new PeriodicalGridView_v2();
        gridView.setBackground((Color) resourceBundle.getObject("color.background"));
        gridView.setPagingEnabled(true);
        // Lets the common gesture dispatcher receive touches on the grid.
        gridView.addMouseListener(booklet2.getPeriodicalsUI().getGestureDispatcher());
        add(gridView);
        
        // The four gesture keys map horizontal and vertical swipes alike onto the same two paging
        // actions.
        ActionMap map = gridView.getActionMap();
        if(map != null) {
            map.put(BlogHome.resourceBundle.getString("event.gesture.previous"), new PreviousPageAction());
            map.put(BlogHome.resourceBundle.getString("event.gesture.next"), new NextPageAction());
            map.put(BlogHome.resourceBundle.getString("event.gesture.previous.vertical"), new PreviousPageAction());
            map.put(BlogHome.resourceBundle.getString("event.gesture.next.vertical"), new NextPageAction());
        }

        historyHandler = BlogHomeHistoryHandler.getInstance(booklet2.getReader(), booklet2.getPeriodicalsUI());
        
        // Each instance gets its own prelayouter over a newly created cache.
        this.prelayouter = new Prelayouter(BlogHome.createPrelayoutCache());
    }

    @Override
    public String getName() {
        return BlogHome.BLOG_HOME_VIEW_ID;
    }

    private static CacheManager createPrelayoutCache() {
        // The policy answers false to every eviction check and names no victim.
        return new CacheManager(BlogHome.CACHE_SIZE, BlogHome.CACHE_LOAD_FACTOR, new CacheManager.EvictionPolicy() {
            @Override
            @SuppressWarnings("rawtypes")
            public boolean shouldEvict(Map map, CacheManager.Cacheable victim) {
                return false;
            }

            @Override
            @SuppressWarnings("rawtypes")
            public Object selectVictim(Map map) {
                return null;
            }
        });
    }

    /**
     * Synchronized on the instance, as resetToEntry is, so onResize's relayout and reset cannot
     * overlap with another call to either.
     */
    public synchronized void initializeForBook(Dimension size) {
        Book book = booklet2.getReader().getCurrentBook();

        // Skips when there is no book or no size, or when the same book is already laid out at
        // exactly this size; for example, a second call for the same book at 600x800 after a
        // 600x800 layout does nothing.
        if (book == null || size == null
            || (book.equals(currentBook) && size.equals(getPreferredSize()))) {
            LOG.warning("Request to initialize is from the same book for same dimension. Skipping initialize.");
            return;
        } else {
            currentBook = book;
        }

        // Margins and row and column counts are set first because the content width, the grid
        // source and the pager below read them.
        configureGrid(size);
        setPreferredSize(size);

        BookNavigator bookNavigator = booklet2.getReader().getBookNavigator();

        BlogHome.resourceBundle = ResourceBundle.getBundle(BlogHome.RESOURCE_BUNDLE_NAME);
        Dimension mastheadSize = new Dimension(size.width, ((Integer) BlogHome.resourceBundle.getObject("masthead.height")).intValue());
        // Usable width inside the grid margins; for example, width 600 with margins of 20 and 20
        // gives 560 for the masthead image, the pager and the footer.
        int contentWidth = size.width - gridView.getMarginLeft() - gridView.getMarginRight();
        Dimension maxImageSize = new Dimension(contentWidth, ((Integer) BlogHome.resourceBundle.getObject("masthead.image.height")).intValue());
        gridView.setMasthead(new MastheadWidget(1, mastheadSize, (Integer) BlogHome.resourceBundle.getObject("masthead.span.column"), booklet2.getReader(), booklet2.getPeriodicalsUI(), prelayouter, maxImageSize));
        
        BookMetadata metadata = book.getMetadata();
        if(metadata != null) {
            gridView.getMasthead().setTitle(metadata.getTitle());
            gridView.getMasthead().setAuthor(metadata.getAuthor());
            gridView.getMasthead().setInfo(metadata.getPublisher());
        }
        gridView.getMasthead().getActionMap().put(BlogHome.resourceBundle.getObject("event.gesture.tap"), booklet2.getPeriodicalsUI().getCommonUI().getShowHeaderAction());

        // The masthead's root is the first periodical-type entry of the table of contents, found
        // by findPeriodicalEntry.
        gridView.getMasthead().setRootEntry(findPeriodicalEntry(book));
        
        gridView.setSource(new BlogHomeSource_v2(readerSdk, booklet2.getPeriodicalsUI(), bookNavigator, currentBook.getTableOfContents(), gridView.getRows(), gridView.getColumns(),((Integer) BlogHome.resourceBundle.getObject("widget.internal.vertical.padding")).intValue(),((Integer) BlogHome.resourceBundle.getObject("widget.internal.horizontal.padding")).intValue(), prelayouter));

        int footerHeight = ((Integer) BlogHome.resourceBundle.getObject("footer.height")).intValue();
        // The pager gets the height left after the footer and the masthead; for example, a height
        // of 800 with a 60 footer and a 150 masthead leaves 590.
        int viewHeight = size.height - footerHeight - gridView.getMasthead().getPreferredSize().height;
        gridView.getPager().setViewSize(new Dimension(contentWidth, viewHeight));        
        gridView.addFooter(new BlogHomeFooterWidget(new Dimension(contentWidth, footerHeight), gridView.getPager()));

        // Orientation value 2 selects the landscape border classes; any other value uses padded
        // edge borders plus corner and empty-cell borders.
        if (booklet2.getPeriodicalsUI().getOrientation() == 2) {
            
        	gridView.setEdgeBorders(new HorizontalLandscapeBorder(), new VerticalLandscapeBorder());
        	
        } else {
        	
        	 gridView.setEdgeBorders(
                     BorderFactory.createCompoundBorder(new BlogHome.HorizontalBorder(),
                                                        new EmptyBorder((Insets) resourceBundle.getObject("widget.left.padding.insets"))),
                     BorderFactory.createCompoundBorder(new BlogHome.VerticalBorder(),
                                                        new EmptyBorder((Insets) resourceBundle.getObject("widget.right.padding.insets"))));
        
        	
        	
            gridView.setCornerBorder(BorderFactory.createCompoundBorder(new BlogHome.HorizontalBorder(),
                                                                       BorderFactory.createCompoundBorder(new BlogHome.VerticalBorder(),
                                                                                                          new EmptyBorder((Insets) resourceBundle.getObject("widget.right.padding.insets")))));
            gridView.setEmptyBorder(new EmptyBorder((Insets) resourceBundle.getObject("widget.left.padding.insets")));
        }
    }

    public synchronized void resetToEntry(TableOfContentsEntry entry) {
        // Moves the pager to the entry and redraws it; lastEntry is cleared so spoken reading
        // starts again from the new page.
        gridView.getPager().setCurrentEntry(entry);
        gridView.refreshView();
        
        lastEntry = null;
        
        readerSdk.getBackButtonController().recordDismissal("periodicals_dialog_dismiss");
    }

    @Override
    public void onHidden() {

    }

    @Override
    public void paint(Graphics g) {
        super.paint(g);
        schedulePrelayout();
        PerformanceLog.logEvent("PeriodicalHome_drawPage");
    }

    /**
     * Schedules a prelayout on the thread pool once painting is done.
     */
    private void schedulePrelayout() {
        // Queued on the event queue so it runs after this paint finishes, then handed to the pool
        // so the wait and the layout stay off the event thread.
        EventQueue.invokeLater(new Runnable() {
            public void run() {
                ThreadPool pool = ThreadPool.getInstance();
                pool.execute(new Runnable() {
                    public void run() {
                        try {
                            // Waits 200 ms before restarting; an interruption is only logged, and
                            // the restart still goes ahead.
                            Thread.sleep(200);
                        } catch(InterruptedException e) {
                            LOG.warning("Prelayout thread sleep interrupted", e);
                        }
                        synchronized(lock) {
                            // Stops any earlier run before starting a new one, under the lock so
                            // that two pool tasks cannot interleave these calls.
                            prelayouter.stopPrelayout(true);
                            prelayouter.startPrelayout(null);
                        }
                    }
                }, "Blog Home prelayout");
            }
        });
    }
    
    protected void configureGrid(Dimension size) {
        gridView.applyDimension(size);

        BlogHome.resourceBundle = ResourceBundle.getBundle(BlogHome.RESOURCE_BUNDLE_NAME);
        gridView.setMarginLeft(((Integer) BlogHome.resourceBundle.getObject("margin.left")).intValue());
        gridView.setMarginRight(((Integer) BlogHome.resourceBundle.getObject("margin.right")).intValue());
        
        // Rows and columns come from the portrait or the landscape keys, depending on the shape of
        // the size.
        if (PeriodicalsUI.isPortrait(size)) {
            gridView.setRows(((Integer) BlogHome.resourceBundle.getObject("portrait.rows")).intValue());
            gridView.setColumns(((Integer) BlogHome.resourceBundle.getObject("portrait.columns")).intValue());
        } else {
            gridView.setRows(((Integer) resourceBundle.getObject("landscape.rows")).intValue());
            gridView.setColumns(((Integer) resourceBundle.getObject("landscape.columns")).intValue());
        }
    }

    @Override
    public JComponent getContentComponent() {
        return gridView;
    }

    public boolean hasPreviousPage() {
        // False when there is no grid or pager, or when the pager is on its first page.
        return (gridView != null && gridView.getPager() != null && !gridView.getPager().isFirstPage());
    }
    
    @Override
    public void onResize(Dimension newViewSize) {
        // Taken before the relayout so that the same first entry is shown again at the new size.
        TableOfContentsEntry entry = getCurrentEntry();
        initializeForBook(newViewSize);
        resetToEntry(entry);
    }

    @Override
    public void onDispose() {
        prelayouter.stopPrelayout(true);
    }

    public void clearCache() {
        this.prelayouter.getCacheManager().clear();
    }

    @Override
    public void saveHistory() {        
        // History records the first entry of the shown page, the same entry that getCurrentEntry
        // and getHistoryState use.
        TableOfContentsEntry entry = gridView.getPager().getEntryAt(0);

        booklet2.getReader().getHistoryStore().save(historyHandler.getID(), historyHandler.createHistoryMap(entry));
    }

    public ReaderHistoryHandler getHistoryHandler() {
        return historyHandler;
    }

    public Map getHistoryState() {
        return historyHandler.createHistoryMap(gridView.getPager().getEntryAt(0));
    }

    public ReaderAction[] createReaderActions(IReaderSessionContext context) {
        // Returns null, which getMenuActions passes on.
        return null;
    }

    @Override
    public TableOfContentsEntry getCurrentEntry() {
        return gridView.getPager().getEntryAt(0);
    }

    protected TableOfContentsEntry findPeriodicalEntry(Book book) {
        TableOfContents toc = book.getTableOfContents();

        try {
            // Takes the first entry; if there is none, or it is not of type periodical, searches
            // forward for the next periodical entry.
            TableOfContentsEntry e = toc.getNextEntry((TableOfContentsEntry) null);

            if (e == null || !"periodical".equals(e.getType())) {
                return toc.findNextEntry(e, "periodical", true);
            }

            return e;
        } catch(BookException e) {
            LOG.error("Exception when getting periodical entry", e);
            return null;
        }
    }

    public int getInvalidIndex() {
        return -3;
    }
    

    public StringBuffer getSpeechText() {
        StringBuffer buffer = null;
        
        TableOfContents toc = currentBook.getTableOfContents();
        TableOfContentsEntry entry;
        // The first call after a reset reads the first entry of the current page; each later call
        // steps to the next entry of the same type as the one read last.
        if (lastEntry != null)
        	entry = toc.findNextEntry(lastEntry, lastEntry.getType(), true);
        else
        	entry = getCurrentEntry();

        // Returns null when no entry is left or the entry is on no pager page, which ends the
        // spoken sequence.
        if (entry == null || gridView.getPager().getPageFor(entry) == null) {
        	return null;
        }
        
        buffer = new StringBuffer();
        
        BlogHome.resourceBundle = ResourceBundle.getBundle(BlogHome.RESOURCE_BUNDLE_NAME);
        String longpause = resourceBundle.getString("pause.long");
        
        /*
         * Read this properties in this order:
         * 
         * Title
         * Author(s)
         * Post
         */

        // Title
        buffer.append(entry.getLabel());
        // A long pause from the resources follows each part; the authors and the description parts
        // are left out when they are empty.
        buffer.append(longpause);
        
        // Author
        String[] authors = entry.getAuthors();
        if(authors != null && authors.length > 0) {
            // Joins the author names into a single phrase using the standard list format.
            buffer.append(TextListFormat.getInstance().format(Arrays.asList(authors), TextListFormat.FormatListType.STANDARD));
            buffer.append(longpause);
        }
        
        // Post        
        String desc = entry.getDescription();
        if(desc != null && desc.length() > 0) {
        	buffer.append(entry.getDescription());
        	buffer.append(longpause);
        }
        
        // For the selected entry, the marker depends on whether another entry of its type follows
        if (entry.getPosition().equals(getSelectedPosition())) {
        	// Only the selected entry gets a marker: one fixed marker when no later entry of its
        	// type exists, the other when one does.
        	if (toc.findNextEntry(entry, entry.getType(), true) == null)
        		buffer.append("<Mrk>349vn2037455ynv79v811</Mrk>");
        	else
        		buffer.append("<Mrk>23852o3478vbyu5238307</Mrk>");
        }
        
        // Stored so that the next call continues from this entry.
        lastEntry = entry;
        
    	return buffer;
    }
    
    public void clearLastEntry() {
    	lastEntry = null;
    }
    
    public boolean canResume() {
        return true;
    }
    
    public boolean canNavigate() {
        return true;
    }  
    
    public Position getCurrentPosition() {
        TableOfContentsEntry current = getCurrentEntry();
        if(current != null) {
            return current.getPosition();
        }
        return null;
    }
    
    public Position getSelectedPosition() {
        TableOfContentsEntry selected = gridView.getPager().getSelectedEntry();
        if(selected != null) {
            return selected.getPosition();
        }
        return null;
    }
    
    public void goNextPage() {
        // Advances, redraws the page and updates the chrome header; NextPageAction and whisper
        // touch both page forward through here.
        gridView.getPager().advancePage();
        gridView.refreshPage();
        booklet2.getPeriodicalsUI().getCommonUI().updateChromeHeader();
    }
    
    @Override
    public int getFlashSensitivity() {
        return 85;
    }
    
    public WhisperTouchModesEnum getWhisperTouchMode() {
        return WhisperTouchModesEnum.PAGING;
    }
    
    public void handleWhisperTouch(WhisperTouchEvent e) {
        // Only key presses of page down or page up turn the page; releases and other keys are
        // ignored. The actions run with a null event, which they never read.
        if (e.getKeyCode() == KeyEvent.VK_PAGE_DOWN && e.getID() == KeyEvent.KEY_PRESSED) {
            new NextPageAction().actionPerformed(null);
        } else if (e.getKeyCode() == KeyEvent.VK_PAGE_UP && e.getID() == KeyEvent.KEY_PRESSED) {
            new PreviousPageAction().actionPerformed(null);
        }
    }
    
    public String getScopeName() {
        return scopeName;
    }

    private class PreviousPageAction extends AbstractAction {
        @Override
        public void actionPerformed(ActionEvent e) {
            // Does nothing while the UI is disabled; an overlay that is showing is hidden before
            // the page turns.
            if (!readerSdk.getUiState().isUiEnabled()) {
                LOG.info("UI is not enabled - when going to previous page in Blog Home. Skipping going to previous page");
                return;
            }
            if (readerSdk.getUiState().isOverlayShowing()) {
                readerSdk.getUiState().hideOverlay();
            }
            // Goes back a page and then updates the page and the header, in the same order
            // goNextPage uses going forward.
            gridView.getPager().retreatPage();
            gridView.refreshPage();
            booklet2.getPeriodicalsUI().getCommonUI().updateChromeHeader();
        }
    }
    
    private class NextPageAction extends AbstractAction {
        @Override
        public void actionPerformed(ActionEvent e) {
            if (!readerSdk.getUiState().isUiEnabled()) {
                LOG.info("UI is not enabled - when going to next page in Blog Home. Skipping going to next page");
                return;
            }
            if (readerSdk.getUiState().isOverlayShowing()) {
                readerSdk.getUiState().hideOverlay();
            }
            goNextPage();
        }
    }

	public static class HorizontalLandscapeBorder extends AbstractBorder {
		
        private Color borderColor;
        private int thickness;
        private int paddingLeft;
        private int paddingRight;
        
        public HorizontalLandscapeBorder() {
            super();
            // Colour and thickness come from the horizontal separator keys, while the left and
            // right paddings come from the vertical separator keys.
            BlogHome.resourceBundle = ResourceBundle.getBundle(BlogHome.RESOURCE_BUNDLE_NAME);
            this.borderColor = (Color) BlogHome.resourceBundle.getObject("separator.horizontal.color");
            this.thickness = ((Integer) BlogHome.resourceBundle.getObject("separator.horizontal.first.thickness")).intValue();
            this.paddingLeft = ((Integer) BlogHome.resourceBundle.getObject("separator.vertical.padding.left")).intValue();
            this.paddingRight = ((Integer) BlogHome.resourceBundle.getObject("separator.vertical.padding.right")).intValue();
        }
        
        @Override
        public void paintBorder(Component c, Graphics g, int x, int y, int width, int height) {
            
        	Color old = g.getColor();
            
        	// The line is shortened by both paddings and shifted right by the left one; for
        	// example, width 300 with paddings of 10 and 15 draws 275 pixels starting at x+10.
        	int w = width - paddingLeft - paddingRight;
        	x = x + paddingLeft;
        	g.setColor(borderColor);
            g.fillRect(x,y,w,thickness);
            g.setColor(old);
            
        }
    	
    }

    public static class VerticalLandscapeBorder extends AbstractBorder {
        private Color borderColor;
        private int thickness;
        
        public VerticalLandscapeBorder() {
            super();
            BlogHome.resourceBundle = ResourceBundle.getBundle(BlogHome.RESOURCE_BUNDLE_NAME);
            this.borderColor = (Color) BlogHome.resourceBundle.getObject("separator.vertical.color");
            this.thickness = ((Integer) BlogHome.resourceBundle.getObject("separator.vertical.first.thickness")).intValue();

        }
        
        @Override
        public void paintBorder(Component c, Graphics g, int x, int y, int width, int height) {
            Color old = g.getColor();
            g.setColor(borderColor);
            // Draws a full-height line of the configured thickness along the left edge, restoring
            // the previous colour afterwards.
            g.fillRect(x,y,thickness,height);
            g.setColor(old);
        }
    }

    public static class HorizontalBorder extends AbstractBorder {
        private Color borderColor;
        private int thickness;
        
        public HorizontalBorder() {
            super();
            BlogHome.resourceBundle = ResourceBundle.getBundle(BlogHome.RESOURCE_BUNDLE_NAME);
            this.borderColor = (Color) BlogHome.resourceBundle.getObject("separator.horizontal.color");
            this.thickness = ((Integer) BlogHome.resourceBundle.getObject("separator.horizontal.first.thickness")).intValue();
        }
        
        @Override
        public void paintBorder(Component c, Graphics g, int x, int y, int width, int height) {
            Color old = g.getColor();
            g.setColor(borderColor);
            // Draws a full-width line along the top edge, restoring the previous colour
            // afterwards.
            g.fillRect(x,y,width,thickness);
            g.setColor(old);
        }
    }

    public static class VerticalBorder extends AbstractBorder {
        private Color borderColor;
        private int thickness;
        private int paddingTop;
        private int paddingBottom;
        
        public VerticalBorder() {
            super();
            BlogHome.resourceBundle = ResourceBundle.getBundle(BlogHome.RESOURCE_BUNDLE_NAME);
            this.borderColor = (Color) BlogHome.resourceBundle.getObject("separator.vertical.color");
            this.thickness = ((Integer) BlogHome.resourceBundle.getObject("separator.vertical.first.thickness")).intValue();
            this.paddingTop = ((Integer) BlogHome.resourceBundle.getObject("separator.vertical.padding.top")).intValue();
            this.paddingBottom = ((Integer) BlogHome.resourceBundle.getObject("separator.vertical.padding.bottom")).intValue();
        }
        
        @Override
        public void paintBorder(Component c, Graphics g, int x, int y, int width, int height) {
            Color old = g.getColor();
            g.setColor(borderColor);
            // The line is inset at top and bottom; for example, height 200 with paddings of 8 and
            // 12 draws 180 pixels starting 8 below y.
            int h = height - paddingTop - paddingBottom;
            g.fillRect(x,y+paddingTop,thickness,h);
            g.setColor(old);
        }
    }
    
	@Override
	public AbstractReaderAction[] getMenuActions(IReaderSessionContext context) {
		// Casts through Object; since createReaderActions returns null, this returns null.
		return (AbstractReaderAction[]) (Object) createReaderActions(context);
	}

}
