/*
 * Builds a one-record MOBI book whose guide points at a contents page and opens it through the
 * reader SDK with the MOBI controller registered. It then walks the contents with getNextEntry,
 * from null through each chapter link to the null after the last. A plain text file opened the
 * same way must have no contents at all.
 */
package com.amazon.ebook.booklet.mobireader.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.amazon.ebook.booklet.reader.impl.ReaderSDKImpl;
import com.amazon.ebook.booklet.reader.sdk.content.Book;
import com.amazon.ebook.booklet.reader.sdk.content.TableOfContents;
import com.amazon.ebook.booklet.reader.sdk.content.TableOfContentsEntry;

import java.io.File;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/** The Go To dialog's contents: the chapters a book's contents page links to, none for a book without one. */
public class MobiBookTableOfContentsTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /**
     * Returns the mark's offset as ten zero-padded digits, e.g. 57 becomes "0000000057". Each
     * placeholder is also ten characters, so swapping it in shifts nothing after it.
     */
    private static String pos(String html, String mark) {
        String n = "0000000000" + html.indexOf(mark);
        return n.substring(n.length() - 10);
    }

    /** A one-record book with a MOBI header (HTML text, UTF-8, not protected). */
    private File mobi(String html) throws Exception {
        return TestBooks.write(tmp.getRoot(), "voyage.mobi", TestBooks.mobi(html, 2));
    }

    /**
     * The controller is registered with the SDK before the SDK opens the file, and then opens the
     * returned book itself before any contents are read.
     */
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
        // The offsets are taken while the placeholders are still in the text, which is safe only
        // because each replacement has the same length. The HTML is ASCII, so character offsets
        // equal the UTF-8 byte offsets that filepos uses.
        html = html.replace("@TOC______", pos(html, "<p id=toc>")).replace("@ONE______", pos(html, "<p id=one>"))
                .replace("@TWO______", pos(html, "<p id=two>"));
        TableOfContents toc = open(mobi(html)).getTableOfContents();

        // Passing null asks for the first entry, which is the "One" link; the contents paragraph
        // itself is not an entry.
        TableOfContentsEntry one = toc.getNextEntry(null);
        assertEquals("One", one.getLabel());
        TableOfContentsEntry two = toc.getNextEntry(one);
        assertEquals("Two", two.getLabel());
        // The entry's position is the filepos target of its link, the offset of the chapter's
        // paragraph.
        assertEquals(html.indexOf("<p id=two>"), ((MobiPosition) two.getPosition()).getOffset());
        assertNull(toc.getNextEntry(two));

        // Two newlines separate the text's paragraphs; such a file has no guide, so no contents
        // are expected.
        File tale = TestBooks.write(tmp.getRoot(), "tale.txt", "The river ran\n\npast the mill".getBytes("US-ASCII"));
        assertNull(open(tale).getTableOfContents());
    }
}
