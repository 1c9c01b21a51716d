// Stand-in for the device's reader commons API.
package com.amazon.kindle.reader.commons.interfaces;

import com.amazon.ebook.booklet.reader.impl.ReaderSessionContext;

public interface MenuInserter<T> {
    Object getMenuActions(ReaderSessionContext p0); // TODO ?ASSIGN
    void getReaderActions(ReaderSessionContext p0);
}
