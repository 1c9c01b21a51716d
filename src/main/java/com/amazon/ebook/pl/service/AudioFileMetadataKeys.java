/*
 * Collects the string names used for audio file metadata entries. Because they are compile-time
 * constants, callers get the text copied in at compile time, so renaming a value also means
 * recompiling every class that uses it.
 */
package com.amazon.ebook.pl.service;

/**
 * An interface for the AudioFileMetadata keys.
 */
public interface AudioFileMetadataKeys {

  /**
   * Descriptive fields of an audiobook: cover, title, author, narrator and provider.
   */
  public static final String KEY_COVER = "cover";
  public static final String KEY_TITLE = "title";
  public static final String KEY_AUTHOR = "author";
  public static final String KEY_NARRATOR = "narrator";
  public static final String KEY_PROVIDER = "provider";

  /**
   * Two keys with different names, one for the date as written and one for its parsed form.
   */
  public static final String KEY_PUBLICATION_DATE = "publication date";
  public static final String KEY_PUBLICATION_DATE_PARSED = "publication date parsed";

  /**
   * Keys for the description, chapter layout, playback position, duration and format support.
   */
  public static final String KEY_DESCRIPTION = "description";
  public static final String KEY_CHAPTERS_OFFSET = "chapters offset";
  public static final String KEY_CHAPTER_COUNT = "chapter count";
  public static final String KEY_PLAYBACK_POSITION = "playback position";
  public static final String KEY_TOTAL_TIME_SEC = "total time sec";
  public static final String KEY_AUDIO_FORMAT = "audio format";
  public static final String KEY_IS_FORMAT_SUPPORTED = "is format supported";
 
  /**
   * General audio tag fields together with stream properties such as bitrate, sample rate and
   * channel.
   */
  public static final String KEY_ARTIST = "artist";
  public static final String KEY_ALBUM = "album";
  public static final String KEY_COMMENT = "comment";
  public static final String KEY_GENRE = "genre";
  public static final String KEY_YEAR = "year";
  public static final String KEY_BITRATE = "bitrate";
  /**
   * Several names contain spaces, so lookups must use these constants or exactly the same text.
   */
  public static final String KEY_SAMPLE_RATE = "sample rate";
  public static final String KEY_CHANNEL = "channel";
  public static final String KEY_TRACK_NUMBER = "track number";
  public static final String KEY_VERSION = "version";
  
  public static final String KEY_ACR="acr";
  
}
