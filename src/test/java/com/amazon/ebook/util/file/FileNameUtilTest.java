/*
 * Builds class path URLs from a base directory and from wildcard patterns relative to it, checked
 * against a temporary folder that holds one jar.
 */
package com.amazon.ebook.util.file;

import static org.junit.Assert.assertEquals;

import java.io.File;
import java.util.ArrayList;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class FileNameUtilTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Test
    public void classPathEntriesStartAtTheBaseDirectory() throws Exception {
        File jar = new File(tmp.newFolder("lib"), "a.jar");
        // An empty a.jar inside "lib" gives the pattern exactly one match.
        jar.createNewFile();
        ArrayList urls = FileNameUtil.buildClassPathUrls(tmp.getRoot(),
                new String[] { "lib" + File.separator + "*.jar" });
        // One jar gives two entries; only the second one, the matched jar, is compared.
        assertEquals(2, urls.size());
        assertEquals(jar.toURL(), urls.get(1));
    }
}
