package com.amazon.ebook.booklet.mobireader.impl;

import com.amazon.ebook.booklet.reader.sdk.content.dictionary.Dictionary;

/**
 * A position in a dictionary definition. A dictionary definition appears in the
 * book (or another dictionary) and hence has positions associated with it, hence a
 * dictionary result/definition, defines positions in the book. This is needed
 * to navigate the definitions as a user "from a word to a word"
 */
public class MobiDictionaryPosition implements Dictionary.DictionaryPosition
{
    private int offset;

    public MobiDictionaryPosition(int offset)
    {
        this.offset = offset;
    }

    /**
     * Positions are equal when their offsets are equal. hashCode is not overridden, so hash-based
     * collections may still treat equal positions as different.
     */
    @Override
    public boolean equals(Object obj)
    {
        if (obj instanceof MobiDictionaryPosition)
        {
            MobiDictionaryPosition position = (MobiDictionaryPosition) obj;
            return offset == position.offset;
        }
        return false;
    }

    @Override
    public int intValue()
    {
        return offset;
    }
}
