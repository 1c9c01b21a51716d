/*
 * Checks that a PDFViewport returns the very same PDFPosition objects from getStartIPosition and
 * getEndIPosition that were set as start and end. Apart from the page they return, every proxy
 * call answers null, and the document gives one page for both the current page and any numbered
 * page.
 */
package com.amazon.ebook.booklet.pdfreader.impl;

import static com.amazon.ebook.booklet.pdfreader.impl.PDFFakes.fake;
import static org.junit.Assert.assertSame;

import java.awt.Rectangle;

import org.junit.Test;

public class PDFViewportTest {

    @Test
    public void startAndEndKeepTheirOrderAsIPositions() {
        final PDFPage page = fake(PDFPage.class, (m, a) -> null);
        PDFDocument doc = fake(PDFDocument.class, (m, a) -> m.equals("getCurrentPage") || m.equals("getPage") ? page : null);
        PDFFakes.Controller controller = new PDFFakes.Controller(doc);
        PDFViewport viewport = new PDFViewport(controller, null);
        // Both positions are on page 0 and differ only in their second argument, 1 against 9, so a
        // swap of start and end would be caught.
        PDFPosition start = new PDFPosition(0, 1, new Rectangle[] { new Rectangle() }, controller.book);
        PDFPosition end = new PDFPosition(0, 9, new Rectangle[] { new Rectangle() }, controller.book);
        viewport.setStartPosition(start);
        viewport.setEndPosition(end);

        assertSame(start, viewport.getStartIPosition());
        assertSame(end, viewport.getEndIPosition());
    }
}
