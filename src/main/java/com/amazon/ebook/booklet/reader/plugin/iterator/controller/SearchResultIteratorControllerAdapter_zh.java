/*
 * Wraps a shared position-based result iterator so search results can be stepped through one at a
 * time. A static cache builds one adapter per search term, selected index and model size,
 * flattening the model into parallel lists of results and their first positions. Navigation calls
 * go to the ResultIteratorController for the SDK, and each returned position index becomes
 * currentIndex and picks the matching search result. Closing, ending iteration or a book close
 * empties the cache, after which afL returns null and isClosed reports true.
 */
package com.amazon.ebook.booklet.reader.plugin.iterator.controller;

import com.amazon.ebook.booklet.reader.SearchV2.BookSearchResultsPanel;
import com.amazon.ebook.booklet.reader.SearchV2.commons.SearchResult;
import com.amazon.ebook.booklet.reader.SearchV2.internal.SearchIterativeModel;
import com.amazon.ebook.booklet.reader.plugin.iterator.views.IteratorView;
import com.amazon.ebook.booklet.reader.plugin.search.SearchPlugin;
import com.amazon.ebook.booklet.reader.plugin.search.SearchUtilities;
import com.amazon.ebook.booklet.reader.sdk.ReaderSDK;
import com.amazon.ebook.booklet.reader.sdk.content.Book;
import com.amazon.ebook.booklet.reader.sdk.content.Position;
import com.amazon.ebook.booklet.reader.utils.Validate;
import com.amazon.ebook.util.log.Log;
import com.amazon.kindle.reader.commons.events.CloseBookHandler;
import com.amazon.kindle.reader.commons.interfaces.IBook;

import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Objects;
import java.util.function.Supplier;

