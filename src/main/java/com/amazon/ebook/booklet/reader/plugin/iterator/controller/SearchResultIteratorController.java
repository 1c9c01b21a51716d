/*
 * Static factory that turns a SearchIterativeModel into a ResultIteratorController, registered
 * through getOrCreate under a key of query, initial index and model size. The creation supplier
 * flattens composite results and keeps only those with at least one occurrence. From these it
 * builds two parallel lists of results and first positions, then times the building of the
 * controller's Builder with a metrics recorder. Each result's occurrences are computed later, on
 * demand, from its highlight terms. A GoBackHandler attached to the builder removes results from
 * the model through SearchIterativeModelDecorator and reopens the search panel through
 * SearchPlugin using a memento.
 */
package com.amazon.ebook.booklet.reader.plugin.iterator.controller;

import com.amazon.ebook.booklet.reader.SearchV2.BookSearchResultsPanel;
import com.amazon.ebook.booklet.reader.SearchV2.commons.SearchResult;
import com.amazon.ebook.booklet.reader.SearchV2.internal.SearchIterativeModel;
import com.amazon.ebook.booklet.reader.plugin.iterator.metrics.ResultIteratorPerformanceMetricsRecorder;
import com.amazon.ebook.booklet.reader.plugin.iterator.resources.SearchResultIteratorResourcesConfig;
import com.amazon.ebook.booklet.reader.plugin.search.SearchPlugin;
import com.amazon.ebook.booklet.reader.plugin.search.SearchUtilities;
import com.amazon.ebook.booklet.reader.sdk.ReaderSDK;
import com.amazon.ebook.booklet.reader.sdk.content.Book;
import com.amazon.ebook.booklet.reader.sdk.content.Position;
import com.amazon.ebook.booklet.reader.sdk.content.ResultOccurrence;
import com.amazon.ebook.util.log.Log;

import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Objects;
import java.util.Optional;
import java.util.function.Supplier;
import java.util.stream.Collectors;

public class SearchResultIteratorController {
    /**
     * Used only by collectResults to report results that are skipped.
     */
    private static final Log LOG = Log.vd(SearchResultIteratorController.class.getSimpleName());

    // Metrics recorder
    private static final ResultIteratorPerformanceMetricsRecorder METRICS_RECORDER =
            ResultIteratorPerformanceMetricsRecorder.create("SearchResultIterator", "RdrSearch");

    /**
     * Only static members are used, so no instances are created.
     */
    private SearchResultIteratorController() {

    }

    /**
     * Creates a controller for iterative results using data for an iterative search.
     *
     * @param sdk the reader SDK.
     * @param results an iterative search terms model.
     * @param book the current book.
     * @param searchTerms the search terms.
     * @param searchPlugin {@link SearchPlugin} for restoring search state using the referer.
     * @param referer memento from the search panel to restore search state.
     * @param initialIndex the initial result index.
     */
    public static ResultIteratorController<SearchResult> createController(ReaderSDK sdk,
                                                            SearchIterativeModel<SearchResult> results,
                                                            Book book, String searchTerms,
                                                            SearchPlugin searchPlugin,
                                                            Supplier<BookSearchResultsPanel.SearchResultsPanelMemento> referer,
                                                            final int initialIndex) {
        // Uses the class-wide recorder, so every controller created through this method reports
        // under the same metric names.
        return createControllerWithRecorder(sdk, results, book, searchTerms,
                searchPlugin, referer, initialIndex, METRICS_RECORDER);
    }

    /**
     * Creates a controller for iterative results using data for an iterative search.
     *
     * @param sdk the reader SDK.
     * @param results an iterative search terms model.
     * @param book the current book.
     * @param searchTerms the search terms.
     * @param searchPlugin {@link SearchPlugin} for restoring search state using the referer.
     * @param referer memento from the search panel to restore search state.
     * @param initialIndex the initial result index.
     * @param metricsRecorder metricsRecorder to pass.
     */
    public static ResultIteratorController<SearchResult> createControllerWithRecorder(ReaderSDK sdk,
                                                            SearchIterativeModel<SearchResult> results,
                                                            Book book, String searchTerms,
                                                            SearchPlugin searchPlugin,
                                                            Supplier<BookSearchResultsPanel.SearchResultsPanelMemento> referer,
                                                            final int initialIndex,
                                       ResultIteratorPerformanceMetricsRecorder metricsRecorder) {

        // All the collecting and building work is inside the supplier handed to getOrCreate, which
        // is given the key to match against existing controllers.
        return ResultIteratorController.getOrCreate(new SearchResultIteratorKey(searchTerms, initialIndex, results), () -> {
            // The two lists stay the same length, and entry i of positions is the first occurrence
            // of entry i of finalResults.
            final List<Position> positions = new LinkedList<>();
            final List<SearchResult> finalResults = new LinkedList<>();
            collectResults(results, book, sdk, positions, finalResults);

            // Only the construction of the Builder is timed under NEW_INSTANCE; collectResults
            // runs before the timer starts. The cast is needed because recordDuration does not
            // return a Builder type.
            return (ResultIteratorController.Builder) metricsRecorder.recordDuration(() -> {
                // The reader's current position is captured once, when the controller is created.
                return new ResultIteratorController.Builder<SearchResult>(sdk, finalResults, positions, book, searchTerms,
                sdk.getBookController().getNavigationManager().getCurrentPosition(),
                (final SearchResult result) -> {
                    // Occurrences are computed per result when the builder asks for them, not
                    // stored up front.
                    return resultOccurrences(result, book, sdk);
                }, metricsRecorder,  SearchResultIteratorResourcesConfig.INSTANCE)
                    .withGoBackHandler(new GoBackHandler(searchPlugin, new SearchIterativeModelDecorator(results),
                        referer));
            }, ResultIteratorPerformanceMetricsRecorder.MetricNames.NEW_INSTANCE);
        });
    }

