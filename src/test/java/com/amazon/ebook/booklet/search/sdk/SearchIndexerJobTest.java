package com.amazon.ebook.booklet.search.sdk;

import static org.junit.Assert.*;

import java.io.File;
import java.io.FileWriter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/** The indexer's job: a book's words go into the master index, each stem with the positions it stands at. */
public class SearchIndexerJobTest {

    /** Bundles the stemmer loads by name (named so runtest.sh compiles them). */
    static final Class[] BUNDLES = { com.amazon.ebook.booklet.search.sdk.stemming.resources.StemmerResources.class,
            com.amazon.ebook.util.text.stopword.resources.StopWordData_en.class };

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /** A book whose words are read from a generated text file; a word's position is its character offset. */
    static class TextFileBook extends BookContext {
        private final String text;

        TextFileBook(File file, String text) throws Exception {
            super(file.getPath());
            FileWriter out = new FileWriter(file);
            out.write(text);
            out.close();
            this.text = text;
        }

        public Iterator iterateWords(int start) {
            List words = new ArrayList();
            int pos = 0;
            String[] parts = text.split(" ");
            for (int i = 0; i < parts.length; i++) {
                words.add(new SearchIndexer.WordEntry(pos, parts[i]));
                pos += parts[i].length() + 1;
            }
            return words.iterator();
        }
    }

    @Test
    public void indexedBookFindsEachStemAtItsPositions() throws Throwable {
        SearchIndexer.initialize();
        File dir = tmp.newFolder("index");
        File file = new File(tmp.getRoot(), "tale.LanguageTag.en.txt");
        BookContext book = new TextFileBook(file, "Cats sat while the cat slept and dogs barked");

        MasterIndex index = new MasterIndex(dir + File.separator + "Index");
        index.reopenForWriting();
        String name = index.indexContent(book, new HashMap(), dir.getPath());
        assertNotNull(name);
        assertTrue(index.isContentIndexed(book.getBookId()));
        assertEquals("en", index.getLanguageTag(book.getBookId()));

        Iterator records = index.masterFile.iterateWordEntries("cat");
        assertTrue(records.hasNext());
        int[] positions = index.getBookIndex(book.getBookId()).getPositions((IndexRecord) records.next());
        assertArrayEquals(new int[] {0, 19}, positions);
        assertFalse(index.masterFile.iterateWordEntries("cow").hasNext());
        index.closeQuietly();
    }
}
