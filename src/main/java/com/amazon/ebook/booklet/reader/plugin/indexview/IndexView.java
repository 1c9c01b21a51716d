/*
 * Presents a book's index as a paged grid of item widgets and drives a cursor-based index through
 * IndexViewController. The grid's shape comes from resource-bundle metrics and the content panel's
 * size: each resize recomputes rows and columns, rebuilds the widgets when the shape changes, and
 * refills them from the cursor. The cursor is kept on the first item shown, so filling the grid
 * moves it forward and then back again. Opening records the previous context in history, then
 * opens and searches the index and shows this view. Choosing an item navigates the book, records
 * history, closes the index and closes the context. Each step is reported to ReadingStreams with
 * the book's identifiers.
 */
package com.amazon.ebook.booklet.reader.plugin.indexview;

import com.amazon.agui.swing.event.GestureDispatcher;
import com.amazon.agui.swing.event.WhisperTouchEvent;
import com.amazon.ebook.booklet.reader.impl.ui.uitest.WidgetUtils;
import com.amazon.ebook.booklet.reader.sdk.ReaderSDK;
import com.amazon.ebook.booklet.reader.sdk.content.BookMetadata;
import com.amazon.ebook.booklet.reader.sdk.content.IndexItem;
import com.amazon.ebook.booklet.reader.sdk.ui.ReaderAction;
import com.amazon.ebook.booklet.reader.sdk.ui.ReaderUI;
import com.amazon.ebook.booklet.reader.sdk.ui.ReaderUIContext;
import com.amazon.ebook.booklet.reader.sdk.ui.uitest.ReaderUIWidgetData;
import com.amazon.ebook.booklet.reader.sdk.whispertouch.WhisperTouchModesEnum;
import com.amazon.ebook.util.log.Log;
import com.amazon.ebook.util.log.Profiler;
import com.amazon.ebook.util.text.StringUtil;
import com.amazon.kindle.agui.util.MultipleWidgetData;
import com.amazon.kindle.agui.util.UIWidgetData;
import com.amazon.kindle.readingstreams.common.ReadingStreams;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ComponentEvent;
import java.awt.event.ComponentListener;
import java.awt.event.KeyEvent;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.ResourceBundle;

import javax.swing.AbstractAction;
import javax.swing.ActionMap;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JPanel;
import javax.swing.border.EmptyBorder;

public class IndexView extends ReaderUIContext implements MultipleWidgetData {
    private static final Log LOG = Log.getLogger("IndexView");

    /**
     * Used to show and close contexts, update the display and repaint after page turns.
     */
    private final ReaderUI readerUI;
    private final IndexViewController controller;
    private ResourceBundle resourceBundle;
    private IndexHistoryHandler historyHandler;

    /**
     * rowCount and columnCount start at -1 in initGUI. Until the first rebuildLayout,
     * updateWidgets loops over nothing, and the first rebuild always builds the grid.
     */
    private int rowCount;
    private int columnCount;
    /**
     * Rows times columns of the current layout, and 0 before the first resize. The controller
     * reads it through getItemsPerPage to size page moves and to cap countDisplayableItems.
     */
    private int itemsPerPage;
    private int gap;
    /**
     * Width thresholds in pixels: a width below boundLow uses columnsLess, a width below boundHigh
     * uses columnsNormal, and any wider panel uses columnsMore.
     */
    private int boundLow;
    private int boundHigh;
    private int rowHeight;
    private int columnsLess;
    private int columnsNormal;
    private int columnsMore;
    /**
     * Filled column by column, so index k is column * rowCount + row. Items therefore run down the
     * first column before the next one starts.
     */
    private IndexWidget[] widgets;
    private String searchTerm;
    private JPanel contentPanel;
    private JPanel southPanel;

    /**
     * keyboardDownSize is the preferred size of the south panel at the bottom of the view.
     */
    private Dimension keyboardDownSize;
    private Dimension keyboardUpSize;
    private ReadingLogger readingLogger;

