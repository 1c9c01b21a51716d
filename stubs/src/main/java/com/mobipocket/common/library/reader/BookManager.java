// Stand-in for the native e-book engine of the device (absent on this host): BookManager; plain, renders nothing.
package com.mobipocket.common.library.reader;

public class BookManager {
    public static class Cache {
        public void clear() { }
    }
    public static class DataSource {
        public String getText(Object permission, Object security, BookItem item, int start, int end, int max) { return null; }
        public void close() { }
    }
    public static class BookReader {
        public com.mobipocket.common.library.reader.bookreader.EBook openForSearch(Object context, Object listener,
                int position, int wordLimit, BookItem item, Object security, Object fontFactory, int width, int height)
                throws InvalidBookException {
            // No engine reads the book here: the search finds nothing and ends at once.
            if (listener instanceof SearchEvents) {
                ((SearchEvents) listener).close(true);
            }
            return null;
        }
    }
    public final Cache cache = new Cache();
    public final DataSource dataSource = new DataSource();
    public final BookReader bookReader = new BookReader();
    public IndexItem[] lookup(String p0, int p1, com.mobipocket.common.library.reader.BookItem p2) { return new IndexItem[0]; }
    public BookManager() {
    }
    public BookManager(Object p0) {
    }
}
