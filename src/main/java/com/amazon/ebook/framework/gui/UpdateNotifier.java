package com.amazon.ebook.framework.gui;

/**
 * Holds back the UI's refreshes for content updates while a batch of changes is applied (calls
 * nest: updates resume when every suspend has been resumed).
 */
public class UpdateNotifier
{
    /**
     * Nesting depth of suspends. resumeUpdates never takes it below zero, so an extra resume is
     * ignored.
     */
    private int suspendCount = 0;

    public synchronized void suspendUpdates()
    {
        suspendCount++;
    }

    public synchronized void resumeUpdates()
    {
        if (suspendCount > 0)
        {
            suspendCount--;
        }
    }

    /**
     * Same as suspendUpdates, and it needs its own matching resumeUpdates.
     */
    public void pauseUpdates()
    {
        suspendUpdates();
    }

    /** Whether views should skip refreshing for content updates now. */
    public synchronized boolean isSuspended()
    {
        return suspendCount > 0;
    }
}
