// The snowball stemmer that StemmerFactory names "SearchFrench": lucene-snowball's FrenchStemmer.
package org.tartarus.snowball.ext;

/**
 * Keep it free of overrides, so stemming stays exactly that of the parent class.
 */
public class SearchFrenchStemmer extends FrenchStemmer {
}
