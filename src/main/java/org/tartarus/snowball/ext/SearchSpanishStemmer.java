// The snowball stemmer that StemmerFactory names "SearchSpanish": lucene-snowball's SpanishStemmer.
package org.tartarus.snowball.ext;

/**
 * Keep it free of overrides, so stemming stays exactly that of the parent class.
 */
public class SearchSpanishStemmer extends SpanishStemmer {
}
