package com.amazon.ebook.booklet.periodicals.newspapers.ui.views.contentview;

import com.amazon.ebook.booklet.periodicals.PeriodicalBooklet;
import com.amazon.ebook.booklet.periodicals.blogs.ui.views.pooled.source.BasicPooledSource;
import com.amazon.ebook.booklet.periodicals.blogs.ui.views.pooled.widget.BasicWidget;
import com.amazon.ebook.booklet.periodicals.blogs.ui.views.prelayout.Prelayouter;
import com.amazon.ebook.booklet.periodicals.common.history.PeriodicalsViewContext;
import com.amazon.ebook.booklet.periodicals.common.ui.MastheadWidget;
import com.amazon.ebook.booklet.periodicals.common.ui.PeriodicalGridView_v2;
import com.amazon.ebook.booklet.periodicals.newspapers.ui.views.contentview.widgets.ArticlePaneWidget_v2;
import com.amazon.ebook.booklet.periodicals.newspapers.ui.views.contentview.widgets.SectionPaneWidget_v2;
import com.amazon.ebook.booklet.periodicals.newspapers.ui.views.contentview.widgets.SectionTitleWidget_v2;
import com.amazon.ebook.booklet.reader.sdk.BookException;
import com.amazon.ebook.booklet.reader.sdk.TOCException;
import com.amazon.ebook.booklet.reader.sdk.content.Book;
import com.amazon.ebook.booklet.reader.sdk.content.BookMetadata;
import com.amazon.ebook.booklet.reader.sdk.content.Position;
import com.amazon.ebook.booklet.reader.sdk.content.TableOfContents;
import com.amazon.ebook.booklet.reader.sdk.content.TableOfContentsEntry;
import com.amazon.ebook.booklet.reader.sdk.history.ReaderHistoryHandler;
import com.amazon.ebook.booklet.reader.sdk.ui.ReaderAction;
import com.amazon.ebook.util.log.Log;
import com.amazon.ebook.util.log.PerformanceLog;
import com.amazon.ebook.util.prelayout.CacheManager;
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
import java.util.Map;
import java.util.ResourceBundle;

import javax.swing.JComponent;
import javax.swing.border.AbstractBorder;

/**
 * View for showing the contents of a single newspaper. Shows a Table of
 * Contents and the articles for the current section.
 */
public class ContentsView extends PeriodicalsViewContext {

    public static final String CONTENTS_VIEW_ID = "periodicals.contents.view";

    private static final Log LOG = Log.getLogger("ContentView");
    private static final String RESOURCE_BUNDLE = "com.amazon.ebook.booklet.periodicals.newspapers.ui.views.contentview.resources.ContentViewResources";
    
    /**
     * The scope name that will be reported to the metrics system when this view
     * context is shown.  Cannot be null.
     */
    private static final String SCOPE_NAME = 
        ScopeBuilder.build( new String[] { "Contents" } );
    private static final int CACHE_SIZE = 60;
    private static final float LOAD_FACTOR = .75f;

    private SectionPaneWidget_v2 sectionPane;
    private ArticlePaneWidget_v2 articlePane;
    private PeriodicalBooklet booklet6;
    private TableOfContents toc;
    private BasicWidget currentWidget;
    private ContentsViewHistoryHandler historyHandler;
    private boolean pendingReset;
    private Book currentBook;
    private Prelayouter sectionPrelayouter;
    private Prelayouter articlePrelayouter;

    private Object lock = new Object();

    /**
     * Each call builds a separate cache. The eviction policy never asks to evict and names no
     * victim, so the size and load factor only set the initial capacity.
     */
    private static CacheManager createCache() {
        return new CacheManager(CACHE_SIZE, LOAD_FACTOR, new CacheManager.EvictionPolicy() {
            @Override
            public boolean shouldEvict(Map pool, CacheManager.Cacheable element) {
                return false;
            }

            @Override
            public Object selectVictim(Map pool) {
                return null;
            }
        });
    }

