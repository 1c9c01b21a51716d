/*
 * Writes and then deletes the update indicator in a book's sidecar directory. At each stage it
 * checks which version getBookVersion reports for a given guid.
 */
package com.amazon.ebook.booklet.reader.impl.todo;

import static org.junit.Assert.assertSame;

import com.amazon.kindle.apps.util.sidecar.SidecarFileUtil;

import java.io.File;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class ContentUpdateFileUtilsTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Test
    public void theUpdateIndicatorTellsTheSidecarVersion() throws Exception {
        File book = tmp.newFile("Title_B00TEST.azw3");
        new File(SidecarFileUtil.getSidecarDirectory(book)).mkdirs();
        String path = book.getPath();

        // No indicator: the book on the device is the old version.
        assertSame(ContentUpdateFileUtils.LPUBookVersionEnum.BOOK_IN_DOCS, ContentUpdateFileUtils.getBookVersion(path, "guid1"));

        ContentUpdateFileUtils.writeLpuFile(path, "guid1");
        // After "guid1" is written, the query "GUID1:2" is expected to count as the written guid
        // despite the case and the ":2" part, and gives newBookVersion. An unrelated guid gives
        // oldBookVersion.
        assertSame(ContentUpdateFileUtils.LPUBookVersionEnum.newBookVersion, ContentUpdateFileUtils.getBookVersion(path, "GUID1:2"));
        assertSame(ContentUpdateFileUtils.LPUBookVersionEnum.oldBookVersion, ContentUpdateFileUtils.getBookVersion(path, "other"));

        ContentUpdateFileUtils.deleteLpuFile(path);
        // After the indicator is deleted the result is oldBookVersion, not the BOOK_IN_DOCS
        // returned before the first write.
        assertSame(ContentUpdateFileUtils.LPUBookVersionEnum.oldBookVersion, ContentUpdateFileUtils.getBookVersion(path, "guid1"));
    }
}
