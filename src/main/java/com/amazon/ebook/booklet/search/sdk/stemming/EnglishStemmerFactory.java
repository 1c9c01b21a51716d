/*
 * Builds the English stemmer: an AnalyzerStemmer whose analyzer chains word tokenizing,
 * lower-casing, a plural and possessive suffix filter, a decimal-dot stage, optional stop-word
 * removal and Porter stemming. Every stage is passed through TokenLoggingFilter.wrapIfEnabled with
 * a label naming that stage. The lenient flag goes to the word tokenizer.
 */
package com.amazon.ebook.booklet.search.sdk.stemming;

import com.amazon.ebook.booklet.search.sdk.stemming.tokenstreaming.DecimalDotTokenStream;
import com.amazon.ebook.booklet.search.sdk.stemming.tokenstreaming.PluralSuffixFilter;
import com.amazon.ebook.booklet.search.sdk.stemming.tokenstreaming.TokenLoggingFilter;
import com.amazon.ebook.booklet.search.sdk.stemming.tokenstreaming.WordTokenizer;
import com.amazon.ebook.util.text.stopword.StopWords;

import java.io.Reader;

import org.apache.lucene.analysis.Analyzer;
import org.apache.lucene.analysis.LowerCaseFilter;
import org.apache.lucene.analysis.PorterStemFilter;
import org.apache.lucene.analysis.StopFilter;
import org.apache.lucene.analysis.TokenStream;

public final class EnglishStemmerFactory extends StemmerFactory {
    private static final String LANGUAGE = "en";

    protected String getLanguage() {
        return LANGUAGE;
    }

    public Stemmer createStemmer(final String tag, final boolean lenient) {
        return new AnalyzerStemmer(new Analyzer() {
                public final TokenStream tokenStream(final String fieldName,
                    final Reader reader) {
                    TokenStream tokens = TokenLoggingFilter.wrapIfEnabled(new WordTokenizer(reader,
                                lenient), "tokenized");

                    tokens = TokenLoggingFilter.wrapIfEnabled(new LowerCaseFilter(tokens),
                            "lowercase");
                    tokens = TokenLoggingFilter.wrapIfEnabled(new PluralSuffixFilter(tokens),
                            "possessive");
                    tokens = TokenLoggingFilter.wrapIfEnabled(new DecimalDotTokenStream(
                                tokens), "period");

                    // Fetched on every tokenStream call, that is, once for each text stemmed.
                    final String[] stopWords = StopWords.getWordList(2,
                            LANGUAGE).toArray();

                    if (stopWords != null) {
                        tokens = TokenLoggingFilter.wrapIfEnabled(new StopFilter(tokens,
                                    stopWords), "stop");
                    }

                    // Porter runs last, so the stop filter compares against lower-cased but
                    // unstemmed words.
                    tokens = TokenLoggingFilter.wrapIfEnabled(new PorterStemFilter(
                                tokens), "porter");

                    return tokens;
                }
            }, tag, false, false); // don't normalize
    }
}
