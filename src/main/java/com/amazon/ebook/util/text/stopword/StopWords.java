package com.amazon.ebook.util.text.stopword;

/**
 * The stop words of a language as lists; see StopWordFactory for the flags.
 */
public final class StopWords {

    private StopWords() {
    }

    /** @return true if a stop word bundle exists for the language */
    public static boolean isSupported(String languageTag) {
        return StopWordFactory.hasExactLocaleBundle(languageTag);
    }

    /** @return the language's words of the kinds in flags (an empty list if none) */
    public static StopWordList getWordList(int flags, String languageTag) {
        StopWordList list = StopWordFactory.getStopWordListForLanguage(flags, languageTag);
        // Never returns null, so callers need no null check for an unknown language or flags.
        return list == null ? new StopWordList(null, languageTag, 0) : list;
    }
}
