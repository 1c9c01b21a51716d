package com.amazon.ebook.readingdataaggregator.constants;

/**
 * Constants for the KFT plug-in.
 */
public interface KFTConstants {

    /**
     * Sync debounce interval in milliseconds.
     */
    public static final long debounceMillis = 150;

    /**
     * Session timeout in milliseconds.
     */

    public static final long sessionTimeoutMillis = 15 * 60 * 1000; // 15 minutes

    /**
     * Book progress percentage at which a book is considered completed.
     */
    public static final int readCompletionPercent = 90;

    /**
     * A page read faster than half the expected time counts as not read; time beyond one and a
     * half times the expected time is capped at that limit.
     */
    public static final double minSpeedFactor = 0.5;

    public static final double maxSpeedFactor = 1.5;

    public static final double secondsPerMinute = 60.0;

    /**
     * Fixed 3 to 120 second bounds, used when no valid words-per-minute figure is available.
     */
    public static final double minPageSeconds = 3.0;

    public static final double maxPageSeconds = 120.0;

    public static final long millisPerSecond = 1000L;

    public static final int minutesSecondsInt = 60;
}
