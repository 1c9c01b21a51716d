package com.amazon.ebook.booklet.mobireader.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.amazon.ebook.booklet.reader.impl.ReaderSDKImpl;
import com.amazon.ebook.booklet.reader.sdk.content.Book;
import com.amazon.ebook.booklet.reader.sdk.content.TableOfContents;
import com.amazon.ebook.booklet.reader.sdk.content.TableOfContentsEntry;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/** The Go To dialog's contents: the chapters a book's contents page links to, none for a book without one. */
public class MobiBookTableOfContentsTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private static void putInt(byte[] b, int at, int v) {
        b[at] = (byte) (v >> 24);
        b[at + 1] = (byte) (v >> 16);
        b[at + 2] = (byte) (v >> 8);
        b[at + 3] = (byte) v;
    }

    private static String pos(String html, String mark) {
        String n = "0000000000" + html.indexOf(mark);
        return n.substring(n.length() - 10);
    }

    /** A one-record book with a MOBI header (HTML text, UTF-8, not protected). */
    private File mobi(String html) throws Exception {
        byte[] text = html.getBytes("UTF-8");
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
        System.arraycopy("MOBI".getBytes("US-ASCII"), 0, book, r0 + 16, 4);
        putInt(book, r0 + 20, 116);
        putInt(book, r0 + 24, 2);
        putInt(book, r0 + 28, 65001);
        putInt(book, r0 + 92, 9);
        System.arraycopy(text, 0, book, r0 + header, text.length);
        File file = tmp.newFile("voyage.mobi");
        FileOutputStream out = new FileOutputStream(file);
        out.write(book);
        out.close();
        return file;
    }

    private static Book open(File file) throws Exception {
        ReaderSDKImpl sdk = new ReaderSDKImpl();
        MobiBookController controller = new MobiBookController();
        sdk.registerController(controller);
        Book book = sdk.openBook(file.getPath());
        controller.openBook(book, "", null);
        return book;
    }

    @Test
    public void contentsListTheChaptersOfTheContentsPage() throws Exception {
        String html = "<html><head><guide><reference type=\"toc\" filepos=@TOC______ /></guide></head><body>"
                + "<p id=toc>Contents</p><p><a filepos=@ONE______>One</a></p><p><a filepos=@TWO______>Two</a></p><mbp:pagebreak/>"
                + "<p id=one>One river</p><mbp:pagebreak/><p id=two>Two rivers</p></body></html>";
        html = html.replace("@TOC______", pos(html, "<p id=toc>")).replace("@ONE______", pos(html, "<p id=one>"))
                .replace("@TWO______", pos(html, "<p id=two>"));
        TableOfContents toc = open(mobi(html)).getTableOfContents();

        TableOfContentsEntry one = toc.getNextEntry(null);
        assertEquals("One", one.getLabel());
        TableOfContentsEntry two = toc.getNextEntry(one);
        assertEquals("Two", two.getLabel());
        assertEquals(html.indexOf("<p id=two>"), ((MobiPosition) two.getPosition()).getOffset());
        assertNull(toc.getNextEntry(two));

        File tale = tmp.newFile("tale.txt");
        FileOutputStream out = new FileOutputStream(tale);
        out.write("The river ran\n\npast the mill".getBytes("US-ASCII"));
        out.close();
        assertNull(open(tale).getTableOfContents());
    }
}
