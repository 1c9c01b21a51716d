// Stand-in for the native e-book engine of the device (absent on this host): EBookSearcher; plain, renders nothing.
package com.mobipocket.common.parser;

import com.mobipocket.common.library.reader.bookreader.EBook;

public class EBookSearcher {
    public EBookSearcher() {
    }
    public EBookSearcher(com.mobipocket.common.library.reader.bookreader.EBook p0, Object p1) {
    }
}
