/*
 * Fallback provider that allows indexing only at level 0 and supplies no content: readWords and
 * wordIterator both return null.
 */
package com.amazon.ebook.booklet.search;

import com.amazon.ebook.booklet.reader.sdk.Location;

import java.util.Iterator;

public class DefaultSearchProvider extends TitleSearch {
    public static String[] FILE_EXTENSIONS = new String[] { "" };

    public boolean isIndexable( int indexLevel) {
        return indexLevel == 0;
    }

    protected String readWords(Location view, int start, int bufSize, int htmlStart) {
        return null;
    }

    public Iterator wordIterator(int indexLevel) {
        return null;
    }

}
