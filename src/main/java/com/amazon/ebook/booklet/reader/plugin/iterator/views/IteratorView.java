/*
 * Lets callers drive an iterator view without knowing its Swing type. They report the position and
 * the back-to text, then fetch the component to place. Each default method only forwards to an
 * abstract one.
 */
package com.amazon.ebook.booklet.reader.plugin.iterator.views;

import javax.swing.JComponent;

/**
 * A simple interface to abstract away the type of iterator view.
 */
public interface IteratorView {

    void setResultPosition(int currentIndex, int totalResults);

    default void setProgress(int currentIndex, int totalResults) {
        setResultPosition(currentIndex, totalResults);
    }

    void showBackToPage(String currentPage);

    void showBackToLocation(String currentLocation);

    default void showPageLabel(String currentPage) { showBackToPage(currentPage); }

    default void showLocationLabel(String currentLocation) { showBackToLocation(currentLocation); }

    JComponent asComponent();

    default JComponent getComponent() { return asComponent(); }

    default JComponent createComponent() { return asComponent(); }
}
