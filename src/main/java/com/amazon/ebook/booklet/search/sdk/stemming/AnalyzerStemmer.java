/*
 * Turns text into stems by running it through a Lucene Analyzer token stream. It can first compose
 * the text with Unicode compatibility mappings, then always applies a per-locale ligature
 * replacement, and it can strip combining diacritics from each token. Terms go into a reused
 * StemmedTermCollector that keeps each term once. analyzerFactory builds a StemmerFactory for one
 * language tag from an Analyzer class, preferring a constructor that takes the stop-word list and
 * falling back to the no-argument constructor. The ligature map comes from a resource bundle
 * selected by the tag's locale.
 */
package com.amazon.ebook.booklet.search.sdk.stemming;

import com.amazon.ebook.booklet.search.sdk.SearchIndexer;
import com.amazon.ebook.util.ResourceUtil;
import com.amazon.ebook.util.text.LocaleUtil;
import com.amazon.ebook.util.text.stopword.StopWords;
import com.ibm.icu.text.Normalizer;

import java.io.IOException;
import java.io.Reader;
import java.io.StringReader;
import java.util.Map;
import java.util.ResourceBundle;

import org.apache.lucene.analysis.Analyzer;
import org.apache.lucene.analysis.Token;
import org.apache.lucene.analysis.TokenStream;

/**
 * A stemmer implementation that delegates to a Lucene analyzer.
 */
public class AnalyzerStemmer extends Stemmer {
    private final Analyzer analyzer;
    /**
     * Cleared at the start of every doStem call, so concurrent calls on one instance would mix
     * their terms.
     */
    private final StemmedTermCollector terms = new StemmedTermCollector();
    private boolean normalize;
    private boolean removeDiacritics;
    private final Map ligatures;
    /**
     * Class objects cached lazily through classForName the first time they are needed.
     */
    static Class analyzerBaseClass;
    /**
     * True when assertions are off for this class; analyzerFactory then skips its type check.
     */
    static final boolean assertionsDisabled = !AnalyzerStemmer.class.desiredAssertionStatus();
    static Class stringArrayClass;

    /**
     * Creates a stemmer that normalizes its input and removes diacritics.
     */
    protected AnalyzerStemmer(final Analyzer analyzer, final String tag) {
        this(analyzer, tag, true, true);
    }

    protected AnalyzerStemmer(final Analyzer analyzer, final String tag,
        final boolean normalize, final boolean removeDiacritics) {
        this.analyzer = analyzer;
        this.normalize = normalize;
        this.removeDiacritics = removeDiacritics;

        ResourceBundle resources = ResourceUtil.getBundle(
                "com.amazon.ebook.booklet.search.sdk.stemming.resources.StemmerResources",
                LocaleUtil.toLocale(tag));

        // Expected to map Character keys to String replacements; replaceLigatures casts on that
        // basis.
        ligatures = (Map) resources.getObject("ligature.replace.map");
    }

    protected String[] doStem(final String text) {
        Token token;

        terms.clear();

        String string = text;

        if (normalize) {
            // ICU compose with compat set to true gives NFKC, folding compatibility forms before
            // tokenizing.
            string = Normalizer.compose(string, true);
        }

        string = replaceLigatures(string);

        Reader reader = new StringReader(string);

        try {
            org.apache.lucene.analysis.TokenStream tokenStream = analyzer.tokenStream("",
                    reader);
            token = new Token();

            try {
                // The token passed in may be reused or replaced by the stream, so the loop always
                // continues with the returned token.
                while ((token = tokenStream.next(token)) != null) {
                    // Zero-length terms produced by filters are dropped.
                    if (token.termLength() > 0) {
                        String termText = token.term();

                        if (removeDiacritics) {
                            termText = stripDiacritics(termText);
                        }

                        terms.add(termText);
                    }
                }
            } catch (IOException e) {
                // An I/O failure ends tokenizing but keeps the terms already gathered, and those
                // are still returned.
                SearchIndexer.logIndexingError("Error reading for stemming.",
                    e);
            }
        } finally {
            try {
                reader.close();
            } catch (IOException e) {
                SearchIndexer.logIndexingError("Error closing reader for stemming.",
                    e);
            }
        }

        // toArray builds a new array, so the next clear does not alter the result handed back.
        return terms.toArray();
    }

