package com.amazon.ebook.util.dict;

import com.amazon.ebook.util.log.Log;
import com.amazon.ebook.util.log.Profiler;
import com.amazon.ebook.util.text.LanguageTag;
import com.ibm.icu.lang.UCharacter;

import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;

/**
 * Applies language-specific modifications to input text in order to convert it to a format that is
 * suitable for performing a dictionary lookup.
 *
 * @see SimpleDictLookupFormat
 */
public abstract class DictionaryLookupFormat implements Cloneable {

  private static final Log LOG = Log.getLog("DictionaryLookupFormat");

  private static final Profiler PROFILER = new Profiler("getInstance", LOG);

  private static final int MAX_CACHE_SIZE = 24;

  /** Initial capacity of LinkedHashMap cache */
  private static final int INITIAL_CAPACITY = 16;

  private static final float LOAD_FACTOR = .75f;

  /**
   * With access order (the third argument true) and removeEldestEntry, this works as an LRU cache.
   * Putting a 25th locale drops the least recently used one, so at most 24 stay cached.
   */
  private static final LinkedHashMap CACHE =
      new LinkedHashMap(INITIAL_CAPACITY, LOAD_FACTOR, true) {

        @Override
        protected boolean removeEldestEntry(final Map.Entry me) {
          return size() > MAX_CACHE_SIZE;
        }
      };

  /**
   * Creates a <code>DictionaryLookupFormat</code> instance based on the default locale.
   *
   * @return a <code>DictionaryLookupFormat</code>.
   */
  public static DictionaryLookupFormat getDefaultInstance() {
    return getInstance(Locale.getDefault());
  }

  public static DictionaryLookupFormat getInstance(final String languageTag) {
    return getInstance(LanguageTag.toLocale(languageTag));
  }

  public static DictionaryLookupFormat forLanguage(final String languageTag) {
    return getInstance(languageTag);
  }

  public static DictionaryLookupFormat getInstance(final Locale locale) {
    PROFILER.resetTimer(false);

    DictionaryLookupFormat dlf;
    // The lock covers get as well as put, because in access-order mode get also reorders the map.
    synchronized (CACHE) {
      dlf = (DictionaryLookupFormat) CACHE.get(locale);
      if (dlf == null) {
        dlf = new SimpleDictLookupFormat(locale);
        CACHE.put(locale, dlf);
      }

      // Callers get a shallow clone, so reassigning its fields leaves the cached instance
      // untouched. Arrays and other objects it refers to are still shared.
      dlf = (DictionaryLookupFormat) dlf.clone(); // Can be mutated.
      PROFILER.dump(locale.toString());
    }
    return dlf;
  }

  /** Adapts the specified input string to a format suitable for dictionary lookup. */
  public abstract String format(String s);

  /**
   * Converting U+2019 lets later rules and checks deal with the ASCII apostrophe alone.
   */
  static String replaceApostrophes(final String text) {
    return text.replace('\u2019', '\'');
  }

  static boolean isWordChar(final char c) {
    return UCharacter.isUAlphabetic(c) || c == '\'' || c == '\u2019';
  }

  /**
   * Left-trims the text up to the first alphabetic character or apostrophe, and trims the end after
   * the last alphabetic or combining diacritical character.
   */
  public static String stripEdgePunctuation(final String text) {
    if (text == null || text.length() == 0) {
      return text;
    }

    final StringBuffer workBuffer = new StringBuffer(text);

    int pos = 0;
    int len = workBuffer.length();
    while (pos < len && !isWordChar(workBuffer.charAt(pos))) {
      ++pos;
    }
    // Text with no word character at all is emptied here and comes back as a zero-length string.
    workBuffer.delete(0, pos);

    pos = len = workBuffer.length();
    --pos;
    // Only alphabetic characters or characters with a nonzero combining class stop this scan, so
    // trailing apostrophes are dropped while combining marks are kept.
    while (pos >= 0
        && !UCharacter.isUAlphabetic(workBuffer.charAt(pos))
        && UCharacter.getCombiningClass(workBuffer.charAt(pos)) == 0) {
      --pos;
    }
    ++pos;
    final boolean quoteEncountered = workBuffer.indexOf("'", pos) >= 0;
    workBuffer.delete(pos, len);

    // A leading apostrophe is removed only when one was also trimmed from the end, so paired
    // quotes go away: "'hello'" gives "hello", while "'tis" stays "'tis".
    if (workBuffer.length() > 0 && quoteEncountered && workBuffer.charAt(0) == '\'') {
      workBuffer.deleteCharAt(0);
    }
    return workBuffer.toString();
  }

  /** The text as the default format writes lookup terms. */
  public static String normalize(final String text) {
    return getDefaultInstance().format(text);
  }

  /**
   * Returns a shallow copy; a CloneNotSupportedException is rethrown unchecked.
   *
   * @return clone of this instance.
   */
  @Override
  protected Object clone() {
    try {
      return super.clone();
    } catch (CloneNotSupportedException cnse) {
      // Cannot happen while the class implements Cloneable; wrapping the exception spares clone a
      // throws clause.
      throw new RuntimeException(cnse);
    }
  }
}
