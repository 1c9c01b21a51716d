package com.amazon.ebook.booklet.reader.plugin.iterator.controller;

import com.amazon.ebook.booklet.reader.plugin.iterator.views.IteratorView;

public interface IteratorController<T>
{
    /**
     * Declares IllegalStateException, so callers should expect it when the state cannot answer.
     */
    boolean isClosed() throws IllegalStateException;

    /**
     * Move the iterator to the next Result.
     *
     * @return the progress for the next result in the iteration.
     */
    IterationProgress<T> next();

    /**
     * Move the iterator to the previous Result.
     *
     * @return the progress for the previous result in the iteration.
     */
    IterationProgress<T> previous();

    /**
     *
     * Set the position in the search result list of the iterator.
     *
     * @param result the result to advance to
     * @return the progress for the result advanced to
     */
    IterationProgress<T> advanceTo(T result);

    /**
     * Resets the iterator state.
     */
    void reset();

    /**
     * Close the iterator and return to the stored position.
     */
    void closeAndNavigate();

    /**
     * Closes the iterator.
     */
    void close();

    /**
     * Registers a view that will be notified while iterating through the results.
     *
     * @param view the view to notify about updates
     */
    void setView(IteratorView view);

    /**
     * Despite its name, PositionIteratorController returns the open book's left-to-right flag and
     * throws when no book is open.
     */
    boolean isBookOpen();

    /** The panel's names: east and west buttons step on and back, the progress label resets, go-back returns. */
    default void afc() { next(); }

    default void afd() { previous(); }

    default void afe() { reset(); }

    default void aff() { closeAndNavigate(); }
}
