/*
 * Holds the iterator while it sits on one result, backed by a ResultIteratorModel that supplies
 * the current index, total and position. Each move asks the model for an updated model and wraps
 * it in a new IteratingState, whose constructor publishes IteratorAdvanced and pushes the new
 * progress to every view. So each transition announces itself. Next and previous wrap around both
 * ends of the results. When the book is not read left to right, their directions are swapped.
 * Leaving goes through toClosed, which publishes IteratorClosed.
 */
package com.amazon.ebook.booklet.reader.plugin.iterator.controller.state;

import com.amazon.ebook.booklet.reader.impl.EventManager;
import com.amazon.ebook.booklet.reader.plugin.iterator.events.IteratorAdvanced;
import com.amazon.ebook.booklet.reader.plugin.iterator.models.ResultIteratorModel;
import com.amazon.ebook.booklet.reader.plugin.iterator.views.IteratorView;
import com.amazon.ebook.booklet.reader.sdk.content.Book;
import com.amazon.ebook.booklet.reader.sdk.content.Position;
import com.amazon.ebook.booklet.reader.utils.Validate;

import java.util.Set;

/**
 * Iteration state while iterating results.
 */
class IteratingState extends AbstractControllerState {
    private final ResultIteratorModel model;
    private final boolean reversed;
    private final Position lastPosition;
    private final Book book;

    /**
     * Create a controller at a result of the iteration.
     *
     * @param model     the model backing the iteration
     * @param publisher the publisher of events from the reader SDK
     * @param reversed  whether the book is not read left to right; this reverses the direction of iteration
     * @param lastPosition    the place in the book where iteration started
     */
    IteratingState(
            final ResultIteratorModel model,
            final EventManager publisher,
            final Set<IteratorView> views,
            final boolean reversed,
            final Position lastPosition,
            final Book book
    ) {
        super(
                publisher,
                views
        );
        Validate.notNull(
                model,
                "Model must not be null"
        );
        Validate.notNull(
                book,
                "Book must not be null"
        );
        // The event is built from the constructor argument, so it needs the model validated above;
        // the fields are assigned only after publishing.
        publish(new IteratorAdvanced(new PositionIterationProgress(model.currentIndex, model.totalResults, model.currentPosition)));
        this.model = model;
        this.book = book;
        this.lastPosition = lastPosition;
        this.reversed = reversed;
        // The base constructor copied the views into a fresh set, so each new state has its own
        // set; the progress set here is the same index and total the event carried.
        this.views.forEach(
                view -> view.setProgress(model.currentIndex, model.totalResults)
        );
    }

    @Override
    public ResultIteratorControllerState moveNext() {
        // With 5 results at index 4, not reversed, 4 + 1 >= 5 gives 0. Reversed at index 0, 0 - 1
        // < 0 gives 4. The same wrap-around is mirrored in movePrevious.
        int nextIndex = reversed ?
                model.currentIndex - 1 < 0 ?
                        model.totalResults - 1 :
                        model.currentIndex - 1 :
                model.currentIndex + 1 >= model.totalResults ?
                        0 :
                        model.currentIndex + 1;
        return new IteratingState(
                model.withIndex(nextIndex),
                publisher,
                views,
                reversed,
                lastPosition,
                book
        );
    }

    @Override
    public ResultIteratorControllerState movePrevious() {
        int nextIndex = reversed ?
                model.currentIndex + 1 >= model.totalResults ?
                        0 :
                        model.currentIndex + 1 :
                model.currentIndex - 1 < 0 ?
                        model.totalResults - 1 :
                        model.currentIndex - 1;
        return new IteratingState(
                model.withIndex(nextIndex),
                publisher,
                views,
                reversed,
                lastPosition,
                book
        );
    }

    /**
     * Shared by goToPosition and goToIndex so that a jump publishes and updates views exactly like
     * a step does.
     */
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
    public ResultIteratorControllerState goToPosition(Position position) throws IllegalStateException {
        return withModel(
                model.withPosition(position)
        );
    }

    @Override
    public ResultIteratorControllerState goToIndex(int index) throws IllegalStateException {
        return withModel(
                model.withIndex(index)
        );
    }

    @Override
    public ResultIteratorControllerState addView(final IteratorView view) {
        // A view added mid-iteration is labelled with the position where iteration started, not
        // the current result. Its progress is still the current index and total.
        showPosition(view, this.book, this.lastPosition);
        view.setProgress(model.currentIndex, model.totalResults);
        // Adds to this state's own set and returns this state, so no new IteratorAdvanced event is
        // published for an added view.
        views.add(view);
        return this;
    }

    @Override
    public ResultIteratorControllerState exitToReading() {
        return toClosed();
    }

    @Override
    public Position getLastPosition() {
        return lastPosition;
    }

    @Override
    public CurrentPosition getCurrentPosition() {
        return new CurrentPosition(
                model.currentIndex,
                model.totalResults,
                model.currentPosition
        );
    }
}
