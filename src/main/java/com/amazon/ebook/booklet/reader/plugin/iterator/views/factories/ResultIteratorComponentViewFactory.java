package com.amazon.ebook.booklet.reader.plugin.iterator.views.factories;

import com.amazon.ebook.booklet.reader.plugin.iterator.controller.IteratorController;
import com.amazon.ebook.booklet.reader.plugin.iterator.views.IteratorView;

import java.util.Optional;

/**
 * Defines factory access for {@link IteratorView}s.
 */
public interface ResultIteratorComponentViewFactory {
    /**
     * Returns the IteratorView for the given requester.
     * @param controller the controller underlying the view and its components
     * @param requester the requesting instance
     * @param index the index passed to the view
     * @param count the count passed to the view
     * @return the view
     */
    <T> Optional<IteratorView> getView(final IteratorController<?> controller, final T requester, final int index, final int count);

    default <T> Optional<IteratorView> createIteratorView(final IteratorController<?> controller, final T requester, final int index, final int count) {
        return getView(controller, requester, index, count);
    }

    default <T> Optional<IteratorView> createView(final IteratorController<?> controller, final T requester, final int index, final int count) {
        return getView(controller, requester, index, count);
    }

}
