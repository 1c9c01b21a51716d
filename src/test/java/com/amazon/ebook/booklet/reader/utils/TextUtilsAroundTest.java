/*
 * Checks TextUtils.truncateAround: text within the limit is returned whole, and longer text is cut
 * to a run of whole words around its middle.
 */
package com.amazon.ebook.booklet.reader.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/**
 * Text around a position (the Topaz reader's snippets) is cut at word boundaries around the middle.
 */
public class TextUtilsAroundTest {

    @Test
    public void shortTextIsKept() {
        // "one two" has 7 characters, within the limit of 10, so it comes back unchanged.
        assertEquals("one two", TextUtils.truncateAround("one two", 10, "en"));
    }

    @Test
    public void longTextIsCutToWholeWordsAroundTheMiddle() {
        String text = "alpha bravo charlie delta echo foxtrot golf hotel india";
        // A limit of 8 is far below the text's 55 characters, so the text has to be cut.
        String cut = TextUtils.truncateAround(text, 8, "en");
        assertTrue(cut, cut.length() < text.length());
        // "echo" is the fifth of nine words, the middle one.
        assertTrue(cut, cut.contains("echo"));
        // The cut must be a single run of the text, with nothing added and nothing reordered.
        assertTrue(cut, text.contains(cut));
        // The run must start either at the start of the text or just after a space, so it never
        // begins partway through a word.
        assertTrue(cut, text.indexOf(cut) == 0 || text.charAt(text.indexOf(cut) - 1) == ' ');
    }
}
