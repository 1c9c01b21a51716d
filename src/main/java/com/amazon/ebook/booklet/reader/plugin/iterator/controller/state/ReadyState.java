/*
 * Holds the iterator after start and before any result is chosen: the result positions, the book
 * and the reading position to return to. The constructor publishes IteratorReady and labels every
 * view with that starting position. Every move builds a ResultIteratorModel and hands off to
 * IteratingState, which publishes IteratorAdvanced. Exiting hands off to Closed.
 */
package com.amazon.ebook.booklet.reader.plugin.iterator.controller.state;

import com.amazon.ebook.booklet.reader.impl.EventManager;
import com.amazon.ebook.booklet.reader.plugin.iterator.events.IteratorReady;
import com.amazon.ebook.booklet.reader.plugin.iterator.models.ResultIteratorModel;
import com.amazon.ebook.booklet.reader.plugin.iterator.views.IteratorView;
import com.amazon.ebook.booklet.reader.sdk.content.Book;
import com.amazon.ebook.booklet.reader.sdk.content.Position;
import com.amazon.ebook.booklet.reader.utils.Validate;

import java.util.List;
import java.util.NoSuchElementException;
import java.util.Set;

/**
 * Iteration state before iterating results.
 */
class ReadyState extends AbstractControllerState {
    private final List<Position> results;
    private final Book book;
    private final boolean reversed;
    private final Position lastPosition;

    /**
     * Create a controller ready to iterate a series of positions in a book.
     *
     * @param results     the results to iterate
     * @param book        the book with the results to iterate
     * @param publisher   the event publisher for reader SDK events
     * @param lastPosition      the place in the book where iteration started
     */
    ReadyState(
            final List<Position> results,
            final Book book,
            final EventManager publisher,
            final Set<IteratorView> views,
            final Position lastPosition
    ) {
        super(
                publisher,
                views
        );
        Validate.notNull(
                book,
                "Book must not be null"
        );
        Validate.notNull(
                results,
                "Search results must not be null"
        );
        Validate.notNull(
                lastPosition,
                "Last reading position must not be null"
        );
        this.results = results;
        this.book = book;
        this.lastPosition = lastPosition;
        // Not used for moves here; it is only passed on so IteratingState can swap next and
        // previous for books not read left to right.
        this.reversed = !book.isLeftToRight();
        publish(IteratorReady.INSTANCE);
        this.views.forEach(
                view -> showPosition(view, book, lastPosition)
        );
    }

    private ResultIteratorControllerState withModel(final ResultIteratorModel newModel) {
        return new IteratingState(
                newModel,
                publisher,
                views,
                reversed,
                lastPosition,
                book
        );
    }

    @Override
    public ResultIteratorControllerState goToPosition(Position position) {
        // The model is created for the requested position and set to it with withPosition before
        // the iterating state wraps it.
        return withModel(ResultIteratorModel.create(results, position).withPosition(position));
    }

    @Override
    public ResultIteratorControllerState goToIndex(int index) {
        return withModel(ResultIteratorModel.create(results, index).withIndex(index));
    }

    @Override
    public ResultIteratorControllerState addView(final IteratorView view) {
        // This is this state's own set, not a copy, so the view is added here too. The returned
        // ReadyState copies the set, publishes IteratorReady again and relabels every view.
        Set<IteratorView> withView = this.views;
        withView.add(view);
        showPosition(view, book, lastPosition);
        // No result is chosen yet, so progress is shown as 0 of 0.
        view.setProgress(0, 0);
        return new ReadyState(
                results,
                book,
                publisher,
                withView,
                lastPosition
        );
    }

    @Override
    public ResultIteratorControllerState moveNext() {
        // An empty result list is reported with NoSuchElementException instead of the
        // IllegalStateException the interface declares.
        if (results.isEmpty())
            throw new NoSuchElementException("No search results to iterate to");
        ResultIteratorModel start = ResultIteratorModel.create(results, 0);
        return withModel(start);
    }

    @Override
    public ResultIteratorControllerState movePrevious() {
        // The first move in either direction lands on index 0, whether or not the book is
        // reversed.
        return moveNext();
    }

    @Override
    public ResultIteratorControllerState exitToReading() {
        return toClosed();
    }

    @Override
    public Position getLastPosition() {
        return lastPosition;
    }
}
