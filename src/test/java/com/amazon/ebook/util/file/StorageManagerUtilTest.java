/*
 * Checks that getBasename drops an extension (book.azw3 gives book) and leaves a name without one
 * unchanged. It also checks that the sidecar directory of /docs/README is README inside the
 * absolute /docs.
 */
package com.amazon.ebook.util.file;

import static org.junit.Assert.assertEquals;

import java.io.File;

import org.junit.Test;

public class StorageManagerUtilTest {

    @Test
    public void aNameWithoutExtensionIsItsOwnBasename() {
        assertEquals("book", StorageManagerUtil.getBasename(new File("/docs/book.azw3")));
        assertEquals("README", StorageManagerUtil.getBasename(new File("/docs/README")));
        assertEquals(new File("/docs").getAbsolutePath() + File.separator + "README",
                StorageManagerUtil.getSidecarDirectory(new File("/docs/README")));
    }
}
