/*
 * Title search for audio files that contain no searchable text: it reads no words, returns an
 * empty word iterator, and allows indexing only at level 0.
 */
package com.amazon.ebook.booklet.search;

import com.amazon.ebook.booklet.reader.sdk.Location;

import java.util.Collections;
import java.util.Iterator;

public class AudioSearchProvider extends TitleSearch {

    public static String[] FILE_EXTENSIONS = new String[] { "aa", "aax", "mp3"};

    protected String readWords(Location bv, int ordinal, int bufSize, int htmlStart) {
        return "";
    }

    public boolean isIndexable( int indexLevel) {
        return indexLevel == 0;
    }

    public boolean hasPositions() {
        return true;
    }

    public Iterator wordIterator( int indexLevel) {
        // The iterator comes from an empty list, so hasNext() is false on the very first call.
        return Collections.EMPTY_LIST.iterator();
    }

}
