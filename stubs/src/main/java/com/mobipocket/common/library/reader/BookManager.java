// Stand-in for the native e-book engine of the device (absent on this host): the engine's books: their text and
// searches over their words.
package com.mobipocket.common.library.reader;

import com.mobipocket.common.library.reader.bookreader.EBook;

public class BookManager {
    /** The engine keeps no books between searches: there is nothing to clear. */
    public static class Cache {
        public void clear() { }
    }
    public static class DataSource {
        /** The book's words from start to end (positions), at most max characters. */
        public String getText(Object permission, Object security, BookItem item, int start, int end, int max) {
            try {
                return item.open((com.amazon.system.security.Security) security).getText(start, end, max);
            } catch (InvalidBookException e) {
                return null;
            }
        }
        public void close() { }
    }
    public static class BookReader {
        /**
         * Goes over the book's words from the position on, on a thread of the engine's own, handing each to the
         * listener (a SearchEvents) as a found item, at most wordLimit (-1: all); closing the returned book ends
         * the search. A protected book fails with INCORRECT_PID.
         */
        public com.mobipocket.common.library.reader.bookreader.EBook openForSearch(Object context, Object listener,
                int position, int wordLimit, BookItem item, Object security, Object fontFactory, int width, int height)
                throws InvalidBookException {
            EBook search = new EBook(item.open((com.amazon.system.security.Security) security));
            search.search((SearchEvents) listener, position, wordLimit);
            return search;
        }
    }
    public final Cache cache = new Cache();
    public final DataSource dataSource = new DataSource();
    public final BookReader bookReader = new BookReader();
    /** Looks a word up in a dictionary book: this engine reads no dictionary index. */
    public IndexItem[] lookup(String p0, int p1, com.mobipocket.common.library.reader.BookItem p2) { return new IndexItem[0]; }
    public BookManager() {
    }
    public BookManager(Object p0) {
    }
}
