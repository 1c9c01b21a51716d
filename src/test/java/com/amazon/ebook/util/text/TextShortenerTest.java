package com.amazon.ebook.util.text;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.Font;
import java.awt.FontMetrics;
import java.util.Locale;

import org.junit.Test;

/**
 * Titles are cut at a word boundary with an ellipsis to fit the width a label has.
 */
public class TextShortenerTest {

    /** Every character is 10 pixels wide; direction marks take no space, as in a real font. */
    private static final FontMetrics METRICS = new FontMetrics(new Font("Dialog", Font.PLAIN, 10)) {
        public int stringWidth(String s) {
            return 10 * s.replaceAll("[\u200e\u200f]", "").length();
        }
    };

    @Test
    public void longTitleIsCutAtAWordWithEllipsis() {
        TextShortener shortener = TextShortener.createWithEllipsis(Locale.US, false, "...");
        // 120 px is 12 characters. "The brave" (9) plus "..." (3) fits; adding "new" would not.
        TextShortener.Result r = shortener.shorten(METRICS, "The brave new world", 120);
        assertTrue(r.isTruncated());
        // Direction marks are removed before comparing, since the result may carry them.
        assertEquals("The brave...", r.getText().replaceAll("[\u200e\u200f]", ""));
        assertTrue(METRICS.stringWidth(r.getText()) <= 120);
    }

    @Test
    public void fittingTextIsKeptAndEllipsisWiderThanWidthGivesNothing() {
        TextShortener shortener = TextShortener.createWithEllipsis(Locale.US, false, "...");
        // Surrounding spaces are trimmed, and 5 characters fit in 50 px.
        TextShortener.Result r = shortener.shorten(METRICS, "  Short  ", 50);
        assertFalse(r.isTruncated());
        assertEquals("Short", r.getText());
        // 20 px holds two characters, less than the 30 px ellipsis, so the text is empty but still
        // marked truncated.
        TextShortener.Result none = shortener.shorten(METRICS, "Too long", 20);
        assertTrue(none.isTruncated());
        assertEquals("", none.getText());
    }
}
