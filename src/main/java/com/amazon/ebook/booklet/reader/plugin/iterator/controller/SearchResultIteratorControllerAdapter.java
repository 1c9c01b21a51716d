/*
 * Connects the search panel to the generic result iterator. startIteration builds an iteration
 * from the search model's flattened results through a Supplier and registers it under a SearchKey,
 * while getInstance wraps whatever search iteration is already registered for the SearchResult
 * type. Every navigation call (next, previous, advanceTo, reset, close, closeAndNavigate) goes
 * straight to the wrapped ResultIteratorController, so the adapter holds no state beyond that
 * reference. Occurrence lists come from SearchUtilities when they are asked for, and GoBackHandler
 * reopens the search panel from a memento when the user goes back from the book.
 */
package com.amazon.ebook.booklet.reader.plugin.iterator.controller;

import com.amazon.ebook.booklet.reader.SearchV2.BookSearchResultsPanel;
import com.amazon.ebook.booklet.reader.SearchV2.commons.SearchResult;
import com.amazon.ebook.booklet.reader.SearchV2.internal.ModelIterator;
import com.amazon.ebook.booklet.reader.SearchV2.internal.SearchIterativeModel;
import com.amazon.ebook.booklet.reader.plugin.iterator.metrics.SearchResultIteratorPerformanceMetricsRecorder;
import com.amazon.ebook.booklet.reader.plugin.iterator.views.IteratorView;
import com.amazon.ebook.booklet.reader.plugin.search.SearchPlugin;
import com.amazon.ebook.booklet.reader.plugin.search.SearchUtilities;
import com.amazon.ebook.booklet.reader.sdk.ReaderSDK;
import com.amazon.ebook.booklet.reader.sdk.content.Book;
import com.amazon.ebook.booklet.reader.sdk.content.Position;
import com.amazon.ebook.booklet.reader.sdk.content.ResultOccurrence;
import com.amazon.ebook.util.log.Log;

import java.util.Collections;
import java.util.LinkedList;
import java.util.List;
import java.util.Objects;
import java.util.function.Function;
import java.util.function.Supplier;

/**
 * Lets the search panel step through its results in the book: wraps the shared
 * {@link ResultIteratorController} for {@link SearchResult}s. The results of the search model are
 * flattened; each result with a position in the book is one step, at its first position.
 */
public class SearchResultIteratorControllerAdapter implements IteratorController<SearchResult> {
    private static final Log LOG = Log.getLogger("SearchResultIteratorControllerAdapter");

    /**
     * The shared iteration this adapter wraps. getInstance builds a new adapter on every call, so
     * several adapters can wrap one controller.
     */
    private final ResultIteratorController<SearchResult> controller;

    private SearchResultIteratorControllerAdapter(final ResultIteratorController<SearchResult> controller) {
        this.controller = controller;
    }

    /**
     * @return the adapter of the search iteration in progress, or null when there is none
     */
    public static SearchResultIteratorControllerAdapter getInstance() {
        // The lookup goes by the SearchResult type alone; the search term and index play no part
        // in it.
        final ResultIteratorController<SearchResult> current = ResultIteratorController.findForType(SearchResult.class);
        return current == null ? null : new SearchResultIteratorControllerAdapter(current);
    }

    /**
     * Gets or starts the iteration over the results of a search; the same search term, index
     * and result count give the same iteration.
     */
    public static SearchResultIteratorControllerAdapter startIteration(final ReaderSDK sdk,
            final SearchIterativeModel<SearchResult> model, final Book book, final String searchTerm,
            final SearchPlugin searchPlugin,
            final Supplier<BookSearchResultsPanel.SearchResultsPanelMemento> mementoSupplier,
            final int index) {
        // Occurrences are looked up for each result only when the function is applied, so the
        // controller can get a result's full position list later, while collectResults keeps just
        // the first position.
        final Function<SearchResult, List<ResultOccurrence>> occurrences = new Function<SearchResult, List<ResultOccurrence>>() {
            public List<ResultOccurrence> apply(final SearchResult result) {
                return SearchUtilities.getResultOccurrences(book, result, sdk);
            }
        };
        // The key is built from the model but compares only its size, so a model whose results
        // change without changing their count matches an earlier key.
        return new SearchResultIteratorControllerAdapter(ResultIteratorController.getOrCreate(
                new SearchKey(searchTerm, index, model),
                new Supplier<ResultIteratorController.Builder<SearchResult>>() {
                    // Both lists and the reader's current position are captured when get() runs,
                    // not when startIteration is called.
                    public ResultIteratorController.Builder<SearchResult> get() {
                        // The two lists are appended in step, so entry i of results pairs with
                        // entry i of positions.
                        final List<SearchResult> results = new LinkedList<SearchResult>();
                        final List<Position> positions = new LinkedList<Position>();
                        collectResults(model, book, sdk, positions, results);
                        return new ResultIteratorController.Builder<SearchResult>(sdk, results, positions, book,
                                searchTerm, sdk.getBookNavigator().getCurrentPosition(), occurrences,
                                SearchResultIteratorPerformanceMetricsRecorder.INSTANCE)
                                .setGoBackHandler(new GoBackHandler(searchPlugin, mementoSupplier));
                    }
                }));
    }