public class SearchResultIteratorControllerAdapter_zh
        implements IteratorController<SearchResult>, CloseBookHandler<Book> {

    private static final Log LOG = Log.tm(SearchResultIteratorControllerAdapter_zh.class.getSimpleName());

    /**
     * One cache shared by all instances; it holds the adapter last returned by t, which afL hands
     * out.
     */
    private static final AdapterCache CACHE = new AdapterCache();

    private final ReaderSDK readerSdk;
    private final String searchTerm;
    private final Book book;
    /**
     * Parallel to positions: the result at index i was found at positions.get(i). The cache fills
     * both lists once, when the adapter is created.
     */
    private final List<SearchResult> results;
    private final List<Position> positions;
    private final Supplier<BookSearchResultsPanel.SearchResultsPanelMemento> mementoSupplier;
    private final SearchPlugin searchPlugin;
    private final SearchIterativeModel<SearchResult> searchModel;
    private final boolean bookFlag;
    private final Position currentPosition;
    private final SearchIterativeModelDecorator searchModelDecorator;
    /**
     * Index into results of the result shown now; it stays -1 until a progress has been read from
     * the position controller.
     */
    private int currentIndex;

    SearchResultIteratorControllerAdapter_zh(final ReaderSDK sdk, final List<SearchResult> results,
                                      final List<Position> positions, final Book book, final String searchTerm,
                                      final SearchPlugin searchPlugin,
                                      final Supplier<BookSearchResultsPanel.SearchResultsPanelMemento> mementoSupplier,
                                      final SearchIterativeModel<SearchResult> searchModel,
                                      final int initialResultIndex,
                                      final Position currentPosition) {
        Validate.a(sdk, "reader sdk must not be null");
        Validate.a(results, "results must not be null");
        Validate.a(positions, "positions must not be null");
        Validate.a(book, "book must not be null");
        Validate.a(searchPlugin, "search plugin must not be null");
        Validate.a(searchTerm, "search term must not be null");
        Validate.a(mementoSupplier, "memento must not be null");
        Validate.a(searchModel, "search model must not be null");

        this.searchTerm = searchTerm;
        this.book = book;
        this.results = results;
        this.positions = positions;
        this.mementoSupplier = mementoSupplier;
        this.bookFlag = !book.mk();
        this.readerSdk = sdk;
        this.searchPlugin = searchPlugin;
        this.currentIndex = initialResultIndex;
        sdk.II().a(this);
        this.searchModel = searchModel;
        this.currentPosition = currentPosition;
        this.searchModelDecorator = new SearchIterativeModelDecorator(searchModel);
    }

    /**
     * Get the current adapter, or null if none exists.
     *
     * @return can be null
     */
    public static SearchResultIteratorControllerAdapter_zh afL() {
        return CACHE.getCurrent();
    }

    /**
     * Get or create a new adapter if not already existing.
     *
     * @param sdk The reader sdk.
     * @param searchModel The search result model.
     * @param book The book.
     * @param searchTerm The search term.
     * @param searchPlugin The search plugin.
     * @param mementoSupplier The memento provider.
     * @param currentIndex The index of the selected item.
     * @return Adapter that is guaranteed to be unique for given set of inputs.
     */
    public static SearchResultIteratorControllerAdapter_zh t(
            final ReaderSDK sdk,
            final SearchIterativeModel<SearchResult> searchModel,
            final Book book, final String searchTerm, final SearchPlugin searchPlugin,
            final Supplier<BookSearchResultsPanel.SearchResultsPanelMemento> mementoSupplier,
            final int currentIndex) {
        return CACHE.getOrCreate(sdk, searchModel, book, searchTerm, searchPlugin, mementoSupplier,
                currentIndex);
    }

    /** {@inheritDoc} */
    @Override
    public SearchIteratorCurrentResult afl() {
        // A negative index means no result has been selected yet, so there is nothing to report
        // and null is returned.
        return currentIndex >= 0
                ? new SearchIteratorCurrentResult(results.get(currentIndex), searchTerm, book, readerSdk)
                : null;
    }

    /** {@inheritDoc} */
    @Override
    public boolean isClosed() throws IllegalStateException {
        // Any instance reports closed whenever the shared cache has no current adapter, so after
        // aff or close every adapter reports true until t is called again.
        return CACHE.getCurrent() == null;
    }

    @Override
    public IterationProgress<SearchResult> afc() {
        // Steps the shared position controller and turns its position progress into a result
        // progress.
        return toResultProgress(
                ResultIteratorController.v(readerSdk).afc());
    }

    synchronized IterationProgress<SearchResult> toResultProgress(final IterationProgress<Position> input) {
        // The position index is used as the result index, which holds because positions and
        // results were filled in the same order; for example afa() of 3 selects results.get(3).
        currentIndex = input.afa();
        return new SearchResultIterationProgress(input.afa(), input.afb(), results.get(currentIndex));
    }

    @Override
    public IterationProgress<SearchResult> afd() {
        return toResultProgress(
                ResultIteratorController.v(readerSdk).afd());
    }

    public synchronized IterationProgress<SearchResult> h(SearchResult searchResult) {
        Validate.a(searchResult, "Search result must not be null");
        // Uses SearchResult.equals and gives the first match, or -1 when the result is absent.
        final int selectedIndex = results.indexOf(searchResult);
        Validate.g(selectedIndex < 0, "Current result is not in total set of results.");

        // Reloads the position list into the shared controller before jumping, so em indexes the
        // same list whose order matches results.
        ResultIteratorController.v(readerSdk).a(positions, book, currentPosition);
        return toResultProgress(ResultIteratorController.v(readerSdk).em(selectedIndex));
    }

    public void afe() {
        if (currentIndex < 0) {
            throw new IllegalStateException("Iterator has not been initialized.");
        }
        final SearchResult searchResult = results.get(currentIndex);
        // Hands the current result to the model decorator before the controller ends its
        // iteration.
        searchModelDecorator.g(searchResult);
        ResultIteratorController.v(readerSdk).afe();
        ResultIteratorController.v(readerSdk).a(positions, book, currentPosition);
        readerSdk.IJ().Ld();
        // Passes the term, the current index and a single fresh memento from the supplier to the
        // search plugin.
        searchPlugin.b(book, searchTerm,
                currentIndex, Collections.singletonList(
                        mementoSupplier.get()));
    }

    @Override
    public void aff() {
        ResultIteratorController.v(readerSdk).aff();
        readerSdk.IB().awz();
        // Dropping every cached adapter makes the next t call rebuild the result and position
        // lists from the model.
        CACHE.clear();
    }

    public synchronized void close() {
        ResultIteratorController.v(readerSdk).close();
        readerSdk.IB().awz();
        CACHE.clear();
    }

    @Override
    public void a(IteratorView view) {
        ResultIteratorController.v(readerSdk).a(view);
    }

    public void a(Book book, boolean b) {
        // Any book close ends this iteration, whatever the flag says.
        close();
    }

    public void b(IBook iBook, boolean b) {
        // Casts to Book, so an IBook of another type throws ClassCastException.
        a((Book)iBook, b);
    }

    public IterationProgress u(Object o) {
        // Casts to SearchResult, so another argument type throws ClassCastException.
        return h((SearchResult) o);
    }

    /**
     * Cache key: two searches match when term, selected index and the model's size, read at the
     * moment of comparing or hashing, are equal; the model objects themselves are not compared.
     */
    private static class SearchKey {

        private final String searchTerm;
        private final int index;
        private final SearchIterativeModel<SearchResult> model;

        public SearchKey(String searchTerm, int index, SearchIterativeModel<SearchResult> model) {
            this.searchTerm = searchTerm;
            this.index = index;
            this.model = model;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (o == null || getClass() != o.getClass()) {
                return false;
            }
            SearchKey other = (SearchKey) o;
            return index == other.index &&
                    searchTerm.equals(other.searchTerm) &&
                    model.size() == other.model.size();
        }

        @Override
        public int hashCode() {
            // Hashes the same three values that equals compares, so equal keys land in the same
            // bucket.
            return Objects.hash(searchTerm, index, model.size());
        }
    }

    private static class AdapterCache {

        private final HashMap<SearchKey,SearchResultIteratorControllerAdapter_zh> adapters = new HashMap<>();
        private SearchResultIteratorControllerAdapter_zh current = null;

        public synchronized SearchResultIteratorControllerAdapter_zh getOrCreate(
                final ReaderSDK sdk,
                final SearchIterativeModel<SearchResult> searchModel,
                final Book book, final String searchTerm, final SearchPlugin searchPlugin,
                final Supplier<BookSearchResultsPanel.SearchResultsPanelMemento> mementoSupplier,
                final int currentIndex) {
            final SearchKey key = new SearchKey(searchTerm, currentIndex, searchModel);
            // On a hit the existing adapter is reused; in both cases the returned adapter becomes
            // current.
            current = adapters.computeIfAbsent(key, searchKey -> {
                List<SearchResult> realResults = new LinkedList<>();
                final List<Position> positions = new LinkedList<>();
                collectResults(searchModel, book, sdk, positions, realResults);
                // New adapters start at index -1; the given currentIndex only serves the key. The
                // reader's position at creation time, from sdk.IB().mD().nD(), is stored for later
                // reloads.
                return new SearchResultIteratorControllerAdapter_zh(sdk, realResults, positions,
                        book, searchTerm, searchPlugin, mementoSupplier,
                        searchModel, -1, sdk.IB().mD().nD());
            });
            return current;
        }

        public synchronized void clear() {
            adapters.clear();
            current = null;
        }

        public synchronized SearchResultIteratorControllerAdapter_zh getCurrent() {
            return current;
        }

        private void collectResults(SearchIterativeModel<SearchResult> searchModel,
                                           Book book, ReaderSDK sdk,
                                           List<Position> outputPositions,
                                           List<SearchResult> outputResults) {
            final Iterator<SearchResult> iterator = searchModel.Ff();
            while (iterator.hasNext()) {
                // One model item may expand into several results through SearchUtilities.j.
                final List<SearchResult> iterResults = SearchUtilities.j(iterator.next());
                for (SearchResult searchResult : iterResults) {
                    final List<Position> fragPositions = SearchUtilities.a(
                            book, searchResult, sdk);
                    // Only the first position of each result is kept, and results without any are
                    // left out of both lists so the lists stay aligned; if the second of three
                    // results has no position, each list gets two entries.
                    if (!fragPositions.isEmpty()) {
                        outputPositions.add(fragPositions.get(0));
                        outputResults.add(searchResult);
                    } else {
                        LOG.warning("Search result " + searchResult
                                + " had no positions. Skipping it.");
                    }
                }
            }
        }
    }
}
