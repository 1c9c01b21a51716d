package com.amazon.ebook.booklet.search.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.FileOutputStream;
import java.util.zip.ZipFile;

import org.junit.Test;

public class SearchIndexerTest {

    /** Indexing a Mobi title writes an index archive of the current version beside it. */
    @Test
    public void indexMobiWritesArchive() throws Exception {
        File dir = File.createTempFile("search", "");
        dir.delete();
        dir.mkdirs();
        File book = new File(dir, "book.mobi");
        FileOutputStream out = new FileOutputStream(book);
        out.write("BOOKMOBI".getBytes("US-ASCII"));
        out.close();

        String index = SearchIndexer.indexMobi(book.getPath(), null, null);

        assertNotNull(index);
        File azi = new File(index);
        assertEquals(new File(dir, "book.azi").getCanonicalPath(), azi.getCanonicalPath());
        ZipFile zip = new ZipFile(azi);
        try {
            assertEquals(SearchIndexer.getIndexVersions()[0], zip.getComment());
            assertTrue(zip.getEntry("Index.db") != null);
        } finally {
            zip.close();
        }
        azi.delete();
        book.delete();
        dir.delete();
    }
}
