// Stand-in for the native e-book engine of the device (absent on this host): BookViewManager_Amazon, a view of an
// opened book: pages laid out plainly (PageLayout) at the view's size and the settings' font size, the page shown,
// page turns and jumps by position, the words and lines of the page, and the page's text drawn on the graphics given.
package com.mobipocket.common.library.reader;

import com.amazon.ebook.booklet.mobireader.impl.drawing.PBPGraphics;
import com.mobipocket.common.document.MobiDocument;
import com.mobipocket.common.filesystem.PDBFactory;
import com.mobipocket.common.library.reader.bookreader.EBook;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.GraphicsEnvironment;
import java.awt.Rectangle;
import java.awt.RenderingHints;
import java.util.Arrays;
import java.util.List;
import java.util.Vector;

public class BookViewManager_Amazon extends BookViewManager {
    /** Positions per location. */
    static final int LOCATION_SIZE = 150;

    /** Text renderer settings. */
    public static class Insets {
        public void setTop(int top) { }
        public void setBottom(int bottom) { }
    }
    public class Renderer {
        public void setUtilities(Object utilities) { }
        public void setMargins(int left, int right) { }
        public Insets getInsets() { return new Insets(); }
        public void setIndent(int indent) { }
        public void setPrelayoutLimit(int limit) { }
        public void setPrelayoutEnabled(boolean enabled) { }
        public BookViewSettings getSettings() { return settings; }
        /** Lays the page out (done on demand). */
        public void render() { page(); }
        public void setSize(int width, int height) { setViewSize(width, height); }
    }
    public static class FontEngine {
        public void setAutoHinting(boolean hinting) { }
    }
    /** Link selection on the page: the plain layout keeps no links. */
    public static class LinkSelector {
        public boolean select(int linkId) { return false; }
        public void activate() { }
    }
    public class Navigation {
        public void firstPage() { moveTo(0); }
        public void nextPage() {
            if (canGoToNextPage()) {
                showPage(pageIndex + 1);
            }
        }
        public void previousPage() {
            if (canGoToPreviousPage()) {
                showPage(pageIndex - 1);
            }
        }
        public boolean canGoToNextPage() {
            PageLayout pages = pages();
            return pages != null && pages.hasPage(pageIndex + 1);
        }
        public boolean canGoToPreviousPage() { return pages() != null && pageIndex > 0; }
        /** Goes to the start of the next entry of the table of contents. */
        public void nextSection() {
            TOCItem next = nextSectionItem();
            if (next != null) {
                moveTo(next.getStart());
            }
        }
        /** Goes to the start of this entry of the table of contents, or of the one before when on it. */
        public void previousSection() {
            TOCItem previous = previousSectionItem();
            if (previous != null) {
                moveTo(previous.getStart());
            }
        }
        public boolean hasNextSection() { return nextSectionItem() != null; }
        public boolean hasPreviousSection() { return previousSectionItem() != null; }
        public boolean hasHistory() { return false; }
        /** Lays the pages out again from the start of the book. */
        public void resetPaging() { pageLayout = null; }
        public GuideItem[] getGuideItems() { return new GuideItem[0]; }
        public void goToGuideItem(GuideItem item) { }
        public void jumpToLink(int linkId) { }
    }
    public static class Highlighter {
        public boolean canMove(int direction) { return false; }
        public void move(int direction) { }
    }
    /** The view that lays out and draws pages. */
    public class PageView {
        public BookViewSettings getSettings() { return settings; }
        public void relayout() { pageLayout = null; }
        public void setSize(int width, int height) { setViewSize(width, height); }
        /** Draws the page's text on the graphics (a PBPGraphics). */
        public void draw(Object g) { drawPage(((PBPGraphics) g).getGraphics()); }
        public void drawPreview(Object g) { draw(g); }
        public void setViewSize(int width, int height) { BookViewManager_Amazon.this.setViewSize(width, height); }
        public void setEmbedded(boolean embedded) { }
        public void setAutoPosition(boolean auto) { }
        public void render(Object g) { draw(g); }
    }
    public static class History {
        public boolean canGoBack() { return false; }
        public boolean canGoForward() { return false; }
    }
    /** The cursor over the links of the page: the plain layout keeps none. */
    public static class Cursor {
        public int getType() { return 0; }
        public boolean moveNext() { return false; }
        public boolean movePrevious() { return false; }
        public boolean moveTo(int position) { return false; }
        public boolean moveToLast() { return false; }
    }
    public class Pager {
        public boolean hasNextPage() { return navigation.canGoToNextPage(); }
        public boolean hasPreviousPage() { return navigation.canGoToPreviousPage(); }
        public void nextPage() { navigation.nextPage(); }
        public void previousPage() { navigation.previousPage(); }
    }
    public class BookState {
        public int getCurrentPosition() { return getStartPosition(); }
        public int getEndPosition() { return currentPage.getEndPosition(); }
        /** The TOC item at the current position (read from the book file, so it may fail with IOException). */
        public TOCItem getCurrentTocItem() throws java.io.IOException { return tocItemAt(getStartPosition()); }
    }
    public class CurrentPage {
        /** Position of the last character on the page. */
        public int getEndPosition() {
            PageLayout.Page page = page();
            if (page == null) {
                return 0;
            }
            return page.last >= page.first ? book.getWordEnd(page.last) : book.getTextLength();
        }
    }
    /** Where the page starts; the reading state saved with a position. */
    public class PageState {
        public int getTextOffset() { return getStartPosition(); }
        public int getStartOffset() { return getStartPosition(); }
    }
    public class PositionTracker {
        public int getViewTop() { return getStartPosition(); }
        public int getPosition() { return getStartPosition(); }
        public TOCItem getCurrentTocItem() { return tocItemAt(getStartPosition()); }
    }
    public static class BookInfo {
        public GuideItem[] getGuideItems() { return new GuideItem[0]; }
    }
    public class Layout {
        /** The lines of the page. */
        public com.amazon.system.drawing.LineMetrics[] getLineMetrics() {
            PageLayout.Page page = page();
            if (page == null) {
                return null;
            }
            com.amazon.system.drawing.LineMetrics[] lines = new com.amazon.system.drawing.LineMetrics[page.lineCount];
            for (int i = 0; i < lines.length; i++) {
                lines[i] = new com.amazon.system.drawing.LineMetrics();
                lines[i].y = page.lineTop[i];
                lines[i].height = pageLayout.lineHeight;
                lines[i].width = viewWidth;
                lines[i].baseline = page.lineTop[i] + pageLayout.metrics.getAscent();
            }
            return lines;
        }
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
        public boolean isSelectable() { return imageWidth; }
        public boolean isHighlightable() { return imageWidth && !isImage; }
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

