package com.amazon.ebook.booklet.search.sdk.stemming;

import static org.junit.Assert.assertArrayEquals;

import org.junit.Test;

/**
 * StemmerFactory gives a French book the snowball stemmer it names "SearchFrench".
 */
public class StemmerFactoryTest {

    @Test
    public void stemsFrenchWords() {
        Stemmer stemmer = StemmerFactory.getStemmer("fr", false);
        // The irregular plural chevaux stems to cheval.
        assertArrayEquals(new String[] { "cheval" }, stemmer.stem("chevaux"));
        // The elided article l' is dropped before stemming.
        assertArrayEquals(new String[] { "imag" }, stemmer.stem("l'image"));
    }
}
