package com.amazon.ebook.booklet.reader.sdk.internal;

import com.amazon.ebook.booklet.reader.preview.PreviewWindowManager;
import com.amazon.ebook.booklet.reader.sdk.BookCacher;
import com.amazon.ebook.booklet.reader.sdk.BookException;
import com.amazon.ebook.booklet.reader.sdk.BookNavigator;
import com.amazon.ebook.booklet.reader.sdk.FixedFormatController;
import com.amazon.ebook.booklet.reader.sdk.ReaderContentSDK;
import com.amazon.ebook.booklet.reader.sdk.ReaderSDK;
import com.amazon.ebook.booklet.reader.sdk.action.IFooterDrawActionHandler;
import com.amazon.ebook.booklet.reader.sdk.content.Book;
import com.amazon.ebook.booklet.reader.sdk.content.ITableViewer;
import com.amazon.ebook.booklet.reader.sdk.content.Position;
import com.amazon.ebook.booklet.reader.sdk.content.PositionFactory;
import com.amazon.ebook.booklet.reader.sdk.content.ResultOccurrence;
import com.amazon.ebook.booklet.reader.sdk.content.annotation.AnnotationProvider;
import com.amazon.ebook.booklet.reader.sdk.content.util.DataStoreFactory;
import com.amazon.ebook.booklet.reader.sdk.content.util.DataStoreObject;
import com.amazon.ebook.booklet.reader.sdk.content.util.MigrateDataStoreFactory;
import com.amazon.ebook.booklet.reader.sdk.content.util.State;
import com.amazon.ebook.booklet.reader.sdk.ui.element.Element;
import com.amazon.ebook.booklet.reader.sdk.ui.element.Link;
import com.amazon.ebook.booklet.reader.sdk.ui.element.Viewport;
import com.amazon.ebook.util.log.Log;
import com.amazon.ebook.util.text.StringUtil;
import com.amazon.kindle.apps.util.FileUtils;
import com.amazon.kindle.profile.Profile;

import java.awt.Insets;
import java.awt.Rectangle;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Deque;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.Set;
import java.util.function.Consumer;

/**
 * Base for format-specific controllers. It also keeps the active search query, its results and the
 * click handlers that are attached to highlight elements on the current screen.
 */
public abstract class BookController
{

    private static final Log LOG = Log.getLogger("BookController");

    protected String searchQuery = null;

    protected List<ResultOccurrence> searchResults = null;

    /**
     * Click handlers keyed by a result's start position. Each one goes to the first search element
     * built for that position and is then dropped from this map. setSearch and clearSearch replace
     * the map.
     */
    private Map<Position, Consumer<Element>> highlightHandlers = new HashMap<>();

    private static final int defaultCount = 1;

    /**
     * Matches an element that lies entirely within the range from start to end.
     */
    public static final QuadPredicate<Position, Position, Position, Position> forwardRangeTest = (elementStart, elementEnd, start, end) -> {
        // Both bounds are inclusive. An element spanning 10..12 matches the range 8..15, but an
        // element spanning 10..16 does not match the range 10..15.
        return elementStart.compareTo(start) >= 0 && elementEnd.compareTo(end) <= 0;
    };

    /**
     * Matches an element that overlaps the range from start to end.
     */
    public static final QuadPredicate<Position, Position, Position, Position> backwardRangeTest = (elementStart, elementEnd, start, end) -> {
        // Inclusive overlap. With start equal to end, it matches any element whose span contains
        // that one position.
        return elementStart.compareTo(end) <= 0 && start.compareTo(elementEnd) <= 0;
    };

    @FunctionalInterface
    public static interface QuadPredicate<T, V, R, S>
    {
        /**
         * Arguments are element start, element end, range start and range end, in that order.
         */
        boolean test(T t, V v, R r, S s);
    }

    /**
     * Represents a highlighted element that can carry a click action.
     */
    public static class SearchElement
    {
        public Element element;

