package com.amazon.ebook.booklet.reader.sdk.content;

/**
 * An element that represents a single word.
 *
 */
public interface Word extends Element
{
    /**
     * @return the actual String associated with this Word
     */
    public String getText();

    /** Is the next element of this word in the same word or not */
    public boolean isNextElementPartOfWord( );

    /**
     * This is the backward counterpart of isNextElementPartOfWord, for the element before this
     * one.
     */
    public boolean isPreviousElementPartOfWord( );
}