    private String replaceLigatures(final String str) {
        if ((ligatures != null) && (!ligatures.isEmpty())) {
            StringBuffer buf = new StringBuffer(str);
            int i = 0;
            int length = buf.length();

            while (i < length) {
                char c = buf.charAt(i);
                // Keys are boxed Characters, so the map must use Character keys to match.
                String replace = (String) ligatures.get(new Character(c));

                if (replace != null) {
                    // For a three-character string whose first character maps to "fi", the buffer
                    // grows to four characters, length becomes 4 and i ends at 2 after the
                    // increment, so the inserted text is never rescanned; an empty replacement
                    // gives delta -1 and leaves i on the character that moved down.
                    buf.replace(i, i + 1, replace);

                    int delta = replace.length() - 1;

                    length += delta;
                    i += delta;
                }

                i++;
            }

            return buf.toString();
        } else {
            return str;
        }
    }

    /**
     * Strip diacritical marks to make search indifferent to diacriticals; i.e.
     * equate words with diacriticals to their equivalent without those marks.
     */
    static String stripDiacritics(final String term) {
        // Null and whitespace-only terms are returned unchanged.
        if ((term == null) || (term.trim().length() == 0)) {
            return term;
        }

        // Canonical decomposition splits accented letters into a base letter plus combining marks,
        // for example "é" into "e" followed by U+0301, which the loop then deletes.
        final StringBuffer buf = new StringBuffer(Normalizer.decompose(term,
                    false));
        int index = 0;

        while (index < buf.length()) {
            // Only marks in the Combining Diacritical Marks block are removed; combining marks in
            // other blocks stay.
            if (Character.UnicodeBlock.COMBINING_DIACRITICAL_MARKS.equals(
                        Character.UnicodeBlock.of(buf.charAt(index)))) {
                // The index stays put after a deletion because the next character has shifted into
                // this slot.
                buf.deleteCharAt(index);
            } else {
                index++;
            }
        }

        return buf.toString();
    }

    static StemmerFactory analyzerFactory(final String tag,
        final Class analyzerClass) {
        // Checks, only when assertions are enabled, that analyzerClass is an Analyzer subclass.
        if (!(assertionsDisabled ||
                (((analyzerBaseClass == null)
                ? (analyzerBaseClass = classForName("org.apache.lucene.analysis.Analyzer"))
                : analyzerBaseClass).isAssignableFrom(analyzerClass)))) {
            throw new AssertionError();
        }

        return new StemmerFactory() {
                protected String getLanguage() {
                    return tag;
                }

                public Stemmer createStemmer(final String lang,
                    final boolean truncateLong) {
                    try {
                        Analyzer analyzer = null;

                        if (StopWords.isSupported(lang)) {
                            try {
                                final String[] stopWords = StopWords.getWordList(2,
                                        lang).toArray();

                                if (stopWords != null) {
                                    // Looks up a public constructor taking String[]; if there is
                                    // none, the exception is logged and the default constructor is
                                    // used below.
                                    analyzer = (Analyzer) analyzerClass.getConstructor(((stringArrayClass == null)
                                            ? (stringArrayClass = classForName(
                                                "[Ljava.lang.String;"))
                                            : stringArrayClass)).newInstance(new Object[] {
                                                stopWords
                                            });
                                }
                            } catch (Exception e) {
                                // fall back to the default one.
                                SearchIndexer.logEventFull(SearchIndexer.Messages.messageCodeE,
                                    null,
                                    new StringBuffer().append("Unable to use our own stop-words for ")
                                                      .append(lang)
                                                      .toString(), e);
                            }
                        }

                        if (analyzer == null) {
                            // Also reached when the language has no supported stop words or the
                            // list is null.
                            analyzer = (Analyzer) analyzerClass.newInstance();
                        }

                        // Uses the four-argument defaults: normalization and diacritic stripping
                        // both on.
                        return new AnalyzerStemmer(analyzer, lang);
                    } catch (Exception e) {
                        SearchIndexer.logNoticeFull(SearchIndexer.Messages.messageCodeE,
                            null, "Error instantiating Lucene Analyzer.", e);

                        // Any failure to build the analyzer gives null rather than an exception.
                        return null;
                    }
                }
            };
    }

    static Class classForName(final String n) {
        try {
            return Class.forName(n);
        } catch (ClassNotFoundException e) {
            // Turns the checked exception into an Error so the method can be used inside field
            // initializers.
            throw (NoClassDefFoundError) new NoClassDefFoundError().initCause(e);
        }
    }
}
