// Stand-in for the native e-book engine of the device (absent on this host): a running word iteration.
package com.mobipocket.common.library.reader.words;

import com.mobipocket.common.library.reader.bookreader.EBook;

public class WordIteratorHandle {
    private final EBook book;

    public WordIteratorHandle(EBook book) {
        this.book = book;
    }

    /** Ends the iteration. */
    public void release() { book.closeBook(); }
}
