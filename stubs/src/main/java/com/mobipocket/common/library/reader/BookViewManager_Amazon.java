// Stand-in for the native e-book engine of the device (absent on this host): BookViewManager_Amazon; plain, renders nothing.
package com.mobipocket.common.library.reader;

public class BookViewManager_Amazon extends BookViewManager {
    /** Text renderer settings. */
    public static class Insets {
        public void setTop(int top) { }
        public void setBottom(int bottom) { }
    }
    public static class Renderer {
        public void setUtilities(Object utilities) { }
        public void setMargins(int left, int right) { }
        public Insets getInsets() { return new Insets(); }
        public void setIndent(int indent) { }
        public void setPrelayoutLimit(int limit) { }
        public void setPrelayoutEnabled(boolean enabled) { }
        public BookViewSettings getSettings() { return settings; }
        public void render() { }
        public void setSize(int width, int height) { }
        private final BookViewSettings settings = new BookViewSettings();
    }
    public static class FontEngine {
        public void setAutoHinting(boolean hinting) { }
    }
    /** Link selection on the page. */
    public static class LinkSelector {
        public boolean select(int linkId) { return false; }
        public void activate() { }
    }
    public static class Navigation {
        public void firstPage() { }
        public void nextPage() { }
        public void previousPage() { }
        public boolean canGoToNextPage() { return false; }
        public boolean canGoToPreviousPage() { return false; }
        public void nextSection() { }
        public void previousSection() { }
        public boolean hasNextSection() { return false; }
        public boolean hasPreviousSection() { return false; }
        public boolean hasHistory() { return false; }
        public void resetPaging() { }
        public GuideItem[] getGuideItems() { return new GuideItem[0]; }
        public void goToGuideItem(GuideItem item) { }
        public void jumpToLink(int linkId) { }
    }
    public static class Highlighter {
        public boolean canMove(int direction) { return false; }
        public void move(int direction) { }
    }
    /** The view that lays out and draws pages. */
    public static class PageView {
        private final BookViewSettings settings = new BookViewSettings();
        public BookViewSettings getSettings() { return settings; }
        public void relayout() { }
        public void setSize(int width, int height) { }
        public void draw(Object g) { }
        public void drawPreview(Object g) { }
        public void setViewSize(int width, int height) { }
        public void setEmbedded(boolean embedded) { }
        public void setAutoPosition(boolean auto) { }
        public void render(Object g) { }
    }
    public static class History {
        public boolean canGoBack() { return false; }
        public boolean canGoForward() { return false; }
    }
    /** The cursor over the selectables of the page. */
    public static class Cursor {
        public int getType() { return 0; }
        public boolean moveNext() { return false; }
        public boolean movePrevious() { return false; }
        public boolean moveTo(int position) { return false; }
        public boolean moveToLast() { return false; }
    }
    public static class Pager {
        public boolean hasNextPage() { return false; }
        public boolean hasPreviousPage() { return false; }
        public void nextPage() { }
        public void previousPage() { }
    }
    public static class BookState {
        public int getCurrentPosition() { return 0; }
        public int getEndPosition() { return 0; }
        /** The TOC item at the current position (read from the book file, so it may fail with IOException). */
        public TOCItem getCurrentTocItem() throws java.io.IOException { return null; }
    }
    public static class CurrentPage {
        public int getEndPosition() { return 0; }
    }
    public static class PageState {
        public int getTextOffset() { return 0; }
        public int getStartOffset() { return 0; }
    }
    public static class PositionTracker {
        public int getViewTop() { return 0; }
        public int getPosition() { return 0; }
        public TOCItem getCurrentTocItem() { return null; }
    }
    public static class BookInfo {
        public GuideItem[] getGuideItems() { return new GuideItem[0]; }
    }
    public static class Layout {
        public com.amazon.system.drawing.LineMetrics[] getLineMetrics() { return null; }
    }
    /** A link inside a selectable. */
    public static class MobiSelectableLink {
        public int type;
        public int target;
    }
    /** A word or image on the page. */
    public static class MobiSelectable {
        public java.awt.Rectangle[] rects = new java.awt.Rectangle[0];
        public boolean isImage;
        /** Selectable and focusable flags: the screen-info code hands them to MobiElement.create. */
        public boolean imageWidth, imageHeight;
        public boolean lineStart;
        public int startPosition, endPosition;
        public int left, top, right, bottom;
        public MobiSelectableLink[] links;
        public int position;
        public String text;
        public java.util.List widgetNames;
        public boolean isSelectable() { return false; }
        public boolean isHighlightable() { return false; }
    }
    /** Told when a table is laid out. */
    public interface TableLimitListener {
        void onTableStart();
        void onTableEnd();
        void onTableParsed(boolean hitLimit, int curSize);
    }
    /** Wraps the background layout task. */
    public interface PrelayoutRunnableFactory {
        Runnable create(Runnable runnable);
    }

