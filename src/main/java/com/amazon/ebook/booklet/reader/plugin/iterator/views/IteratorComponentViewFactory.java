package com.amazon.ebook.booklet.reader.plugin.iterator.views;

/**
 * Callers get an IteratorView, so they need not know which Swing panel sits behind it or how the
 * factory builds it.
 */
public interface IteratorComponentViewFactory {
    /**
     * Factory method to create a view of the result iterator.
     * @param controller The IteratorController implementation.
     * @param initialIndex The initial position of the result the iterator should visually start at.
     * @param resultCount The amount of results the iterator should show as an upper bound.
     * @param <T> The object type of the type of IteratorController used.
     * @return An IteratorView that has been appropriately customized for the incoming data.
     */
    default <T> IteratorView create(final T controller, final int initialIndex, final int resultCount) {
        return createView(controller, initialIndex, resultCount);
    }

    // Each plug-in implements one of these; the last link has no view to give.
    default <T> IteratorView createView(final T controller, final int initialIndex, final int resultCount) {
        return createIteratorView(controller, initialIndex, resultCount);
    }

    default <T> IteratorView createIteratorView(final T controller, final int initialIndex, final int resultCount) {
        throw new IllegalStateException("No iterator view can be created");
    }
}
