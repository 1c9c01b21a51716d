/*
 * Drives MobiBookController through ReaderSDKImpl with books that TestBooks writes to a temporary
 * folder. Each test opens the file with the SDK to get a Book, then passes that Book to the
 * controller's openBook. The word iterator, navigator or utilities field is checked afterwards. In
 * the encrypted case openBook must throw and leave the controller without a book.
 */
package com.amazon.ebook.booklet.mobireader.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.amazon.ebook.booklet.reader.impl.ReaderSDKImpl;
import com.amazon.ebook.booklet.reader.sdk.BookException;
import com.amazon.ebook.booklet.reader.sdk.ReaderException;
import com.amazon.ebook.booklet.reader.sdk.content.Book;
import com.amazon.ebook.booklet.reader.sdk.content.WordEntry;
import com.amazon.ebook.booklet.reader.sdk.content.WordIterator;

import java.io.File;
import java.lang.reflect.Field;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/** The reader opens books of the engine's formats through the Mobi controller, turns their pages, refuses protected ones. */
public class MobiBookControllerTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private ReaderSDKImpl sdk;
    private MobiBookController controller;

    @Before
    public void setUp() {
        // A new SDK and controller for every test, with the controller registered before any test
        // opens a file through this sdk.
        sdk = new ReaderSDKImpl();
        controller = new MobiBookController();
        sdk.registerController(controller);
    }

    private File write(String name, byte[] data) throws Exception {
        return TestBooks.write(tmp.getRoot(), name, data);
    }

    /**
     * Builds count copies of "river", ending every twelfth with a period and a blank line. For
     * 3000 words that gives 250 paragraph ends of 8 characters and 2750 words of 6, 18500
     * characters in all.
     */
    private static String words(int count) {
        StringBuffer text = new StringBuffer();
        for (int i = 0; i < count; i++) {
            text.append(i % 12 == 11 ? "river.\n\n" : "river ");
        }
        return text.toString();
    }

    @Test
    public void opensATextBookThroughTheEngine() throws Exception {
        String text = "The river ran\n\npast the mill";
        File file = write("tale.txt", text.getBytes("US-ASCII"));

        Book book = sdk.openBook(file.getPath());
        assertTrue(controller.openBook(book, "", null));

        // The length counts characters of the plain text, here 28: thirteen per line plus the two
        // newlines.
        assertEquals(text.length(), book.getLength());
        WordIterator words = book.getWordIterator(book.getStartPosition());
        try {
            String[] expected = { "The", "river", "ran", "past", "the", "mill" };
            // Offsets index into text: "past" starts at 15 because "ran" ends at 12 and the
            // newlines take 13 and 14, so the blank line produces no word.
            int[] positions = { 0, 4, 10, 15, 20, 24 };
            for (int i = 0; i < expected.length; i++) {
                assertTrue(words.hasNext());
                WordEntry word = words.next();
                assertEquals(expected[i], word.text);
                assertEquals(positions[i], ((MobiPosition) word.position).getOffset());
            }
            assertTrue(!words.hasNext());
        } finally {
            // The iterator is closed even when an assertion fails.
            words.close();
        }
    }

    @Test
    public void pageTurnsMoveThePosition() throws Exception {
        File file = write("long.txt", words(3000).getBytes("US-ASCII"));
        Book book = sdk.openBook(file.getPath());
        controller.openBook(book, "", null);
        MobiBookNavigator navigator = (MobiBookNavigator) controller.getNavigator();

        assertEquals(0, ((MobiPosition) navigator.getCurrentPosition()).getOffset());
        // End offset of the first page; the next page must begin after it.
        int end = ((MobiPosition) navigator.getViewport().getEndPosition()).getOffset();
        assertTrue(end > 0);
        assertTrue(navigator.canGoToNextPage());

        navigator.turnToNextPage();
        int second = ((MobiPosition) navigator.getCurrentPosition()).getOffset();
        assertTrue(second > end);
        // The new page must start after the old end and at most 7 characters beyond it, so no more
        // than a few characters fall between the two pages.
        assertTrue(second <= end + 7);

        navigator.turnToPreviousPage();
        // Going back lands exactly on offset 0, and from there no earlier page exists.
        assertEquals(0, ((MobiPosition) navigator.getCurrentPosition()).getOffset());
        assertTrue(!navigator.canGoToPreviousPage());
    }

    @Test
    public void protectedBookIsRefusedWithIncorrectPid() throws Exception {
        byte[] text = "A protected river".getBytes("US-ASCII");
        // One header record built by TestBooks followed by the text record; the metadata assertion
        // below confirms that this header makes the book encrypted.
        byte[] book = TestBooks.palmDatabase(new byte[][] { TestBooks.header(text.length, 2, 2, -1), text });
        File file = write("locked.azw", book);

        Book opened = sdk.openBook(file.getPath());
        assertTrue(opened.getMetadata().isEncrypted());
        try {
            // An empty PID is passed, so the encrypted book must be refused with INCORRECT_PID
            // instead of opening.
            controller.openBook(opened, "", null);
            fail("a protected book opened");
        } catch (BookException e) {
            assertEquals(ReaderException.INCORRECT_PID, e.getErrorCode());
        }
        // A refused book must not remain attached to the controller.
        assertNull(controller.getBook());
    }

    @Test
    public void utilitiesSwitchWhileABookIsOpen() throws Exception {
        // Utilities are enabled before the book opens, then switched off and on again while it
        // stays open.
        controller.setUtilitiesEnabled(true);
        Book book = sdk.openBook(write("tale.txt", "The river ran".getBytes("US-ASCII")).getPath());
        controller.openBook(book, "", null);
        // The private utilities field is read through reflection because the check is on the
        // object itself: null once disabled, present again after re-enabling.
        Field utilities = MobiBookController.class.getDeclaredField("utilities");
        utilities.setAccessible(true);

        controller.setUtilitiesEnabled(false);
        assertNull(utilities.get(controller));
        controller.setUtilitiesEnabled(true);
        assertNotNull(utilities.get(controller));
    }
}