    /**
     * @return the result the iteration stands on, or null before the first step
     */
    public SearchIteratorCurrentResult getCurrentResult() {
        final IteratorCurrentResult<SearchResult> progress = controller.getProgress();
        if (progress == null) {
            return null;
        }
        // The loader ignores its argument and returns progress.getOccurrences(), so getPositions
        // on the wrapper reads the occurrence list of the wrapped progress object rather than
        // making a fresh SearchUtilities lookup.
        return new SearchIteratorCurrentResult(progress, new Function<SearchResult, List<ResultOccurrence>>() {
            public List<ResultOccurrence> apply(final SearchResult result) {
                return progress.getOccurrences();
            }
        });
    }

    /**
     * Returns exactly what getCurrentResult returns; both names lead to one path.
     */
    public SearchIteratorCurrentResult getCurrentSearch() {
        return getCurrentResult();
    }

    /** Moves the iteration to the result the user picked in the search panel. */
    public IterationProgress<SearchResult> selectResult(final SearchResult result) {
        // Picking a result in the panel moves the iteration the same way advanceTo does.
        return advanceTo(result);
    }

    public void attachView(final IteratorView view) {
        // attachView goes through setView, which hands the view to the shared controller.
        setView(view);
    }

    public boolean isClosed() throws IllegalStateException {
        return controller.isClosed();
    }

    /**
     * next and previous return the controller's progress after the step unchanged; the adapter
     * adds nothing to it.
     */
    public IterationProgress<SearchResult> next() {
        return controller.next();
    }

    public IterationProgress<SearchResult> previous() {
        return controller.previous();
    }

    public IterationProgress<SearchResult> advanceTo(final SearchResult result) {
        return controller.advanceTo(result);
    }

    public void reset() {
        controller.reset();
    }

    public void closeAndNavigate() {
        controller.closeAndNavigate();
    }

    public void close() {
        controller.close();
    }

    public void setView(final IteratorView view) {
        controller.setView(view);
    }

    public boolean isBookOpen() {
        return controller.isBookOpen();
    }

    /**
     * Fills both lists in the same order: each flattened result with a position, at its first
     * position. Results without one are skipped.
     */
    private static void collectResults(final SearchIterativeModel<SearchResult> model, final Book book,
            final ReaderSDK sdk, final List<Position> positions, final List<SearchResult> results) {
        // The model is walked from its first entry, so the lists always start at the first result,
        // whatever index the panel was at.
        final ModelIterator<SearchResult> iterator = model.iteratorFromStart();
        while (iterator.hasNext()) {
            // Each SearchResult that expandComposite returns for a model entry is checked on its
            // own and becomes its own step.
            for (final SearchResult result : SearchUtilities.expandComposite(iterator.next())) {
                final List<ResultOccurrence> occurrences = SearchUtilities.getResultOccurrences(book, result, sdk);
                // Only the first occurrence's position is kept: a result found at positions 120
                // and 450 becomes a single step at 120. Results with an empty list are logged and
                // dropped from both lists, so the lists keep the same length.
                if (!occurrences.isEmpty()) {
                    positions.add(occurrences.get(0).position);
                    results.add(result);
                } else {
                    LOG.warning("Search result " + result + " had no positions. Skipping it.");
                }
            }
        }
    }

    /**
     * Identifies an iteration by its search term, start index and result count.
     */
    private static class SearchKey implements ResultIteratorController.IteratorControllerKey<SearchResult> {
        private final String searchTerm;
        private final int index;
        private final SearchIterativeModel<SearchResult> model;

        SearchKey(final String searchTerm, final int index, final SearchIterativeModel<SearchResult> model) {
            this.searchTerm = searchTerm;
            this.index = index;
            this.model = model;
        }

        public Class<SearchResult> getType() {
            return SearchResult.class;
        }

        public boolean equals(final Object o) {
            if (!(o instanceof SearchKey)) {
                return false;
            }
            final SearchKey other = (SearchKey) o;
            // The models themselves are not compared: two different models holding 12 results
            // each, with the same term and index, give equal keys.
            return index == other.index && Objects.equals(searchTerm, other.searchTerm)
                    && model.size() == other.model.size();
        }

        public int hashCode() {
            // Uses the same three values as equals, so keys that are equal also hash alike.
            return Objects.hash(searchTerm, index, model.size());
        }
    }

    /**
     * Going back from the book reopens the search panel at the current result.
     */
    private static class GoBackHandler implements ResultIteratorController.GoBackToResultsHandler<SearchResult> {
        private final SearchPlugin plugin;
        private final Supplier<BookSearchResultsPanel.SearchResultsPanelMemento> mementoSupplier;

        GoBackHandler(final SearchPlugin plugin,
                      final Supplier<BookSearchResultsPanel.SearchResultsPanelMemento> mementoSupplier) {
            this.plugin = plugin;
            this.mementoSupplier = mementoSupplier;
        }

        /**
         * Nothing is done before going back; all the work happens in onAfterGoBack.
         */
        public void onBeforeGoBack(final Book book, final String searchTerm, final int currentIndex,
                                   final SearchResult instance) {
        }

        public void onAfterGoBack(final Book book, final String searchTerm, final int currentIndex,
                                  final SearchResult instance) {
            // The memento is taken from the supplier at go-back time, not when the handler was
            // built. restoreSearch receives it as a one-element list, together with the term and
            // the current index.
            plugin.restoreSearch(book, searchTerm, currentIndex, Collections.singletonList(mementoSupplier.get()));
        }
    }
}
