/*
 * Two-value enumeration on AbstractEnum with RELEVANCE and NAME instances. values and fromLabel
 * delegate to AbstractEnum helpers, and fromName just calls fromLabel.
 */
package com.amazon.ebook.booklet.reader.plugin.xray.db.object;

import com.amazon.ebook.util.lang.AbstractEnum;

public class SortBy extends AbstractEnum
{

    protected SortBy(String label)
    {
        super(label);
    }

    public static SortBy[] values()
    {
        return (SortBy[])values0(SortBy.class, new SortBy[count(SortBy.class)]);
    }

    public static SortBy fromLabel(String label)
    {
        return (SortBy)valueOf0(SortBy.class, label);
    }

    public static final SortBy byRelevance = new SortBy("RELEVANCE");
    public static final SortBy byName = new SortBy("NAME");

    /**
     * These aliases are the same instances as byRelevance and byName, so == comparisons match
     * across names.
     */
    public static final SortBy RELEVANCE = byRelevance;
    public static final SortBy ALPHABETICAL = byName;
    /** The order when nothing is stored. */
    public static final SortBy DEFAULT = byRelevance;
    /** The order when the stored value is empty. */
    public static final SortBy FALLBACK = byName;

    public static SortBy fromName(String name)
    {
        return fromLabel(name);
    }

}
