/*
 * Checks HeaderResponseParser against plain maps. A header asked for in mixed case is found under
 * its lower-case key. A boolean header reads true for "1" or "TRUE", but false for "yes" or when
 * it is absent.
 */
package com.amazon.ebook.booklet.reader.impl.todo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.HashMap;
import java.util.Map;

import org.junit.Test;

/**
 * The to-do download reads its response headers by name, whatever their case on the wire.
 */
public class HeaderResponseParserTest {

    @Test
    public void headerIsFoundUnderItsLowercaseName() {
        Map headers = new HashMap();
        headers.put("x-content-version", "42");
        headers.put("x-is-sample", "1");
        assertEquals("42", HeaderResponseParser.getHeader(headers, "X-Content-Version"));
        assertTrue(HeaderResponseParser.getBooleanHeader(headers, "X-Is-Sample"));
    }

    @Test
    public void onlyTrueOrOneCountAsTrue() {
        Map headers = new HashMap();
        headers.put("flag", "yes");
        assertFalse(HeaderResponseParser.getBooleanHeader(headers, "flag"));
        // A header missing from the map gives false, not an exception.
        assertFalse(HeaderResponseParser.getBooleanHeader(headers, "absent"));
        // Putting the same key again replaces "yes", so the same lookup now sees the upper-case
        // form.
        headers.put("flag", "TRUE");
        assertTrue(HeaderResponseParser.getBooleanHeader(headers, "flag"));
    }
}