        /**
         * Index of the element in the screen's element array, or its count of non-clickable
         * elements when rebuilt by expandToElements. Adjacency checks compare it.
         */
        public int index;

        private final Consumer<Element> handler;

        public SearchElement(Element element, int index, Consumer<Element> handler)
        {
            this.element = element;
            this.index = index;
            this.handler = handler;
        }

        /**
         * Checks if the given search element directly follows this one.
         * 
         * @return true if the given element has the next index and its first offset equals this element's last offset.
         */
        public boolean continuesWith(SearchElement seComparing)
        {
            // Requires this element to have at least one offset.
            return index + 1 == seComparing.index &&
                element.getOffset(element.getOffsetCount()-1) == seComparing.element.getOffset(0);
        }

        public boolean isAdjacentTo(SearchElement seComparing) { return continuesWith(seComparing); }

        public Deque<Rectangle> getRectangles() { return splitRectangles(); }

        /**
         * Yields the rectangles of the element, joining neighbouring characters that have the same offset.
         */
        public Deque<Rectangle> splitRectangles()
        {
            Deque<Rectangle> rects = new LinkedList<>();
            // Copying keeps add() from growing the rectangle that the element returned. The
            // element must have at least one offset.
            Rectangle currentRect = new Rectangle(element.getCharacterRectangle(0));

            for(int i = 1; i < element.getOffsetCount(); i++)
            {
                // For example, offsets 5,5,6 give two rectangles: the union of characters 0 and 1,
                // then character 2 alone.
                if(element.getOffset(i) == element.getOffset(i-1))
                {
                    currentRect.add(element.getCharacterRectangle(i));
                }
                else
                {
                    rects.add(currentRect);
                    currentRect = new Rectangle(element.getCharacterRectangle(i));
                }
            }

            rects.add(currentRect);
            return rects;
        }

        /**
         * Equality and hash use only the element, so index and handler are ignored. In a
         * LinkedHashSet, the first SearchElement added for an element wins and keeps its handler.
         */
        @Override
        public boolean equals(Object obj)
        {
            if(obj == null)
            {
                return false;
            }
            if(!(obj instanceof SearchElement))
            {
                return false;
            }
            SearchElement other = (SearchElement)obj;

            return this.element.equals(other.element);
        }

        @Override
        public int hashCode()
        {
            return element.hashCode();
        }
    }

    public abstract ScreenImage createScreenImage(Viewport viewport);

    public abstract BookNavigator getNavigator();

    public abstract void attachSdk(ReaderSDK sdk, ReaderContentSDK contentSdk);

    public abstract ReaderSDK getReaderSdk();

    public abstract ReaderContentSDK getReaderContentSdk();

    /** The reader SDK the controller works in (its context). */
    public ReaderSDK getContext() { return getReaderSdk(); }

    /** The reader SDK (its state and services) the controller works in. */
    public ReaderSDK getReaderContext() { return getReaderSdk(); }

    /** Attaches a downloaded asset container to the open book (load: reload it); formats with assets override this. */
    public void attachAsset(boolean load, String assetPath) {
    }

    /** The navigator as the document viewer (its position and viewport). */
    public BookNavigator getDocViewer() { return getNavigator(); }

    public abstract BookView getBookView();

    /** What holds the reader's selection: the navigator (begin/update/clearSelection). */
    public BookNavigator getSelectionController() { return getNavigator(); }
    public BookNavigator getSelectionModel() { return getNavigator(); }

    /**
     * The search plug-ins' names for setSearch: the positions may be Positions or
     * ResultOccurrences (Positions are wrapped).
     */
    public void setSearchHighlights(String term, List positions, Map handlers) {
        List<ResultOccurrence> results = null;
        if (positions != null) {
            results = new ArrayList<ResultOccurrence>(positions.size());
            for (int i = 0; i < positions.size(); i++) {
                Object p = positions.get(i);
                if (p instanceof ResultOccurrence) {
                    results.add((ResultOccurrence) p);
                } else if (p instanceof Position) {
                    results.add(new ResultOccurrence((Position) p));
                }
            }
        }
        setSearch(term, results, handlers);
    }

