// Stand-in for the native e-book engine of the device (absent on this host): EBookSearcher; plain, renders nothing.
package com.mobipocket.common.parser;

import com.mobipocket.common.library.reader.bookreader.EBook;

public class EBookSearcher {
    public EBookSearcher() {
    }
    public EBookSearcher(com.mobipocket.common.library.reader.bookreader.EBook p0, Object p1) {
    }
    /** The HTML of the text from start to end (at most maxLength), read with the given key; the absent engine gives null. */
    public String extractHtml(String key, int start, int end, int maxLength) {
        return null;
    }
}
