// Stand-in for the native e-book engine of the device (absent on this host): BookManager; plain, renders nothing.
package com.mobipocket.common.library.reader;

public class BookManager {
    public static final int cache = 1;
    public static final int dataSource = 2;
    public boolean lookup(String p0, int p1, com.mobipocket.common.library.reader.BookItem p2) { return false; }
    public static final int bookReader = 4;
    public BookManager() {
    }
    public BookManager(Object p0) {
    }
}
