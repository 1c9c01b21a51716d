package com.amazon.ebook.booklet.reader.SearchV2.internal;

/**
 * A memento only means something to the model type that created it.
 */
public interface SearchMemento {

    // Marker interface for saved states of search models
}
