package com.amazon.ebook.booklet.reader.plugin.iterator.controller.state;

import com.amazon.ebook.booklet.reader.plugin.iterator.views.IteratorView;
import com.amazon.ebook.booklet.reader.sdk.content.Book;
import com.amazon.ebook.booklet.reader.sdk.content.Position;
import com.amazon.ebook.ramp.utils.Validate;

import java.util.List;
import java.util.Set;

/**
 * A state machine controlling iteration over results in a reader.
 */
public interface ResultIteratorControllerState {
    /**
     * Start iterator at a position.
     *
     * @param results results for iteration
     * @param book    the book to be iterated
     * @param current the place where the reader was when iteration started
     * @return a new iteration controller which positions the reader at the current position, and then is ready for
     *         {@link #moveNext}
     */
    ResultIteratorControllerState start(
            final List<Position> results,
            final Book book,
            final Position current
    );

    /**
     * Advance to the next result.
     *
     * @return the current state with iteration incremented
     */
    ResultIteratorControllerState moveNext() throws IllegalStateException;

    /**
     * Advance to the result at a position.
     *
     * @param position the position of the result to progress to
     * @return a controller ready to navigate to the provided result
     */
    ResultIteratorControllerState goToPosition(final Position position) throws IllegalStateException;

    /**
     * Advance the iteration to the result at a particular index.
     *
     * @param position the result index
     * @return a controller ready to navigate to that result index
     */
    ResultIteratorControllerState goToIndex(final int position) throws IllegalStateException;

    /**
     * Close the iteration.
     *
     * @return a closed state of this machine, from any state
     */
    ResultIteratorControllerState toClosed();

    /**
     * @return whether this state is closed
     */
    boolean isClosed();

    /**
     * Add a view to be controlled by this state machine.
     *
     * @param view a view whose state depends on the reader presence
     * @return a controller state with the provided view attached
     */
    ResultIteratorControllerState addView(final IteratorView view);

    /**
     * @return views attached to this controller
     */
    Set<IteratorView> getViews();

    /**
     * Stop iteration and return to reading.
     *
     * @return a state that represents the the same state, except the iteration has been closed such that the reader has
     * returned to reading.
     */
    ResultIteratorControllerState exitToReading();

    /**
     * @return the point in the book where the iterator began
     */
    Position getLastPosition();

    /**
     * @return the current state of iteration
     */
    CurrentPosition getCurrentPosition();

    /**
     * Move to the previous result.
     *
     * @return the current state with iteration decremented
     */
    ResultIteratorControllerState movePrevious() throws IllegalStateException;

    /**
     * Iterated position in the book
     */
    class CurrentPosition {
        public final int index;
        public final int total;
        public final Position position;

        public CurrentPosition(
                final int index,
                final int total,
                final Position position
        ) {
            // Taken together, these checks accept 0 <= index <= total and total >= 1, with a
            // non-null position.
            Validate.notNull(position, "Current position must not be null");
            Validate.isFalse(index < 0, "Must be at a result index greater than or equal to zero");
            Validate.isFalse(total < 1, "Must have more than zero total results");
            Validate.isFalse(index > total, "Total number of results must be greater than the current result");
            this.position = position;
            this.index = index;
            this.total = total;
        }
    }
}
