package com.amazon.ebook.booklet.search.sdk;

import java.util.Map;

/**
 * A search for a phrase in a title. It is prepared against the title's
 * searcher before hits are read and released afterwards.
 */
public class SearchQuery
{
    private final String[] words;
    private Searcher searcher;
    private Map options;

    public SearchQuery(String text)
    {
        // Null text is read as empty text.
        this.words = SearchUtil.splitWhitespace(text == null ? "" : text);
    }

    /**
     * @return the words of the query, in order.
     */
    public String[] getWords()
    {
        return words;
    }

    /**
     * Readies the query for reading hits through the given searcher.
     */
    public void prepare(Searcher searcher, Map options)
    {
        this.searcher = searcher;
        this.options = options;
    }

    /**
     * Releases what the searcher holds for this query.
     */
    public void release()
    {
        if (searcher != null)
        {
            // The searcher's iterator is released before the reference is dropped.
            searcher.releaseIterator();
        }
        // A second release does nothing, since searcher is now null.
        searcher = null;
        options = null;
    }

    /**
     * @return the options given to prepare, or null.
     */
    public Map getOptions()
    {
        return options;
    }

    /**
     * Returns the word indices a hit covers: one per query word, starting at
     * the hit.
     */
    public int[] getWordIndices(int hit)
    {
        int[] indices = new int[words.length];
        for (int i = 0; i < indices.length; i++)
        {
            // Consecutive words from the hit: hit 10 with three query words gives 10, 11, 12.
            indices[i] = hit + i;
        }
        return indices;
    }

    /**
     * Builds the result for a hit: the leading words, then the text read at
     * the hit.
     */
    public SearchResult createResult(String[] leadingWords, int hit, String hitText)
    {
        String lead = SearchUtil.join(leadingWords, " ");
        String body = hitText == null ? "" : hitText;
        // With no lead text the body stands alone, without a leading space; lead "the" and body
        // "cat" give "the cat".
        return new SearchResult(hit, lead.length() == 0 ? body : lead + " " + body);
    }
}
