package com.amazon.ebook.booklet.reader.plugin.iterator.events;

import com.amazon.ebook.booklet.reader.plugin.event.ReaderModelEvent;

/**
 * Root of events related to search results.
 * The interface has no methods, but it helps to
 * group these events together.
 */
public interface IteratorEvent  extends ReaderModelEvent {}