    private final BookViewSettings settings = new BookViewSettings();
    private PDBFactory fileSystem;
    private com.amazon.system.security.Security security;
    private final MobiDocument document;
    private BookItem openedBook;
    private EBook book;
    private int viewWidth = 600;
    private int viewHeight = 800;
    private PageLayout pageLayout;
    private int layoutChanges;
    private int layoutWidth;
    private int layoutHeight;
    /** The page shown, and the position it was moved to (kept across layouts). */
    private int pageIndex;
    private int anchor;
    private PageLayout.Page shownPage;
    private PageLayout shownLayout;
    private int shownIndex;

    public BookViewManager_Amazon() {
        this(null, null);
    }

    private BookViewManager_Amazon(PDBFactory fileSystem, com.amazon.system.security.Security security) {
        this.fileSystem = fileSystem;
        this.security = security;
        this.document = new MobiDocument(fileSystem, security);
    }

    /** A view manager that opens books through the file access, under the security given. */
    public static BookViewManager_Amazon create(Object fileSystem, Object fontFactory, Object imageFactory,
            Object security, Object commands, Object listener, TableLimitListener tableListener,
            PrelayoutRunnableFactory prelayout) {
        return new BookViewManager_Amazon((PDBFactory) fileSystem, (com.amazon.system.security.Security) security);
    }

    // ---- layout ----

    private static String[] families;

