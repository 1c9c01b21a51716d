package com.amazon.ebook.booklet.reader.plugin.iterator.controller;

/**
 * Snapshot of one step through a result set.
 */
public interface IterationProgress<T>
{
    /**
     * Index of the current result within the result set.
     */
    int getIndex();

    /**
     * Number of total results.
     */
    int getTotal();

    /**
     * Returns the current result.
     */
    T getCurrent();
}
