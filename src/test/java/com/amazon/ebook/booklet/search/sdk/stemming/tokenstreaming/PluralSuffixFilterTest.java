/*
 * Splits text on whitespace, lowercases it, then sends it through PluralSuffixFilter and then
 * DecimalDotTokenStream. Each test compares the terms that come out, in order, with an expected
 * list.
 */
package com.amazon.ebook.booklet.search.sdk.stemming.tokenstreaming;

import static org.junit.Assert.assertEquals;

import java.io.IOException;
import java.io.StringReader;
import java.util.ArrayList;
import java.util.List;

import org.apache.lucene.analysis.LowerCaseFilter;
import org.apache.lucene.analysis.Token;
import org.apache.lucene.analysis.TokenStream;
import org.apache.lucene.analysis.WhitespaceTokenizer;
import org.junit.Test;

/**
 * The English search stemmer's token pipeline: lowercase, drop possessive 's and apostrophes,
 * keep a dot only before a digit.
 */
public class PluralSuffixFilterTest {

    private static List terms(String text) throws IOException {
        TokenStream tokens = new LowerCaseFilter(new WhitespaceTokenizer(new StringReader(text)));
        tokens = new DecimalDotTokenStream(new PluralSuffixFilter(tokens));
        List out = new ArrayList();
        Token reusable = new Token();
        // One Token is handed to every next call and may be filled again each time. term() is read
        // into the list before the next call, and a null return ends the stream.
        for (Token t = tokens.next(reusable); t != null; t = tokens.next(reusable)) {
            out.add(t.term());
        }
        return out;
    }

    @Test
    public void possessiveSuffixAndApostrophesAreRemoved() throws IOException {
        List expected = new ArrayList();
        expected.add("author");
        expected.add("rocknroll");
        expected.add("books");
        // "author's" loses its possessive 's and "rock'n'roll" loses both apostrophes, while the
        // plain plural "books" keeps its s.
        assertEquals(expected, terms("Author's rock'n'roll books"));
    }

    @Test
    public void dotIsKeptOnlyBeforeADigit() throws IOException {
        List expected = new ArrayList();
        expected.add("1.5");
        expected.add("ab");
        expected.add("end");
        // In "1.5" the dot comes before a digit and stays. The dot between letters in "a.b" and
        // the trailing dot in "end." are both dropped.
        assertEquals(expected, terms("1.5 a.b end."));
    }
}
