/*
 * Pairs the inherited index and total with a result. The result goes through Validate.notNull
 * after the superclass stores the counts, and getCurrent returns it unchanged.
 */
package com.amazon.ebook.booklet.reader.plugin.iterator.controller;

import com.amazon.ebook.booklet.reader.utils.Validate;

public class ResultIterationProgress<T> extends AbstractIterationProgress<T>
{
    private final T result;

    public ResultIterationProgress(final int index, final int total, final T result)
    {
        super(index, total);
        Validate.notNull(result, "Cannot have null result");
        this.result = result;

    }

    @Override
    public T getCurrent()
    {
        return result;
    }
}
