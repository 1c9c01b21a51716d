package com.amazon.ebook.booklet.reader.plugin.iterator.events;

/**
 * Event that indicates the user closed the search iterator.
 */
public enum IteratorClosed implements IteratorEvent {
	/**
	 * Single shared instance, so listeners can compare by identity.
	 */
	INSTANCE;
}
