// Stand-in for the native e-book engine of the device (absent on this host): BookViewManager; plain, renders nothing.
package com.mobipocket.common.library.reader;

public class BookViewManager {
    /** Selects an object (a link) on the page and tells its kind. */
    public static class ObjectSelection {
        public boolean select(int id) { return false; }
        public int getType() { return 0; }
        public String getUrl() { return null; }
        /** The text position the selected link goes to. */
        public int getTarget() { return 0; }
    }

    public final ObjectSelection objectSelection = new ObjectSelection();
}
