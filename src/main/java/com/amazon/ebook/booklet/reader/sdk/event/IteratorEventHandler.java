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
	        onIterationStarted(totalBooklets, currentPosition, currentChunkPosition);
	    }

	    /** Each step tells how many results there are and which one is current (a footer shows itself on the first). */
	    default void onIterationStarted(int count, int current, Position position) {
	        onAdvanced(current, count, position);
	    }
    
		/**
		 * Called when the iterator ends
		 */
		default void onIterationEnd() { onClosed(); }

    // Handlers write one name of each chain; these are the last links.
    default void onReady() { }
    default void onAdvanced(int currentIndex, int totalResults, Position position) { }
    default void onClosed() { }

    default void onIteratorReady() { onIterationStart(); }
    default void onIteratorAdvanced(int currentPosition, int total, Position currentChunkPosition) {
        onIterationStep(currentPosition, total, currentChunkPosition);
    }
    default void onIteratorClosed() { onIterationEnd(); }

    // The page flip scrubber's iterator: its order among the handlers and delay, and the show /
    // dismiss / cancel of the iterator at a screen point (none of them by default).
    default int getIteratorPriority() { return 0; }
    default long getIteratorDelay() { return 0L; }
    default void onIteratorShown(int x, int y, Position position) { }
    default void onIteratorDismissed() { }
    default void onIteratorCancelled() { }
}
