package com.amazon.ebook.booklet.search.sdk;

import java.util.Map;

/**
 * One item of a search result set: a title, named by its key, with what
 * the index matched in it (metadata paths, or word records).
 */
public class SearchItem extends SearchResult implements ContentEntry
{
    protected String name;
    protected SearchItemType type;
    protected String[] extras;
    private IndexRecord[] records;
    private MasterIndex source;

    protected SearchItem()
    {
    }

    public SearchItem(String name, SearchItemType type, String[] extras)
    {
        this.name = name;
        this.type = type;
        this.extras = extras;
    }

    public String getName()
    {
        return name;
    }

    public void setTerms(String[] paths)
    {
        this.extras = paths;
    }

    public void setRecords(Map titleInfo, IndexRecord[] records)
    {
        // titleInfo is not kept; only the records are stored.
        this.records = records;
    }

    public int getStartIndex()
    {
        return 0;
    }

    public void setSource(MasterIndex source)
    {
        this.source = source;
    }

    /**
     * @return the number of matches the index holds for this item.
     */
    public int getIndexedCount()
    {
        // Null extras or null records count as zero matches.
        return (extras == null ? 0 : extras.length) + (records == null ? 0 : records.length);
    }

    /**
     * @return the score of this item: the number of its matches.
     */
    public int getScore()
    {
        return getIndexedCount();
    }

    /**
     * @return the score estimated from the metadata matches alone, before
     *         word records are read.
     */
    public int getEstimatedScore()
    {
        // Before records are set the estimate equals the score; after, only the extras count. With
        // 2 paths and 5 records, the score is 7 and the estimate 2.
        return records == null ? getScore() : (extras == null ? 0 : extras.length);
    }
}
