package com.amazon.ebook.booklet.search.sdk.stemming;

import com.amazon.ebook.booklet.search.sdk.BookContext;
import com.amazon.ebook.booklet.search.sdk.MasterIndex;
import com.amazon.ebook.booklet.search.sdk.SearchIndexer;
import com.amazon.ebook.booklet.search.sdk.SearchQuery;
import com.amazon.ebook.booklet.search.sdk.Searcher;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

/**
 * Used for transforming words into one or more base words called stems. This is
 * a base class that can be extended for various implementations.
 * <p>
 * The expectation is that this class will be used from a single thread.
 * </p>
 */
public abstract class Stemmer {
    /** If length of the text is more than this character count, don't stem. */
    private static final int MAX_TEXT_LENGTH = 10000;
    /**
     * Per-instance cache; instances are not thread-safe, matching the single-thread expectation.
     */
    private final Cache cache = new Cache();
    /** If true, text longer than MAX_TEXT_LENGTH is not stemmed. */
    protected boolean truncateLong;

    /**
     * Returns a stemmer using an appropriate implementation for the given
     * language.
     *
     * The exact features ("stemming") vary by the language and locale. This
     * includes the behavior of the stemming itself, lower-case conversion, stop
     * words and diacritic stripping, among others.
     *
     * @param lang The language to stem.
     * @param lenient If true, text longer than the maximum length is not
     *        stemmed.
     * @return A Stemmer object. It is cached per thread and can be re-used for
     *         multiple words, but it is not thread-safe.
     */
    public static Stemmer createStemmer(final String lang, final boolean lenient) {
        Stemmer stemmer = StemmerFactory.getStemmer(lang, lenient);

        // Sets the flag on the instance, which may be shared from the per-thread cache for the
        // same tag and lenient value.
        stemmer.truncateLong = lenient;

        return stemmer;
    }

    /** The words of the query this stemmer was created for (see create). */
    private String[] queryWords = new String[0];

    /**
     * Creates a stemmer for a query, in the language the searcher reads its
     * title in.
     */
    public static Stemmer create(final SearchQuery query, final Searcher searcher,
        final boolean lenient) {
        Stemmer stemmer = createStemmer(searcher.getLanguage(query), lenient);
        stemmer.queryWords = query.getWords();
        return stemmer;
    }

    /**
     * Returns the stems of the query's words in the given language, each once.
     */
    public String[] getStems(final String lang) {
        String[] words = queryWords;
        Stemmer stemmer = createStemmer(lang, truncateLong);
        StemmedTermCollector collector = new StemmedTermCollector();
        for (int i = 0; i < words.length; i++) {
            String[] stems = stemmer.stem(words[i]);
            for (int j = 0; j < stems.length; j++) {
                collector.add(stems[j]);
            }
        }
        return collector.toArray();
    }

    /**
     * Create a stemmer based on the specified book's locale.
     */
    public static Stemmer createStemmerFor(final BookContext book,
        final boolean lenient) {
        return createStemmer(book.getLocale(), lenient);
    }

    /**
     * Create a stemmer based on the locale the book resolves in the context of
     * the master index.
     *
     * @param masterIndex the index used to resolve the locale
     * @param book the book whose locale is resolved
     * @param lenient specifies whether lenient behavior required
     * @return a stemmer for the resolved locale
     */
    public static Stemmer createStemmerForContext(final MasterIndex masterIndex,
        final BookContext book, final boolean lenient) {
        return createStemmer(book.resolveLocale(masterIndex), lenient);
    }

    /**
     * Returns an array of stems for the given term. There should be only one result
     * per stem. The order of the returned stems is implementation defined.
     */
    public final String[] stem(final String term) {
        // Over-long text yields an empty result rather than being stemmed.
        if (truncateLong && (term.length() > MAX_TEXT_LENGTH)) {
            return new String[] {
            };
        } else {
            // A hit returns the same array object stored earlier, so callers must not modify it.
            String[] stems = Cache.lookup(cache, term);

            if (stems == null) {
                try {
                    stems = doStem(term);
                } catch (RuntimeException e) {
                    SearchIndexer.logMessage(new StringBuffer().append("Error stemming \"")
                                                               .append(term)
                                                               .append("\"")
                                                               .toString());
                    // The term is logged and the exception rethrown, so nothing is cached for a
                    // failing term.
                    throw e;
                }

                Cache.store(cache, term, stems);
            }

            return stems;
        }
    }

    protected abstract String[] doStem(String term);

    /**
     * Collects the stemmed terms, keeping each term only once.
     */
    protected static class StemmedTermCollector {
        private Collection terms = new ArrayList();

        protected StemmedTermCollector() {
        }

        /**
         * Add the term to the list if its not already added
         */
        protected void add(final String term) {
            // Use contains instead of a Set, as most implementations give out no
            // or just one additional stem.
            if (!terms.contains(term)) {
                terms.add(term);
            }
        }

        protected void clear() {
            terms.clear();
        }

        protected String[] toArray() {
            return (String[]) terms.toArray(new String[terms.size()]);
        }
    }

    /**
     * This is the cache we keep so that we don't have to perform the stem
     * operation twice for a word. Only short terms are cached.
     *
     * When the cache is full, it is cleared to make room for the new request,
     * which is then stored.
     */
    private static class Cache {
        private Map map = new HashMap();

        private String[] get(final String term) {
            return (String[]) map.get(term);
        }

        /**
         * Only terms of up to 10 chars are cached; at 1000 entries the whole map is cleared rather
         * than evicting single entries.
         */
        private void put(final String term, final String[] stems) {
            if (term.length() <= 10) {
                if (map.size() >= 1000) {
                    map.clear();
                }

                map.put(term, stems);
            }
        }

        static String[] lookup(final Cache cache, final String term) {
            return cache.get(term);
        }

        static void store(final Cache cache, final String term,
            final String[] stems) {
            cache.put(term, stems);
        }
    }
}
