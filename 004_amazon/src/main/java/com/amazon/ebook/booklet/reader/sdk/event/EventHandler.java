package com.amazon.ebook.booklet.reader.sdk.event;

/**
 * Marker interface for SDK event handlers
 */
public interface EventHandler
{
}
