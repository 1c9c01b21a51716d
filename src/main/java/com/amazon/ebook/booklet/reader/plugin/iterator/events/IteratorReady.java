package com.amazon.ebook.booklet.reader.plugin.iterator.events;

/**
 * Indicates that the user can see the result iterator 
 * and action on this results can now be done.
 * For example, next / previous, closed.
 */
public enum IteratorReady  implements IteratorEvent {
	/**
	 * Single shared instance, so listeners can compare by identity.
	 */
	INSTANCE;
}
