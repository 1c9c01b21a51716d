package com.amazon.ebook.booklet.reader.utils.factory;

import com.amazon.ebook.booklet.reader.sdk.content.dictionary.Dictionary;
import com.amazon.ebook.util.text.LanguageTag;
import com.amazon.ebook.util.text.LookupMatcher;
import com.amazon.ebook.util.text.StringUtil;
import com.ibm.icu.text.BreakIterator;

import java.util.Collections;
import java.util.List;

/**
 * Utility for creating instances of Dictionary Lookups.
 */
public class DictionaryLookupFactory {

    private static final int MAX_PREFIX_LENGTH = 3;
    /**
     * Prefix fallback is offered only for languages this matcher accepts.
     */
    private static final LookupMatcher cjkLanguages = new LookupMatcher("zh,ja,ko");

    /**
     * Encapsulates logic for performing dictionary lookups
     */
    public static abstract class DictionaryLookup {
        final protected Dictionary dictionary;

        protected DictionaryLookup(Dictionary dictionary) {
            this.dictionary = dictionary;
        }

        public Dictionary getDictionary() {
            return this.dictionary;
        }

        public abstract List lookup(String word, String language);
    }

    /**
     * Create a {@link DictionaryLookup} using a simple exact match query
     * (no prefix fallback).
     *
     * @param dict Dictionary to lookup against
     * @return DictionaryLookup instance
     */
    public static DictionaryLookup forDictionary(final Dictionary dict) {
        return create(dict, null);
    }

    /**
     * Create a {@link DictionaryLookup} using a simple exact match query and
     * supports matching specific language variants (no prefix fallback).
     *
     * @param dict Dictionary to lookup against
     * @param matcher an optional LookupMatcher to select which specific
     * languages the dictionary can be applied to. {@link Collections#EMPTY_LIST
     * EMPTY_LIST} will be returned for languages not matched. <b>Note:</b> if
     * null this is equivalent to the {@link #forDictionary(Dictionary)} method.
     * @return DictionaryLookup instance
     */
    public static DictionaryLookup create(final Dictionary dict, final LookupMatcher matcher) {
        return new DictionaryLookup(dict) {
            @Override
            public List lookup(String word, String language) {
                // With no matcher every language is accepted; a matcher that gives an empty match
                // means the language is skipped.
                if (dictionary == null || (matcher != null && StringUtil.isEmpty(matcher.match(language)))) {
                    return Collections.EMPTY_LIST;
                }
                return dictionary.findEntries(word, language);
            }
        };
    }

    /**
     * Create the dictionary lookup with prefix fallback behavior.
     *
     * @param dict Dictionary to lookup against
     * @return DictionaryLookup instance
     */
    public static DictionaryLookup createPrefixFallback(final Dictionary dict) {
        return new DictionaryLookup(dict) {
            @Override
            public List lookup(String word, String language) {
                // Non-CJK languages get no fallback at all, not even an exact match on the full
                // word.
                if (dictionary == null || StringUtil.isEmpty(cjkLanguages.match(language))) {
                    return Collections.EMPTY_LIST;
                }
                // Use a character break iterator to select a series of terminating
                // substrings to use as fallback lookups.
                final BreakIterator charIterator = BreakIterator.getCharacterInstance(LanguageTag.toLocale(language));
                charIterator.setText(word);
                // Start at the end of the word.
                charIterator.last();
                // Move toward the beginning of the word. Stop when we hit the beginning
                // or if we execute the loop the maximum number of times without having
                // encountered a possible lookup result.
                for (int i = 0; i < MAX_PREFIX_LENGTH; ++i) {
                    int pos = charIterator.previous();
                    if (pos == BreakIterator.DONE) {
                        break;
                    }
                    // The full word is never looked up here, since the first previous() already
                    // moves back from the end.
                    String subject = word.substring(0, pos).trim();
                    if (StringUtil.isEmpty(subject)) {
                        // Nothing left to look up.
                        break;
                    }

                    final List result = dictionary.findEntries(subject, language);
                    if (!result.isEmpty()) {
                        return result;
                    }
                }
                return Collections.EMPTY_LIST;
            }
        };
    }
}
