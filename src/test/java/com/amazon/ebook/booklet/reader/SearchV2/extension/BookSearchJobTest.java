/*
 * Writes a UTF-8 text book and registers it in an in-memory catalog under its location. Then runs
 * the indexed search engine for "café", collecting each published result's positions and the
 * completion data. The catalog goes into the Framework's service registry so the search can reach
 * it, and it is cleared after each test.
 */
package com.amazon.ebook.booklet.reader.SearchV2.extension;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.amazon.ebook.booklet.mobireader.impl.TestBooks;
import com.amazon.ebook.booklet.reader.SearchV2.commons.SearchCompleteData;
import com.amazon.ebook.booklet.reader.SearchV2.commons.SearchResultBuilder;
import com.amazon.kindle.content.catalog.CatalogService;
import com.amazon.kindle.content.catalog.CatalogTransaction;
import com.amazon.kindle.content.catalog.MemoryCatalogService;
import com.amazon.kindle.content.catalog.MutableItem;
import com.amazon.kindle.restricted.runtime.Framework;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/** Searching a book for a word lists the word's places in the book, through the catalog's text search. */
public class BookSearchJobTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @After
    public void tearDown() {
        // Registering null clears the catalog, so a later test cannot reach this test's in-memory
        // catalog.
        Framework.registerService(CatalogService.class, null);
    }

    @Test
    public void searchListsEachPlaceOfTheWord() throws Exception {
        // The text holds "café" twice, in different cases, with non-ASCII letters before each
        // match, so the expected positions show how offsets are counted.
        File book = TestBooks.write(tmp.getRoot(), "tale.txt", "Zoë and Chloé met at the café, then at the Café by the mill".getBytes("UTF-8"));
        MemoryCatalogService catalog = new MemoryCatalogService();
        CatalogTransaction add = catalog.createTransaction();
        MutableItem item = catalog.createItem("1");
        item.setProperty("location", book.getPath());
        add.addItem(item);
        // The item is committed before the catalog is registered, so the book's location is
        // already stored when the search runs.
        add.commit();
        Framework.registerService(CatalogService.class, catalog);

        final List<List<Integer>> results = new ArrayList<List<Integer>>();
        final SearchCompleteData[] done = new SearchCompleteData[1];
        IndexedBookSearchEngine.getInstance().search(
                new IndexedBookSearchEngine.SearchParams(null, book.getPath(), "café"),
                new SearchTaskResultsPublisher() {
                    public void addResult(SearchResultBuilder builder) {
                        results.add(builder.build().getPositions());
                    }

                    public void complete(SearchCompleteData data) {
                        done[0] = data;
                    }
                });

        // The assertions read done and results as soon as search returns, so the search is
        // expected to have finished by then.
        assertTrue(done[0] != null && done[0].isComplete());
        assertEquals(2, done[0].getResultCount());
        assertEquals(2, results.size());
        // 27 is a UTF-8 byte offset: "café" starts at character 25, and "ë" and "é" before it take
        // two bytes each, so 25 + 2 = 27. The second match, "Café", starts at character 43 with
        // three two-byte letters before it, so 43 + 3 = 46. Its capital C shows that matching
        // ignores case.
        assertEquals(Integer.valueOf(27), results.get(0).get(0));
        assertEquals(Integer.valueOf(46), results.get(1).get(0));
    }
}
