package com.amazon.ebook.booklet.reader.sdk.event;

import com.amazon.ebook.booklet.reader.sdk.content.Position;
import com.amazon.kindle.reader.commons.events.EventHandler;

/**
 * Handler for iteration events.
 */
public interface IteratorEventHandler extends EventHandler {
	/**
		 * Called when the iterator begins 
		 */
		default void onIterationStart() { onReady(); }
    
		/**
		 * Called as the iterator advances.
		 *
		 * @param currentPosition The current position of the iterator.
		 * @param totalBooklets  Total number of booklets
		 * @param currentChunkPosition The position of the current chunk.
     */
	    default void onIterationStep(int currentPosition, int totalBooklets, Position currentChunkPosition) {
	        onAdvanced(currentPosition, totalBooklets, currentChunkPosition);
	    }
    
		/**
		 * Called when the iterator ends
		 */
		default void onIterationEnd() { onClosed(); }

    // Handlers write one name of each chain; these are the last links.
    default void onReady() { }
    default void onAdvanced(int currentIndex, int totalResults, Position position) { }
    default void onClosed() { }

    // The names the event manager calls.
    default void onIteratorReady() { onIterationStart(); }
    default void onIteratorAdvanced(int currentPosition, int total, Position currentChunkPosition) {
        onIterationStep(currentPosition, total, currentChunkPosition);
    }
    default void onIteratorClosed() { onIterationEnd(); }
}
