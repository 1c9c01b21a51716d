// Stand-in for the native e-book engine of the device (absent on this host): BookViewManager_Amazon; plain, renders nothing.
package com.mobipocket.common.library.reader;

public class BookViewManager_Amazon {
    public static final int renderer = 1;
    public static final int fontEngine = 2;
    public static final int linkSelector = 3;
    public static void seek(int p0) { }
    public static Object goToTocItem(com.mobipocket.common.library.reader.TOCItem p0) throws com.mobipocket.common.library.reader.InvalidBookException { return null; }
    public static final int navigation = 6;
    public static boolean navigateHistory(boolean p0) { return false; }
    public static boolean isLayoutReady() { return false; }
    public static Object getSelectableAt(Object p0) { return null; }
    public static final int highlighter = 10;
    public static void gotoPosition(int p0) { }
    public static Object getElementRectangles() { return null; }
    public static final int pageView = 13;
    public Object goToPosition(int p0, boolean p1, boolean p2) { return null; }
    public static final int history = 15;
    public static final int objectSelection = 16;
    public int getStartPosition() { return 0; }
    public static final int currentPage = 18;
    public Object getDocument() { return null; }
    public static int getLocation(int p0, int p1) { return 0; }
    public static final int pageState = 21;
    public Object getPositionInfo() { return null; }
    public Object j(com.mobipocket.common.library.reader.BookItem p0) { return null; }
    public short k(com.mobipocket.common.library.reader.BookItem p0) { return 0; }
    public com.mobipocket.common.library.reader.TOC getToc() { return null; }
    public String getBookItem() throws com.mobipocket.common.library.reader.InvalidBookException { return null; }
    public com.mobipocket.common.library.reader.TOCItem getTocItemAt(int p0) { return null; }
    public static final int positionTracker = 28;
    public static final int bookView = 29;
    public String getLanguage(com.mobipocket.common.library.reader.BookItem p0) { return null; }
    public void openBook(com.mobipocket.common.library.reader.BookItem p0, boolean p1) throws com.mobipocket.common.library.reader.InvalidBookException { }
    public void closeBook() { }
    public int getTotalPages(com.mobipocket.common.library.reader.BookItem p0) { return 0; }
    public void setBoundary(int p0) { }
    public Object hasNextPage() { return null; }
    public static final int navigator = 36;
    public boolean isAtBoundary() { return false; }
    public int findLineBreak(com.mobipocket.common.library.reader.BookItem p0, int p1, int p2) { return 0; }
    public Object getTocEntries() { return null; }
    public String[] getLinks(int p0) { return null; }
    public boolean getIndexSource() { return false; }
    public Object goToIndexItem(com.mobipocket.common.library.reader.IndexItem p0) throws com.mobipocket.common.library.reader.InvalidBookException { return null; }
    public int getDefinitionStart(com.mobipocket.common.library.reader.IndexItem p0) { return 0; }
    public int getDefinitionEnd(com.mobipocket.common.library.reader.IndexItem p0) { return 0; }
    public Object getDefinitionLength(com.mobipocket.common.library.reader.IndexItem p0) { return null; }
    public static boolean hasEmbeddedFonts() { return false; }
    public static final int bookInfo = 47;
    public static final int layout = 48;
    public static void getSelectablesForLine(int p0) { }
    public Object getSelectablesOnLine(int p0) { return null; }
    public Object getCurrentPosition() { return null; }
    public static final int bookState = 52;
    public static final int cursor = 53;
    public int getFirstRow() { return 0; }
    public int getLastRow() { return 0; }
    public static final int pager = 56;
    public int getRowCount() { return 0; }
    public Object getSelectables(int p0) { return null; }
    public Object getCursorPosition() { return null; }
    public TableElement[] getTableElements() { return null; }
    public boolean isPastEnd() { return false; }
    public boolean isAtBookEnd() { return false; }
    public boolean getOpenedBookFile() { return false; }
    public Object getBookInfo() { return null; }
    public Object getBookData() { return null; }
}
