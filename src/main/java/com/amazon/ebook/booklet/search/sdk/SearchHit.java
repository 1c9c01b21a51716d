package com.amazon.ebook.booklet.search.sdk;

/**
 * A word of a title at its position, as the search booklet's word iterators
 * return it: the indexer's word entry.
 */
public class SearchHit extends SearchIndexer.WordEntry
{
    public SearchHit(int position, String word)
    {
        super(position, word);
    }

    /**
     * @return the text of the hit (its word).
     */
    public String getText()
    {
        // word is the field inherited from SearchIndexer.WordEntry.
        return word;
    }
}