    public IndexView(ReaderSDK reader, ReaderUI readerUI) {
        super(reader);
        this.readerUI = readerUI;

        readingLogger = new ReadingLogger();

        controller = new IndexViewController(reader, this);
        historyHandler = new IndexHistoryHandler(reader, this);
        // Registering the handler lets a history entry recorded by markInHistory reopen this view
        // through IndexHistoryHandler.restore.
        reader.getHistoryRegistry().register(historyHandler);

        setFocusable(true);
        requestFocusInWindow();
        addMouseListener(new GestureDispatcher());


        // The direction names map to paging: east and south go to the previous page, west and
        // north to the next.
        ActionMap amap = getActionMap();
        amap.put("east", previousPageAction);
        amap.put("south", previousPageAction);
        amap.put("west", nextPageAction);
        amap.put("north", nextPageAction);
        
        initGUI();
    }

    @Override
    public String getName() {
        return ReaderUIContextType.dAJ.name();
    }

    /**
     * Every metric is cast to Integer or Dimension, so the bundle must store these keys with
     * exactly those types, or a ClassCastException ends construction.
     */
    private void initGUI() {
        resourceBundle = ResourceBundle.getBundle("com.amazon.ebook.booklet.reader.plugin.indexview.resources.IndexViewResources");
        boundLow = (Integer)resourceBundle.getObject("index.view.bound.low");
        boundHigh = (Integer)resourceBundle.getObject("index.view.bound.high");
        rowHeight = (Integer)resourceBundle.getObject("index.view.row.height");
        columnsLess = (Integer)resourceBundle.getObject("index.view.columns.less");
        columnsNormal = (Integer)resourceBundle.getObject("index.view.columns.normal");
        columnsMore = (Integer)resourceBundle.getObject("index.view.columns.more");
        int marginTop = (Integer)resourceBundle.getObject("index.view.margin.top");
        int marginBottom = (Integer)resourceBundle.getObject("index.view.margin.bottom");
        int marginLeft = (Integer)resourceBundle.getObject("index.view.margin.left");
        int marginRight = (Integer)resourceBundle.getObject("index.view.margin.right");

        rowCount = -1;
        columnCount = -1;
        itemsPerPage = 0;
        gap = (Integer)resourceBundle.getObject("index.view.gap");
        keyboardDownSize = (Dimension)resourceBundle.getObject("index.view.keyboard.down");
        keyboardUpSize = (Dimension)resourceBundle.getObject("index.view.keyboard.up");

        // The gap is subtracted from the top and bottom margins. For example, margins of 40 with a
        // gap of 10 give a 30-pixel border.
        setBorder(new EmptyBorder(
                marginTop - gap, marginLeft, 
                marginBottom - gap, marginRight));
        setLayout(new BorderLayout());

        contentPanel = new JPanel();
        // Widgets are built only once the content panel has a real size, through ResizeListener
        // calling rebuildLayout.
        contentPanel.addComponentListener(new ResizeListener());
        add(contentPanel, BorderLayout.CENTER);

        southPanel = new JPanel();
        southPanel.setPreferredSize(keyboardDownSize);
        add(southPanel, BorderLayout.SOUTH);
    }

    class ResizeListener implements ComponentListener {

        @Override
        public void componentHidden(ComponentEvent e) {
        }

        @Override
        public void componentMoved(ComponentEvent e) {
        }

        @Override
        public void componentResized(ComponentEvent e) {
            rebuildLayout();
        }

        @Override
        public void componentShown(ComponentEvent e) {
        }

    }

    public int getItemsPerPage() {
        return itemsPerPage;
    }

