// Stand-in for the native e-book engine of the device (absent on this host): a book's table of contents, a tree of
// entries (one level when the book has no contents index).
package com.mobipocket.common.library.reader;

import java.util.ArrayList;
import java.util.List;

public class TOC {
    /** The entries (TOCItem) in book order, each before its children. */
    protected List items = new ArrayList();

    public TOC() {
    }

    public TOC(List items) {
        this.items = items;
    }

    /** The entries have no common root entry. */
    public com.mobipocket.common.library.reader.TOCItem getRoot() { return null; }
    public com.mobipocket.common.library.reader.TOCItem getFirst() {
        for (int i = 0; i < items.size(); i++) {
            if (((TOCItem) items.get(i)).getParent() == null) {
                return (TOCItem) items.get(i);
            }
        }
        return null;
    }
    /** The entry's next sibling (the first top-level entry for null). */
    public com.mobipocket.common.library.reader.TOCItem getNext(com.mobipocket.common.library.reader.TOCItem p0) throws java.io.IOException {
        if (p0 == null) {
            return getFirst();
        }
        if (p0.getParent() != null) {
            List siblings = p0.getParent().getChildren();
            int i = siblings.indexOf(p0);
            return i >= 0 && i + 1 < siblings.size() ? (TOCItem) siblings.get(i + 1) : null;
        }
        for (int i = items.indexOf(p0) + 1; i > 0 && i < items.size(); i++) {
            if (((TOCItem) items.get(i)).getParent() == null) {
                return (TOCItem) items.get(i);
            }
        }
        return null;
    }
    /** The last child of the entry, or null. */
    public com.mobipocket.common.library.reader.TOCItem getLast(com.mobipocket.common.library.reader.TOCItem p0) throws java.io.IOException {
        List children = p0.getChildren();
        return children.isEmpty() ? null : (TOCItem) children.get(children.size() - 1);
    }
    public com.mobipocket.common.library.reader.TOCItem getFirstChild(com.mobipocket.common.library.reader.TOCItem p0) throws java.io.IOException {
        List children = p0.getChildren();
        return children.isEmpty() ? null : (TOCItem) children.get(0);
    }
    public com.mobipocket.common.library.reader.TOCItem getParent(com.mobipocket.common.library.reader.TOCItem p0) throws java.io.IOException { return p0.getParent(); }
    /** The entry one level up, which the reader walks up the contents with. */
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
