package com.amazon.ebook.action;

import java.util.List;

/**
 * Receives the search suggestions fetched for a phrase.
 */
public interface SuggestionsCallback {

    /** Called with the suggestions (never null) once they have been fetched. */
    void onSuggestions(List suggestions);
}
