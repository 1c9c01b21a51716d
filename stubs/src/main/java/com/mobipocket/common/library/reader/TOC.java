// Stand-in for the native e-book engine of the device (absent on this host): a book's table of contents, one level.
package com.mobipocket.common.library.reader;

import java.util.ArrayList;
import java.util.List;

public class TOC {
    /** The entries (TOCItem) in book order. */
    protected List items = new ArrayList();

    public TOC() {
    }

    public TOC(List items) {
        this.items = items;
    }

    /** The entries have no common root entry. */
    public com.mobipocket.common.library.reader.TOCItem getRoot() { return null; }
    public com.mobipocket.common.library.reader.TOCItem getFirst() { return items.isEmpty() ? null : (TOCItem) items.get(0); }
    public com.mobipocket.common.library.reader.TOCItem getNext(com.mobipocket.common.library.reader.TOCItem p0) throws java.io.IOException {
        if (p0 == null) {
            return getFirst();
        }
        int i = items.indexOf(p0);
        return i >= 0 && i + 1 < items.size() ? (TOCItem) items.get(i + 1) : null;
    }
    /** The last child of the entry: entries have none. */
    public com.mobipocket.common.library.reader.TOCItem getLast(com.mobipocket.common.library.reader.TOCItem p0) throws java.io.IOException { return null; }
    public com.mobipocket.common.library.reader.TOCItem getFirstChild(com.mobipocket.common.library.reader.TOCItem p0) throws java.io.IOException { return null; }
    public com.mobipocket.common.library.reader.TOCItem getParent(com.mobipocket.common.library.reader.TOCItem p0) throws java.io.IOException { return null; }
    /** The entry one level up, which the reader walks up the contents with: entries have none. */
    public com.mobipocket.common.library.reader.TOCItem getPrevious(com.mobipocket.common.library.reader.TOCItem p0) throws java.io.IOException { return getParent(p0); }

    /** The last entry that starts at or before the position, or null. */
    public TOCItem getItemAt(int position) {
        TOCItem found = null;
        for (int i = 0; i < items.size(); i++) {
            TOCItem item = (TOCItem) items.get(i);
            if (item.getStart() <= position) {
                found = item;
            }
        }
        return found;
    }

    public List getItems() { return items; }
}
