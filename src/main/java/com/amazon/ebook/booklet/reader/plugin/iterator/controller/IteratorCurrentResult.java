/*
 * Bundles one iteration result with its title and book, and loads its occurrence list on first
 * request through the supplied loader, reusing the cached list afterwards; result and searchTerms
 * repeat key and title.
 */
package com.amazon.ebook.booklet.reader.plugin.iterator.controller;

import com.amazon.ebook.booklet.reader.sdk.ReaderSDK;
import com.amazon.ebook.booklet.reader.sdk.content.Book;
import com.amazon.ebook.booklet.reader.sdk.content.ResultOccurrence;

import java.util.List;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.Function;

public class IteratorCurrentResult<T>
{
    public final T key;
    public final String title;
    public final Book book;
    /** The result and the search terms (same as key and title). */
    public final T result;
    public final String searchTerms;
    private final ReaderSDK sdk;
    private final AtomicReference<List<ResultOccurrence>> occurrences = new AtomicReference<>();
    private final Function<T, List<ResultOccurrence>> loader;

    public IteratorCurrentResult(final T key, final String title, final Book book, final ReaderSDK sdk,
                                 final Function<T, List<ResultOccurrence>> loader)
    {
        this.key = key;
        this.title = title;
        this.result = key;
        this.searchTerms = title;
        this.book = book;
        this.sdk = sdk;
        this.loader = loader;
    }

    public List<ResultOccurrence> getOccurrences()
    {
        // A null slot means the list is not yet loaded, so the loader runs with key. updateAndGet
        // may re-run this function under contention, and a loader that returns null leaves the
        // slot empty for the next call.
        return occurrences.updateAndGet(list -> {
            if (list == null)
            {
                return loader.apply(key);
            }
            else
            {
                return list;
            }
        });
    }
}
