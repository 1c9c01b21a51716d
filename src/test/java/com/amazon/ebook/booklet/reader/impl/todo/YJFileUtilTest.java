/*
 * Checks where a book's sidecar paths land, using files made in a temporary folder.
 * YJFileUtil.getDataDirectory returns the path of a "data" folder inside "<name>.sdr" beside the
 * book. FileNameGenerator.getSidecarPath gives a ".azw6" file with the book's base name in that
 * same ".sdr" folder.
 */
package com.amazon.ebook.booklet.reader.impl.todo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * A downloaded book's data and assets go into its sidecar folder: beside the book, named after it with ".sdr".
 */
public class YJFileUtilTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void dataDirectoryIsMadeInTheBooksSidecarFolder() throws Exception {
        File book = folder.newFile("My Book.kfx");
        String data = YJFileUtil.getDataDirectory(book);
        File expected = new File(new File(folder.getRoot(), "My Book.sdr"), "data");
        assertEquals(expected.getPath(), data);
        // The call must create the directory itself, not only return its path.
        assertTrue(expected.isDirectory());
    }

    @Test
    public void sidecarPathIsNamedAfterTheBook() throws Exception {
        File book = folder.newFile("novel.azw3");
        String path = FileNameGenerator.getSidecarPath(book.getPath());
        assertEquals(new File(new File(folder.getRoot(), "novel.sdr"), "novel.azw6").getPath(), path);
    }
}
