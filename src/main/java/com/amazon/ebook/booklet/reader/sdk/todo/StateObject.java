/*
 * Base type for a tracked download item that carries its asset, a DownloadStateEnum state, a set
 * of tags and timestamps. Every constructor ends in the three-argument one, which starts the item
 * at creation time with lastUpdated equal to createdAt. setState changes the state and restamps
 * lastUpdated through now(), and markTerminated stamps terminatedTime the same way. Tag changes
 * and state changes are synchronized on the instance, and subclasses supply getTitle.
 */
package com.amazon.ebook.booklet.reader.sdk.todo;

import java.util.HashSet;
import java.util.Set;

public abstract class StateObject {

    private Asset           asset            = null;
    private DownloadStateEnum state;
    private final Set       tags;
    protected final long    createdAt;
    private long            lastUpdated;

    public StateObject() {
        this(DownloadStateEnum.initialized, new HashSet());
    }

    public StateObject(final Set theTags) {
        this(DownloadStateEnum.initialized, theTags);
    }

    public StateObject(final DownloadStateEnum theState, final Set theTags) {
        if (theState == null) {
            throw new IllegalArgumentException("Download state should not be null.");
        }
        state       = theState;
        // A null tag set is replaced by a new empty HashSet, but a given set is kept as is, so the
        // caller and getTags share that same set.
        tags        = theTags == null ? new HashSet() : theTags;
        createdAt   = System.currentTimeMillis();
        lastUpdated = createdAt;

    }

    public void setAsset(final Asset theAsset) {
        asset = theAsset;
    }

    public Asset getAsset() {
        return asset;
    }

    public DownloadStateEnum getState() {
        return state;
    }

    public DownloadStateEnum getDownloadState() { return getState(); }

    public Set getTags() {
        return tags;
    }

    public synchronized void addTag(final String theTag) {
        tags.add(theTag);
    }

    public synchronized void removeTag(final String theTag) {
        tags.remove(theTag);
    }

    public synchronized boolean setState(final DownloadStateEnum theState) {
        if (state == null) {
            throw new IllegalArgumentException("Cannot update state because state is null");
        }
        state = theState;
        lastUpdated = now();
        return true;
    }

    /**
     * Subclasses may override this clock; setState and markTerminated read the time only through
     * it.
     */
    protected long now() {
        return System.currentTimeMillis();
    }

    public long getLastUpdated() {
        return lastUpdated;
    }

    public abstract String getTitle();

    /**
     * Stays 0 until markTerminated is called.
     */
    private long terminatedTime;

    /** Records now as the time the download reached a terminal state; the cleaner reads it. */
    public void markTerminated() {
        terminatedTime = now();
    }

    public long getTerminatedTime() {
        return terminatedTime;
    }
}
