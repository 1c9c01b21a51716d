package com.amazon.ebook.booklet.mobireader.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.amazon.ebook.booklet.reader.impl.ReaderSDKImpl;
import com.amazon.ebook.booklet.reader.sdk.content.Book;
import com.amazon.ebook.booklet.reader.sdk.content.TableOfContents;
import com.amazon.ebook.booklet.reader.sdk.content.TableOfContentsEntry;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * A periodical whose contents page lists its articles on one level: the periodical home looks for its
 * "periodical" entry from the first one as the home view does, and the walk ends without one.
 */
public class PeriodicalContentsTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private static void putInt(byte[] b, int at, int v) {
        b[at] = (byte) (v >> 24);
        b[at + 1] = (byte) (v >> 16);
        b[at + 2] = (byte) (v >> 8);
        b[at + 3] = (byte) v;
    }

    /** A news periodical (MOBI type 257) whose guide names a contents page with links to three articles. */
    private File periodical() throws Exception {
        String html = "<html><head><guide><reference type=\"toc\" filepos=0 /></guide></head><body>"
            + "<p><a filepos=200>River rises</a></p><p><a filepos=240>Market opens</a></p>"
            + "<p><a filepos=280>Fox seen</a></p><mbp:pagebreak/>";
        StringBuffer text = new StringBuffer(html);
        while (text.length() < 320) {
            text.append(' ');
        }
        text.append("The river rose. The market opened. A fox was seen.</body></html>");
        byte[] body = text.toString().getBytes("US-ASCII");
        int r0 = 78 + 2 * 8;
        int header = 16 + 116;
        byte[] book = new byte[r0 + header + body.length];
        putInt(book, 60, ('B' << 24) | ('O' << 16) | ('O' << 8) | 'K');
        book[77] = 2;
        putInt(book, 78, r0);
        putInt(book, 86, r0 + header);
        book[r0 + 1] = 1;
        putInt(book, r0 + 4, body.length);
        book[r0 + 9] = 1;
        book[r0 + 10] = 0x10;
        System.arraycopy("MOBI".getBytes("US-ASCII"), 0, book, r0 + 16, 4);
        putInt(book, r0 + 20, 116);
        putInt(book, r0 + 24, 257);
        putInt(book, r0 + 28, 65001);
        System.arraycopy(body, 0, book, r0 + header, body.length);
        File file = tmp.newFile("daily.mobi");
        FileOutputStream out = new FileOutputStream(file);
        out.write(book);
        out.close();
        return file;
    }

    @Test(timeout = 20000)
    public void homeSearchForThePeriodicalEntryEndsOnAFlatContentsPage() throws Exception {
        ReaderSDKImpl sdk = new ReaderSDKImpl();
        MobiBookController controller = new MobiBookController();
        sdk.registerController(controller);
        Book book = sdk.openBook(periodical().getPath());
        assertTrue(controller.openBook(book, "", null));

        TableOfContents toc = book.getTableOfContents();
        TableOfContentsEntry root = toc.getNextEntry((TableOfContentsEntry) null);
        assertNull(toc.findEntry(root, "periodical", true));

        TableOfContentsEntry first = toc.getNextEntry((TableOfContentsEntry) null);
        assertEquals("River rises", first.getLabel());
        assertEquals("Fox seen", toc.getNextEntry(toc.getNextEntry(first)).getLabel());
    }
}
