/*
 * Registers one controller directly and opens paths through the SDK. A file whose extension that
 * controller claims becomes the controller's book. A missing file with a known extension raises
 * BookIsGoneException, and an existing file with an unknown extension raises BookInvalidException.
 * The second test shows that a controller's legacy extension is looked up too.
 */
package com.amazon.ebook.booklet.reader.impl;

import static org.junit.Assert.*;

import com.amazon.ebook.booklet.htmlreader.impl.HTMLBookController;
import com.amazon.ebook.booklet.pdfreader.impl.PDFBook;
import com.amazon.ebook.booklet.pdfreader.impl.PDFBookController;
import com.amazon.ebook.booklet.reader.sdk.content.Book;
import com.amazon.ebook.booklet.reader.sdk.exception.BookInvalidException;
import com.amazon.ebook.booklet.reader.sdk.exception.BookIsGoneException;

import java.io.File;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/** The reader's job: open a book file through the format controller registered for its extension. */
public class ReaderSDKOpenBookTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Test
    public void opensBookThroughTheControllerOfItsExtension() throws Exception {
        ReaderSDKImpl sdk = new ReaderSDKImpl();
        sdk.registerController(new PDFBookController());

        // newFile creates an empty file, and openBook is still expected to return a PDFBook that
        // keeps the given path.
        File file = tmp.newFile("tale.pdf");
        Book book = sdk.openBook(file.getPath());
        assertTrue(book instanceof PDFBook);
        assertEquals(file.getPath(), book.getPath());

        try {
            // The file is never created, so a known ".pdf" extension with no file behind it is
            // reported as gone.
            sdk.openBook(new File(tmp.getRoot(), "gone.pdf").getPath());
            fail("a missing book file opened");
        } catch (BookIsGoneException expected) {
        }
        try {
            // This file exists, so the failure comes from the extension alone.
            sdk.openBook(tmp.newFile("notes.xyz").getPath());
            fail("a file no controller handles opened");
        } catch (BookInvalidException expected) {
        }
    }

    @Test
    public void findsTheControllerOfALegacyExtension() throws Exception {
        ReaderSDKImpl sdk = new ReaderSDKImpl();
        sdk.registerController(new HTMLBookController());

        // "mobi" is only a secondary (legacy) extension of the HTML controller, so the book is
        // known and, being missing, reported gone.
        try {
            sdk.openBook(new File(tmp.getRoot(), "gone.mobi").getPath());
            fail("a missing book file opened");
        } catch (BookIsGoneException expected) {
        }
    }
}