    /** The family if this host has it, else the serif one. */
    private static synchronized String family(String name) {
        if (families == null) {
            families = GraphicsEnvironment.getLocalGraphicsEnvironment().getAvailableFontFamilyNames();
        }
        for (int i = 0; name != null && i < families.length; i++) {
            if (families[i].equalsIgnoreCase(name)) {
                return families[i];
            }
        }
        return "Serif";
    }

    private synchronized void setViewSize(int width, int height) {
        if (width > 0 && height > 0) {
            viewWidth = width;
            viewHeight = height;
        }
    }

    /** The pages of the open book at the current size and settings (laid out again when they changed). */
    private synchronized PageLayout pages() {
        if (book == null) {
            return null;
        }
        if (pageLayout == null || layoutChanges != settings.getChanges() || layoutWidth != viewWidth
                || layoutHeight != viewHeight) {
            pageLayout = new PageLayout(book, viewWidth, viewHeight, family(settings.getFontName()),
                    settings.getFontSize(), settings.getLineSpacing());
            layoutChanges = settings.getChanges();
            layoutWidth = viewWidth;
            layoutHeight = viewHeight;
            pageIndex = pageLayout.pageOf(book.wordAt(anchor));
        }
        return pageLayout;
    }

    /** The page shown, laid out. */
    private synchronized PageLayout.Page page() {
        PageLayout pages = pages();
        if (pages == null) {
            return null;
        }
        if (shownPage == null || shownLayout != pages || shownIndex != pageIndex) {
            shownPage = pages.layout(pages.pageStart(pageIndex));
            shownLayout = pages;
            shownIndex = pageIndex;
        }
        return shownPage;
    }

    private synchronized void showPage(int index) {
        PageLayout pages = pages();
        pageIndex = index;
        int first = pages.pageStart(index);
        anchor = first < book.getWordCount() ? book.getWordStart(first) : book.getTextLength();
    }

    /** Shows the page that holds the position. */
    private synchronized void moveTo(int position) {
        anchor = Math.max(0, position);
        PageLayout pages = pages();
        if (pages != null) {
            pageIndex = pages.pageOf(book.wordAt(anchor));
        }
    }

    private synchronized void drawPage(Graphics2D g) {
        PageLayout.Page page = page();
        if (page == null || g == null) {
            return;
        }
        // The whole page is drawn: the paper, then its text.
        g.setColor(Color.white);
        g.fillRect(0, 0, viewWidth, viewHeight);
        g.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING, RenderingHints.VALUE_TEXT_ANTIALIAS_ON);
        g.setFont(pageLayout.font);
        g.setColor(Color.black);
        int ascent = pageLayout.metrics.getAscent();
        for (int line = 0; line < page.lineCount; line++) {
            for (int w = page.lineFirst[line]; w <= page.lineLast[line]; w++) {
                g.drawString(book.getWord(w), page.x[w - page.first], page.lineTop[line] + ascent);
            }
        }
    }

    private TOCItem nextSectionItem() {
        TOC toc = getToc();
        List items = toc == null ? null : toc.getItems();
        for (int i = 0; items != null && i < items.size(); i++) {
            if (((TOCItem) items.get(i)).getStart() > getStartPosition()) {
                return (TOCItem) items.get(i);
            }
        }
        return null;
    }

    private TOCItem previousSectionItem() {
        TOC toc = getToc();
        List items = toc == null ? null : toc.getItems();
        TOCItem found = null;
        for (int i = 0; items != null && i < items.size(); i++) {
            if (((TOCItem) items.get(i)).getStart() < getStartPosition()) {
                found = (TOCItem) items.get(i);
            }
        }
        return found;
    }

