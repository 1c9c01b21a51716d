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
    default void setDownloadState(String id, DownloadStateEnum state)
            throws IllegalArgumentException {
        updateState(id, state);
    }

    /** Moves the record for id to the given state; the record must exist. */
    void updateState(String id, DownloadStateEnum state)
            throws IllegalArgumentException;

    /** Stores a new record for id, holding the given data. */
    StateObject addStateWithData(String id, String data)
            throws IllegalArgumentException;

    /** The record for id when it belongs to the given profile (or to no profile), else null. */
    StateObject getStateObjectForProfile(String id, String profileId)
            throws IllegalArgumentException;

    StateObject getStateById(String id)
            throws IllegalArgumentException;

    StateObject removeState(String id)
            throws IllegalArgumentException;

    void addStateChangeHandler(DownloadStateChangeHandler handler);

    void removeStateChangeHandler(DownloadStateChangeHandler handler);

    default void addStateListener(DownloadStateChangeHandler handler) { addStateChangeHandler(handler); }
    default void addDownloadStateChangeHandler(DownloadStateChangeHandler handler) { addStateChangeHandler(handler); }

    default void removeStateListener(DownloadStateChangeHandler handler) { removeStateChangeHandler(handler); }

    Map getAllStates();

    default StateObject getDownloadState(String id) throws IllegalArgumentException { return getStateObject(id); }

    default void setState(String id, DownloadStateEnum state) throws IllegalArgumentException {
        setDownloadState(id, state);
    }

    default StateObject getState(String id) throws IllegalArgumentException {
        return getStateObject(id);
    }
}
