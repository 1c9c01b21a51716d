// Stand-in for the native e-book engine of the device (absent on this host): TOCManager; plain, renders nothing.
package com.mobipocket.common.library.reader;

public class TOCManager extends TOC {
    public TOCManager() {
    }
    public TOCManager(Object p0) {
    }
    /** Loads the book's table; none on this host. */
    public boolean load(BookItem item) throws InvalidBookException { return false; }
    public boolean isLoaded() { return false; }
    public void unload() { }
}
