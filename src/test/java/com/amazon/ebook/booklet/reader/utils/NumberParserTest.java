package com.amazon.ebook.booklet.reader.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;

/**
 * A page or location number the reader types is taken only when the whole entry is a number.
 */
public class NumberParserTest {

    @Test
    public void wholeNumberIsParsed() {
        assertEquals(Integer.valueOf(1234), NumberParser.parseIntegerStrict("1234"));
    }

    @Test
    public void entryWithTrailingTextIsRefused() {
        // A leading number followed by text gives null, not 12; input with no number at all gives
        // null too.
        assertNull(NumberParser.parseIntegerStrict("12a"));
        assertNull(NumberParser.parseIntegerStrict("abc"));
    }
}
