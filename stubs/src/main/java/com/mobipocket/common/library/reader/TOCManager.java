// Stand-in for the native e-book engine of the device (absent on this host): loads a book's table of contents.
package com.mobipocket.common.library.reader;

public class TOCManager extends TOC {
    private boolean loaded;

    public TOCManager() {
    }
    public TOCManager(Object p0) {
    }
    /** Loads the book's table; false when it has none. */
    public boolean load(BookItem item) throws InvalidBookException {
        items = item.open(null).getTocItems();
        loaded = !items.isEmpty();
        return loaded;
    }
    public boolean isLoaded() { return loaded; }
    public void unload() { loaded = false; }
}
