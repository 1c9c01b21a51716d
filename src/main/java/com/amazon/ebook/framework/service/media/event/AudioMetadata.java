/*
 * Gives a key-value view of audio metadata. A subclass supplies getValue and getKeys, and getInt
 * and getString read their values through getValue. The string constants are the lookup keys.
 */
package com.amazon.ebook.framework.service.media.event;

import java.util.Set;

public abstract class AudioMetadata {

    public static final String COVER = "cover";

    public static final String TITLE = "title";
    public static final String AUTHOR = "author";
    public static final String NARRATOR = "narrator";
    public static final String PROVIDER = "provider";
    public static final String PUBLICATION_DATE = "publication date";
    public static final String PUBLICATION_DATE_PARSED = "publication date parsed";
    public static final String DESCRIPTION = "description";

    public static final String CHAPTERS_OFFSET = "chapters offset";

    public static final String CHAPTER_COUNT = "chapter count";
    public static final String PLAYBACK_POSITION = "playback position";
    public static final String TOTAL_TIME_SEC = "total time sec";
    public static final String AUDIO_FORMAT = "audio format";
    public static final String IS_FORMAT_SUPPORTED = "is format supported";

    public static final String ARTIST = "artist";
    public static final String ALBUM = "album";
    public static final String COMMENT = "comment";
    public static final String GENRE = "genre";
    public static final String YEAR = "year";
    public static final String BITRATE = "bitrate";
    public static final String SAMPLE_RATE = "sample rate";
    public static final String CHANNEL = "channel";
    public static final String TRACK_NUMBER = "track number";

    public abstract Object getValue(String key);

    /**
     * Returns the value only when getValue yields an Integer. A missing key, a Long or a String
     * such as "5" all return defaultVal.
     */
    public int getInt(String key, int defaultVal) {
        Object ret = getValue(key);
        if (ret instanceof Integer) {
            return ((Integer)ret).intValue();
        }
        return defaultVal;
    }

    public String getString(String key) {
        // A null value is returned as null, but a non-String value makes this cast throw
        // ClassCastException.
        String ret = (String)getValue(key);
        return ret;
    }


    // Returns the keys available.
    public abstract Set getKeys();
}