    /** The word on the page as a selectable, its rectangle in view coordinates. */
    private MobiSelectable selectable(PageLayout.Page page, int line, int w) {
        MobiSelectable selectable = new MobiSelectable();
        String text = book.getWord(w);
        int x = page.x[w - page.first];
        int width = pageLayout.metrics.stringWidth(text);
        selectable.rects = new Rectangle[] { new Rectangle(x, page.lineTop[line], width, pageLayout.metrics.getHeight()) };
        selectable.left = x;
        selectable.top = page.lineTop[line];
        selectable.right = x + width;
        selectable.bottom = page.lineTop[line] + pageLayout.metrics.getHeight();
        selectable.startPosition = book.getWordStart(w);
        selectable.endPosition = book.getWordEnd(w);
        selectable.position = selectable.startPosition;
        selectable.text = text;
        selectable.lineStart = w == page.lineFirst[line];
        selectable.imageWidth = true;
        selectable.imageHeight = true;
        selectable.widgetNames = new java.util.ArrayList();
        return selectable;
    }

    // ---- the engine's members ----

    public void openIndexItem(IndexItem item) throws InvalidBookException { }
    public void setLoaded(boolean loaded) { }
    /** The book's locale (a Windows language id). */
    public int getContentLanguage() { return openedBook == null ? 0 : openedBook.getLocale(); }
    /** Goes to the position at the fraction (in hundredths of a percent) of the book. */
    public void seek(int p0) {
        if (book != null) {
            moveTo((int) ((long) book.getTextLength() * p0 / 10000));
        }
    }
    public Object goToTocItem(com.mobipocket.common.library.reader.TOCItem p0) throws com.mobipocket.common.library.reader.InvalidBookException {
        if (p0 != null) {
            moveTo(p0.getStart());
        }
        return null;
    }
    public boolean navigateHistory(boolean p0) { return false; }
    public boolean isLayoutReady() { return book != null; }
    /** The word at the rectangle (view coordinates), or null. */
    public MobiSelectable getSelectableAt(Object p0) {
        PageLayout.Page page = page();
        Rectangle area = (Rectangle) p0;
        for (int line = 0; page != null && line < page.lineCount; line++) {
            for (int w = page.lineFirst[line]; w <= page.lineLast[line]; w++) {
                MobiSelectable selectable = selectable(page, line, w);
                if (selectable.rects[0].intersects(area)) {
                    return selectable;
                }
            }
        }
        return null;
    }
    public void gotoPosition(int p0) { moveTo(p0); }
    /** The rectangles of the words on the page. */
    public java.awt.Rectangle[] getElementRectangles() {
        Vector all = getSelectables(-1);
        Rectangle[] rects = new Rectangle[all.size()];
        for (int i = 0; i < rects.length; i++) {
            rects[i] = ((MobiSelectable) all.get(i)).rects[0];
        }
        return rects;
    }
    /** Shows the page that holds the position. */
    public Object goToPosition(int p0, boolean p1, boolean p2) {
        moveTo(p0);
        return null;
    }
    /** Position of the first word on the page. */
    public int getStartPosition() {
        PageLayout.Page page = page();
        return page == null || page.last < page.first ? (page == null ? 0 : anchor) : book.getWordStart(page.first);
    }
    public com.mobipocket.common.document.MobiDocument getDocument() { return document; }
    /** The location number of the position, in hundredths. */
    public static int getLocation(int p0, int p1) { return (p0 / LOCATION_SIZE + 1) * 100; }
    /** The position the location number starts at. */
    public static int getLocationPosition(int location) { return Math.max(0, location - 1) * LOCATION_SIZE; }
    /** The reading state saved with a position: where the page starts. */
    public byte[] getPositionInfo() {
        int start = getStartPosition();
        return new byte[] { (byte) (start >> 24), (byte) (start >> 16), (byte) (start >> 8), (byte) start };
    }
    public int j(com.mobipocket.common.library.reader.BookItem p0) { return p0 == null ? 0 : p0.getLocale(); }
    public short k(com.mobipocket.common.library.reader.BookItem p0) { return 0; }
    /** The open book's table of contents; null when no book is open or the book has none. */
    public com.mobipocket.common.library.reader.TOC getToc() {
        return book == null || book.getTocItems().isEmpty() ? null : new TOC(book.getTocItems());
    }
    public BookItem getBookItem() { return openedBook; }
    public com.mobipocket.common.library.reader.TOCItem getTocItemAt(int p0) throws java.io.IOException {
        return tocItemAt(p0);
    }
    private TOCItem tocItemAt(int position) {
        TOC toc = getToc();
        return toc == null ? null : toc.getItemAt(position);
    }
    public String getLanguage(com.mobipocket.common.library.reader.BookItem p0) { return p0 == null ? null : p0.getLanguage(); }
    /**
     * Opens the book in this view at its start; a protected book is refused (InvalidBookException with
     * INCORRECT_PID).
     */
    public synchronized void openBook(com.mobipocket.common.library.reader.BookItem p0, boolean p1) throws com.mobipocket.common.library.reader.InvalidBookException {
        book = p0.open(security);
        openedBook = p0;
        document.setBook(book);
        pageLayout = null;
        anchor = 0;
        pageIndex = 0;
    }
    public synchronized void closeBook() {
        book = null;
        openedBook = null;
        document.setBook(null);
        pageLayout = null;
        shownPage = null;
    }
    public int getTotalPages(com.mobipocket.common.library.reader.BookItem p0) {
        PageLayout pages = pages();
        return pages == null ? 0 : pages.pageCount();
    }
    public void setBoundary(int p0) { }
    public boolean hasNextPage() { return navigation.canGoToNextPage(); }
    public boolean isAtBoundary() { return false; }
    public int findLineBreak(com.mobipocket.common.library.reader.BookItem p0, int p1, int p2) { return 0; }
    public java.util.List getTocEntries() { return book == null ? null : book.getTocItems(); }
    public String[] getLinks(int p0) { return null; }
    public boolean getIndexSource() { return false; }
    public Object goToIndexItem(com.mobipocket.common.library.reader.IndexItem p0) throws com.mobipocket.common.library.reader.InvalidBookException { return null; }
    public int getDefinitionStart(com.mobipocket.common.library.reader.IndexItem p0) { return 0; }
    public int getDefinitionEnd(com.mobipocket.common.library.reader.IndexItem p0) { return 0; }
    public int getDefinitionLength(com.mobipocket.common.library.reader.IndexItem p0) { return 0; }
    public static boolean hasEmbeddedFonts() { return false; }
    /** The words of the line as selectables (new ones each time). */
    public java.util.Vector getSelectablesForLine(int p0) {
        Vector words = new Vector();
        PageLayout.Page page = page();
        if (page != null && p0 >= 0 && p0 < page.lineCount) {
            for (int w = page.lineFirst[p0]; w <= page.lineLast[p0]; w++) {
                words.add(selectable(page, p0, w));
            }
        }
        return words;
    }
    public java.util.Vector getSelectablesOnLine(int p0) { return getSelectablesForLine(p0); }
    public int getCurrentPosition() { return getStartPosition(); }
    public int getFirstRow() { return 0; }
    public int getLastRow() { PageLayout.Page page = page(); return page == null ? 0 : page.lineCount - 1; }
    public int getRowCount() { PageLayout.Page page = page(); return page == null ? 0 : page.lineCount; }
    /** The words of the line as selectables; line -1: of the whole page. */
    public java.util.Vector getSelectables(int p0) {
        if (p0 >= 0) {
            return getSelectablesForLine(p0);
        }
        Vector all = new Vector();
        PageLayout.Page page = page();
        for (int line = 0; page != null && line < page.lineCount; line++) {
            all.addAll(getSelectablesForLine(line));
        }
        return all;
    }
    public int getCursorPosition() { return getStartPosition(); }
    public TableElement[] getTableElements() { return null; }
    public boolean isPastEnd() { return false; }
    public boolean isAtBookEnd() { return !navigation.canGoToNextPage(); }
    /** The book last opened in this view manager. */
    public com.mobipocket.common.library.reader.BookItem getOpenedBookFile() { return openedBook; }
    /** The access rights books are opened with (an EBook opened on the same file uses them). */
    public com.amazon.system.security.Security getBookInfo() { return security; }
    /** The file access books are opened through (an EBook opened on the same file reads through it). */
    public com.mobipocket.common.filesystem.PDBFactory getBookData() { return fileSystem; }
}