    /**
     * Create a new contents view for the given Booklet.
     * 
     * @param booklet
     *            The booklet this view belongs to.
     */
    public ContentsView(PeriodicalBooklet booklet) {
        super(booklet);

        booklet6 = booklet;
        historyHandler = ContentsViewHistoryHandler.getInstance(
            booklet.getReaderSDK(), booklet.getPeriodicalsUI());

        // Prelayout support for show sections and articles
        articlePrelayouter = new Prelayouter(createCache());
        // Sections and articles get their own caches, so their prelayout results never share
        // entries.
        sectionPrelayouter = new Prelayouter(createCache());
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public String getName() {
        return CONTENTS_VIEW_ID;
    }

    /**
     * Initialize the view with the data of the current book.
     * 
     * @param size
     *            Size of the UI.
     */
    public void initialize(Dimension size) {

        Book book = booklet6.getReaderSDK().getCurrentBook();
        // Open periodicals dialogs are asked to close before the view is rebuilt.
        booklet6.getReaderSDK().getBackButtonController().recordDismissal("periodicals_dialog_dismiss");

        // A repeat call for the same book at the same size keeps the existing layout. Only toc is
        // restored, because onDeactivated may have set it to null.
        if (book == null || size == null ||
            (book.equals(currentBook) && size.equals(getPreferredSize()))) {

            LOG.warning("Request to initialize is from the same book for same dimension. Skipping initialize.");
            if (book != null) {
                toc = book.getTableOfContents();
            }
            return;
        }

        // Recorded before layout, so the next call with this book and size takes the early return
        // above.
        currentBook = book;

        // initialize is rerun on resize, so the old header and panes must be removed before new
        // ones are added.
        removeAll();
        setPreferredSize(size);

        sectionPane = new SectionPaneWidget_v2(booklet6, this);
        articlePane = new ArticlePaneWidget_v2(booklet6, this);

        ResourceBundle resourceBundle = ResourceBundle.getBundle(RESOURCE_BUNDLE);
        int headerHeight = ((Integer)resourceBundle.getObject("header.height")).intValue();
        // Lay out the Section and Article panes
        Dimension paneSize = new Dimension(size.width / 2, size.height - headerHeight);

        
        sectionPane.layoutContents(paneSize, size, sectionPrelayouter);
        toc = book.getTableOfContents();
        
        // Initially, display the contents from the first entry of the first sections page
        BasicPooledSource sectionSource = sectionPane.getGridView()
                .getSource();
        // The first section is read from the section source right after its layout, so it reflects
        // the page just built.
        TableOfContentsEntry firstSectionEntry = sectionSource.getFirstEntry();
        
        articlePane.layout(paneSize, size, articlePrelayouter);
        BasicWidget firstSectionWidget = sectionSource
                .findWidget(firstSectionEntry);

        // Clears any highlight left from an earlier layout. highlightWidget also makes the first
        // section the current widget.
        unhighlightWidget(currentWidget);
        highlightWidget(firstSectionWidget);

        setLayout(new BorderLayout());

        // Add the contents heading.
        Dimension headerSize = new Dimension(size.width, headerHeight);
        MastheadWidget.MastheadHeaderComponent header = new MastheadWidget.MastheadHeaderComponent(headerSize);
        
        BookMetadata bookMetadata = currentBook.getMetadata();
        if(bookMetadata != null) {
            header.setDate(bookMetadata.getDate());
            header.setInfo(bookMetadata.getInfo());
        }
        
        header.layoutLabels();
        add(header, BorderLayout.NORTH);
        
        
        // Pane placement comes from bundle strings used as BorderLayout constraints, so those
        // values must be valid BorderLayout positions.
        add(sectionPane.getGridView(), resourceBundle.getString("this.pane.section.layout"));
        add(articlePane.getGridView(), resourceBundle.getString("this.pane.article.layout"));
     }

    @Override
    public void paint(Graphics graphics) {
        super.paint(graphics);
        // Every paint schedules a prelayout pass. Passes from repeated paints queue up and are
        // serialized by the lock below.
        schedulePrelayout();
        PerformanceLog.logEvent("SectionsAndArticles_drawPage");
    }

    private void schedulePrelayout() {
        // invokeLater waits until the current paint event has finished, and the pool then runs the
        // work off the event thread. The 200 ms sleep delays it further, and an interrupt is only
        // logged, so prelayout still runs.
        EventQueue.invokeLater(new Runnable() {
            public void run() {
                
        ThreadPool.getInstance().execute(new Runnable() {
                    public void run() {
                        try {
                            Thread.sleep(200);
                        } catch (InterruptedException ie) {
                            LOG.warning("Prelayout thread sleep interrupted", ie);
                        }
                        // Both prelayouters are driven under one lock, so overlapping passes never
                        // run them at the same time.
                        synchronized (lock) {
                            articlePrelayouter.stopPrelayout(true);
                            articlePrelayouter.startPrelayout(null);
                            sectionPrelayouter.stopPrelayout(true);
                            sectionPrelayouter.startPrelayout(null);
                        }
                    }
                }, "Section Start prelayout");
            }
        });
    }

    /**
     * Save the current history of the Contents view.
     */
    @Override
    public void saveHistory() {
        // Build the history information to save
        TableOfContentsEntry sectionEntry = sectionPane.getGridView().getSource().getEntry(0);
        TableOfContentsEntry articleEntry = articlePane.getGridView().getSource().getEntry(0);
        
        // buildState dereferences both entries, so each pane must show at least one entry when
        // history is saved.
        Map values = historyHandler.buildState(sectionEntry, articleEntry);

        booklet6.getReaderSDK().getHistoryStore().save(
            historyHandler.getID(), values);
    }

    /**
     * Provides the reader history handler for this view.
     * 
     * @return The history handler for this view.
     */
    public ReaderHistoryHandler getHistoryHandler() {
        return historyHandler;
    }

    /**
     * Provides a map of all of the values needed to populate the view state.
     * 
     * @return A map of all the values to save.
     */
    public Map buildHistoryMap() {

        TableOfContentsEntry sectionEntry = sectionPane.getGridView().getSource().getEntry(0);
        TableOfContentsEntry articleEntry = articlePane.getGridView().getSource().getEntry(0);
        
        return historyHandler.buildState(sectionEntry, articleEntry);
    }

    /**
     * Create a set of actions that are available for the reader. These are the
     * actions that appear in the main menu and can be referenced by toolbar
     * configurations.
     * 
     * @param readerContext
     *            The current reader context.
     * @return An array of ReaderAction objects representing the currently
     *         available actions.
     * 
     */
    public ReaderAction[] createReaderActions(IReaderSessionContext readerContext) {
        return null;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public TableOfContentsEntry getCurrentEntry() {
        // The current entry is the first entry on the article pane's page.
        return articlePane.getFirstEntry();
    }

    /**
     * Populate the article view using the given navigation entry as the current
     * selected article.
     * 
     * @param sectionEntry
     *            The section to show.
     * @param articleEntry
     *            The article to show and indicate as the current article.
     */
    public void showEntries(TableOfContentsEntry sectionEntry, TableOfContentsEntry articleEntry) {
        
        /** check if the article Entry is invalid for this view, then select the
            first Entry**/
        if (articleEntry != null && !"article".equals(articleEntry.getType())) {

            articleEntry = findDefaultArticle();
            sectionEntry = getChildArticle(articleEntry);
        }

        PeriodicalGridView_v2 sectionGrid = sectionPane.getGridView();
        BasicPooledSource sectionsPooledSource = sectionGrid.getSource();

        // The section page is loaded first, so a missing section below is taken from the newly
        // loaded page.
        sectionsPooledSource.loadPageAt(sectionEntry);

        sectionGrid.rebuild();
        sectionPane.getMastheadWidget().setEntry(null);

        // Find entry to highlight
        if (sectionEntry == null) {
            sectionEntry = sectionsPooledSource.getEntry(0);
        }

        // A known article always wins: the highlight moves to its parent section, so both panes
        // agree.
        if (articleEntry != null) {
            sectionEntry = getChildArticle(articleEntry);
        }
        
        BasicWidget widget = sectionsPooledSource.findWidget(sectionEntry);
        unhighlightWidget(currentWidget);
        highlightWidget(widget);
        currentWidget = widget;

        PeriodicalGridView_v2 articleGrid = articlePane.getGridView();

        // With no article given, the first article of the section is shown.
        if (articleEntry == null) {
            articleEntry = getChildSection(sectionEntry);
        }

        // If it was possible to load the contents for the current navigation
        // position, update the articles viewer.
        if (articleGrid.getSource().loadPageAt(articleEntry)) {
            articleGrid.rebuild();
            articlePane.getMasthead().setEntry(null);
        }
    }

    /**
     * Show the table of contents page that contains the provided navigation
     * position along with the position itself.
     * 
     * @param position
     *            The navigation position to show with the table of contents that
     *            represents it.
     */
    public void selectPosition(BasicWidget widget, Position position) {
        // Does nothing before the first successful initialize.
        if (currentBook == null) {
            return;
        }

        // Find the entry that represents the requested position.
        TableOfContents toc = currentBook.getTableOfContents();
        TableOfContentsEntry entryFromPosition = toc.getEntryForPosition(position);

        // If the position represents an article, we want to scroll the
        // contents to the parent section of that article.
        if (entryFromPosition != null
                && "article".equals(entryFromPosition.getType())) {
            try {
                entryFromPosition = toc.getParent(entryFromPosition);

                if (entryFromPosition == null
                        || !"section".equals(entryFromPosition.getType())) {
                    return;
                }
            } catch (TOCException e) {
                LOG.error("Invalid data while trying to load table of content entry from position", e);
                return;
            }
        }

        selectWidget(widget, entryFromPosition);
        // Only the article pane is rebuilt. The section pane keeps its current page.
        refreshViews(false, true);
    }

    /*
     * Select the section / article represented by the given widget and position
     * and update the related UI components.
     */
    private void selectWidget(BasicWidget widget, TableOfContentsEntry sectionEntry) {

        // Unhighlight the previous selection.
        unhighlightWidget(currentWidget);
        highlightWidget(widget);
        currentWidget = widget;

        PeriodicalGridView_v2 articlePaneGrid = articlePane.getGridView();

        // Scroll the articles grid to the article.
        articlePaneGrid.getSource().loadPageAt(getChildSection(sectionEntry));
    }

    /**
     * Scroll the article view forwarded.
     */
    public void nextArticle() {
        moveArticle(true);
    }

    /**
     * Scroll the articles view backwards.
     */
    public void previousArticle() {
        moveArticle(false);
    }

    /**
     * Scroll the article view in the given direction. If true, goes to the next
     * article. Otherwise, previous article.
     * 
     * @param next
     *            True if the articles view should scroll forwards. False if it
     *            should scroll backwards.
     */
    public void moveArticle(boolean next) {

        PeriodicalGridView_v2 grid = articlePane.getGridView();

        // Scroll the articles pane in the requested direction
        scrollGrid(grid, next);

        // Find entry of next article and update header
        TableOfContentsEntry entry = getChildArticle(grid.getSource()
                .getFirstEntry());
        BasicPooledSource source = sectionPane.getGridView().getSource();
        boolean folio = source.loadPageAt(entry);

        BasicWidget widget = source.findWidget(entry);

        // Update the contents based on the new article
        unhighlightWidget(currentWidget);
        highlightWidget(widget);

        refreshViews(folio, true);
    }

    /**
     * Scroll the sections view forwards.
     */
    public void nextSection() {
        moveSection(true);
    }

    /**
     * Scroll the sections view backwards.
     */
    public void previousSection() {
        moveSection(false);
    }

    /**
     * Move the sections view in the given direction. If true, move forward.
     * Otherwise, move backwards.
     * 
     * @param forward
     *            True if the sections view should be moved forwards. False if
     *            it should move backwards.
     */
    private void moveSection(boolean forward) {

        PeriodicalGridView_v2 grid = sectionPane.getGridView();

        // Unhighlight the previous selection.
        unhighlightWidget(currentWidget);
        
        // Scroll the sections pane in the given direction.
        scrollGrid(grid, forward);

        // The first section on the new page is selected, and the article pane moves to that
        // section's first article.
        TableOfContentsEntry entry = grid.getSource().getEntry(0);

        selectWidget(grid.getSource().findWidget(entry), entry);

        refreshViews(true, true);
    }

    /**
     * section rebuilds the section pane and subsection rebuilds the article pane. removeAll runs
     * before each rebuild so no old widgets remain.
     */
    private void refreshViews(boolean section, boolean subsection) {

        if (section) {
            PeriodicalGridView_v2 sectionGrid = sectionPane.getGridView();
            sectionGrid.removeAll();
            sectionGrid.rebuild();
            sectionPane.getMastheadWidget().setEntry(null);
        }

        if (subsection) {
            PeriodicalGridView_v2 articleGrid = articlePane.getGridView();
            articleGrid.removeAll();
            articleGrid.rebuild();
            articlePane.getMasthead().setEntry(null);
        }

        /*
         * Making sure that scrolled grid is the laid out/painted view.
         */
        if (subsection || section) {
            // The container is validated and repainted only if a grid was rebuilt.
            booklet6.getBookletContext().getContainer().validate();
            booklet6.getBookletContext().getContainer().repaint();
        }
    }

    /**
     * Remove the selection from the given widget and from the widget
     * before it in the sections grid.
     * 
     * @param widget
     *            The widget selection unhighlighted.
     */
    private void unhighlightWidget(BasicWidget widget) {
        if (widget == null) {
            return;
        }
        PeriodicalGridView_v2 sectionGrid = sectionPane.getGridView();
        
        // The widget before the given one also holds selection state, so it is cleared too. The
        // null check covers the case where it has no predecessor.
        int widgetIndex = sectionGrid.getSource().indexOfWidget(widget);
        BasicWidget removeSelectorWidget = sectionGrid.getSource().getWidget(widgetIndex - 1);
        
        if (widget instanceof SectionTitleWidget_v2) {
            SectionTitleWidget_v2 sectionWidget = (SectionTitleWidget_v2) widget;
            sectionWidget.deselect();
        }
        
        if (removeSelectorWidget != null && removeSelectorWidget instanceof SectionTitleWidget_v2) {
            SectionTitleWidget_v2 previousWidget = (SectionTitleWidget_v2) removeSelectorWidget;
            previousWidget.deselect();
        }
    }

    /*
     * Select the given widget and clear the selection of the widget before it.
     */
    private void highlightWidget(BasicWidget widget) {
        if (widget == null) {
            return;
        }
        
        if (widget instanceof SectionTitleWidget_v2) {
            SectionTitleWidget_v2 sectionTitleWidget = (SectionTitleWidget_v2) widget;
            sectionTitleWidget.setSelected(true);
        }
        
        PeriodicalGridView_v2 sectionGrid = sectionPane.getGridView();
        int widgetIndex = sectionGrid.getSource().indexOfWidget(widget);
        // Selecting a widget clears the selected flag on the widget just before it.
        BasicWidget removeSelectorWidget = sectionGrid.getSource().getWidget(widgetIndex - 1);
        
        if (removeSelectorWidget != null && removeSelectorWidget instanceof SectionTitleWidget_v2) {
            SectionTitleWidget_v2 previousWidget = (SectionTitleWidget_v2) removeSelectorWidget;
            previousWidget.setSelected(false);
        }
        
        // Update the currently selected position.
        currentWidget = widget;
    }

    /*
     * Scroll the given view forwards when the second argument is true and
     * backwards otherwise.
     */
    private void scrollGrid(PeriodicalGridView_v2 grid, boolean next) {

        if (next) {
            grid.getSource().showNextPage();
        } else {
            grid.getSource().showPreviousPage();
        }
    }

    /*
     * Obtain the section entry given an article entry.
     */
    private TableOfContentsEntry getChildArticle(TableOfContentsEntry sectionEntry) {

        // Despite its name, this returns the parent section of an article. It returns null for
        // other entry types or when the lookup fails.
        if (sectionEntry == null || !"article".equals(sectionEntry.getType())) {
            return null;
        }

        try {
            return toc.getParent(sectionEntry);
        } catch (BookException e) {
            LOG.error("Exception when getting child of current section :", e);
        }
        return null;
    }

    /*
     * Obtain the first article entry of a section entry.
     */
    private TableOfContentsEntry getChildSection(TableOfContentsEntry sectionEntry) {

        /*
         * Return if the entry is null or not of the section type
         */
        if (sectionEntry == null || !"section".equals(sectionEntry.getType())) {
            return null;
        }

        try {
            return toc.getFirstChild(sectionEntry);
        } catch (BookException e) {
            LOG.error("Exception when getting child of current section :", e);
        }
        return null;
    }

    // return first article entry
    private TableOfContentsEntry findDefaultArticle() {

        // Get the root entry
        TableOfContentsEntry contentsEntry = null;

        try {
            // A failure here is only logged, and null is passed on to findEntryOfType.
            contentsEntry = toc.getPeriodicalEntry( null);
        } catch (TOCException e) {
            LOG.error("Exception when getting periodical entry", e);
        }

        return toc.findEntryOfType( contentsEntry, "article", true);
    }

    /**
     * Return true if there is a section we can go to before this one.
     */
    public boolean hasPreviousSection() {
        BasicPooledSource source = sectionPane.getGridView().getSource();
        return !source.isFirstPage(source.getLastEntry(), false);
    }

    /**
     * Return true if there is a section we can go to after this one.
     */
    public boolean hasNextSection() {
        BasicPooledSource source = sectionPane.getGridView().getSource();
        return !source.isLastPage(source.getFirstEntry(), false);
    }

    public boolean hasPreviousArticle() {
        BasicPooledSource source = articlePane.getGridView().getSource();
        return !source.isFirstPage(source.getLastEntry(), false);
    }

    public boolean hasNextArticle() {
        BasicPooledSource source = articlePane.getGridView().getSource();
        return !source.isLastPage(source.getFirstEntry(), false);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public JComponent getContentComponent() {
        return this;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void onActivated() {
        super.onActivated();
        // Set on activation and consumed on deactivation, which clears the highlight and toc.
        // onResize clears it, so a deactivation after a resize skips that reset.
        pendingReset = true;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void onDeactivated() {
        super.onDeactivated();

        if (pendingReset) {
            unhighlightWidget(currentWidget);
            toc = null;
            pendingReset = false;
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void onResize(Dimension size) {
        // The visible entries are captured before initialize replaces the panes, so the same pages
        // can be shown again at the new size.
        TableOfContentsEntry sectionEntry = sectionPane.getGridView().getSource().getEntry(0);
        TableOfContentsEntry articleEntry = articlePane.getGridView().getSource().getEntry(0);

        initialize(size);
        showEntries(sectionEntry, articleEntry);

        pendingReset = false;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void onDispose() {
        // Stops the prelayouters when the view is disposed.
        articlePrelayouter.stopPrelayout(true);
        sectionPrelayouter.stopPrelayout(true);
    }

    /**
     * {@inheritDoc}
     */
    public int getSortOrder() {
        return -3;
    }

    /**
     * {@inheritDoc}
     */
    public String getScopeName() {

      return SCOPE_NAME;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public AbstractReaderAction[] getMenuActions(
        IReaderSessionContext readerContext ) {

        // The cast through Object lets the ReaderAction[] result be returned as
        // AbstractReaderAction[]. The null from createReaderActions passes through unchanged.
        return (AbstractReaderAction[]) (Object) createReaderActions( readerContext );
    }

    public static class HorizontalBorder extends AbstractBorder {

        private Color borderColor;
        private int thickness;
        private int leftInset;
        private int rightInset;

        public HorizontalBorder(int left, int right) {
            ResourceBundle bundle = ResourceBundle.getBundle(RESOURCE_BUNDLE);
            borderColor = (Color) bundle.getObject("separator.horizontal.color");
            thickness = ((Integer) bundle.getObject("separator.horizontal.thickness")).intValue();
            leftInset = left;
            rightInset = right;
        }

        @Override
        public void paintBorder(Component c, Graphics g, int x, int y,
                int width, int height) {
            Color currentColor = g.getColor();
            g.setColor(borderColor);
            // Draws a strip of the given thickness along the bottom edge, inset on both sides. For
            // example, width 300, insets 10 and 20 and thickness 2 give a 270x2 strip at y +
            // height - 2. The caller's color is restored afterwards.
            g.fillRect(x + leftInset, y + height - thickness, width - leftInset
                    - rightInset, thickness);
            g.setColor(currentColor);
        }
    }
}
