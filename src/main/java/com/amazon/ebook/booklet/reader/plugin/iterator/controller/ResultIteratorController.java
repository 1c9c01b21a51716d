package com.amazon.ebook.booklet.reader.plugin.iterator.controller;

import com.amazon.ebook.booklet.reader.plugin.iterator.resources.IteratorResourcesConfig;
import com.amazon.ebook.booklet.reader.plugin.iterator.resources.SearchResultIteratorResourcesConfig;
import com.amazon.ebook.booklet.reader.impl.EventManager;
import com.amazon.ebook.booklet.reader.plugin.iterator.metrics.SearchResultIteratorPerformanceMetricsRecorder;
import com.amazon.ebook.booklet.reader.plugin.iterator.views.IteratorView;
import com.amazon.ebook.booklet.reader.sdk.ReaderSDK;
import com.amazon.ebook.booklet.reader.sdk.content.Book;
import com.amazon.ebook.booklet.reader.sdk.content.Position;
import com.amazon.ebook.booklet.reader.sdk.content.ResultOccurrence;
import com.amazon.ebook.booklet.reader.utils.Validate;
import com.amazon.kindle.reader.commons.events.CloseBookHandler;

import java.util.HashMap;
import java.util.List;
import java.util.Optional;
import java.util.function.Function;
import java.util.function.Supplier;

/**
 * A controller for iterating over a set of search results in a book. Controllers are kept in a registry keyed by
 * {@link IteratorControllerKey}; the most recently requested controller is the current one until the iteration is
 * closed.
 */