    public List getHighlightedElements() { return getSearchResultElements(); }

    public List getSearchHighlights() { return getSearchResultElements(); }

    public Map getElementActions(List elements) { return buildElementActions(elements); }

    public Map getSelectionHandlers(List elements) { return buildElementActions(elements); }

    public List getBoundingRectangles(List elements) { return getHighlightRectangles(elements); }

    /** Draws the page again with the current highlights. */
    public void refreshHighlights() {
        ReaderSDK sdk = getReaderSdk();
        if (sdk != null) {
            sdk.refreshDisplay();
        }
    }
    /** Turns the reading view's selection mode on or off (its selection controller's flag); the selection stays. */
    public void setSelectionActive(boolean active) { getReaderSdk().getReaderUI().getBookView().setSelectionActive(active); }

    public abstract void closeBook();

    public boolean openBookByAnchor(Book book, String sAnchor) throws BookException
    {
        return openBookAt(book, sAnchor, null);
    }

    public boolean openBookAtPosition(Book book, Position pos) throws BookException
    {
        return openBookAt(book, null, pos);
    }

    public abstract boolean openBookAt(Book book, String sAnchor, Position pos) throws BookException;

    /**
     * The page-turn flag is ignored by default.
     */
    public boolean openBookAtWithFlag(Book book, String sAnchor, Position pos, boolean isTurningPage) throws BookException {
        return openBookAt(book, sAnchor, pos);
    }

    public abstract Book createBook(String bookPath, BookStateManager bsm, Profile profile) throws BookException;

    /** Opens a book of this format for the profile (not on screen: for lookups and caching). */
    public Book openBook(String bookPath, ReaderContentSDK context, Profile profile) throws BookException {
        return createBook(bookPath, getReaderSdk().getBookStateManager(), profile);
    }

    public abstract Book getBook();

    public abstract PositionFactory getPositionFactory();

    public abstract AnnotationProvider getAnnotationProvider();

    public abstract void reloadBook();

    public RendererCapabilities getRendererCapabilities()
    {
        return getRendererCapabilitiesFor(getBook());
    }

    /** Crops the page margins (stored in the book's page settings). */
    public void setCropMargins(boolean cropMargins)
    {
        getPageSettings().setCropMargin(cropMargins);
    }

    /** Whether the pages are reflowed (a fixed page book shown as text); not by default. */
    public boolean isReflowable()
    {
        return false;
    }

    /** The controller's book (the preview's name for it). */
    public Book getDocument()
    {
        return getBook();
    }

    public RendererCapabilities IL()
    {
        return getRendererCapabilities();
    }

    /** The renderer's capabilities, as getRendererCapabilities() (the reader UI's). */
    public RendererCapabilities getCapabilities()
    {
        return getRendererCapabilities();
    }

    public abstract RendererCapabilities getRendererCapabilitiesFor(Book book);

    /** The settings the book's renderer reads with (its capabilities). */
    public RendererCapabilities getReaderSettings() { return getRendererCapabilities(); }
    public RendererCapabilities getDisplay() { return getRendererCapabilities(); }

    // The controller turns its book's pages through the reader's navigator.
    public BookController getNavigationManager() { return this; }
    public BookController getPageTurner() { return this; }
    public void previousPage() { ReaderSDK sdk = getReaderSdk(); sdk.getNavigator().previousPage(sdk); }
    public boolean nextPage() { ReaderSDK sdk = getReaderSdk(); return sdk.getNavigator().nextPage(sdk); }
    public com.amazon.ebook.booklet.reader.sdk.content.Position getCurrentPosition() { return getReaderSdk().getNavigator().getCurrentPosition(); }