    /**
     * Rebuild the layout of the IndexView component based on the current size of the contentPanel.
     * The contentPanel must have its width and height set before calling this method.
     * This method will also update the text for the widgets if the widgets have to be rebuilt.
     * @return true if the widgets were rebuilt; false if not
     */
    private boolean rebuildLayout() {
        // Integer division drops any partial row. For example, a height of 420 with a rowHeight of
        // 50 gives 8 rows, and a panel shorter than one row gives 0 rows and an empty page.
        int newRowCount = contentPanel.getHeight() / rowHeight;
        int width = contentPanel.getWidth();
        int newColumnCount;

        if (width < boundLow) {
            newColumnCount = columnsLess;
        } else if (width < boundHigh) {
            newColumnCount = columnsNormal;
        } else {
            newColumnCount = columnsMore;
        }
        // Column width is derived from the column count of the new layout
        int columnWidth = (width - (newColumnCount - 1) * gap) / newColumnCount;

        // itemsPerPage is updated even when the early return below skips the rebuild.
        itemsPerPage = newRowCount * newColumnCount;

        // When the shape is unchanged, it returns false without calling updateWidgets, and
        // refreshLayout then refreshes the contents instead.
        if (widgets != null && widgets.length == itemsPerPage &&
        rowCount == newRowCount && columnCount == newColumnCount) {
            return false;
        }
        
        rowCount = newRowCount;
        columnCount = newColumnCount;

        contentPanel.removeAll();
        // A one-row GridLayout places the columns side by side with a horizontal gap. Each column
        // stacks its widgets vertically, and trailing glue takes up the leftover height.
        contentPanel.setLayout(new GridLayout(1, columnCount, gap, 0));
        widgets = new IndexWidget[itemsPerPage];

        Dimension preferredSize = new Dimension(columnWidth, rowHeight);
        for (int i = 0, k = 0; i < columnCount; i++) {
            JPanel widgetColumn = new JPanel();
            widgetColumn.setLayout(new BoxLayout(widgetColumn, BoxLayout.Y_AXIS));

            for (int j = 0; j < rowCount; j++, k++) {

                // Each widget gets its own action map
                ActionMap map = new ActionMap();
                map.put("east", previousPageAction);
                map.put("west", nextPageAction);

                IndexWidget widget = new IndexWidget(this, preferredSize, map);
                widgets[k] = widget;
                widgetColumn.add(widget);
            }
            widgetColumn.add(Box.createVerticalGlue());

            contentPanel.add(widgetColumn);
        }
        
        // Fills the new widgets from the current cursor position; this is why callers need no
        // extra update after a rebuild.
        updateWidgets();
        return true;
    }

    @Override
    public void prepare() {
        controller.openIndex();
        controller.search(searchTerm);
    }

    @Override
    public void markInHistory() {
        IndexItem item = controller.getCurrentItem();
        if (item == null) {
            return;
        }
        Map map = historyHandler.buildHistoryMap(item.getTitle());
        readerSdk.getHistory().record(historyHandler.getID(), map);
        readingLogger.logMarkedInHistory();
    }

    public boolean canGoBack() {
        return false;
    }

    public boolean canEnterSelection() {
        return false;
    }

    /**
     * Only stores the term. Nothing is searched until prepare or applySearchTerm runs.
     */
    public void setSearchTerm(String term) {
        searchTerm = term;
        readingLogger.logSearchTermChanged();
    }

    /**
     * eU, aeI, jG, jF and ael pass straight through to setSearchTerm, prepare, createAction,
     * applySearchTerm and goToCurrentItem.
     */
    public void eU(String term) {
        setSearchTerm(term);
    }

    public void aeI() {
        prepare();
    }

    public ReaderAction jG(String name) {
        return createAction(name);
    }

    public void jF(String term) {
        applySearchTerm(term);
    }

    public void ael() {
        goToCurrentItem();
    }

    public String getSearchTerm() {
        return searchTerm;
    }

    /**
     * Unlike setSearchTerm, this searches at once and refills the widgets from wherever the search
     * leaves the cursor.
     */
    public void applySearchTerm(String term) {
        searchTerm = term;
        readingLogger.logSearchTermChanged();
        controller.search(searchTerm);
        updateWidgets();
        readingLogger.logIndexView();
    }

    /**
     * For example, with 6 slots and 4 reachable items, widget 0 gets the current item and widgets
     * 1 to 3 each advance the cursor by one, so toAdvance is 3. Widgets 4 and 5 are cleared.
     * moveCursor(-3) then returns the cursor to the first item shown.
     */
    private void updateWidgets() {
        Profiler p = new Profiler(" update index view ");
        p.dump(" start ");
        // The controller caps this count at itemsPerPage and restores the cursor before returning.
        int displayableRows = controller.countDisplayableItems();
        p.dump(" got number of displayable rows ");
        int toAdvance = 0;
        for (int i = 0, k = 0; i < rowCount; i++) {
            for (int j = 0; j < columnCount; j++, k++) {
                IndexWidget widget = widgets[k];
                if (k < displayableRows) {
                    if (k > 0) {
                        controller.moveCursor(1);
                        toAdvance++;
                    }
                    IndexItem item = controller.getCurrentItem();
                    widget.setItem(item);
                } else {
                    widget.setItem(null);
                }
            }
        }
        p.dump(" updated view ");
        
        if (toAdvance > 0) {
            controller.moveCursor(-toAdvance);
            p.dump(" moved cursor at first item on view ");
        }
    }

