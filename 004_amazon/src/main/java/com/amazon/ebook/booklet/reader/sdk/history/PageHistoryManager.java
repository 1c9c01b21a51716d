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
    public void setRecording(boolean isRecording);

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
    public void removePosition(Position position);

    /**
     * Replace any saved instances of originalPosition with replacementPosition in history
     */
    public void replacePosition(Position originalPosition, Position replacementPosition);

    /**
     * Clear all history from this book
     */
    public void clearHistory();

    /**
     * Revert to the last position in the history, popping it off the list.
     */
    public void undoLastPosition();

    /**
     * Provide the current history in a Stack.
     * 
     * @return java.util.Stack<PageHistoryRecord> oldest to newest
     */
    public Stack getHistory();

    /**
     * Indicate the maximum size of the history.
     */
    public void setMaxSize(int maxSize);

    /**
     * Switch history recording functionality on or off
     */
    public void setEnabled(boolean isRecording);

    /**
     * Remove old history above the maximum number of allowable items.
     */
    public void trimHistory();

    /** Records the current reading position (cancel: in the global history only). */
    public void recordCurrentPosition(boolean cancel);

    default void savePosition() { recordCurrentPosition(false); }
}