    public final Renderer renderer = new Renderer();
    public final FontEngine fontEngine = new FontEngine();
    public final LinkSelector linkSelector = new LinkSelector();
    public final Navigation navigation = new Navigation();
    public final Navigation navigator = navigation;
    public final Highlighter highlighter = new Highlighter();
    public final PageView pageView = new PageView();
    public final PageView bookView = pageView;
    public final History history = new History();
    public final CurrentPage currentPage = new CurrentPage();
    public final PageState pageState = new PageState();
    public final PositionTracker positionTracker = new PositionTracker();
    public final BookInfo bookInfo = new BookInfo();
    public final Layout layout = new Layout();
    public final Cursor cursor = new Cursor();
    public final Pager pager = new Pager();
    public final BookState bookState = new BookState();

    public static BookViewManager_Amazon create(Object fileSystem, Object fontFactory, Object imageFactory,
            Object security, Object commands, Object listener, TableLimitListener tableListener,
            PrelayoutRunnableFactory prelayout) {
        return new BookViewManager_Amazon();
    }
    public void openIndexItem(IndexItem item) throws InvalidBookException { }
    public void setLoaded(boolean loaded) { }
    public int getContentLanguage() { return 0; }
    public static void seek(int p0) { }
    public static Object goToTocItem(com.mobipocket.common.library.reader.TOCItem p0) throws com.mobipocket.common.library.reader.InvalidBookException { return null; }
    public static boolean navigateHistory(boolean p0) { return false; }
    public static boolean isLayoutReady() { return false; }
    public MobiSelectable getSelectableAt(Object p0) { return null; }
    public static void gotoPosition(int p0) { }
    public java.awt.Rectangle[] getElementRectangles() { return null; }
    public Object goToPosition(int p0, boolean p1, boolean p2) { return null; }
    public int getStartPosition() { return 0; }
    public com.mobipocket.common.document.MobiDocument getDocument() { return new com.mobipocket.common.document.MobiDocument(); }
    public static int getLocation(int p0, int p1) { return 0; }
    public byte[] getPositionInfo() { return null; }
    public int j(com.mobipocket.common.library.reader.BookItem p0) { return 0; }
    public short k(com.mobipocket.common.library.reader.BookItem p0) { return 0; }
    public com.mobipocket.common.library.reader.TOC getToc() { return null; }
    public BookItem getBookItem() { return null; }
    public com.mobipocket.common.library.reader.TOCItem getTocItemAt(int p0) throws java.io.IOException { return null; }
    public String getLanguage(com.mobipocket.common.library.reader.BookItem p0) { return null; }
    public void openBook(com.mobipocket.common.library.reader.BookItem p0, boolean p1) throws com.mobipocket.common.library.reader.InvalidBookException { openedBook = p0; }
    private com.mobipocket.common.library.reader.BookItem openedBook;
    public void closeBook() { }
    public int getTotalPages(com.mobipocket.common.library.reader.BookItem p0) { return 0; }
    public void setBoundary(int p0) { }
    public boolean hasNextPage() { return false; }
    public boolean isAtBoundary() { return false; }
    public int findLineBreak(com.mobipocket.common.library.reader.BookItem p0, int p1, int p2) { return 0; }
    public java.util.List getTocEntries() { return null; }
    public String[] getLinks(int p0) { return null; }
    public boolean getIndexSource() { return false; }
    public Object goToIndexItem(com.mobipocket.common.library.reader.IndexItem p0) throws com.mobipocket.common.library.reader.InvalidBookException { return null; }
    public int getDefinitionStart(com.mobipocket.common.library.reader.IndexItem p0) { return 0; }
    public int getDefinitionEnd(com.mobipocket.common.library.reader.IndexItem p0) { return 0; }
    public int getDefinitionLength(com.mobipocket.common.library.reader.IndexItem p0) { return 0; }
    public static boolean hasEmbeddedFonts() { return false; }
    public java.util.Vector getSelectablesForLine(int p0) { return new java.util.Vector(); }
    public java.util.Vector getSelectablesOnLine(int p0) { return new java.util.Vector(); }
    public int getCurrentPosition() { return 0; }
    public int getFirstRow() { return 0; }
    public int getLastRow() { return 0; }
    public int getRowCount() { return 0; }
    public java.util.Vector getSelectables(int p0) { return new java.util.Vector(); }
    public int getCursorPosition() { return 0; }
    public TableElement[] getTableElements() { return null; }
    public boolean isPastEnd() { return false; }
    public boolean isAtBookEnd() { return false; }
    /** The book last opened in this view manager. */
    public com.mobipocket.common.library.reader.BookItem getOpenedBookFile() { return openedBook; }
    /** The open book's access rights (an EBook opened on the same file uses them); none here. */
    public com.amazon.system.security.Security getBookInfo() { return null; }
    /** The open book's file access (an EBook opened on the same file reads through it); none here. */
    public com.mobipocket.common.filesystem.PDBFactory getBookData() { return null; }
}
