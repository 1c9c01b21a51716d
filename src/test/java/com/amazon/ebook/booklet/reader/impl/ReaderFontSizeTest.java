/*
 * Writes a long plain-text book and opens it through a mobi controller behind an SDK subclass. It
 * then compares where the first page ends at font size 3 and at font size 10. The viewport's end
 * offset is read right after each setFontSize2 call, so each call is expected to lay the page out
 * again before returning.
 */
package com.amazon.ebook.booklet.reader.impl;

import static org.junit.Assert.assertTrue;

import com.amazon.ebook.booklet.mobireader.impl.MobiBookController;
import com.amazon.ebook.booklet.mobireader.impl.MobiPosition;
import com.amazon.ebook.booklet.mobireader.impl.TestBooks;
import com.amazon.ebook.booklet.reader.sdk.content.Book;
import com.amazon.ebook.booklet.reader.sdk.internal.BookController;

import java.io.File;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/** The reader's font size setting lays the open book's pages out again at the size chosen. */
public class ReaderFontSizeTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Test
    public void largerFontSizeHoldsLessTextOnThePage() throws Exception {
        StringBuffer text = new StringBuffer();
        // 3000 words, with every twelfth ending a paragraph (i % 12 == 11, so i = 11, 23, ...),
        // make a book much longer than one page at either size.
        for (int i = 0; i < 3000; i++) {
            text.append(i % 12 == 11 ? "river.\n\n" : "river ");
        }
        File file = TestBooks.write(tmp.getRoot(), "long.txt", text.toString().getBytes("US-ASCII"));

        final MobiBookController controller = new MobiBookController();
        // The reader in front of the book the controller has open.
        ReaderSDKImpl sdk = new ReaderSDKImpl() {
            public BookController getController() {
                return controller;
            }
        };
        sdk.registerController(controller);
        Book book = sdk.openBook(file.getPath());
        controller.openBook(book, "", null);
        ReaderUIImpl ui = new ReaderUIImpl(sdk);

        ui.setFontSize2(3, true);
        int small = ((MobiPosition) controller.getNavigator().getViewport().getEndPosition()).getOffset();
        ui.setFontSize2(10, true);
        int large = ((MobiPosition) controller.getNavigator().getViewport().getEndPosition()).getOffset();
        // The message shows both offsets if the larger size does not end the page earlier.
        assertTrue(small + " > " + large, small > large);
    }
}
