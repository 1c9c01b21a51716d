/*
 * Search provider for the HIGHLIGHTS tab. It reuses the indexed book search and keeps only the
 * text matches that fall inside one of the book's stored highlights. For each query,
 * HighlightSearchTask loads the highlight spans and walks them with a forward-only cursor while
 * matches arrive. Consecutive matches inside the same highlight are merged into one pending
 * HighlightSearchResult. The pending result is emitted when a match lands in a different
 * highlight, and at completion the last group is flushed and the completion data reports the
 * number of groups instead of the raw match count. load must run first, because the static cell
 * provider is set only there.
 */
package com.amazon.ebook.booklet.reader.SearchV2.extension;

import com.amazon.ebook.booklet.reader.SearchV2.AnnotationDataProvider;
import com.amazon.ebook.booklet.reader.SearchV2.AnnotationDataProvider.AnnotationType;
import com.amazon.ebook.booklet.reader.SearchV2.AnnotationDataProvider.PositionPair;
import com.amazon.ebook.booklet.reader.SearchV2.HighlightSearchResultCellProvider;
import com.amazon.ebook.booklet.reader.SearchV2.PositionFactory;
import com.amazon.ebook.booklet.reader.SearchV2.commons.SearchCompleteData;
import com.amazon.ebook.booklet.reader.SearchV2.commons.SearchIdentifier;
import com.amazon.ebook.booklet.reader.SearchV2.commons.SearchListener;
import com.amazon.ebook.booklet.reader.SearchV2.commons.SearchProvider;
import com.amazon.ebook.booklet.reader.SearchV2.commons.SearchQuery;
import com.amazon.ebook.booklet.reader.SearchV2.commons.SearchResult;
import com.amazon.ebook.booklet.reader.SearchV2.commons.SearchResultBuilder;
import com.amazon.ebook.booklet.reader.SearchV2.commons.SearchTask;
import com.amazon.ebook.booklet.reader.SearchV2.extension.HighlightSearchResult.HighlightSearchResultBuilder;
import com.amazon.ebook.util.log.Log;
import com.amazon.kindle.reader.commons.interfaces.IPosition;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

public class HighlightsSearchResultsProvider implements SearchProvider
{
    private static Log LOG = Log.getLogger("HighlightsSearchResultsProvider");

    /*** The cell provider for this Highlight Search Extension */
    private static HighlightSearchResultCellProvider cellProvider;

    @Override
    public void load()
    {
        cellProvider = new HighlightSearchResultCellProvider();
    }

    @Override
    public void dispose()
    {

    }

    /**
     * One instance per query. Its state (cursor, pending builder, count) is not shared between
     * searches.
     */
    class HighlightSearchTask extends IndexedBookSearchTask
    {
        private final SearchIdentifier identifier;
        private HighlightSearchResultBuilder highlightBuilder;
        /**
         * Counts emitted highlight groups, not individual text matches.
         */
        private int highlightCount = 0;
        private final List<PositionPair> highlights;
        /**
         * Index into highlights. It only moves forward, so a highlight passed over is never
         * checked again for later matches.
         */
        private int highlightIndex;

        public HighlightSearchTask(SearchListener listener, SearchQuery query, SearchIdentifier identifier)
        {
            super(listener, query, cellProvider);
            this.identifier = identifier;
            // Load the book's highlights to match results against
            highlights = new AnnotationDataProvider().getPositionPairs(query.getBookPath(),
                AnnotationType.HIGHLIGHT);
            highlightIndex = 0;
            // Reused for every group. While getIds returns null, no group has been started.
            highlightBuilder = new HighlightSearchResultBuilder();
            highlightBuilder.setCellProvider(cellProvider);
        }

        public SearchIdentifier getIdentifier()
        {
            return identifier;
        }