    /**
     * Hands a newly downloaded optional asset (file path) to the open book's renderer. The base
     * controller's renderer takes no extra assets, so this does nothing.
     */
    public void attachOptionalAsset(boolean refresh, String assetPath) {
    }

    public abstract void setLayoutEnabled(boolean layoutEnabled);

    public abstract void saveState();

    public abstract void restoreState();

    public void setHighlightsVisible(boolean highlightsVisible){

    }

    public int[] getSelectionIndices(){
        return null;
    }

    /**
     * Returns search elements for the current screen in result order, with each element listed
     * once. Returns an empty list when there is no active search or no current screen.
     */
    public List getSearchResultElements()
    {
        if(hasSearchResults())
        {
            Element[] elements = getBookView().getCurrentScreen().getElements();
            Set<SearchElement> searchElements = new LinkedHashSet<>();
            boolean hasHiddenElements = false;

            for(ResultOccurrence item : searchResults)
            {
                Position initialPos = item.startPosition;

                // With an end offset, only elements lying fully between start and start plus
                // offset are kept. Without one, or if that position cannot be made, elements
                // touching the start position are used. The orElse argument is computed in either
                // case, but extractElements works on a copy of the handlers, so only the chosen
                // result has effect.
                BookControllerHelper.ExtractElementsResult result = item.getEndOffset()
                        .flatMap(bytesEndOffset -> findPositionAt(initialPos, bytesEndOffset, this))
                        .map(endPos -> BookControllerHelper.extractElements(highlightHandlers, elements, initialPos, endPos, forwardRangeTest))
                        .orElse(BookControllerHelper.extractElements(highlightHandlers, elements, initialPos, initialPos, backwardRangeTest));

                searchElements.addAll(result.elements);
                hasHiddenElements |= result.hasHiddenElements;
                // Handlers taken by this result are gone before the next one is processed. If two
                // results share a start position, only the first gets the handler.
                this.highlightHandlers = result.remainingHandlers;
            }

            // A clickable highlighted element was seen, so the list is rebuilt from the screen
            // info with indices that skip clickable elements.
            if(hasHiddenElements)
            {
                return expandToElements(searchElements);
            }

            return new ArrayList<>(searchElements);
        }

        return Collections.emptyList();
    }

    private boolean hasSearchResults()
    {
        return hasActiveSearch() && getBookView().getCurrentScreen() != null;
    }

    /**
     * The position is made from the decimal text of the start offset plus bytesOffset. For
     * example, 1200 and 35 give "1235". Any exception, or a null position, gives empty.
     */
    private Optional<Position> findPositionAt(Position initialPos, int bytesOffset, BookController controller)
    {
        try{
            int startPos = initialPos.getOffset();
            return Optional.ofNullable(controller.getPositionFactory().createPosition(Integer.toString(startPos + bytesOffset), controller.getBook()));
        }
        catch (Exception e) {
            LOG.warning("Exception in getting position from book context", e);
            return Optional.empty();
        }
    }

    /**
     * Re-collects the search elements from the screen elements, skipping hidden ones when numbering.
     * 
     * @param searchElements The search elements found so far.
     * @return List of search elements
     */
    private List expandToElements(Set searchElements)
    {
        Element[] elements = getBookView().getScreenInfo().getElements();
        Set<SearchElement> elementIndex = new LinkedHashSet<>();

        for(Object item : searchElements)
        {
            SearchElement elem = (SearchElement)item;
            Position highlightStartPos = elem.element.getStartPosition();
            // Counts only the non-clickable elements passed so far, and restarts for each search
            // element.
            int offset = 0;

            for(int i = 0; i < elements.length; i++)
            {
                Position currentElemStartPos = elements[i].getStartPosition();
                Position currentElemEndPos = elements[i].getEndPosition();

                // The scan stops once a screen element ends after the search element's end.
                if(currentElemEndPos.compareTo(elem.element.getEndPosition()) > 0)
                {
                    break;
                }

                if(elements[i].isClickable())
                {
                    continue;
                }

                // Keeps elements that start at the highlight start or end at or after it, up to
                // the stopping point above.
                if(currentElemStartPos.compareTo(highlightStartPos) == 0 ||
                    currentElemEndPos.compareTo(highlightStartPos) >= 0)
                {
                    // Every element expanded from one search element shares its handler.
                    elementIndex.add(new SearchElement(elements[i], offset, elem.handler));
                }

                offset++;
            }
        }

        return new ArrayList(elementIndex);
    }

