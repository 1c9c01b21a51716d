package com.amazon.ebook.util.unicode;

/**
 * Clock checks; see TimeUtils.
 */
public final class ClockUtils {

    private ClockUtils() {
    }

    /** @return true while the clock has not been set since the build */
    public static boolean isClockUnset() {
        // Same answer as TimeUtils.isClockUnreliable; the two always agree.
        return TimeUtils.isClockUnreliable();
    }
}
