package com.amazon.ebook.framework.device.audio;

import java.util.Set;

/**
 * Defines audio metadata.
 * 
 */
public abstract class AudioMetadata {

	// Predefined metadata property names:

	public final static String COVER = "cover";
	/**
	 * These are keys for getProperty. Several contain spaces and must be passed exactly as
	 * written.
	 */
	public final static String TITLE = "title";
	public final static String AUTHOR = "author";
	public final static String NARRATOR = "narrator";
	public final static String PROVIDER = "provider";
	public final static String PUBLICATION_DATE = "publication date";
	public final static String PUBLICATION_DATE_PARSED = "publication date parsed";
	public final static String DESCRIPTION = "description";
	public final static String CHAPTERS_OFFSET = "chapters offset";
	public final static String CHAPTER_COUNT = "chapter count";
	public final static String PLAYBACK_POSITION = "playback position";
	public final static String TOTAL_TIME_SEC = "total time sec";
	public final static String AUDIO_FORMAT = "audio format";
	public final static String IS_FORMAT_SUPPORTED = "is format supported";
	
	public final static String ARTIST = "artist";
	public final static String ALBUM = "album";
	public final static String COMMENT = "comment";
	public final static String GENRE = "genre";
	public final static String YEAR = "year";
	public final static String BITRATE = "bitrate";
	public final static String SAMPLE_RATE = "sample rate";
	public final static String CHANNEL = "channel";
	public final static String TRACK_NUMBER = "track number";

	/**
	 * Returns the specified property value.
	 * 
	 */
	public abstract Object getProperty(String name);

	/**
	 * Returns the specified property value or defaultValue if the property is
	 * not found or the property is not an integer.
	 * 
	 */
	public int getIntProperty(final String name, final int defaultValue) {
		final Object o = getProperty(name);
		// Only Integer values count, so a Long, a String such as "42", or null all give
		// defaultValue. Unboxing happens only after the instanceof check, so null never throws.
		return (o instanceof Integer) ? (Integer) o : defaultValue;
	}

	/**
	 * Returns the string property value for specified property name.
	 * 
	 */
	public String getStringProperty(final String name) {
		// Unlike getIntProperty there is no type check, so a non-String value throws
		// ClassCastException. A null property value is returned as null.
		return (String) getProperty(name);
	}

	/**
	 * Returns the properties which are defined.
	 * 
	 */
	public abstract Set getKeys();
}