    /**
     * Takes the selected character rectangles of the elements in sorted order and joins adjacent ones into boxes.
     */
    public List<Rectangle> getHighlightRectangles(List elements)
    {
        List<Rectangle> boxes = new ArrayList<>();

        // lastMatch holds the previous element's index during the whole inner loop. Characters of
        // one element merge only when its index follows the previous one; for the first element,
        // that means index 0.
        int lastMatch = -1;
        Rectangle previousRect = null;
        Rectangle currentRect = null;

        for(int i = 0; i < elements.size(); i++)
        {
            SearchElement currentElem = (SearchElement)elements.get(i);
            Element e = currentElem.element;

            // The selection array needs an entry for every offset of the element.
            boolean[] highlights = getNavigator().getCharacterSelection(e);
            int rectCount = e.getOffsetCount();

            for(int j = 0; j < rectCount; j++)
            {
                if(highlights[j])
                {
                    Rectangle currentCharRect = e.getCharacterRectangle(j);

                    if(previousRect == null)
                    {
                        previousRect = currentCharRect;
                        currentRect = currentCharRect;
                    }
                    else
                    {
                        // A box grows only when the element indices are consecutive and the
                        // character lies next to the previous selected one. Otherwise the box is
                        // closed and a new one starts.
                        if(lastMatch + 1 == currentElem.index && isAdjacent(previousRect, currentCharRect))
                        {
                            currentRect.add(currentCharRect);
                        }
                        else
                        {
                            boxes.add(currentRect);
                            currentRect = currentCharRect;
                        }

                        previousRect = currentCharRect;
                    }
                }
            }

            lastMatch = currentElem.index;
        }

        // Adds the last open box. Nothing is added when no character is selected.
        if(currentRect != null)
        {
            boxes.add(currentRect);
        }

        return boxes;
    }

    public Map<Element, Consumer<Element>> buildElementActions(List elements)
    {
        // Returns null, not an empty map, for null or empty input. Only SearchElements that have a
        // handler get an entry.
        if(elements == null || elements.isEmpty())
        {
            return null;
        }

        Map<Element, Consumer<Element>> actionMap = new HashMap<>();
        for(Object item : elements)
        {
            if(!(item instanceof SearchElement))
            {
                continue;
            }

            SearchElement searchElement = (SearchElement)item;
            if(searchElement.handler != null)
            {
                actionMap.put(searchElement.element, searchElement.handler);
            }
        }

        return actionMap;
    }

    private boolean isAdjacent(Rectangle prevCharRect, Rectangle currCharRect)
    {
        // Horizontal text: the next character lies to the right and overlaps the previous one
        // vertically. For example, prev x=10, y=0, height=20 and next x=22, y=5 are adjacent.
        if(getReaderSdk().getCurrentBook().isHorizontalText())
        {
            return prevCharRect.x < currCharRect.x && ((prevCharRect.y + prevCharRect.height) > currCharRect.y);
        }

        // Vertical text: the next character lies lower, and the previous one starts left of the
        // next one's right edge.
        return prevCharRect.y < currCharRect.y && (prevCharRect.x < currCharRect.x + currCharRect.width);
    }