public class ResultIteratorController<T>
        implements IteratorController<T>,
        CloseBookHandler<Book> {
    /**
     * One registry is shared by every controller of every result type, so there is at most one
     * current controller in the process.
     */
    private static final ControllerRegistry REGISTRY = new ControllerRegistry();
    private final ReaderSDK readerSdk;
    private final Class<T> type;
    final PositionIteratorController positionController;
    private final String searchTerm;
    private final Book book;
    private final List<T> results;
    private final List<Position> positions;
    private final boolean reversed;
    private final Position lastPosition;
    private final SearchResultIteratorPerformanceMetricsRecorder metricsRecorder;
    private int currentIndex;
    private final Function<T, List<ResultOccurrence>> occurrencesMapper;
    private final GoBackToResultsHandler<T> goBackHandler;
    private final IteratorResourcesConfig resourcesConfig;

    /**
     * Create a new controller, restoring state.
     *
     * @param builder state restoration builder
     * @param type    result entity type
     */
    private ResultIteratorController(final Builder<T> builder, final Class<T> type) {
        // Only these builder fields are checked. The go-back handler may be null, because every
        // use of it goes through Optional.
        Validate.notNull(
                builder.readerSdk,
                "reader sdk must not be null");
        Validate.notNull(
                builder.results,
                "results must not be null");
        Validate.notNull(
                builder.positions,
                "positions must not be null");
        Validate.notNull(
                builder.book,
                "book must not be null");
        Validate.notNull(
                builder.searchTerm,
                "search term must not be null");
        Validate.notNull(
                builder.metricsRecorder,
                "recorder must not be null");
        this.type = type;
        metricsRecorder = builder.metricsRecorder;
        searchTerm = builder.searchTerm;
        book = builder.book;
        results = builder.results;
        positions = builder.positions;
        reversed = !book.isLeftToRight();
        readerSdk = builder.readerSdk;
        currentIndex = builder.currentIndex;
        lastPosition = builder.lastPosition;
        occurrencesMapper = builder.occurrencesMapper;
        goBackHandler = builder.goBackHandler;
        resourcesConfig = builder.resourcesConfig;
        // Each controller owns its own position controller. The cast needs the SDK's event manager
        // to be an EventManager, or construction fails with ClassCastException.
        positionController = new PositionIteratorController(
                readerSdk,
                (EventManager) readerSdk.getEventManager()
        );
        // Registered once per construction. A key that is already in the registry returns its
        // cached controller, so it is not registered again.
        readerSdk.getBookLifecycle().addCloseBookHandler(this);
    }

    /**
     * @return the current iterator controller, if there is one
     */
    public static ResultIteratorController<?> getCurrent() {
        // Null when no controller has been requested since the registry was last cleared.
        return REGISTRY.getCurrentController();
    }

    /** The iterator controller now active (see getCurrent). */
    public static ResultIteratorController<?> getActiveController() {
        return getCurrent();
    }

    public static <T> ResultIteratorController<T> getController(Class<T> type) {
        return findForType(type);
    }

    /** The resources of the iterator's panel. */
    public IteratorResourcesConfig getResourcesConfig() {
        return resourcesConfig;
    }

    public IteratorCurrentResult<T> getCurrentResult() {
        return getProgress();
    }

    /**
     * @return the current iterator controller as a particular type, if there is one of that type currently active
     * @param type iterated result type
     */
    public static <T> ResultIteratorController<T> findForType(Class<T> type) {
        // Only the current controller is considered. A controller of the requested type that is
        // cached but not current gives null.
        ResultIteratorController<?> controller = getCurrent();
        // Class equality is exact, so asking with a supertype or subtype of the result type
        // returns null.
        if (controller != null && controller.getType().equals(type)) {
            // This unchecked cast holds because the controller's type was just compared to the
            // requested class.
            return (ResultIteratorController<T>) controller;
        }
        return null;
    }

    public IteratorCurrentResult<T> getProgress() {
        return metricsRecorder.measure(
                () -> {
                    // A negative index (the builder default of -1) means no result is selected
                    // yet, and the progress is null.
                    if (currentIndex >= 0) {
                        return new IteratorCurrentResult<T>(
                                results.get(currentIndex),
                                searchTerm,
                                book,
                                readerSdk,
                                occurrencesMapper
                        );
                    }
                    return null;
                },
                SearchResultIteratorPerformanceMetricsRecorder.MetricNames.GET_PROGRESS
        );
    }

    @Override
    public boolean isClosed() throws IllegalStateException {
        // This reflects the shared registry, not this instance. Any controller reports closed once
        // the registry is cleared, and open while any controller is current.
        return REGISTRY.getCurrentController() == null;
    }

    @Override
    public IterationProgress<T> next() {
        return metricsRecorder.measure(
                () -> wrapProgress(positionController.next()),
                SearchResultIteratorPerformanceMetricsRecorder.MetricNames.ADVANCED
        );
    }

    /**
     * The index from the position controller is used directly as an index into results. This
     * relies on positions and results being aligned one to one. An index past the end of results
     * throws IndexOutOfBoundsException.
     */
    synchronized IterationProgress<T> wrapProgress(IterationProgress<Position> progress) {
        currentIndex = progress.getIndex();
        return new ResultIterationProgress<>(
                progress.getIndex(),
                progress.getTotal(),
                results.get(currentIndex)
        );
    }

    @Override
    public IterationProgress<T> previous() {
        return metricsRecorder.measure(
                () -> wrapProgress(positionController.previous()),
                SearchResultIteratorPerformanceMetricsRecorder.MetricNames.ADVANCED
        );
    }

    @Override
    public synchronized IterationProgress<T> advanceTo(T result) {
        return metricsRecorder.measure(
                () -> {
                    Validate.notNull(result, "Result must not be null");
                    // Uses equals, so when a result appears twice the first match is taken.
                    int indexOf = results.indexOf(result);
                    Validate.isFalse(indexOf < 0, "Current result is not in total set of results.");
                    // The position controller is reinitialised before seeking, so seeking works
                    // whether the iteration is fresh, reset or already advancing.
                    positionController.initResults(
                            positions,
                            book,
                            lastPosition
                    );
                    return wrapProgress(positionController.seekTo(indexOf));
                },
                SearchResultIteratorPerformanceMetricsRecorder.MetricNames.ADVANCED_TO
        );
    }

    @Override
    public void reset() {
        metricsRecorder.measure(
                () -> {
                    // Going back needs a selected result, because the handlers receive the current
                    // index and instance.
                    if (currentIndex < 0) {
                        throw new IllegalStateException("Iterator has not been initialized.");
                    }
                    // Captured once, so both handler calls see the same index and instance around
                    // the reset.
                    T instance = results.get(currentIndex);
                    Optional.ofNullable(goBackHandler).ifPresent(h -> h.onBeforeGoBack(book, searchTerm, currentIndex,
                            instance));
                    // Reset first, then re-init with the same positions and start point, so a
                    // later next or seek starts again from the ready state.
                    positionController.reset();
                    positionController.initResults(
                            positions,
                            book,
                            lastPosition
                    );
                    // The results are shown before the after-handler runs, so that handler sees
                    // them on screen.
                    readerSdk.getSearch().showResults();
                    Optional.ofNullable(goBackHandler).ifPresent(h -> h.onAfterGoBack(book, searchTerm, currentIndex, instance));
                },
                SearchResultIteratorPerformanceMetricsRecorder.MetricNames.BACK_TO_RESULTS
        );
    }

    @Override
    public void closeAndNavigate() {
        metricsRecorder.measure(
                () -> {
                    positionController.closeAndNavigate();
                    readerSdk.getHighlighter().clearHighlights();
                    // This clears every cached controller, not only this one. The next getOrCreate
                    // builds anew for any key.
                    REGISTRY.clear();
                },
                SearchResultIteratorPerformanceMetricsRecorder.MetricNames.BACK_TO_READING
        );
    }

    @Override
    public synchronized void close() {
        metricsRecorder.measure(
                () -> {
                    // Highlights are cleared and the registry emptied regardless of which
                    // controller is closed.
                    positionController.close();
                    readerSdk.getHighlighter().clearHighlights();
                    REGISTRY.clear();
                },
                SearchResultIteratorPerformanceMetricsRecorder.MetricNames.CLOSED
        );
    }

    @Override
    public void setView(IteratorView view) {
        positionController.setView(view);
    }

    @Override
    public boolean isBookOpen() {
        return positionController.isBookOpen();
    }

    /**
     * Closes this controller when its book is closed.
     *
     * @param book a book which was closed
     */
    public void onBookClose(final Book book, final boolean b) {
        // Both arguments are ignored. Any book-close notification closes this controller.
        close();
    }

    /**
     * Get the iterator controller registered for a key, creating it from a new builder if none exists yet. The
     * returned controller becomes the current one.
     *
     * @param key a mechanism for determining whether two iterations are iterating the same result
     * @param builderCreator a function to create new controller builders
     * @param <T> result entity type
     */
    public static <T> ResultIteratorController<T> getOrCreate(
            final IteratorControllerKey<T> key,
            final Supplier<Builder<T>> builderCreator
    ) {
        // The builder supplier is called only when no controller is cached for the key. Otherwise
        // it is not called, and the cached controller becomes current. Matching follows the key's
        // equals and hashCode.
        return REGISTRY.computeController(key, builderCreator);
    }

    public static <T> ResultIteratorController<T> a(final IteratorControllerKey<T> key, final Supplier<Builder<T>> builderCreator) {
        return getOrCreate(key, builderCreator);
    }

    private Class<T> getType() {
        return type;
    }

    /**
     * Identifies an iterated result set, so that its controller can be reused.
     *
     * @param <T> the type of entity being iterated
     */
    public interface IteratorControllerKey<T> {
        /**
         * @return the type of the iterated results
         */
        Class<T> getType();
    }

    /**
     * Call-backs around returning from a result in the book to the results.
     */
    public interface GoBackToResultsHandler<T> {
        /**
         * Invoked before navigating from the position in the book back to the results.
         * @param book current book
         * @param currentIndex current index within results
         * @param searchTerm the search term used
         * @param instance the current search result instance
         */
        default void onBeforeGoBack(final Book book, final String searchTerm, int currentIndex, T instance) {
            // By default this delegates, so an implementer may override either this method or
            // onResultRemoved.
            onResultRemoved(book, searchTerm, currentIndex, instance);
        }

        /**
         * Invoked after navigating from the position in the book back to the results.
         * @param book current book
         * @param currentIndex current index within results
         * @param searchTerm the search term used
         * @param instance the current search result instance
         */
        default void onAfterGoBack(final Book book, final String searchTerm, int currentIndex, T instance) {
            // By default this delegates, so an implementer may override either this method or
            // onGoBackToResults.
            onGoBackToResults(book, searchTerm, currentIndex, instance);
        }

        /** The later handlers' names: the result is taken out of the results before going back ... */
        default void onResultRemoved(final Book book, final String searchTerm, int currentIndex, T instance) {
        }

        /** ... and the results are shown again after. */
        default void onGoBackToResults(final Book book, final String searchTerm, int currentIndex, T instance) {
        }
    }

    /**
     * A helper for building a {@link ResultIteratorController}.
     *
     * @param <T> result entity type
     */
    public static class Builder<T> {
        private final ReaderSDK readerSdk;
        private final List<T> results;
        private final List<Position> positions;
        private final Book book;
        private final String searchTerm;
        private final Position lastPosition;
        private final Function<T, List<ResultOccurrence>> occurrencesMapper;
        private final SearchResultIteratorPerformanceMetricsRecorder metricsRecorder;
        /**
         * -1 means no current result. getProgress then gives null and reset throws.
         */
        private int currentIndex = -1;

        /**
         * Optional. A null handler skips both go-back call-backs.
         */
        private GoBackToResultsHandler<T> goBackHandler = null;
        /**
         * The search-result resources are used unless the nine-argument constructor supplies
         * others.
         */
        private IteratorResourcesConfig resourcesConfig = SearchResultIteratorResourcesConfig.INSTANCE;

        /**
         * Create a new builder, storing state necessary for {@link ResultIteratorController} to operate for this search
         * result iterator.
         *
         * @param readerSdk the reader SDK
         * @param results the complete list of results for this result iteration which the controller will enumerate
         * @param positions the positions iterated for the results
         * @param book the book being iterated
         * @param lastPosition the place in the book where we were at when this iteration started
         * @param searchTerm the term for which this result exists
         * @param occurrencesMapper a function that, given a result, gives its occurrences
         */
        public Builder(
                final ReaderSDK readerSdk,
                final List<T> results,
                final List<Position> positions,
                final Book book,
                final String searchTerm,
                final Position lastPosition,
                final Function<T, List<ResultOccurrence>> occurrencesMapper,
                final SearchResultIteratorPerformanceMetricsRecorder metricsRecorder
        ) {
            this.readerSdk = readerSdk;
            this.results = results;
            this.positions = positions;
            this.book = book;
            this.searchTerm = searchTerm;
            this.lastPosition = lastPosition;
            this.occurrencesMapper = occurrencesMapper;
            this.metricsRecorder = metricsRecorder;
        }

        /**
         * The same state with a performance recorder and the resources of the iterator's panel.
         */
        public Builder(
                final ReaderSDK readerSdk,
                final List<T> results,
                final List<Position> positions,
                final Book book,
                final String searchTerm,
                final Position lastPosition,
                final Function<T, List<ResultOccurrence>> occurrencesMapper,
                final SearchResultIteratorPerformanceMetricsRecorder metricsRecorder,
                final IteratorResourcesConfig resourcesConfig
        ) {
            // The base constructor sets the default resources first; this line overrides them.
            this(readerSdk, results, positions, book, searchTerm, lastPosition, occurrencesMapper, metricsRecorder);
            this.resourcesConfig = resourcesConfig;
        }

        /**
         * Set the current index into the results
         * @param currentIndex current index
         * @return this
         */
        public Builder<T> setCurrentIndex(final int currentIndex) {
            // Not range-checked. The value must be -1 or a valid index into results, or
            // getProgress and reset will throw.
            this.currentIndex = currentIndex;
            return this;
        }

        /**
         * @param goBackHandler additional handler for behavior executed when going back from a result occurrence
         *                      within the book to the results
         * @return this
         */
        public Builder<T> setGoBackHandler(GoBackToResultsHandler<T> goBackHandler) {
            this.goBackHandler = goBackHandler;
            return this;
        }

        public Builder<T> withGoBackHandler(GoBackToResultsHandler<T> goBackHandler) {
            return setGoBackHandler(goBackHandler);
        }

        /**
         * Build and return a new result iterator controller with the current builder state
         * @param type result entity type
         * @return a new result iterator controller
         */
        private ResultIteratorController<T> build(Class<T> type) {
            // Private, so only the registry creates controllers, always paired with the key's
            // result type.
            return new ResultIteratorController<>(this, type);
        }
    }

    /**
     * Maps iterator controller keys to controllers and tracks the most recently requested controller.
     */
    private static class ControllerRegistry {
        /**
         * Guarded by this registry's monitor. Every access is in a synchronized method.
         */
        private final HashMap<IteratorControllerKey<?>, ResultIteratorController<?>> controllers = new HashMap<>();
        private ResultIteratorController<?> currentController = null;

        /**
         * Get or create a controller; track the most recently gotten controller in this registry.
         *
         * @param key a key for the iterator; used to determine whether two results refer to the same thing for the
         *            controller
         * @param creator the builder for the controller
         * @param <T> type of the result from the iterator
         * @return a result iterator controller for the result type
         */
        public synchronized <T> ResultIteratorController<T> computeController(
                IteratorControllerKey<T> key,
                Supplier<Builder<T>> creator
        ) {
            // Building runs inside this lock and only for an absent key. If the supplier or
            // constructor throws, nothing is stored and the current controller is left unchanged.
            this.currentController = (ResultIteratorController<T>)
                    this.controllers.computeIfAbsent(
                            key,
                            (k) -> creator.get().build(key.getType())
                    );
            return (ResultIteratorController<T>) currentController;
        }

        /**
         * Clear the controller registry and release a reference to the current controller.
         */
        public synchronized void clear() {
            this.controllers.clear();
            this.currentController = null;
        }

        /**
         * @return whatever controller most recently had {@link #computeController} called on it, if it wasn't cleared
         */
        public synchronized ResultIteratorController<?> getCurrentController() {
            return this.currentController;
        }
    }
}
