/*
 * Checks that a position written with toStorageString parses back to the same page, index and
 * bounds. The string is the page, two indices, a rectangle count, then x, y, width and height for
 * each rectangle. Positions order by page first; within a page the example cases show the second
 * field deciding when both are nonzero, else the third. Strings that are cut short, carry an
 * oversized index or a negative count are refused with InvalidObjectException.
 */
package com.amazon.ebook.booklet.pdfreader.impl;

import static org.junit.Assert.*;

import java.awt.Rectangle;
import java.io.InvalidObjectException;

import org.junit.Test;

/** The PDF reader's positions: a stored location string opens the book at the same page, word and bounds. */
public class PDFPositionFactoryTest {

    private final PDFBook book = new PDFBook("/books/tale.pdf", null, new PDFBookController(), null);
    private final PDFPositionFactory factory = new PDFPositionFactory();

    @Test
    public void storedPositionParsesBackAndOrdersByPageThenIndex() throws Exception {
        PDFPosition stored = new PDFPosition(3, 7, 42, new Rectangle[] { new Rectangle(1, 2, 30, 40) }, book);
        // Page 3, indices 7 and 42, one rectangle, then 1 2 30 40.
        assertEquals("3 7 42 1 1 2 30 40", stored.toStorageString());

        PDFPosition parsed = (PDFPosition) factory.parse(stored.toStorageString(), book);
        assertEquals(3, parsed.getPageIndex());
        assertEquals(42, parsed.getFoxitIndex());
        assertEquals(new Rectangle(1, 2, 30, 40), parsed.getBounds()[0]);
        assertEquals(0, parsed.compareTo(stored));

        // On a page, the device index orders when both have one, else the PDF word index.
        assertTrue(stored.compareTo(factory.parse("3 9 10 0", book)) < 0);
        // The other's second field is 0, so the comparison falls to 42 against 43.
        assertTrue(stored.compareTo(factory.parse("3 0 43 0", book)) < 0);
        assertTrue(stored.compareTo(factory.parse("4 0 0 0", book)) < 0);
        // Page 2 comes first even though both of its indices are larger.
        assertTrue(stored.compareTo(factory.parse("2 9 99 0", book)) > 0);
    }

    @Test
    public void malformedLocationsAreRefused() throws Exception {
        // Missing rectangle count; third field 100001; one rectangle with only three of its four
        // numbers; negative count.
        String[] bad = { "3 7 42", "3 7 100001 0", "3 7 42 1 1 2 30", "3 7 42 -1" };
        for (int i = 0; i < bad.length; i++) {
            try {
                factory.parse(bad[i], book);
                fail("accepted " + bad[i]);
            } catch (InvalidObjectException expected) {
            }
        }
    }
}