    /**
     * Creates a new ReaderAction that opens the IndexView.
     * @param name the action's name
     * @return the new action to invoke the IndexView
     */
    public ReaderAction createAction(String name) {
        return new OpenIndexAction(name);
    }

    /**
     * Each invocation records the context being left before this view replaces it, then opens and
     * searches the index and shows the view.
     */
    private class OpenIndexAction extends ReaderAction {

        public OpenIndexAction(String name) {
            super(name);
            putValue("lab126TestID", "Index_View_Action");
        }

        @Override
        public void actionPerformed(ActionEvent arg0) {
            readerUI.getCurrentContext().markInHistory();
            readingLogger.logBookOpened();
            prepare();
            readerUI.showContext(IndexView.this);
            readingLogger.logIndexView();
        }

        public int getPriority() {
            return 115;
        }

        public int getType() {
            return 1543;
        }
    }

    public void refreshLayout() {
        // rebuildLayout already calls updateWidgets when it rebuilds, so the widgets are refreshed
        // exactly once either way.
        if (!rebuildLayout()) {
            updateWidgets();
        }
    }

    public void completeNavigation() {
        // The finally clause closes the context even if recording history, closing the index or
        // logging throws.
        try {
            markInHistory();
            controller.closeIndex();
            readingLogger.logIndexClosed();
        } finally {
            readerUI.closeCurrentContext();
        }
    }

    public void goToItem(IndexItem item) {
        // The result of navigateTo is not checked. The display is updated and the view closes
        // whether or not navigation succeeded.
        controller.navigateTo(item);
        readerUI.updateDisplay(false,0);
        readingLogger.logGoToItem();
        completeNavigation();
    }
    
    public void goToCurrentItem() {
        goToItem(controller.getCurrentItem());
    }
    
    /**
     * Searches and jumps straight to the item under the cursor without refreshing the grid.
     */
    public void submitSearchTerm(String term) {
        searchTerm = term;
        readingLogger.logSearchTermChanged();
        prepare();
        goToCurrentItem();
    }
    
    /**
     * Unlike completeNavigation, this closes neither the index nor the context.
     */
    public void dismissIndex() {
        markInHistory();
        readingLogger.logIndexClosed();
    }

    /**
     * The widgets refresh only if the controller moved. It advances by itemsPerPage when an item
     * exists past the current page. For example, with 6 per page and 8 items, the cursor goes from
     * item 0 to item 6, and from item 6 it stays put.
     */
    private final AbstractAction nextPageAction = new AbstractAction() {
        @Override
        public void actionPerformed(ActionEvent event) {
            LOG.info("Next Page");
            if (controller.nextPage()) {
                updateWidgets();
                readerUI.getMainComponent().repaint();
                readingLogger.logNextPage();
            }
        }
    };

    /**
     * The controller tries backward steps from -itemsPerPage up to -1 and keeps the first that
     * succeeds. For example, with 6 per page and the cursor at item 2, the step of -2 lands on
     * item 0.
     */
    private final AbstractAction previousPageAction = new AbstractAction() {
        @Override
        public void actionPerformed(ActionEvent event) {
            LOG.info("Previous Page");
            if (controller.previousPage()) {
                updateWidgets();
                readerUI.getMainComponent().repaint();
                readingLogger.logPreviousPage();
            }
        }
    };

    public WhisperTouchModesEnum getWhisperTouchMode() {
        return WhisperTouchModesEnum.PAGE_TURN;
    }

    /**
     * Only key presses turn pages; releases and other keys are ignored. The actions are passed
     * null because they never read the event.
     */
    public void handleWhisperTouchEvent(WhisperTouchEvent ev) {
        if (ev.getKeyCode() == KeyEvent.VK_PAGE_DOWN &&
            ev.getID() == KeyEvent.KEY_PRESSED) {
            nextPageAction.actionPerformed(null);
        } else if (ev.getKeyCode() == KeyEvent.VK_PAGE_UP &&
            ev.getID() == KeyEvent.KEY_PRESSED) {
            previousPageAction.actionPerformed(null);
        }
    }

