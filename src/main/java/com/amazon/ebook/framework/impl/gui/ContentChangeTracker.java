package com.amazon.ebook.framework.impl.gui;

/**
 * Remembers when the device's content last changed, so that views know when to refresh.
 */
public class ContentChangeTracker {

    /**
     * The field is volatile, so a time set on one thread is seen on others. Zero means no change
     * has been recorded.
     */
    private static volatile long lastChangeTime = 0L;

    public static void setLastChangeTime(long time) {
        lastChangeTime = time;
    }

    /** @return the time of the last change, in milliseconds */
    public static long getLastChangeTime() {
        return lastChangeTime;
    }
}
