package com.amazon.ebook.booklet.reader.sdk.history;

import com.amazon.ebook.booklet.reader.sdk.content.Position;

import java.util.Stack;

/**
 * Records and provides the position history of a book.
 */
public interface PageHistoryManager
{
    /**
     * Turn position history recording on/off
     */
    public default void setRecording(boolean isRecording) {
        // The page history records only on explicit calls (recordPosition), so there is
        // nothing to switch off.
    }

    /**
     * Store this position as part of history
     * 
     * @param position The position to record in the history.
     * @param forceRecord If set to true, forces the position to be saved even where it would normally not be.
     */
    public void recordPosition(Position position, boolean forceRecord);

    /**
     * Remove any saved instances of this position from the position history
     */
    // No caller uses removePosition, setMaxSize or trimHistory; the implementation has no such
    // operation, so they do nothing.
    public default void removePosition(Position position) { }

    /**
     * Replace any saved instances of originalPosition with replacementPosition in history
     */
    public default void replacePosition(Position originalPosition, Position replacementPosition) {
        updateHistory(originalPosition, replacementPosition);
    }

    /**
     * Clear all history from this book
     */
    public default void clearHistory() { truncateHistory(0); }

    /**
     * Revert to the last position in the history, popping it off the list.
     */
    public default void undoLastPosition() { revertLast(); }

    /**
     * Provide the current history in a Stack.
     * 
     * @return java.util.Stack<PageHistoryRecord> oldest to newest
     */
    public Stack getHistory();

    /**
     * Indicate the maximum size of the history.
     */
    public default void setMaxSize(int maxSize) { }

    /**
     * Switch history recording functionality on or off
     */
    public default void setEnabled(boolean isRecording) { setRecording(isRecording); }

    /**
     * Remove old history above the maximum number of allowable items.
     */
    public default void trimHistory() { }

    /** Records the current reading position (cancel: in the global history only). */
    public void recordCurrentPosition(boolean cancel);

    default void savePosition() { recordCurrentPosition(false); }
    default void recordCurrentPosition() { recordCurrentPosition(false); }

    /** Keeps the history stack of the next opened book (it is cleared otherwise). */
    public void setKeepState(boolean keepState);

    public void addCurrentToHistory();
    default void addCurrentLocation() { addCurrentToHistory(); }

    public void addToHistory(Position position);

    /** Replaces the record at the original position with one at the updated position. */
    public void updateHistory(Position originalPosition, Position updatedPosition);

    /** Cuts the history stack down to the given size. */
    public void truncateHistory(int size);

    /** Drops the last recorded position (once, unless the state is kept). */
    public void revertLast();

    /** Records the position a link was followed from (the reason is not kept). */
    default void record(String reason, Position from) { addToHistory(from); }
    /** After a navigation: drops what the history keeps beyond its size. */
    default void refresh() { trimHistory(); }

    // The scrubber history's names.
    default Stack getHistoryStack() { return getHistory(); }
    default void addHistoryRecord(Position position, boolean cancel) { recordPosition(position, cancel); }
    /** Tells the global history where the reader is (the in-book stack is left alone). */
    default void updateCurrentPosition(Position position) { recordPosition(position, true); }
    /** A range the scrubber jumps into; the history keeps single positions, so ranges are not kept. */
    default void setRange(Position start, Position end) { }
    default void adjustRange(Position position) { }
}
