// Stand-in for the device's reader commons API.
package com.amazon.kindle.reader.commons.content;

public interface IWordIterator {
    void close();
    boolean hasNext();
    IWordEntry nextWord();
}
