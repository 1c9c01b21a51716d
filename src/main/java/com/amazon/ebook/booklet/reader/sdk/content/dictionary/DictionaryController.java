package com.amazon.ebook.booklet.reader.sdk.content.dictionary;

import java.util.List;

/**
 * Manages the views shown for dictionaries. Views are attached and detached, opened for a result
 * with openView, and handed back with release, which also detaches them. isAttached and isOpen are
 * separate queries. getAttachedList and getSuggestions take a view to select the dictionary they
 * refer to. getResultFactory builds results from index items, and getShortDef condenses a result
 * into a title and a definition.
 */
public interface DictionaryController
{
    /**
     * Returns true if the specified view has been attached to this dictionary
     * 
     * @param view the view to check
     * @return true if attached, false if not
     */
    boolean isAttached(Dictionary.DictionaryView view);

    /**
     * Attaches the specified view to this dictionary.
     * 
     * @param view the view to attach
     */
    void attach(Dictionary.DictionaryView view);

    /**
     * Returns true if this view is being managed by this controller.
     *
     * @param view the view to check
     * @return true if view is being managed, false otherwise
     */
    boolean isOpen(Dictionary.DictionaryView view);

    /**
     * Detaches the specified view from this dictionary.
     * 
     * @param view the view to detach
     */
    void detach(Dictionary.DictionaryView view);

    /**
     * Opens a view on the given dictionary displaying the specified result.
     * 
     * @param dictionary the dictionary to open
     * @param searchResult the result to display
     * @return the view that displays the result
     */
    Dictionary.DictionaryView openView(Dictionary dictionary,
                            DictionaryResult searchResult);

    /**
     * Clears the caches used by this controller.
     */
    void clearCache();

    /**
     * Returns a factory that can be used to construct dictionary results.
     *
     * @return the result factory
     */
    DictionaryResult.DictionaryResultFactory getResultFactory();

    /**
     * Returns a short definition describing the specified dictionary result.
     *
     * @param result the result to describe.
     * @return short definition describing the result.
     */
    DictionaryResult.ShortDef getShortDef(DictionaryResult result);

    /**
     * Gets the list of views that have been attached to this controller.
     *
     * @param view the view whose attached views should be retrieved.
     * @return list of attached views.
     */
    List getAttachedList(Dictionary.DictionaryView view);

    /**
     * Returns the suggestions for the specified dictionary view.
     *
     * @param view the view corresponding to the dictionary whose suggestions
     *             are desired.
     * @param desiredNumber the desired number suggestions.
     * @return the suggestions.
     */
    String[] getSuggestions(Dictionary.DictionaryView view, int desiredNumber);

    /**
     * Releases the specified view and detaches it from this controller.
     *
     * @param view the view to release.
     */
    void release(Dictionary.DictionaryView view);

    // The cards' names of the members above (the Mobi controller writes both; YJ: hasNextPage...).
    default boolean canScrollDown(Dictionary.DictionaryView view) { return isAttached(view); }
    default void scrollDown(Dictionary.DictionaryView view) { attach(view); }
    default boolean canScrollUp(Dictionary.DictionaryView view) { return isOpen(view); }
    default void scrollUp(Dictionary.DictionaryView view) { detach(view); }
    default List getElements(Dictionary.DictionaryView view) { return getAttachedList(view); }
    default String[] getElementContent(Dictionary.DictionaryView view, int index) { return getSuggestions(view, index); }
    /** Redraws the views; controllers that lay out lazily override it. */
    default void refresh() { }
}
