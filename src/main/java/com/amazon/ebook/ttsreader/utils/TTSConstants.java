/*
 * Shared constants for the text-to-speech reader: timer and speed defaults, preference keys,
 * locale code and error-code markers.
 */
package com.amazon.ebook.ttsreader.utils;

/**
 * Constant definitions for TTSReader MP.
 */
public class TTSConstants {

    public static final String READER_PACKAGE_NAME = "com.torvolor.booklet.reader";

    public static final int DEFAULT_SLEEP_TIMER_MINUTES = 30;
    /**
     * Negative, so it cannot collide with a real minute count such as the 30-minute default.
     */
    public static final int NO_SLEEP_TIMER = -1;

    // Preference
    public static final String PREFERENCE_FILE_PATH = "/var/local/java/prefs/TTSReaderPreference.pref";
    public static final String NARRATION_SPEED_PREF_KEY = "tts.narration.speed";
    public static final float DEFAULT_NARRATION_SPEED = 1.0f;

    public static final String CHINESE_LOCALE_CODE = "cmn_cn";

    /**
     * 1024 × 1024 = 1,048,576; it is typed long so that products with byte counts do not overflow
     * int.
     */
    public static final long BYTES_PER_MB = 1024L * 1024L;

    public static final int INVALID_ERROR_CODE = -1;
    public static final String ERROR_CODE_KEY = "errorCode";

}
