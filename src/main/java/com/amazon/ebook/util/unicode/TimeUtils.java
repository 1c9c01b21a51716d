package com.amazon.ebook.util.unicode;

import java.util.Date;

/**
 * Clock and time zone checks of the framework, over TimeZoneUtil.
 */
public final class TimeUtils {

    private static final long MILLIS_PER_MINUTE = 60000L;

    private TimeUtils() {
    }

    /** @return false: the device runs no test build */
    public static boolean isTestEnvironment() {
        // Always false.
        return false;
    }

    /** @return true while the clock is still within a month of the build's epoch (not yet set) */
    public static boolean isClockUnreliable() {
        return TimeZoneUtil.isBeforeEpochMonthNow();
    }

    public static boolean isTimeUnreliable() {
        // Same as isClockUnreliable.
        return isClockUnreliable();
    }

    /** @return true if the time was not yet set, so the time from the wireless network is taken */
    public static boolean isWanTime(Date time) {
        return TimeZoneUtil.isBeforeEpochPlusMonth(time);
    }

    public static String getCountryForMcc(int mcc) {
        return TimeZoneUtil.getCountryForMcc(mcc);
    }

    /**
     * @param offsetMillis the local time offset from UTC
     * @param daylight whether the zone observes daylight saving; a fixed-offset id observes none
     * @return the custom zone id of the offset, e.g. "GMT+05:30"
     */
    public static String toTimeZoneId(long offsetMillis, boolean daylight) {
        // Integer division drops any part below a minute. For example, -19800000 ms is -330
        // minutes, giving "GMT-05:30".
        long minutes = offsetMillis / MILLIS_PER_MINUTE;
        // The sign is taken before abs, so -30 minutes gives "GMT-00:30", not "+00:30".
        char sign = minutes < 0 ? '-' : '+';
        minutes = Math.abs(minutes);
        long h = minutes / 60;
        long m = minutes % 60;
        // Hours and minutes are padded to two digits.
        return "GMT" + sign + (h < 10 ? "0" : "") + h + ':' + (m < 10 ? "0" : "") + m;
    }

    /** The GMT offset in effect for the country at the given time, from the offset the network gave (0 if none). */
    public static long getEffectiveLto(String country, long now, long lto) { return TimeZoneUtil.getOffsetForCountry(country, now, lto); }

    /** The time zone ID for the country and GMT offset. */
    public static String getTimeZoneId(String country, long offset) { return TimeZoneUtil.findZoneForCountryOffset(country, offset, null); }
}