        @Override
        public void onResultFound(SearchResultBuilder builder)
        {
            try
            {
                // Set before build so the built result carries the highlight cell provider rather
                // than the book one.
                builder.setCellProvider(cellProvider);
                final SearchResult result = builder.build();
                final PositionPair newPositionPair = findMatchingHighlight(result);
                // Matches outside every highlight, or with no positions, are dropped without being
                // counted.
                if (newPositionPair == null)
                {
                    return;
                }
                // Either add to current Result
                if (newPositionPair.equals(highlightBuilder.getPositionPair()))
                {
                    // Deep merge via sorted ids
                    int currentIdx = 0;
                    int newIdx = 0;

                    final List<Integer> currentIds = highlightBuilder.getIds();
                    final List<Integer> newIds = result.getPositions();
                    final List<Integer> outIds;
                    // Merge of two ascending lists in which equal heads are kept once. For
                    // example, current [10, 12] and new [12, 15]: 10 < 12 adds 10, then 12 == 12
                    // adds 12 once, then the leftover 15 is appended, giving [10, 12, 15]. A null
                    // side means the other list is used as is.
                    if (currentIds == null)
                    {
                        outIds = newIds;
                    }
                    else if (newIds == null)
                    {
                        outIds = currentIds;
                    }
                    else
                    {
                        outIds = new ArrayList<Integer>();
                        while (currentIdx < currentIds.size() && newIdx < newIds.size())
                        {
                            int currentId = currentIds.get(currentIdx);
                            int newId = newIds.get(newIdx);
                            if (currentId == newId)
                            {
                                outIds.add(currentId);
                                ++currentIdx;
                                ++newIdx;
                            }
                            else if (currentId < newId)
                            {
                                outIds.add(currentId);
                                ++currentIdx;
                            }
                            else
                            {
                                outIds.add(newId);
                                ++newIdx;
                            }
                        }

                        // At most one of these two tail loops adds anything, because the main loop
                        // stops only when one list is used up.
                        while (currentIdx < currentIds.size())
                        {
                            outIds.add(currentIds.get(currentIdx++));
                        }

                        while (newIdx < newIds.size())
                        {
                            outIds.add(newIds.get(newIdx++));
                        }
                    }
                    highlightBuilder.setIds(outIds);
                }
                // Or submit old result and start a new one
                else
                {
                    // The previous group is emitted before the builder is pointed at the new
                    // highlight. After the first flush the builder's ids are never null again,
                    // since setIds always receives a list here.
                    flushBuilder();
                    highlightBuilder.setPositionPair(newPositionPair);
                    // The copy gives the group its own modifiable list instead of the result's
                    // read-only view.
                    highlightBuilder.setIds(new ArrayList<>(result.getPositions()));
                }
            }
            catch (Exception e)
            {
                LOG.error("Error while publishing highlight result", e);
            }
        }

        private void flushBuilder()
        {
            if (highlightBuilder.getIds() == null)
            {
                return;
            }
            ++highlightCount;
            final HighlightSearchResult result = highlightBuilder.buildHighlight();
            addResult(result);
        }

        @Override
        public void onSearchComplete(SearchCompleteData complete)
        {
            // The last pending group has had no later match to trigger its flush, so it is emitted
            // here before the count is reported.
            flushBuilder();
            // The completion flag is passed through from the underlying search, while the count is
            // replaced with the number of highlight groups.
            publish(new SearchCompleteData(complete.isComplete(), highlightCount, cellProvider, getIdentifier()));
        }

        /**
         * Builds a span from the first to the last position of the match and returns the stored
         * highlight that encloses it, or null.
         */
        private PositionPair findMatchingHighlight(SearchResult result)
        {
            final List<Integer> positionsList = result.getPositions();
            if (positionsList == null || positionsList.isEmpty())
            {
                LOG.warning("Can not get highlight position as matching positions are invaid");
                return null;
            }
            IPosition highlightStart = null;
            IPosition highlightEnd = null;
            try
            {
                highlightStart = PositionFactory.createPosition(
                    positionsList.get(0).toString(), query.getBookPath());
                highlightEnd = PositionFactory.createPosition(
                    positionsList.get(positionsList.size() - 1).toString(), query.getBookPath());
            }
            catch (Exception e)
            {
                LOG.error("Error creating position and checking if it falls within highlight", e);
            }
            final PositionPair p = new PositionPair(highlightStart, highlightEnd);
            while (highlightIndex < highlights.size())
            {
                final PositionPair stored = highlights.get(highlightIndex);
                // Highlights ending before or not enclosing the span but starting earlier give a
                // negative value and are skipped. A positive value means the highlight starts
                // after the span, so the search stops and the cursor stays for the next match.
                int compare = comparator.compare(stored, p);
                if (compare == 0)
                {
                    return stored;
                }
                else if (compare < 0)
                {
                    ++highlightIndex;
                }
                else
                {
                    break;
                }
            }
            return null;
        }

    }

    /**
     * Returns 0 when A encloses B (A starts at or before B and ends at or after it). Otherwise it
     * returns -1 if A starts earlier and 1 if not. For example, A 5–20 and B 8–12 gives 0, A 5–10
     * and B 8–12 gives -1, and A 9–20 and B 8–12 gives 1.
     */
    final public static Comparator<PositionPair> comparator = new Comparator<PositionPair>()
    {
        private int comparePositions(PositionPair positionPairA, PositionPair positionPairB)
        {
            final int comp1 = positionPairA.getStart().compareTo(positionPairB.getStart());
            final int comp2 = positionPairA.getEnd().compareTo(positionPairB.getEnd());
            if (comp1 <= 0 && comp2 >= 0)
            {
                return 0;
            }
            else if (comp1 < 0)
            {
                return -1;
            }
            else
            {
                return 1;
            }
        }

        @Override
        public int compare(PositionPair o1, PositionPair o2)
        {
            return comparePositions(o1, o2);
        }
    };

    @Override
    public void reset()
    {

    }

    @Override
    public SearchTask search(SearchQuery query, SearchListener listener)
    {
        // Each call builds a fresh task, which rereads the book's highlights for that query.
        return new HighlightSearchTask(listener, query, getIdentifier());
    }

    @Override
    public SearchIdentifier getIdentifier()
    {
        return SearchIdentifier.HIGHLIGHTS;
    }

}
