/*
 * Writes a minimal Palm database by hand and checks that PBPFile reads its record count, its type
 * and each record's bytes. The 78-byte header holds the type at offset 60 and the record count at
 * 76-77, followed by one 8-byte table entry per record whose first four bytes are the record's
 * start offset. A record runs to the next record's offset, and the last one runs to the end of the
 * file.
 */
package com.amazon.ebook.booklet.mobireader.impl.filesystem;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import org.junit.Test;

/**
 * The Mobi reader opens book files as Palm databases: records are cut at the offsets of the
 * record table.
 */
public class PBPFileTest {

    private static void putInt(byte[] b, int at, int v) {
        b[at] = (byte) (v >> 24);
        b[at + 1] = (byte) (v >> 16);
        b[at + 2] = (byte) (v >> 8);
        b[at + 3] = (byte) v;
    }

    @Test
    public void readsRecordsAtTheirOffsets() throws IOException {
        byte[] first = "BOOKMOBI".getBytes("US-ASCII");
        byte[] second = "Hello, reader".getBytes("US-ASCII");
        // 78 header bytes plus 8 per record gives 94 for two records, so the first record starts
        // at 94 and the second at 94 + 8 = 102.
        int headerSize = 78 + 2 * 8;
        byte[] header = new byte[headerSize];
        putInt(header, 60, ('B' << 24) | ('O' << 16) | ('O' << 8) | 'K');
        // Only the low byte of the 16-bit count is set, which holds 2.
        header[77] = 2;
        putInt(header, 78, headerSize);
        putInt(header, 86, headerSize + first.length);

        File file = File.createTempFile("book", ".azw");
        file.deleteOnExit();
        FileOutputStream out = new FileOutputStream(file);
        out.write(header);
        out.write(first);
        out.write(second);
        out.close();

        PBPFile pdb = new PBPFile(new FileSystemImpl(), file.getPath());
        try {
            assertEquals(2, pdb.getRecordCount());
            assertEquals(('B' << 24) | ('O' << 16) | ('O' << 8) | 'K', pdb.getFileType());
            assertArrayEquals(first, pdb.getRecord(0));
            assertArrayEquals(second, pdb.getRecord(1));
            // Index 2 is past the count of 2, so null is expected.
            assertNull(pdb.getRecord(2));
        } finally {
            pdb.close();
        }
    }
}