    /**
     * Stores the search query and its results and copies the given click handlers.
     */
    public void setSearch(String query, List<ResultOccurrence> results, Map<Position, Consumer<Element>> handlers)
    {
        this.searchQuery = query;
        this.searchResults = results;
        // A fresh map, so later changes to the caller's map do not reach this controller. Null
        // handlers leave it empty.
        this.highlightHandlers = new HashMap<>();

        if(handlers != null)
        {
            this.highlightHandlers.putAll(handlers);
        }
    }

    public void startSearch(String query, List<ResultOccurrence> results)
    {
        setSearch(query, results, null);
    }

    public boolean hasActiveSearch()
    {
        // Needs a non-empty result list and a non-empty query.
        return(searchResults != null && !searchResults.isEmpty() && StringUtil.isNotEmpty(searchQuery));
    }

    /** Starts a new search: the results and query of the last one are dropped (clearSearch). */
    public void beginSearch()
    {
        clearSearch();
    }

    public void clearSearch()
    {
        this.searchQuery = null;
        this.searchResults = null;
        this.highlightHandlers = new HashMap<>();
    }

    public boolean isSearchable()
    {
        return false;
    }

    public float[] getDashPattern(){ return null; };

    public int[] getColorScheme()
    {
        return null;
    }

    public void setMargins(int left, int right, int top, int bottom)
    {
        getReaderContentSdk().setPageMargins(left, top, right, bottom);
        if(Log.isDebugEnabled())
        {
            LOG.debug("FONTMENU - non-PDF setMargin() = " + getMargin());
        }
    }

    public Insets getMargin()
    {
        return getReaderContentSdk().getMargin();
    }

    public void resetMargins()
    {
        getReaderContentSdk().resetMargins();
    }

    public int getMarginLeft()
    {
        return getMargin().left;
    }

    public int getMarginRight()
    {
        return getMargin().right;
    }

    public int getMarginTop()
    {
        return getMargin().top;
    }

    public int getMarginBottom()
    {
        return getMargin().bottom;
    }

    /**
     * Creates a BookCacher implementation if the controller supports caching; else returns null.
     */
    public BookCacher createBookCacher(final String fname, final ReaderSDK readerSDK)
    {
        return null;
    }

    /**
     * Creates a PreviewWindowManager to be used to preview links etc. If Preview Windows are not 
     * supported, then return null from this method.
     */
    public PreviewWindowManager createPreviewWindowManager()
    {
        return null;
    }

    private PreviewWindowManager previewWindowManager;

    /** The controller's preview window manager, created on first use; null where previews are not supported. */
    public synchronized PreviewWindowManager getPreviewWindowManager()
    {
        if (previewWindowManager == null) {
            previewWindowManager = createPreviewWindowManager();
        }
        return previewWindowManager;
    }

    /** The search results shown on the current screen. */
    public List getSearchResults()
    {
        return getSearchResultElements();
    }

    /**
     * Information about how long the book is.
     */
    public abstract int getPageCount();

    public Book getCurrentBook() { return getBook(); }
    public ReaderSDK getReaderSDK() { return getReaderSdk(); }
    /** The font settings the book is shown with (the reader UI's current ones). */
    public com.amazon.ebook.booklet.reader.sdk.content.FontPreferences getFontPreferences() {
        ReaderSDK sdk = getReaderSdk();
        return sdk == null || sdk.getReaderUI() == null ? null : sdk.getReaderUI().getCurrentFontPreferences();
    }
    /** The panel the book is drawn in. */
    public javax.swing.JComponent getContentPanel() {
        ReaderSDK sdk = getReaderSdk();
        return sdk == null || sdk.getReaderUI() == null ? null : sdk.getReaderUI().getContentPanel();
    }
    public BookNavigator getBookNavigator() { return getNavigator(); }
    public void initialize(ReaderSDK sdk, ReaderContentSDK contentSdk) { attachSdk(sdk, contentSdk); }
    public AnnotationProvider getLegacyAnnotationProvider() { return getAnnotationProvider(); }
    public BookCacher getBookCacher(String fname, ReaderSDK readerSDK) { return createBookCacher(fname, readerSDK); }
    public boolean openBook(Book book, String sAnchor, Position pos, boolean suppressNotFound) throws BookException {
        return openBookAt(book, sAnchor, pos);
    }

