package com.amazon.ebook.ttsreader.utils;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Optional;

/**
 * A Utility class used to get playback length of every individual characters in different language.
 */
public final class PlaybackCharacterLengthMap {

    /**
     * Rate at which each language is spoken, in milliseconds per character; used to turn a
     * character count into an expected playback length, e.g. 100 characters at 57.7 gives 5770 ms.
     */
    private enum CharRate {
        CHINESE(57.7);
        private final Double millsecPerChar;

        CharRate(Double millsecPerChar) {
            this.millsecPerChar = millsecPerChar;
        }

        Double getMillsecPerChar() {
            return this.millsecPerChar;
        }
    }


    /*
        Playback rate per character for each language, keyed by language code.
     */
    private static final Map<String, CharRate> LANGUAGE_RATES = new HashMap<>();

    static {
        // Keyed by the bare language code of Locale.CHINESE, so only an exact match of that code
        // finds a rate.
        LANGUAGE_RATES.put(Locale.CHINESE.getLanguage(), CharRate.CHINESE);
    }

    /**
     * Get the playback length per character for the passed in language
     *
     * @param language A language in string format
     * @return milliseconds per character, or empty if the language has no data
     */
    public static Optional<Double> getMillsecPerChar(final String language) {
        // An unknown or null language gives an empty result, so callers must handle the case where
        // no estimate is possible.
        return Optional
                .ofNullable(LANGUAGE_RATES.get(language))
                .map(CharRate::getMillsecPerChar);
    }

    /** Same as {@link #getMillsecPerChar(String)}. */
    public static Optional<Double> getMillisPerChar(final String language) {
        return getMillsecPerChar(language);
    }
}
