package com.amazon.ebook.booklet.mobireader.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.amazon.ebook.booklet.reader.impl.ReaderSDKImpl;
import com.amazon.ebook.booklet.reader.sdk.content.Book;
import com.amazon.ebook.booklet.reader.sdk.content.TableOfContents;
import com.amazon.ebook.booklet.reader.sdk.content.TableOfContentsEntry;

import java.io.ByteArrayOutputStream;
import java.io.File;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * A periodical whose contents index (NCX) holds a periodical entry, two sections and three articles: its home
 * finds the periodical entry, lists the sections from the contents' first entry on, and each section's articles.
 */
public class PeriodicalIndexContentsTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /** An INDX record header: its IDXT offset, entry (or record) count, total entries, label records. */
    private static byte[] indx(int idxt, int count, int total, int labelRecords) throws Exception {
        byte[] h = new byte[192];
        System.arraycopy("INDX".getBytes("US-ASCII"), 0, h, 0, 4);
        TestBooks.putInt(h, 4, 192);
        TestBooks.putInt(h, 20, idxt);
        TestBooks.putInt(h, 24, count);
        TestBooks.putInt(h, 36, total);
        TestBooks.putInt(h, 52, labelRecords);
        return h;
    }

    /** Index entries: offset, length, label, depth, class (labels by number), then parent (-1: none). */
    private static final int[][] ENTRIES = {
        { 0, 90, 0, 0, 1, -1 }, { 0, 60, 2, 1, 3, 0 }, { 60, 30, 4, 1, 3, 0 },
        { 0, 30, 5, 2, 6, 1 }, { 30, 30, 7, 2, 6, 1 }, { 60, 30, 8, 2, 6, 2 } };
    private static final String[] LABELS = { "The Daily Courier", "periodical", "News", "section", "Nature",
        "River rises", "article", "Market opens", "Fox seen" };

    private File periodical() throws Exception {
        ByteArrayOutputStream cncx = new ByteArrayOutputStream();
        int[] label = new int[LABELS.length];
        for (int i = 0; i < LABELS.length; i++) {
            label[i] = cncx.size();
            cncx.write(0x80 | LABELS[i].length());
            cncx.write(LABELS[i].getBytes("US-ASCII"));
        }
        byte[] tagx = { 'T', 'A', 'G', 'X', 0, 0, 0, 32, 0, 0, 0, 1, 1, 1, 1, 0, 2, 1, 2, 0, 3, 1, 4, 0, 4, 1, 8, 0,
            5, 1, 16, 0, 21, 1, 32, 0, 0, 0, 0, 1 };
        TestBooks.putInt(tagx, 4, tagx.length);
        ByteArrayOutputStream entries = new ByteArrayOutputStream();
        int[] at = new int[ENTRIES.length];
        for (int e = 0; e < ENTRIES.length; e++) {
            at[e] = 192 + entries.size();
            entries.write(new byte[] { 1, (byte) ('0' + e), (byte) (ENTRIES[e][5] < 0 ? 0x1f : 0x3f) });
            for (int v = 0; v < (ENTRIES[e][5] < 0 ? 5 : 6); v++) {
                entries.write(0x80 | (v == 2 || v == 4 ? label[ENTRIES[e][v]] : ENTRIES[e][v]));
            }
        }
        ByteArrayOutputStream data = new ByteArrayOutputStream();
        data.write(indx(192 + entries.size(), ENTRIES.length, 0, 0));
        data.write(entries.toByteArray());
        data.write("IDXT".getBytes("US-ASCII"));
        for (int e = 0; e < at.length; e++) {
            data.write(at[e] >> 8);
            data.write(at[e]);
        }
        ByteArrayOutputStream main = new ByteArrayOutputStream();
        main.write(indx(0, 1, ENTRIES.length, 1));
        main.write(tagx);
        String text = "<html><body><h2>River rises</h2><p>The river rose.</p>";
        text = text + "                                                                                          ";
        byte[] body = text.substring(0, 90).getBytes("US-ASCII");

        byte[][] records = { TestBooks.header(body.length, 257, 0, 2), body, main.toByteArray(), data.toByteArray(),
            cncx.toByteArray() };
        return TestBooks.write(tmp.getRoot(), "daily.mobi", TestBooks.palmDatabase(records));
    }

    @Test(timeout = 20000)
    public void homeListsTheSectionsAndTheirArticlesFromTheContentsIndex() throws Exception {
        ReaderSDKImpl sdk = new ReaderSDKImpl();
        MobiBookController controller = new MobiBookController();
        sdk.registerController(controller);
        Book book = sdk.openBook(periodical().getPath());
        assertTrue(controller.openBook(book, "", null));

        TableOfContents toc = book.getTableOfContents();
        // The magazine home takes the first entry when it is the periodical's.
        TableOfContentsEntry periodical = toc.getNextEntry((TableOfContentsEntry) null);
        assertEquals("periodical", periodical.getType());
        assertEquals("The Daily Courier", periodical.getLabel());

        TableOfContentsEntry first = toc.getFirstEntry((TableOfContentsEntry) null);
        assertEquals("News", first.getLabel());
        assertEquals("section", first.getType());
        TableOfContentsEntry nature = toc.getNextEntry(first);
        assertEquals("Nature", nature.getLabel());
        assertEquals(periodical, toc.getParent(nature));

        TableOfContentsEntry[] news = toc.getChildren(first);
        assertEquals(2, news.length);
        assertEquals("Market opens", news[1].getLabel());
        assertEquals("article", news[1].getType());
        assertEquals(30, toc.getChildren(nature)[0].getLength());
    }
}
