// Stand-in for the native e-book engine of the device (absent on this host): gives the words of a book.
package com.mobipocket.common.library.reader;

import com.mobipocket.common.library.reader.bookreader.EBook;

public class Renderer {
    /**
     * Reads the words between two positions (endPosition -1: to the end) to the listener, on a thread of the
     * engine's own; a protected book fails with INCORRECT_PID. The fonts and size are not needed for words.
     */
    public com.mobipocket.common.library.reader.words.WordIteratorHandle createWordIterator(int context,
            WordListener listener, int firstPosition, int endPosition, BookItem book,
            com.amazon.framework.fonts.FontSource fonts, com.amazon.framework.graphics.FontFactory fontFactory,
            int width, int height) throws InvalidBookException {
        if (book == null) {
            throw new InvalidBookException("no book");
        }
        EBook words = new EBook(book.open(null));
        words.iterateWords(listener, firstPosition, endPosition);
        return new com.mobipocket.common.library.reader.words.WordIteratorHandle(words);
    }

}
