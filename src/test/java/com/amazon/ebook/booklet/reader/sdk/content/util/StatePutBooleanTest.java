package com.amazon.ebook.booklet.reader.sdk.content.util;

import static org.junit.Assert.assertTrue;

import java.io.File;

import org.junit.Test;

/** State.putBoolean(path, force) is the tips provider's name for saveTo(path, force). */
public class StatePutBooleanTest {

    @Test
    public void aForcedPutBooleanSavesTheStateToTheGivenFile() throws Exception {
        File dir = File.createTempFile("p155state", "");
        dir.delete();
        dir.mkdirs();
        File file = new File(dir, "reader.pref");
        try {
            new State().putBoolean(file.getPath(), true);
            assertTrue(file.exists());
            assertTrue(file.length() > 0);
        } finally {
            file.delete();
            dir.delete();
        }
    }
}
