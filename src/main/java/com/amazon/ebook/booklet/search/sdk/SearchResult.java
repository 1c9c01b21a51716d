package com.amazon.ebook.booklet.search.sdk;

import java.util.Set;

/**
 * A search result: a snippet of text at a position of a title, with the
 * words to highlight in it.
 */
public class SearchResult extends Snippet
{
    protected SearchResult()
    {
        super((Integer) null, null);
    }

    public SearchResult(int position, String text)
    {
        super(position, text);
    }

    /**
     * Sets the words to highlight in the text.
     */
    public void setHighlightWords(Set words)
    {
        setWords(words);
    }
}