    @Override
    public boolean isInteractive() {
        return true;
    }

    @Override
    public UIWidgetData getWidgetInfo(String widgetName) {
        String tokens[] = StringUtil.split(widgetName.trim(), '.');
        String name = tokens[0];
        int index = -1;

        if (tokens.length > 1) {
            index = Integer.parseInt(tokens[1]);
        }

        if (name.equals("IndexWidget")) {
            IndexWidget widget = widgets[index];
            ReaderUIWidgetData ret = new ReaderUIWidgetData(widgetName, widget.getText());
            WidgetUtils.fillWidgetData(ret, widget);
            return ret;
        } else if (name.equals("IndexView")) {
            ReaderUIWidgetData ret = new ReaderUIWidgetData(widgetName);
            WidgetUtils.fillWidgetData(ret, this);
            return ret;
        } else {
            LOG.warning("Widget name not found: " + widgetName);
            return null;
        }
    }

    /**
     * Produces one "IndexWidget.<n>" name per widget in array order, followed by "IndexView",
     * matching the format getWidgetInfo parses.
     */
    public List getWidgetNames() {
        List<String> widgetNames = new ArrayList<String>();
        for (int i = 0; i < widgets.length; i++) {
            widgetNames.add("IndexWidget." + i);
        }
        widgetNames.add("IndexView");
        return widgetNames;
    }

    public boolean shouldEnumerateChildren() {
        return false;
    }

    /**
     * Every event carries a map with the book's two identifier keys. Each value falls back to
     * "NotAvailable" when there is no book, no metadata or no value.
     */
    private class ReadingLogger {
        private static final String VIEW_NAME = "IndexView";
        private static final String BOOK_ASIN_KEY = "BookASIN";
        private static final String CDE_KEY_KEY = "CdeKey";
        private static final String NOT_AVAILABLE = "NotAvailable";
        private static final String GO_TO_ITEM_EVENT = "GoToIndexItem";
        private static final String SEARCH_TERM_CHANGED_EVENT = "SearchTermChanged";
        private static final String NEXT_PAGE_EVENT = "NextPage";
        private static final String PREVIOUS_PAGE_EVENT = "PreviousPage";
        private static final String MARKED_IN_HISTORY_EVENT = "MarkedInHistory";

        private Map<String, String> buildBookInfo() {
            Map<String, String> bookInfo = new HashMap<String, String>();
            String asin = NOT_AVAILABLE;
            String cdeKey = NOT_AVAILABLE;
            BookMetadata metadata = (readerSdk.getCurrentBook() == null) ? null : readerSdk.getCurrentBook().getMetadata();

            if (metadata != null) {
                if (metadata.getASIN() != null) asin = metadata.getASIN();
                if (metadata.getCdeKey() != null) cdeKey = metadata.getCdeKey();
            }

            bookInfo.put(BOOK_ASIN_KEY, asin);
            bookInfo.put(CDE_KEY_KEY, cdeKey);

            return bookInfo;
        }

        private void logBookOpened() {
            // Logs the move from the book into this view as a transition, before the view-entered
            // event that follows it.
            ReadingStreams.logTransition("Book", VIEW_NAME, buildBookInfo());
        }

        private void logIndexView() {
            ReadingStreams.logViewEntered(VIEW_NAME, buildBookInfo());
        }

        private void logIndexClosed() {
            ReadingStreams.logViewExited(VIEW_NAME, buildBookInfo());
        }

        private void logSearchTermChanged() {
            ReadingStreams.logAction(VIEW_NAME, SEARCH_TERM_CHANGED_EVENT, buildBookInfo());
        }

        private void logNextPage() {
            ReadingStreams.logAction(VIEW_NAME, NEXT_PAGE_EVENT, buildBookInfo());
        }

        private void logPreviousPage() {
            ReadingStreams.logAction(VIEW_NAME, PREVIOUS_PAGE_EVENT, buildBookInfo());
        }

        private void logGoToItem() {
            ReadingStreams.logAction(VIEW_NAME, GO_TO_ITEM_EVENT, buildBookInfo());
        }

        private void logMarkedInHistory() {
            ReadingStreams.logAction(VIEW_NAME, MARKED_IN_HISTORY_EVENT, buildBookInfo());
        }
    }
}
