package com.amazon.ebook.booklet.reader.sdk.content;

/**
 * An iterator over words.
 */
public interface WordIterator extends com.amazon.kindle.reader.commons.content.IWordIterator {
    /**
     * @return true if there is a next word after the last position seen
     */
    public boolean hasNext();

    /**
     * @return the next word after the last position seen
     * or null if there is none.
     */
    public WordEntry next();

    /** Release resources used by this objects */
    public void close();

    /** @return true if spaces between words are included */
    public boolean isSpaceIncluded();

    public default WordEntry nextWord() { return next(); }
    public default WordEntry nextEntry() { return next(); }
    /** Where the iteration started; null when the iterator does not tell. */
    public default Position getStartPosition() { return null; }
}
