// Stand-in for the device's content catalog full-text index: a text search of the book at an entry's location,
// reading its words as the search indexer reads them (the search SDK's word source over the book engine).
package com.amazon.kindle.content.catalog;

import com.amazon.ebook.booklet.search.sdk.MobiTitle;
import com.amazon.ebook.booklet.search.sdk.SearchIndexer;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Matches the entries whose book holds the search terms as consecutive words (case and punctuation ignored).
 * Each hit is the positions of its words, one per term; the catalog hands them on as the entry's match info
 * ({@code name -> {"matches": [position, ...]}}) and tells the number of terms in the query info
 * ({@code name -> {"numberStemmedWords": n, "notIndexed": books that could not be read}}).
 */
public class TextSearch implements Predicate {
    private final String name;
    private final String[] terms;
    /** The positions of the hits, by entry location. */
    private final Map<String, List<String>> hits = new HashMap<String, List<String>>();
    private int notIndexed;

    TextSearch(String terms, String name) {
        this.name = name;
        List<String> words = new ArrayList<String>();
        String[] parts = terms.split("\\s+");
        for (int i = 0; i < parts.length; i++) {
            String word = clean(parts[i]);
            if (word.length() > 0) {
                words.add(word);
            }
        }
        this.terms = words.toArray(new String[words.size()]);
    }

    private static String clean(String word) {
        return word.replaceAll("[\\p{Punct}\\s]", "").toLowerCase();
    }

    public synchronized boolean matches(CatalogEntry entry) {
        String location = entry == null ? null : entry.getLocation();
        if (location == null || terms.length == 0) {
            return false;
        }
        List<String> found = new ArrayList<String>();
        MobiTitle book = new MobiTitle(location);
        try {
            SearchIndexer.initialize();
            // The last terms.length words read, oldest first.
            String[] texts = new String[terms.length];
            int[] positions = new int[terms.length];
            int read = 0;
            for (Iterator words = book.iterateWords(0); words.hasNext();) {
                SearchIndexer.WordEntry word = (SearchIndexer.WordEntry) words.next();
                System.arraycopy(texts, 1, texts, 0, texts.length - 1);
                System.arraycopy(positions, 1, positions, 0, positions.length - 1);
                texts[texts.length - 1] = clean(word.getWord());
                positions[positions.length - 1] = word.position;
                if (++read >= terms.length && Arrays.equals(texts, terms)) {
                    for (int i = 0; i < positions.length; i++) {
                        found.add(String.valueOf(positions[i]));
                    }
                }
            }
        } catch (RuntimeException e) {
            notIndexed++;
            return false;
        } finally {
            book.closeWordIterator();
        }
        hits.put(location, found);
        return !found.isEmpty();
    }

    /** What the search matched in the entry, under the index name; null when it matched nothing there. */
    synchronized Map matchInfo(CatalogEntry entry) {
        List<String> found = hits.get(entry.getLocation());
        if (found == null || found.isEmpty()) {
            return null;
        }
        Map matches = new HashMap();
        matches.put("matches", new ArrayList<String>(found));
        Map info = new HashMap();
        info.put(name, matches);
        return info;
    }

    /** The query's information under the index name: the number of words a hit has and the books not read. */
    synchronized Map queryInfo() {
        Map search = new HashMap();
        search.put("numberStemmedWords", Integer.valueOf(terms.length));
        search.put("notIndexed", Integer.valueOf(notIndexed));
        Map info = new HashMap();
        info.put(name, search);
        return info;
    }
}
