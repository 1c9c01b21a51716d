package com.amazon.ebook.booklet.reader.plugin.iterator.controller.state;

import com.amazon.ebook.booklet.reader.impl.EventManager;
import com.amazon.ebook.booklet.reader.plugin.iterator.events.IteratorClosed;
import com.amazon.ebook.booklet.reader.plugin.iterator.views.IteratorView;
import com.amazon.ebook.booklet.reader.sdk.content.Position;

import java.util.Set;

/**
 * An iterator state after iterating results.
 */
public class Closed extends AbstractControllerState {
    /**
     * Create a closed iterator
     *
     * @param publisher publisher of reader SDK events
     * @param views views with presence in the reader to be closed
     */
    public static Closed create(
            final EventManager publisher,
            final Set<IteratorView> views
    ) {
        // This does not publish, so a closed state rebuilt after addView does not announce closing
        // a second time.
        return new Closed(
                publisher,
                views
        );
    }

    /**
     * Create a closed iterator and publish event {@link IteratorClosed}.
     *
     * @param publisher publisher of reader SDK events
     * @param views views with presence in the reader to be closed
     */
    public static Closed createAndPublish(
            final EventManager publisher,
            final Set<IteratorView> views
    ) {
        Closed result = new Closed(
                publisher,
                views
        );
        // Published only after construction, so listeners never see the event before the state
        // exists.
        result.publish(IteratorClosed.INSTANCE);
        return result;
    }

    private Closed(final EventManager publisher, final Set<IteratorView> views) {
        super(publisher, views);
    }

    @Override
    public ResultIteratorControllerState moveNext() throws IllegalStateException {
        throw new IllegalStateException("Cannot go to next; iterator is closed.");
    }

    @Override
    public ResultIteratorControllerState movePrevious() throws IllegalStateException {
        throw new IllegalStateException("Cannot go to next; iterator is closed.");
    }

    @Override
    public ResultIteratorControllerState goToPosition(Position position) throws IllegalStateException {
        throw new IllegalStateException("Cannot advance; iterator is closed.");
    }

    @Override
    public ResultIteratorControllerState goToIndex(int index) throws IllegalStateException {
        throw new IllegalStateException("Cannot advance; iterator is closed.");
    }

    @Override
    public boolean isClosed() {
        return true;
    }

    @Override
    public ResultIteratorControllerState addView(final IteratorView view) {
        // The view is added to this state's own set. The new state then copies it.
        Set<IteratorView> withView = this.views;
        withView.add(view);
        return Closed.create(
                publisher,
                withView
        );
    }

    @Override
    public ResultIteratorControllerState exitToReading() {
        // Already closed, so no new state is made and no event is published.
        return this;
    }

    @Override
    public Position getLastPosition() {
        throw new IllegalStateException("Iterator is closed.");
    }
}