    /**
     * Return custom footer draw handler for the controller.
     * 
     * If the custom controller is NOT interested in drawing the footer, just return null.
     */
    public IFooterDrawActionHandler getFooterDrawHandler()
    {
        return null;
    }

    public IFooterDrawActionHandler getFooterDrawActionHandler() { return getFooterDrawHandler(); }

    /** Told after a just-in-time tutorial was shown over the book; nothing to do by default. */
    public void onTutorialShown()
    {
    }

    public void onLinkClicked(Link link)
    {
    }

    /**
     * Returns a list holding the given name if a file with that name exists, 
     * else an empty list.
     */
    public List getExistingFiles(String str)
    {
        // Capacity 1, since at most one name is added.
        List fileList = new ArrayList(1);
        if(FileUtils.fileExists(str))
        {
            fileList.add(str);
        }
        return fileList;
    }

    /**
     * Signify to UI any status change in the book; 
     * optional message should be provided if true; if false then message can be ignored
     */
    public void onStatusChanged(boolean success, String optionalErrorMessage)
    {
    }

    /**
     * If the controller supports HTML Tables, create and return TableViewer implementation; else null
     */
    public ITableViewer createTableViewer()
    {
        return null;
    }

    /** The page settings (refresh, crop, dual page, virtual panel) of this controller's book. */
    public com.amazon.ebook.booklet.reader.sdk.content.fixedlayout.FixedLayoutDataObjectV3 getPageSettings()
    {
        return com.amazon.ebook.booklet.reader.utils.ReaderUtils.fixedLayoutDataFor(getBook());
    }

    public com.amazon.ebook.booklet.reader.sdk.content.fixedlayout.FixedLayoutDataObjectV3 getSettings()
    {
        return getPageSettings();
    }

    /** The view that draws renderer-drawn books itself (see BookView.render). */
    public BookView getPageRenderer()
    {
        return getBookView();
    }

    public ITableViewer getTableViewer()
    {
        return createTableViewer();
    }

    /** True while a data table is shown in the table viewer. */
    public boolean isTableViewerOpen()
    {
        return com.amazon.ebook.booklet.reader.utils.DataTablesUtil.isTableViewerOpen();
    }

    /** Closes the shown data table (the user tapped its close button). */
    public void closeTableViewer()
    {
        ITableViewer viewer = com.amazon.ebook.booklet.reader.utils.DataTablesUtil.getViewer();
        if (viewer != null) {
            viewer.closeTable(true, "RdrDataTableTableViewerCloseButton");
        }
    }

    /** The open book's type (its format); -1 when no book is open. */
    public int getBookType()
    {
        Book book = getBook();
        return book == null ? -1 : book.getType();
    }

    /** Lays the book's pages out again. */
    public void repaginate()
    {
        getNavigator().refreshLayout();
    }

    /** Shows two pages side by side, or one. */
    public void setDualPageEnabled(boolean enabled)
    {
        getNavigator().setTwoPageView(enabled);
    }

    /**
     * Gives the state a data store object under the key, from the data store factory registered for it, when it
     * holds none. The format controllers load the reader's global state, which is its data object registry.
     */
    public void loadDataStore(String key, com.amazon.ebook.booklet.reader.sdk.content.util.State state) {
        if (state != null && state.get(key) == null) {
            final DataStoreFactory factory = (DataStoreFactory) getReaderSdk().getDataStoreManager().getFactories().get(key);
            if (factory != null) {
                state.add(factory.createObject(null));
            }
        }
    }