    /**
     * Gets the controller for SearchResult results.
     */
    public static ResultIteratorController<SearchResult> getController() {
        // Looks the controller up by its result type rather than by key.
        return ResultIteratorController.getController(SearchResult.class);
    }

    /**
     * The key for the result iterator controller registry.
     */
    private static class SearchResultIteratorKey implements ResultIteratorController.IteratorControllerKey<SearchResult> {
        private final String query;
        private final int index;
        private final SearchIterativeModel<SearchResult> model;

        public SearchResultIteratorKey(String query, int index, SearchIterativeModel<SearchResult> model) {
            this.query = query;
            this.index = index;
            this.model = model;
        }

        @Override
        public Class<SearchResult> getType() {
            return SearchResult.class;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;
            SearchResultIteratorKey that = (SearchResultIteratorKey) o;
            // Model contents are not compared: two different models that both hold 5 results, with
            // the same query and index, give equal keys.
            return index == that.index &&
                    query.equals(that.query) &&
                    model.size() == that.model.size();
        }

        @Override
        public int hashCode() {
            // Uses the same three values as equals. The model size is read on every call rather
            // than captured when the key is created.
            return Objects.hash(query, index, model.size());
        }
    }

    /**
     * This handler removes results from the decorated search model and
     * returns to the search results panel.
     */
    private static class GoBackHandler
    implements ResultIteratorController.GoBackToResultsHandler<SearchResult> {
        private final SearchPlugin plugin;
        /**
         * Wraps the same model the controller was built from, so removals here change that model.
         */
        private final SearchIterativeModelDecorator decorator;
        private final Supplier<BookSearchResultsPanel.SearchResultsPanelMemento> mementoSupplier;

        public GoBackHandler(
            SearchPlugin plugin,
            SearchIterativeModelDecorator decorator,
            Supplier<BookSearchResultsPanel.SearchResultsPanelMemento> mementoSupplier) {

            this.plugin = plugin;
            this.decorator = decorator;
            this.mementoSupplier = mementoSupplier;
        }

        @Override
        public void onResultRemoved(Book book, String searchTerms, int index, SearchResult result) {
            // Removes the first model entry whose flattened results contain one equal to this
            // result.
            decorator.removeResult(result);
        }

        @Override
        public void onGoBackToResults(Book book, String searchTerms, int index, SearchResult result) {
            // The memento is taken from the supplier at go-back time, not when the controller was
            // created.
            plugin.restoreSearch(
                book, searchTerms, index,
                Collections.singletonList(mementoSupplier.get()));
        }
    }

    private static List<ResultOccurrence> resultOccurrences(SearchResult result, Book book, ReaderSDK sdk) {
        // Null highlight terms become an empty list; null entries are dropped and the rest are
        // turned into strings.
        return SearchUtilities.toOccurrences(book,
                Optional.ofNullable(result.getHighlightTerms()).map(
                        strs -> strs.stream()
                                .filter(Objects::nonNull)
                                .map(Objects::toString)
                                .collect(Collectors.toList())
                ).orElse(Collections.emptyList()),
                sdk
        );
    }

    private static void collectResults(SearchIterativeModel<SearchResult> results, Book book, ReaderSDK sdk, List<Position> positions,
                                       List<SearchResult> finalResults) {
        // Raw iterator, so each element is cast to SearchResult.
        for (final Iterator it = results.forwardIterator(); it.hasNext();) {
            final SearchResult result = (SearchResult) it.next();
            // Each inner result of a composite becomes its own entry, so the final list can be
            // longer than the model.
            List<SearchResult> innerResults = SearchUtilities.expandComposite(result);
            for (final SearchResult flattenedResult : innerResults) {
                List<ResultOccurrence> occurrences = SearchUtilities.getResultOccurrences(book, flattenedResult, sdk);
                // Results with no occurrences are logged and dropped. For example, a model of 3
                // entries whose second entry expands to 2 results, one without occurrences, yields
                // 3 entries.
                if (!occurrences.isEmpty()) {
                    positions.add(occurrences.get(0).position);
                    finalResults.add(flattenedResult);
                } else {
                    LOG.warning("Search result " + flattenedResult + " had no positions. Skipping it.");
                }
            }
        }
    }
}
