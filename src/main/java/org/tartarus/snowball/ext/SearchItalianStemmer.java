// The snowball stemmer that StemmerFactory names "SearchItalian": lucene-snowball's ItalianStemmer.
package org.tartarus.snowball.ext;

/**
 * Keep it free of overrides, so stemming stays exactly that of the parent class.
 */
public class SearchItalianStemmer extends ItalianStemmer {
}
