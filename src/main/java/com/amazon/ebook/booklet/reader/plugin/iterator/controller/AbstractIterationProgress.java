/*
 * Stores the final index and total shared by progress objects and leaves getCurrent to subclasses;
 * neither value is range-checked here.
 */
package com.amazon.ebook.booklet.reader.plugin.iterator.controller;

public abstract class AbstractIterationProgress<T> implements IterationProgress<T>
{
    protected final int index;
    protected final int total;

    protected AbstractIterationProgress(final int index, final int total)
    {
        this.index = index;
        this.total = total;
    }

    @Override
    public int getIndex()
    {
        return index;
    }

    @Override
    public int getTotal()
    {
        return total;
    }
}
