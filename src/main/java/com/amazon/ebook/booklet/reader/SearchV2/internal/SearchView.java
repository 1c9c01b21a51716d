package com.amazon.ebook.booklet.reader.SearchV2.internal;

import com.amazon.ebook.booklet.reader.SearchV2.commons.SearchResult;

import javax.swing.JComponent;

/**
 * A Swing view over a model of search results.
 */
public interface SearchView {

    void refresh();

    default JComponent getComponent() {
        return getViewComponent();
    }

    /** Sets the view's (first) model: the view adds it as a tab. */
    default void setModel(SearchIterativeModel<SearchResult> model) {
        addModel(model);
    }

    /** Views that keep no state of their own have nothing to clear. */
    default void clear() {
    }

    /**
     * The controller's first call on a new view, before it adds the models and their labels; a view builds its
     * parts from those with initView, when it is shown.
     */
    default void initialize() {
    }

    void initView();

    /** Tells the selection listener the user picked from the view. */
    void notifySelectionListener();

    void showSpinner();

    JComponent getViewComponent();

    /** Tells the user memory is too low to search and leaves the view. */
    void handleLowMemory();

    default void showMemoryFullMessage() {
        handleLowMemory();
    }

    /** Adds one tab of results. */
    void addModel(SearchIterativeModel<SearchResult> model);

    default void addNotesHighlightModel(NotesHighlightModel model) {
        addModel(model);
    }
}
