package com.amazon.ebook.booklet.reader.sdk.todo;

import java.util.Map;

/**
 * Download state records kept by id. Every id-based call declares IllegalArgumentException, so
 * callers should be ready for it.
 */
public interface StateManager {
    StateObject getStateObject(String id)
            throws IllegalArgumentException;

    StateObject findState(String id, String value)
            throws IllegalArgumentException;

    /**
     * Stores the state as given. Whether a move is allowed is checked in
     * DownloadStateMachine.canTransition.
     */
    void setDownloadState(String id, DownloadStateEnum state)
            throws IllegalArgumentException;

    StateObject getStateById(String id)
            throws IllegalArgumentException;

    StateObject removeState(String id)
            throws IllegalArgumentException;

    void addStateListener(DownloadStateChangeHandler handler);

    void removeStateListener(DownloadStateChangeHandler handler);

    Map getAllStates();

    // Other names callers use for setDownloadState and getStateObject.
    default void setState(String id, DownloadStateEnum state) throws IllegalArgumentException {
        setDownloadState(id, state);
    }

    default StateObject getState(String id) throws IllegalArgumentException {
        return getStateObject(id);
    }
}
