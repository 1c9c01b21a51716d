package com.amazon.ebook.booklet.reader.plugin.clippings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.amazon.ebook.booklet.mobireader.impl.MobiBookController;
import com.amazon.ebook.booklet.mobireader.impl.MobiPosition;
import com.amazon.ebook.booklet.mobireader.impl.TestBooks;
import com.amazon.ebook.booklet.reader.impl.ReaderSDKImpl;
import com.amazon.ebook.booklet.reader.sdk.content.Book;
import com.amazon.ebook.booklet.reader.sdk.content.annotation.Annotation;
import com.amazon.ebook.booklet.reader.sdk.content.annotation.AnnotationManager;

import java.io.File;
import java.util.Date;
import java.util.List;
import java.util.Properties;

import com.amazon.kindle.restricted.runtime.Const;

import org.junit.Assume;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/** Bookmarks, highlights and notes of a book opened through the engine: kept by the annotation manager, written to My Clippings. */
public class ClippingsJobTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /**
     * Opens the text through the SDK, which hands it to the registered controller, and then
     * through the controller itself. The assertTrue makes a test fail here, not later, when the
     * engine can't open the file.
     */
    private Book open(ReaderSDKImpl sdk, String text) throws Exception {
        MobiBookController controller = new MobiBookController();
        sdk.registerController(controller);
        File file = TestBooks.write(tmp.getRoot(), "tale.txt", text.getBytes("US-ASCII"));
        Book book = sdk.openBook(file.getPath());
        assertTrue(controller.openBook(book, "", null));
        return book;
    }

    /** A bookmark added at a page's position is found in that page's range, and is gone once removed. */
    @Test
    public void bookmarkIsAddedFoundAndRemoved() throws Exception {
        ReaderSDKImpl sdk = new ReaderSDKImpl();
        Book book = open(sdk, "The river ran past the old mill");
        AnnotationManager annotations = sdk.getAnnotationManager();

        // Factories 0, 1 and 2 make bookmarks, highlights and notes in these tests. A bookmark has
        // only a start position, so its end is null.
        Annotation bookmark = annotations.getFactory(0).create(null, new MobiPosition(4, book), null);
        annotations.addAnnotation(bookmark, book);
        // The range 0 to 10 holds position 4, so the bookmark must be the one annotation found
        // there.
        List found = annotations.getAnnotations(book, new MobiPosition(0, book), new MobiPosition(10, book));
        assertEquals(1, found.size());
        assertEquals(bookmark, found.get(0));

        annotations.removeAnnotation(bookmark, book);
        assertTrue(annotations.getAnnotations(book, new MobiPosition(0, book), new MobiPosition(10, book)).isEmpty());
    }

    /** A highlight over "river ran" and a note on it are added to the clippings file, with the book's text. */
    @Test
    public void highlightAndNoteReachMyClippings() throws Exception {
        ReaderSDKImpl sdk = new ReaderSDKImpl();
        Book book = open(sdk, "The river ran past the old mill");
        AnnotationManager annotations = sdk.getAnnotationManager();
        // Positions 4 through 12 of "The river ran past the old mill" are "river ran". The note
        // starts and ends at 12, the highlight's last character.
        Annotation highlight = annotations.getFactory(1).create(null, new MobiPosition(4, book), new MobiPosition(12, book));
        Annotation note = annotations.getFactory(2).create("mill race", new MobiPosition(12, book), new MobiPosition(12, book));

        // The clippings' counts per book are kept in the reader's folder under the device's app data path.
        File appData = new File(Const.getInstance().getAppDataPath());
        // Skips rather than fails when the app data folder can't be created or written. mkdirs
        // creates it when it is missing.
        Assume.assumeTrue(appData.isDirectory() ? appData.canWrite() : appData.mkdirs());
        File clippings = tmp.newFile("My Clippings.txt");
        Clipping clipping = new Clipping(sdk, clippings, new Properties());
        // The highlight is recorded before the note. The check that "Your Note" comes after "Your
        // Highlight" relies on that order.
        clipping.recordAnnotationAt(Clipping.getBookKey(book), book.getLength(), highlight, new Date(), book, null);
        clipping.recordAnnotationAt(Clipping.getBookKey(book), book.getLength(), note, new Date(), book, null);

        String text = new String(java.nio.file.Files.readAllBytes(clippings.toPath()), "UTF-8");
        int h = text.indexOf("Your Highlight");
        int n = text.indexOf("Your Note");
        assertTrue(text, h >= 0 && n > h);
        // The highlighted text must appear inside the highlight's entry, between its header and
        // the note's header.
        assertTrue(text, text.indexOf("river ran", h) > h && text.indexOf("river ran", h) < n);
        assertTrue(text, text.indexOf("mill race", n) > n);
    }
}
