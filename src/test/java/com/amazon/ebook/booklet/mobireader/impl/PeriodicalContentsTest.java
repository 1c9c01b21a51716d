package com.amazon.ebook.booklet.mobireader.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.amazon.ebook.booklet.reader.impl.ReaderSDKImpl;
import com.amazon.ebook.booklet.reader.sdk.content.Book;
import com.amazon.ebook.booklet.reader.sdk.content.TableOfContents;
import com.amazon.ebook.booklet.reader.sdk.content.TableOfContentsEntry;

import java.io.File;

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

    /** A news periodical (MOBI type 257) whose guide names a contents page with links to three articles. */
    private File periodical() throws Exception {
        // The guide's contents page is at offset 0, and its three links name offsets 200, 240 and
        // 280 on a single level.
        String html = "<html><head><guide><reference type=\"toc\" filepos=0 /></guide></head><body>"
            + "<p><a filepos=200>River rises</a></p><p><a filepos=240>Market opens</a></p>"
            + "<p><a filepos=280>Fox seen</a></p><mbp:pagebreak/>";
        StringBuffer text = new StringBuffer(html);
        // Spaces pad the text to 320 characters, so the articles' sentences start at a fixed
        // offset whatever the markup's length.
        while (text.length() < 320) {
            text.append(' ');
        }
        text.append("The river rose. The market opened. A fox was seen.</body></html>");
        return TestBooks.write(tmp.getRoot(), "daily.mobi", TestBooks.mobi(text.toString(), 257));
    }

    /**
     * The timeout turns a search for "periodical" that never ends into a failure.
     */
    @Test(timeout = 20000)
    public void homeSearchForThePeriodicalEntryEndsOnAFlatContentsPage() throws Exception {
        ReaderSDKImpl sdk = new ReaderSDKImpl();
        MobiBookController controller = new MobiBookController();
        sdk.registerController(controller);
        Book book = sdk.openBook(periodical().getPath());
        assertTrue(controller.openBook(book, "", null));

        TableOfContents toc = book.getTableOfContents();
        TableOfContentsEntry root = toc.getNextEntry((TableOfContentsEntry) null);
        // A flat contents page has no entry of type "periodical", so the search from the first
        // entry must end with null.
        assertNull(toc.findEntry(root, "periodical", true));

        // Asking again after the failed search still starts at the first article.
        TableOfContentsEntry first = toc.getNextEntry((TableOfContentsEntry) null);
        assertEquals("River rises", first.getLabel());
        // The entry after the entry after the first is the third link.
        assertEquals("Fox seen", toc.getNextEntry(toc.getNextEntry(first)).getLabel());
    }
}
