// Stand-in for the device's reader extension SDK (the host reader's plug-in API): moves the reader in the open book.
package com.amazon.kindle.krx;

import com.amazon.kindle.reader.commons.interfaces.content.ITableOfContentsEntry;

import java.io.IOException;

public interface IReaderNavigator {
    /** Goes to a position of the open book. */
    void bw(int position) throws IOException;
    /** Goes to a table of contents entry. */
    void f(ITableOfContentsEntry entry);
}