    public void loadData(String key, com.amazon.ebook.booklet.reader.sdk.content.util.State state) {
        loadDataStore(key, state);
    }

    /** The key of the book's fixed-layout data in the data object registry; null for the shared entry. */
    public String getFixedLayoutDataKey(Book book)
    {
        return null;
    }

    /** Redraws the book on screen. */
    public void refreshDisplay()
    {
        getReaderSdk().refreshDisplay();
    }

    /** The queue the controller's deferred work runs on (the reader SDK's). */
    public ReaderSDK getEventQueue()
    {
        return getReaderSdk();
    }

    /** The view showing the current page. */
    public BookView getCurrentPage()
    {
        return getBookView();
    }

    public String getBookPath(Book bookInfo)
    {
        return null;
    }

    /**
     * Registers the data store object for a key, migrating it from a source key when the factory supports it.
     * 
     * @param key
     * @param state
     * @return {@code true} if success and {@code false} if error.
     */
    protected Boolean registerDataStore(final String key, final State state)
    {
        // Never returns null. A null factory, a null migrated or created object, or any exception
        // is logged and gives false.
        try{
            DataStoreFactory dsFactory = state.getFactory(key);
            if(dsFactory == null)
            {
                throw new RuntimeException(" Null factory for the key=\"" + key + "\"");
            }

            // Migrate the first existing source object, if any
            if(dsFactory instanceof MigrateDataStoreFactory)
            {
                // Only the first source key holding an object is migrated. That ends the call, so
                // the key's own object is not checked.
                for(String src : ((MigrateDataStoreFactory)dsFactory).getSourceKeys())
                {
                    final DataStoreObject sourceObj = state.getObject(src);
                    if(sourceObj != null)
                    {
                        final DataStoreObject newObj = ((MigrateDataStoreFactory)dsFactory).migrate(sourceObj);
                        if(newObj == null)
                        {
                            throw new RuntimeException("Null migrated object for Src=\"" + src + "\" Dest=\"" + key + "\"");
                        }
                        newObj.setDirty(true);
                        // The new object is added before the source object is removed.
                        state.addObject(newObj);
                        state.removeObject(sourceObj);
                        return true;
                    }
                }
            }

            // No obsolete object, so check current object
            if(state.getObject(key) == null)
            {
                // make one
                final DataStoreObject newObj = dsFactory.createObject(null);
                // A null from createObject counts as failure.
                if(newObj == null)
                {
                    throw new RuntimeException("Null new object for key=\"" + key + "\"");
                }
                newObj.setDirty(true);
                state.addObject(newObj);
            }

            return true;
        }
        catch (Exception e) {
            LOG.warning("Exception in registering DataStoreObject", e);
        }

        return false;
    }

    /**
     * Returns an instance of FixedFormatController.
     */
    public FixedFormatController createFixedFormatController()
    {
        // Anonymous subclass with no overrides, so every FixedFormatController default applies.
        return new FixedFormatController()
        {
        };
    }

    /**
     * Returns the book title (from the open book's metadata; null when no book is open).
     */
    public String getBookTitle() {
        final Book book = getBook();
        return book == null || book.getMetadata() == null ? null : book.getMetadata().getTitle();
    }

    /**
     * Returns the book author (from the open book's metadata; null when no book is open).
     */
    public String getBookAuthor() {
        final Book book = getBook();
        return book == null || book.getMetadata() == null ? null : book.getMetadata().getAuthors();
    }

    public boolean isLayoutReady() {
        return true;
    }

    public String[] getSupportedVoucherVersions() {
        return null;
    }

    public boolean validateVoucher(String voucherVersion, String voucherKeyName, ArrayList<Position> highlights){
        return false;
    }

    public long getLastUpdateTime()
    {
        return 0;
    }

    /** The fixed-format controller of the open book; formats without fixed layout have none. */
    public com.amazon.ebook.booklet.reader.sdk.FixedFormatController getFixedFormatController() { return null; }

}
