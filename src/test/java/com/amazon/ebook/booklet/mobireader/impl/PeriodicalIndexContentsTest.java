package com.amazon.ebook.booklet.mobireader.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.amazon.ebook.booklet.reader.impl.ReaderSDKImpl;
import com.amazon.ebook.booklet.reader.sdk.content.Book;
import com.amazon.ebook.booklet.reader.sdk.content.TableOfContents;
import com.amazon.ebook.booklet.reader.sdk.content.TableOfContentsEntry;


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

    @Test(timeout = 20000)
    public void homeListsTheSectionsAndTheirArticlesFromTheContentsIndex() throws Exception {
        ReaderSDKImpl sdk = new ReaderSDKImpl();
        MobiBookController controller = new MobiBookController();
        sdk.registerController(controller);
        // The book comes from TestBooks.periodical: one periodical entry, sections News and
        // Nature, and three articles.
        Book book = sdk.openBook(TestBooks.periodical(tmp.getRoot()).getPath());
        assertTrue(controller.openBook(book, "", null));

        TableOfContents toc = book.getTableOfContents();
        // The magazine home takes the first entry when it is the periodical's.
        TableOfContentsEntry periodical = toc.getNextEntry((TableOfContentsEntry) null);
        assertEquals("periodical", periodical.getType());
        assertEquals("The Daily Courier", periodical.getLabel());

        // getFirstEntry(null) gives the first section below the periodical, whereas
        // getNextEntry(null) gave the periodical itself.
        TableOfContentsEntry first = toc.getFirstEntry((TableOfContentsEntry) null);
        assertEquals("News", first.getLabel());
        assertEquals("section", first.getType());
        TableOfContentsEntry nature = toc.getNextEntry(first);
        assertEquals("Nature", nature.getLabel());
        // Both sections have parent 0 in TestBooks.ENTRIES, the periodical entry.
        assertEquals(periodical, toc.getParent(nature));

        // News is entry 1; the articles with parent 1 are River rises and Market opens.
        TableOfContentsEntry[] news = toc.getChildren(first);
        assertEquals(2, news.length);
        assertEquals("Market opens", news[1].getLabel());
        assertEquals("article", news[1].getType());
        // "Fox seen" is entry {60, 30, …}, so its length is 30.
        assertEquals(30, toc.getChildren(nature)[0].getLength());
    }
}
