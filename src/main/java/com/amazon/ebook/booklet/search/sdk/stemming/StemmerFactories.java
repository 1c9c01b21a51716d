/*
 * Builds Snowball-based stemmer factories. createFactory returns a factory fixed to a language
 * tag. Its stemmers tokenize with the standard tokenizer and filter, lower-case, optionally remove
 * elided articles and stop words, then apply the named Snowball stemmer. The result is wrapped in
 * an AnalyzerStemmer with composition and diacritic stripping on.
 */
package com.amazon.ebook.booklet.search.sdk.stemming;

import com.amazon.ebook.util.text.stopword.StopWords;

import java.io.Reader;

import org.apache.lucene.analysis.Analyzer;
import org.apache.lucene.analysis.LowerCaseFilter;
import org.apache.lucene.analysis.StopFilter;
import org.apache.lucene.analysis.TokenStream;
import org.apache.lucene.analysis.fr.ElisionFilter;
import org.apache.lucene.analysis.snowball.SnowballFilter;
import org.apache.lucene.analysis.standard.StandardFilter;
import org.apache.lucene.analysis.standard.StandardTokenizer;

public class StemmerFactories {
    /**
     * Holds only static factory code, so it is never instantiated.
     */
    private StemmerFactories() {
    }

    private static class SearchSnowballAnalyzer extends Analyzer {
        private final String[] stopWords;
        private final String name;
        private final String[] elisionArticles;

        private SearchSnowballAnalyzer(final String name,
            final String[] stopWords, final String[] elisionArticles) {
            // The name is required because SnowballFilter selects its stemmer by that name.
            if (name == null) {
                throw new NullPointerException("name cannot be null");
            }

            this.name = name;
            this.stopWords = stopWords;
            this.elisionArticles = elisionArticles;
        }

        public TokenStream tokenStream(final String fieldName, final Reader reader) {
            org.apache.lucene.analysis.TokenStream result = new StandardTokenizer(reader);

            result = new StandardFilter(result);
            result = new LowerCaseFilter(result);

            // A null or empty list skips the stage, as does the stop-word check below.
            if ((elisionArticles != null) && (elisionArticles.length > 0)) {
                result = new ElisionFilter(result, elisionArticles);
            }

            if ((stopWords != null) && (stopWords.length > 0)) {
                result = new StopFilter(result, stopWords);
            }

            // Stemming comes last, so it sees lower-cased words left after elision and stop
            // filtering.
            result = new SnowballFilter(result, name);

            return result;
        }
    }

    static StemmerFactory createFactory(final String tag, final String snowballName) {
        return new StemmerFactory() {
                protected String getLanguage() {
                    return tag;
                }

                // This tag shadows the factory's tag, so the word lists are fetched for the
                // requested tag, such as "fr-CA", rather than for "fr", and are rebuilt on each
                // call.
                public Stemmer createStemmer(final String tag, final boolean lenient) {
                    final String[] stopWords = StopWords.getWordList(2, tag)
                                                          .toArray();
                    // Articles to elide, so that e.g. "l'image" matches "image".
                    final String[] elisionArticles = StopWords.getWordList(8, tag)
                                                                 .toArray();

                    return new AnalyzerStemmer(new SearchSnowballAnalyzer(
                            snowballName, stopWords, elisionArticles), tag);
                }
            };
    }
}
