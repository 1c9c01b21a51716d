package com.amazon.ebook.booklet.reader.sdk.history;

/**
 * A marker whose isContextual result says whether it applies only within its current context.
 */
public interface ContextualReaderHistoryMarker extends ReaderHistoryMarker
{
    public boolean isContextual();
}
