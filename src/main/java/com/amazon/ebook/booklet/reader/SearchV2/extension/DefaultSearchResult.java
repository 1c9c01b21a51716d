/*
 * Immutable search result made from a builder: a list of integer positions plus the cell provider
 * that renders it. The builder's build and buildDefault methods construct it, and a subclass
 * builder can override both so that either path yields its own result type.
 */
package com.amazon.ebook.booklet.reader.SearchV2.extension;

import com.amazon.ebook.booklet.reader.SearchV2.commons.SearchResult;
import com.amazon.ebook.booklet.reader.SearchV2.commons.SearchResultBuilder;
import com.amazon.ebook.booklet.reader.SearchV2.commons.SearchResultCellProvider;
import com.amazon.ebook.util.log.Log;

import java.util.Collections;
import java.util.List;
import java.util.Objects;

public class DefaultSearchResult implements SearchResult
{
    private final List<Integer> ids;
    private final SearchResultCellProvider cellProvider;

    /**
     * Keeps the builder's list reference, not a copy. A later setIds on the same builder swaps in
     * a new reference and leaves this object's list as it was.
     */
    protected DefaultSearchResult(DefaultSearchResultBuilder builder)
    {
        this.ids = builder.ids;
        this.cellProvider = builder.cellProvider;
    }

    @Override
    public List<Integer> getPositions()
    {
        // Returns null when setIds was never called, otherwise a read-only view of the stored
        // list.
        return ids == null ? null : Collections.unmodifiableList(ids);
    }

    /** The character positions of the match in the book. */
    public List<Integer> getCharPositions()
    {
        return getPositions();
    }

    @Override
    public SearchResultCellProvider getCellProvider()
    {
        return cellProvider;
    }

    @Override
    public String toString()
    {
        // getSortKey comes from SearchResult and may be overridden, so subclasses change what this
        // debug text prints.
        if (Log.isDebugEnabled())
        {
            return "Default Search Result: " + getSortKey().toString();
        }
        else
        {
            return super.toString();
        }
    }

    @Override
    public boolean equals(Object o)
    {
        if (this == o)
        {
            return true;
        }
        // Exact class match, so a HighlightSearchResult never equals a DefaultSearchResult even
        // when the ids and cell provider match.
        if (o == null || getClass() != o.getClass())
        {
            return false;
        }
        DefaultSearchResult that = (DefaultSearchResult)o;
        return Objects.equals(ids, that.ids) && Objects.equals(cellProvider, that.cellProvider);
    }

    @Override
    public int hashCode()
    {
        return Objects.hash(ids, cellProvider);
    }

    public static class DefaultSearchResultBuilder implements SearchResultBuilder
    {
        private List<Integer> ids;
        private SearchResultCellProvider cellProvider;

        @Override
        public SearchResultBuilder setIds(List<Integer> ids)
        {
            this.ids = ids;
            return this;
        }

        @Override
        public SearchResultBuilder setCellProvider(SearchResultCellProvider cellProvider)
        {
            this.cellProvider = cellProvider;
            return this;
        }

        /**
         * Overridable so that subclass builders can make build and buildDefault return the same
         * subtype.
         */
        public DefaultSearchResult buildDefault()
        {
            return new DefaultSearchResult(this);
        }

        /**
         * Raw stored list, null until setIds is called. Subclasses use the null to tell whether
         * anything has been accumulated yet.
         */
        public List<Integer> getIds()
        {
            return ids;
        }

        @Override
        public SearchResult build()
        {
            return this.buildDefault();
        }
    }
}
