/*
 * Builds the catch-all stemmer, registered under the empty tag: it splits text with ICU's word
 * BreakIterator for the requested locale and keeps each segment containing a letter or digit,
 * unchanged and only once.
 */
package com.amazon.ebook.booklet.search.sdk.stemming;

import com.amazon.ebook.util.text.LocaleUtil;
import com.ibm.icu.text.BreakIterator;

public class BreakIteratorStemmerFactory extends StemmerFactory {
    protected String getLanguage() {
        return "";
    }

    public Stemmer createStemmer(final String lang, final boolean lenient) {
        return new Stemmer() {
                // One iterator per stemmer, reused by setText on each call.
                private BreakIterator breakIterator = BreakIterator.getWordInstance(LocaleUtil.toLocale(
                            lang));
                private StemmedTermCollector terms = new StemmedTermCollector();

                protected String[] doStem(final String term) {
                    terms.clear();
                    breakIterator.setText(term);

                    int start = breakIterator.first();
                    int end = breakIterator.next();

                    // next returns DONE after the last boundary, so [start, end) always spans a
                    // complete segment.
                    while (end != BreakIterator.DONE) {
                        // Keep only segments that contain a letter or digit
                        for (int pos = start; pos < end; pos++) {
                            // For "hello, world" the segments "hello", ",", " " and "world" give
                            // only "hello" and "world".
                            if (Character.isLetterOrDigit(term.charAt(pos))) {
                                terms.add(term.substring(start, end));

                                break;
                            }
                        }

                        start = end;
                        end = breakIterator.next();
                    }

                    return terms.toArray();
                }
            };
    }
}
