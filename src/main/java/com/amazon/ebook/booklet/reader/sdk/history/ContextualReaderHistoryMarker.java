package com.amazon.ebook.booklet.reader.sdk.history;

/**
 * A marker whose isContextual result says whether it applies only within its current context.
 */
public interface ContextualReaderHistoryMarker extends ReaderHistoryMarker
{
    /** True once an event has passed through this marker. */
    public boolean isMarked();

    public default boolean isContextual()
    {
        return true;
    }

    public default boolean isConsumed()
    {
        return isMarked();
    }
}
