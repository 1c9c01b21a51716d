/*
 * Chooses and builds a stemmer for a language tag. FACTORIES holds one factory per supported
 * language, plus a break-iterator factory under the empty tag that serves as the fallback.
 * initialize indexes them by tag and registers each non-empty tag with a LanguageTagMatcher.
 * getStemmer first checks a per-thread single-slot cache keyed by tag and lenient flag; on a miss
 * it matches the tag to a factory, builds a stemmer and stores it in that slot. The Lucene
 * analyzer classes are loaded by name into static fields while the array is built.
 */
package com.amazon.ebook.booklet.search.sdk.stemming;

import com.amazon.ebook.booklet.search.sdk.SearchIndexer;
import com.amazon.ebook.util.text.LanguageTagMatcher;

import java.util.HashMap;
import java.util.Map;

abstract class StemmerFactory {
    /**
     * Each factory's getLanguage becomes its key in factoriesByTag; the entry with the empty tag
     * is the fallback used in getStemmer.
     */
    private static final StemmerFactory[] FACTORIES = {
        new BreakIteratorStemmerFactory(),
        new EnglishStemmerFactory(),
        AnalyzerStemmer.analyzerFactory("pt",
            (StemmerFactory.brazilianAnalyzerClass == null)
            ? (StemmerFactory.brazilianAnalyzerClass = classForName("org.apache.lucene.analysis.br.BrazilianAnalyzer"))
            : StemmerFactory.brazilianAnalyzerClass),
        AnalyzerStemmer.analyzerFactory("cs",
            (StemmerFactory.czechAnalyzerClass == null)
            ? (StemmerFactory.czechAnalyzerClass = classForName("org.apache.lucene.analysis.cz.CzechAnalyzer"))
            : StemmerFactory.czechAnalyzerClass),
        AnalyzerStemmer.analyzerFactory("el",
            (StemmerFactory.greekAnalyzerClass == null)
            ? (StemmerFactory.greekAnalyzerClass = classForName("org.apache.lucene.analysis.el.GreekAnalyzer"))
            : StemmerFactory.greekAnalyzerClass),
        AnalyzerStemmer.analyzerFactory("ru",
            (StemmerFactory.russianAnalyzerClass == null)
            ? (StemmerFactory.russianAnalyzerClass = classForName("org.apache.lucene.analysis.ru.RussianAnalyzer"))
            : StemmerFactory.russianAnalyzerClass),
        //
        // Snowball stemmers
        //
        StemmerFactories.createFactory("de", "German2"),
        StemmerFactories.createFactory("fr", "SearchFrench"),
        StemmerFactories.createFactory("it", "SearchItalian"),
        StemmerFactories.createFactory("es", "SearchSpanish"),
        StemmerFactories.createFactory("da", "Danish"),
        StemmerFactories.createFactory("nl", "Dutch"),
        StemmerFactories.createFactory("fi", "Finnish"),
        StemmerFactories.createFactory("hu", "Hungarian"),
        StemmerFactories.createFactory("no", "Norwegian"),
        StemmerFactories.createFactory("ro", "Romanian"),
        StemmerFactories.createFactory("sv", "Swedish"),
        StemmerFactories.createFactory("tr", "Turkish"),
    };
    /**
     * Filled on the first getStemmer call and left unchanged afterwards.
     */
    private static final Map factoriesByTag = new HashMap();
    private static final LanguageTagMatcher normalizer = new LanguageTagMatcher("", "");
    /**
     * Each thread has its own entry, so stemmers, which keep per-instance state, are not handed to
     * two threads through this cache.
     */
    private static ThreadLocal threadCache = new ThreadLocal() {
            protected Object initialValue() {
                return new StemmerCacheEntry();
            }
        };
    // Cached class objects of the Lucene analyzers, loaded by name.
    static Class brazilianAnalyzerClass;
    static Class czechAnalyzerClass;
    static Class greekAnalyzerClass;
    static Class russianAnalyzerClass;

    private static void initialize() {
        // Runs the registration only while the map is empty.
        if (factoriesByTag.size() == 0) {
            for (int i = 0; i < FACTORIES.length; i++) {
                String tag = FACTORIES[i].getLanguage();

                factoriesByTag.put(tag, FACTORIES[i]);

                // Don't pass empty string to normalizer
                if (tag.length() > 0) {
                    normalizer.addTag(tag);
                }
            }
        }
    }

    protected abstract String getLanguage();

    public abstract Stemmer createStemmer(String tag, boolean lenient);

    static Stemmer getStemmer(final String tag, final boolean lenient) {
        initialize();

        final StemmerCacheEntry cacheEntry = (StemmerCacheEntry) threadCache.get();
        // Keyed by the exact tag string, so "en" and "en-US" use the slot separately even when
        // they resolve to the same factory.
        Stemmer stemmer = StemmerCacheEntry.lookup(cacheEntry, tag, lenient);

        if (stemmer == null) {
            // The factory is found through the matcher's result; when that names no registered
            // factory, the empty-tag fallback below is used.
            StemmerFactory f = (StemmerFactory) factoriesByTag.get(normalizer.match(
                        tag));

            if (f == null) {
                f = (StemmerFactory) factoriesByTag.get("");
            }

            SearchIndexer.logMessage(new StringBuffer().append(
                    "getting stemmer instance from ").append("\"")
                                                      .append(f.getLanguage())
                                                      .append("\"")
                                                      .append(" factory for ")
                                                      .append("language tag ")
                                                      .append("\"")
                                                      .append(tag)
                                                      .append("\"")
                                                      .toString());

            // Passes the caller's original tag, not the matched one, so the stemmer is built for
            // the full locale.
            stemmer = f.createStemmer(tag, lenient);

            // Overwrites the single slot, so alternating tags on one thread, such as en, fr, en,
            // builds three stemmers.
            StemmerCacheEntry.remember(cacheEntry, tag, lenient, stemmer);
        }

        return stemmer;
    }

    /*
     * Per-thread cache of the last stemmer handed out, keyed by the language
     * tag and the lenient flag. A request with a different key replaces it.
     */
    private static class StemmerCacheEntry {
        private String tag;
        private boolean lenient;
        private Stemmer stemmer;

        private Stemmer find(final String t, final boolean l) {
            // A null tag never matches, so requests with a null tag always build a fresh stemmer.
            if ((l == lenient) && (t != null) && t.equals(tag)) {
                return stemmer;
            } else {
                return null;
            }
        }

        private void assign(final String t, final boolean l, final Stemmer s) {
            tag = t;
            lenient = l;
            stemmer = s;
        }

        static Stemmer lookup(final StemmerCacheEntry cacheEntry, final String tag,
            final boolean lenient) {
            return cacheEntry.find(tag, lenient);
        }

        static void remember(final StemmerCacheEntry cacheEntry, final String tag,
            final boolean lenient, final Stemmer stemmer) {
            cacheEntry.assign(tag, lenient, stemmer);
        }
    }

    /**
     * Throws NoClassDefFoundError carrying the cause, since it runs in a static initializer where
     * a checked exception cannot be thrown.
     */
    static Class classForName(final String n) {
        try {
            return Class.forName(n);
        } catch (ClassNotFoundException e) {
            throw (NoClassDefFoundError) new NoClassDefFoundError().initCause(e);
        }
    }
}
