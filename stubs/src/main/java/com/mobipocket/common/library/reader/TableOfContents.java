// Stand-in for the native e-book engine of the device (absent on this host): a page model's table of contents.
package com.mobipocket.common.library.reader;

import java.util.List;

public class TableOfContents {
    private final List items;

    public TableOfContents(List items) {
        this.items = items;
    }

    public com.mobipocket.common.library.reader.TocEntry getNext(Object p0) throws java.io.IOException { return getNext((TocEntry) p0); }
    public com.mobipocket.common.library.reader.TocEntry getFirst() throws java.io.IOException { return entry(0); }
    public com.mobipocket.common.library.reader.TocEntry getNext(com.mobipocket.common.library.reader.TocEntry p0) throws java.io.IOException {
        for (int i = 0; i < items.size(); i++) {
            if (((TOCItem) items.get(i)).getStart() > p0.getStartPosition()) {
                return entry(i);
            }
        }
        return null;
    }

    private TocEntry entry(int i) {
        return i < items.size() ? new TocEntry(((TOCItem) items.get(i)).getStart()) : null;
    }
}
