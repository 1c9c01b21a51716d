/*
 * Search result tied to one stored highlight span. On top of the parent's positions, it keeps the
 * highlight's PositionPair and an int list made of the span's start and end. getSortKey uses the
 * match positions when there are any and falls back to the span otherwise. Its builder routes
 * every build method to buildHighlight.
 */
package com.amazon.ebook.booklet.reader.SearchV2.extension;

import com.amazon.ebook.booklet.reader.SearchV2.AnnotationDataProvider.PositionPair;
import com.amazon.ebook.booklet.reader.SearchV2.commons.SearchResult;
import com.amazon.ebook.util.log.Log;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class HighlightSearchResult extends DefaultSearchResult
{
    private final PositionPair positionPair;
    private final List<Integer> positions = new ArrayList<>();

    /**
     * The parent fields are filled first. The constructor then throws IllegalArgumentException
     * when no pair was set, or when both its ends are null.
     */
    public HighlightSearchResult(HighlightSearchResultBuilder builder)
    {
        super(builder);
        if (builder.positionPair == null ||
            (builder.positionPair.getStart() == null && builder.positionPair.getEnd() == null))
        {
            throw new IllegalArgumentException();
        }
        this.positionPair = builder.positionPair;
        // positions always holds exactly two entries, the start then the end, as ints.
        positions.add(positionPair.getStart().getIntPosition());
        positions.add(positionPair.getEnd().getIntPosition());
    }

    public PositionPair getPositionPair()
    {
        return positionPair;
    }

    /**
     * For example, with ids null or empty and a pair from 40 to 55, the key is [40, 55]. With ids
     * [42, 47], the key is [42, 47].
     */
    @Override
    public List<Integer> getSortKey()
    {
        final List<Integer> ids = getPositions();
        if (ids == null || ids.isEmpty())
        {
            return positions;
        }

        return ids;
    }

    @Override
    public String toString()
    {
        if (Log.isDebugEnabled())
        {
            return "Highlight Search Result: " + getPositionPair().toString() + " " + super.toString();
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
        if (o == null || getClass() != o.getClass())
        {
            return false;
        }
        // The parent check covers ids and cell provider, so this comparison only needs to add the
        // pair and the span list.
        if (!super.equals(o))
        {
            return false;
        }
        HighlightSearchResult that = (HighlightSearchResult)o;
        return positionPair.equals(that.positionPair) && positions.equals(that.positions);
    }

    @Override
    public int hashCode()
    {
        return Objects.hash(super.hashCode(), positionPair, positions);
    }

    public static class HighlightSearchResultBuilder extends DefaultSearchResultBuilder
    {
        private PositionPair positionPair;

        public PositionPair getPositionPair()
        {
            return positionPair;
        }

        public HighlightSearchResultBuilder setPositionPair(PositionPair positionPair)
        {
            this.positionPair = positionPair;
            return this;
        }

        public HighlightSearchResult buildHighlight()
        {
            return new HighlightSearchResult(this);
        }

        /**
         * Overriding both build methods means callers holding a DefaultSearchResultBuilder
         * reference still get a HighlightSearchResult.
         */
        @Override
        public DefaultSearchResult buildDefault()
        {
            return buildHighlight();
        }

        @Override
        public SearchResult build()
        {
            return buildHighlight();
        }
    }

}
