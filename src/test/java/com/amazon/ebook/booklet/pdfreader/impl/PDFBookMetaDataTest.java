/*
 * Checks that PDFBookMetaData reports the language from the page content's getContentLanguage,
 * "fr", rather than anything derived from the page's text. The document proxy reports three pages
 * and returns the same page for every getPage call.
 */
package com.amazon.ebook.booklet.pdfreader.impl;

import static com.amazon.ebook.booklet.pdfreader.impl.PDFFakes.fake;
import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class PDFBookMetaDataTest {

    @Test
    public void languageIsThePageContentsLanguageNotItsText() {
        final PDFPageContent content = fake(PDFPageContent.class, (m, a) -> m.equals("getContentLanguage") ? "fr" : null);
        final PDFPage page = fake(PDFPage.class, (m, a) -> m.equals("getPageContent") ? content : m.equals("getText") ? "Il était une fois" : null);
        PDFDocument doc = fake(PDFDocument.class, (m, a) -> m.equals("getPageCount") ? (Object) 3 : m.equals("getPage") ? page : null);
        PDFFakes.Controller controller = new PDFFakes.Controller(doc);

        assertEquals("fr", new PDFBookMetaData(controller.book, controller).getLanguage());
    }
}
