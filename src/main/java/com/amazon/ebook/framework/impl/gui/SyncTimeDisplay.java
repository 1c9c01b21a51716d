package com.amazon.ebook.framework.impl.gui;

/**
 * The time of the last successful sync, as the UI shows it ("last synced").
 */
public final class SyncTimeDisplay
{
    /**
     * Volatile, so a time set on one thread is seen at once by readers on other threads.
     */
    private static volatile long lastSyncTime = 0L;

    private SyncTimeDisplay()
    {
    }

    public static void setLastSyncTime(long time)
    {
        lastSyncTime = time;
    }

    /** @return the time of the last sync in milliseconds, 0 before the first one */
    public static long getLastSyncTime()
    {
        return lastSyncTime;
    }
}
