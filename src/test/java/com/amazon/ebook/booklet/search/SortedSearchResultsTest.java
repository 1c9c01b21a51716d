/*
 * Checks that SortedSearchResults puts titles with more match entries first when no other order is
 * chosen. Entries go in as the add helper does (createEntry, then putEntry under the same path)
 * and come back by rank through getResult.
 */
package com.amazon.ebook.booklet.search;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class SortedSearchResultsTest {

    /** With the default (relevance) order, titles with more hits come first. */
    @Test
    public void sortsByRelevance() {
        new BookletApp();
        SortedSearchResults results = new SortedSearchResults();
        // The master index registers each matched title the same way.
        add(results, "/documents/a.mobi", new String[] { "p1" });
        // Titles are added in the order a, b, c with one, three and two matches, so relevance
        // order must be b (3), c (2), a (1), whatever order they arrive in.
        add(results, "/documents/b.mobi", new String[] { "p1", "p2", "p3" });
        add(results, "/documents/c.mobi", new String[] { "p1", "p2" });

        assertEquals(3, results.size());
        assertEquals("/documents/b.mobi", results.getResult(0).getName());
        assertEquals("/documents/c.mobi", results.getResult(1).getName());
        assertEquals("/documents/a.mobi", results.getResult(2).getName());
        // A newly created entry is expected to be in the indexed state.
        assertEquals(BookSearchItem.STATE_INDEXED, results.getResult(0).getState());
    }

    private static void add(SortedSearchResults results, String path, String[] matches) {
        results.putEntry(path, results.createEntry(path, null, matches));
    }
}
