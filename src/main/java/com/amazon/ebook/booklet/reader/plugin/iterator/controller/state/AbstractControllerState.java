package com.amazon.ebook.booklet.reader.plugin.iterator.controller.state;

import com.amazon.ebook.booklet.reader.impl.EventManager;
import com.amazon.ebook.booklet.reader.plugin.iterator.events.IteratorEvent;
import com.amazon.ebook.booklet.reader.plugin.iterator.views.IteratorView;
import com.amazon.ebook.booklet.reader.sdk.content.Book;
import com.amazon.ebook.booklet.reader.sdk.content.ByteOffsetBasedPosition;
import com.amazon.ebook.booklet.reader.sdk.content.PageNumberManager;
import com.amazon.ebook.booklet.reader.sdk.content.Position;
import com.amazon.ebook.booklet.reader.utils.Validate;

import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Optional;
import java.util.Set;

/**
 * A skeletal iterator state.
 */
abstract class AbstractControllerState implements ResultIteratorControllerState {
    protected final EventManager publisher;
    protected final Set<IteratorView> views;

    /**
     * Create a new {@link AbstractControllerState} with a publisher and set of views.
     * @param publisher the publisher of reader SDK events
     * @param views the views attached to this state
     */
    protected AbstractControllerState(
            final EventManager publisher,
            final Set<IteratorView> views
    ) {
        Validate.notNull(
                publisher,
                "Publisher cannot be null."
        );
        Validate.notNull(
                views,
                "Views cannot be null."
        );
        this.publisher = publisher;
        // The caller's set is copied, so later additions to the caller's set do not affect this
        // state.
        this.views = new HashSet<>(views);
    }

    /**
     * Publish an {@link IteratorEvent}.
     * @param event the event to publish
     */
    void publish(final IteratorEvent event) {
        publisher.publish(event);
    }

    @Override
    public ResultIteratorControllerState start(
            final List<Position> results,
            final Book book,
            final Position current
    ) {
        return new ReadyState(
                results,
                book,
                publisher,
                views,
                current
        );
    }

    @Override
    public ResultIteratorControllerState toClosed() {
        // IteratorClosed is published on every call, including from a state that is already
        // closed.
        return Closed.createAndPublish(
                publisher,
                views
        );
    }

    @Override
    public boolean isClosed() {
        return false;
    }

    @Override
    public Set<IteratorView> getViews() {
        // Read-only for callers. The set itself still grows through addView in the subclasses.
        return Collections.unmodifiableSet(views);
    }

    @Override
    public CurrentPosition getCurrentPosition() {
        // Only IteratingState overrides this. Ready and closed states throw.
        throw new IllegalStateException("Not iterating");
    }

    /**
     * Shows a position on a view, as a page label where the book has page numbers.
     * @param view view to use
     * @param book book to reference
     * @param lastPosition position to show
     */
    protected void showPosition(IteratorView view, Book book, Position lastPosition) {
        // A page label is used only when the book has a page number manager with page numbers and
        // the position is byte-offset based. Otherwise the position's own display string is used.
        String positionText = Optional.ofNullable(
                book.getPageNumberManager()
        ).filter(
                it -> lastPosition instanceof ByteOffsetBasedPosition && it.hasPageNumbers()
        ).map(
                it -> it.getPageLabel((ByteOffsetBasedPosition) lastPosition)
        ).orElse(lastPosition.toDisplayString(0));
        // The label kind depends only on the book having page numbers, not on the position type.
        // In a paged book a non-byte-offset position's display string is shown as a page label.
        if (Optional.ofNullable(
                book.getPageNumberManager()
        ).map(
                PageNumberManager::hasPageNumbers
        ).orElse(false)) {
            view.showPageLabel(positionText);
        } else {
            view.showLocationLabel(positionText);
        }
    }
}
