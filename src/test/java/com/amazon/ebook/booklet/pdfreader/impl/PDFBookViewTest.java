/*
 * Checks that PDFBookView.goToPage(3) makes page 3 the document's current page. The document proxy
 * reports five pages and stores each setCurrentPage argument in shown, which starts at -1 so a
 * missing call fails the assertion.
 */
package com.amazon.ebook.booklet.pdfreader.impl;

import static com.amazon.ebook.booklet.pdfreader.impl.PDFFakes.fake;
import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class PDFBookViewTest {

    @Test
    public void goToPageShowsThatPage() {
        final int[] shown = { -1 };
        PDFDocument doc = fake(PDFDocument.class, (m, a) -> {
            if (m.equals("setCurrentPage")) {
                shown[0] = ((Integer) a[0]).intValue();
            }
            return m.equals("getPageCount") ? (Object) 5 : null;
        });
        PDFFakes.Controller controller = new PDFFakes.Controller(doc);

        ((PDFBookView) controller.getView()).goToPage(3);
        assertEquals(3, shown[0]);
    }
}
