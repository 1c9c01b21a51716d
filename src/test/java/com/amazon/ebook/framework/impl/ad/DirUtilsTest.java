/*
 * Builds a three-file tree in a temporary location and checks that DirUtils creates nested
 * folders, sums file sizes through every level, reports zero for a folder that does not exist, and
 * deletes the whole tree.
 */
package com.amazon.ebook.framework.impl.ad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import org.junit.Test;

/**
 * The ad store's size accounting and clean-up over a small folder tree.
 */
public class DirUtilsTest {

    /**
     * Writes exactly the given number of zero bytes, so each file's length is known in advance for
     * the size sum.
     */
    private static void write(File f, int bytes) throws IOException {
        FileOutputStream out = new FileOutputStream(f);
        out.write(new byte[bytes]);
        out.close();
    }

    @Test
    public void sizesAndDeletesATree() throws IOException {
        File root = File.createTempFile("ads", "");
        // createTempFile makes a file; deleting it frees that unique name so ensureDirectoryExists
        // can create a folder there, together with img and img/sub.
        root.delete();
        assertTrue(DirUtils.ensureDirectoryExists(new File(root, "img/sub").getPath()));
        write(new File(root, "a.gif"), 100);
        write(new File(root, "img/b.gif"), 250);
        write(new File(root, "img/sub/c.xml"), 7);

        // 357 is 100 + 250 + 7, so files one and two levels down are counted as well as the
        // top-level one.
        assertEquals(357L, DirUtils.computeDirectorySize(root));
        assertEquals(0L, DirUtils.computeDirectorySize(new File(root, "missing")));

        assertTrue(DirUtils.deleteDir(root));
        assertFalse(root.exists());
    }
}
