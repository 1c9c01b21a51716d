package com.amazon.ebook.booklet.search.sdk;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class SearchIndexerTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /**
     * Indexing a text book reads its words through the reader's engine and writes an index archive of the
     * current version beside it, in which a word of the book is found at its position.
     */
    @Test
    public void indexesATextBookAndFindsItsWords() throws Exception {
        // The index takes the book's name with .azi in place of .txt.
        File book = new File(tmp.newFolder("documents"), "tale.LanguageTag.en.txt");
        FileOutputStream text = new FileOutputStream(book);
        // "river" starts at character 4, the position the index has to report for it.
        text.write("The river ran past the old mill".getBytes("US-ASCII"));
        text.close();

        String index = SearchIndexer.indexMobi(book.getPath(), null, null);

        File azi = new File(book.getParent(), "tale.LanguageTag.en.azi");
        // The returned path is the canonical one.
        assertEquals(azi.getCanonicalPath(), index);
        File dir = tmp.newFolder("index");
        ZipFile zip = new ZipFile(azi);
        try {
            // The archive comment holds the index version, and the first of getIndexVersions is
            // the one written.
            assertEquals(SearchIndexer.getIndexVersions()[0], zip.getComment());
            // Entries are copied flat into dir under their own names so that MasterIndex can open
            // them there.
            for (java.util.Enumeration entries = zip.entries(); entries.hasMoreElements();) {
                ZipEntry entry = (ZipEntry) entries.nextElement();
                InputStream in = zip.getInputStream(entry);
                OutputStream out = new FileOutputStream(new File(dir, entry.getName()));
                byte[] buf = new byte[4096];
                for (int n; (n = in.read(buf)) > 0;) {
                    out.write(buf, 0, n);
                }
                out.close();
                in.close();
            }
        } finally {
            zip.close();
        }
        // The master index is opened by the base name Index inside the extracted folder.
        MasterIndex master = new MasterIndex(dir + File.separator + "Index");
        master.reopenForWriting();
        try {
            String indexed = master.masterFile.getFirstContentPath();
            assertTrue(indexed.endsWith(book.getName()));
            java.util.Iterator records = master.masterFile.iterateWordEntries("river");
            assertTrue(records.hasNext());
            assertArrayEquals(new int[] { 4 },
                    master.getBookIndex(indexed).getPositions((IndexRecord) records.next()));
            // A word that is not in the book yields no records.
            assertFalse(master.masterFile.iterateWordEntries("ocean").hasNext());
        } finally {
            // Closed even when an assertion fails.
            master.closeQuietly();
        }
    }

    /**
     * A long run of one byte compresses more than 127 times; read back after a restart (the shared
     * buffer starts small again), the index value comes back whole.
     */
    @Test
    public void highlyCompressibleValueReadsBackWhole() throws Exception {
        // 100000 zero bytes.
        byte[] data = new byte[100000];
        byte[] stored = DeflatingByteArraySerializer.INSTANCE.serialize(data);
        // Shrinks the shared static buffer to one byte, as after a restart; the value must still
        // come back as all 100000 bytes.
        DeflatingByteArraySerializer.buf = new byte[1];
        assertArrayEquals(data, (byte[]) DeflatingByteArraySerializer.INSTANCE.deserialize(stored));
    }
}
