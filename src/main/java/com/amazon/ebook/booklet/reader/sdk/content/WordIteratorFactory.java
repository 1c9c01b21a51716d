package com.amazon.ebook.booklet.reader.sdk.content;

/**
 * Constructs new word iterators.
 *
 */
public interface WordIteratorFactory
{
    /**
     * @return a new word iterator. 
     */
    public WordIterator createWordIterator();
}
