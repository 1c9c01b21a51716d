package com.amazon.ebook.booklet.mobireader.impl;

import static org.junit.Assert.assertEquals;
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
import java.io.FileOutputStream;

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
        sdk = new ReaderSDKImpl();
        controller = new MobiBookController();
        sdk.registerController(controller);
    }

    private File write(String name, byte[] data) throws Exception {
        File file = tmp.newFile(name);
        FileOutputStream out = new FileOutputStream(file);
        out.write(data);
        out.close();
        return file;
    }

    private static void putInt(byte[] b, int at, int v) {
        b[at] = (byte) (v >> 24);
        b[at + 1] = (byte) (v >> 16);
        b[at + 2] = (byte) (v >> 8);
        b[at + 3] = (byte) v;
    }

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

        assertEquals(text.length(), book.getLength());
        WordIterator words = book.getWordIterator(book.getStartPosition());
        try {
            String[] expected = { "The", "river", "ran", "past", "the", "mill" };
            int[] positions = { 0, 4, 10, 15, 20, 24 };
            for (int i = 0; i < expected.length; i++) {
                assertTrue(words.hasNext());
                WordEntry word = words.next();
                assertEquals(expected[i], word.text);
                assertEquals(positions[i], ((MobiPosition) word.position).getOffset());
            }
            assertTrue(!words.hasNext());
        } finally {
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
        int end = ((MobiPosition) navigator.getViewport().getEndPosition()).getOffset();
        assertTrue(end > 0);
        assertTrue(navigator.canGoToNextPage());

        navigator.turnToNextPage();
        int second = ((MobiPosition) navigator.getCurrentPosition()).getOffset();
        assertTrue(second > end);
        assertTrue(second <= end + 7);

        navigator.turnToPreviousPage();
        assertEquals(0, ((MobiPosition) navigator.getCurrentPosition()).getOffset());
        assertTrue(!navigator.canGoToPreviousPage());
    }

    @Test
    public void protectedBookIsRefusedWithIncorrectPid() throws Exception {
        byte[] text = "A protected river".getBytes("US-ASCII");
        int r0 = 78 + 2 * 8;
        int header = 16 + 116;
        byte[] book = new byte[r0 + header + text.length];
        putInt(book, 60, ('B' << 24) | ('O' << 16) | ('O' << 8) | 'K');
        book[77] = 2;
        putInt(book, 78, r0);
        putInt(book, 86, r0 + header);
        book[r0 + 1] = 1;
        putInt(book, r0 + 4, text.length);
        book[r0 + 9] = 1;
        book[r0 + 10] = 0x10;
        book[r0 + 13] = 2;
        System.arraycopy("MOBI".getBytes("US-ASCII"), 0, book, r0 + 16, 4);
        putInt(book, r0 + 20, 116);
        putInt(book, r0 + 24, 2);
        putInt(book, r0 + 28, 65001);
        putInt(book, r0 + 92, 9);
        System.arraycopy(text, 0, book, r0 + header, text.length);
        File file = write("locked.azw", book);

        Book opened = sdk.openBook(file.getPath());
        assertTrue(opened.getMetadata().isEncrypted());
        try {
            controller.openBook(opened, "", null);
            fail("a protected book opened");
        } catch (BookException e) {
            assertEquals(ReaderException.INCORRECT_PID, e.getErrorCode());
        }
        assertNull(controller.getBook());
    }
}
