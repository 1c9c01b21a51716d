package com.amazon.ebook.booklet.mobireader.impl.filesystem;

import com.mobipocket.common.filesystem.ReadPDB;

import java.io.IOException;
import java.io.RandomAccessFile;

/**
 * Presents a plain text or HTML file as a Palm database the way the engine reads books: a 78-byte
 * header with its record table, record 0 a PalmDOC header (no compression), then the text in
 * 4096-byte records. The whole file is read when opened.
 */
public class TextAndHTMLReadPDB implements ReadPDB {

    private static final int HEADER_SIZE = 78;
    private static final int RECORD_ENTRY_SIZE = 8;
    private static final int TEXT_RECORD_SIZE = 4096;
    private static final int DOC_HEADER_SIZE = 16;

    private final byte[] text;
    private final byte[] headerBytes;
    private final int recordCount;
    private final int codePage;
    private final boolean html;

    /**
     * @param codePage code page of the text (65001 = UTF-8, 0 = the default one)
     * @param html true when the text is HTML markup
     * @throws IOException if the file cannot be read
     */
    public TextAndHTMLReadPDB(FileSystem fileSystem, String fileName, int codePage, boolean html)
            throws IOException {
        this.codePage = codePage;
        this.html = html;
        RandomAccessFile file = fileSystem.createRandomAccessFile(fileName, "r");
        try {
            // The whole file is held in memory, so its length must fit an int.
            text = new byte[(int) file.length()];
            file.readFully(text);
        } finally {
            file.close();
        }
        // Rounds up, so 10000 bytes give (10000 + 4095) / 4096 = 3 text records of 4096, 4096 and
        // 1808 bytes. An empty file gives 0 text records, leaving record 0 alone.
        int textRecords = (text.length + TEXT_RECORD_SIZE - 1) / TEXT_RECORD_SIZE;
        // Record 0 is the PalmDOC header. Text record i holds bytes from (i - 1) * 4096.
        recordCount = 1 + textRecords;
        // The 78-byte header is followed by one 8-byte entry per record. With 3 text records this
        // is 78 + 4 * 8 = 110 bytes.
        headerBytes = new byte[HEADER_SIZE + recordCount * RECORD_ENTRY_SIZE];
        byte[] name = new java.io.File(fileName).getName().getBytes("ISO-8859-1");
        // At most 31 bytes are copied, so the 32-byte name field keeps a trailing zero.
        System.arraycopy(name, 0, headerBytes, 0, Math.min(31, name.length));
        // Type at offset 60 and creator at 64, both as big-endian four-character codes.
        writeInt(headerBytes, 60, ('T' << 24) | ('E' << 16) | ('X' << 8) | 't');
        writeInt(headerBytes, 64, ('R' << 24) | ('E' << 16) | ('A' << 8) | 'd');
        // Big-endian 16-bit count, so only counts up to 65535 survive.
        headerBytes[76] = (byte) (recordCount >> 8);
        headerBytes[77] = (byte) recordCount;
        // Record data starts right after the record table. For 10000 bytes the offsets are 110,
        // 126, 4222 and 8318.
        int offset = headerBytes.length;
        for (int i = 0; i < recordCount; i++) {
            writeInt(headerBytes, HEADER_SIZE + i * RECORD_ENTRY_SIZE, offset);
            // Byte 7 of an entry holds the low byte of the record's index as its id.
            headerBytes[HEADER_SIZE + i * RECORD_ENTRY_SIZE + 7] = (byte) i;
            offset += i == 0 ? DOC_HEADER_SIZE : Math.min(TEXT_RECORD_SIZE, text.length - (i - 1) * TEXT_RECORD_SIZE);
        }
    }

    /**
     * Big-endian, high byte first.
     */
    private static void writeInt(byte[] b, int at, int value) {
        b[at] = (byte) (value >> 24);
        b[at + 1] = (byte) (value >> 16);
        b[at + 2] = (byte) (value >> 8);
        b[at + 3] = (byte) value;
    }

    public void close() {
    }

    public byte[] getHeaderBytes() {
        return headerBytes;
    }

    /** The database type, "TEXt". */
    public int getFileType() {
        return ('T' << 24) | ('E' << 16) | ('X' << 8) | 't';
    }

    /**
     * Record 0: compression 1 (none), text length, text record count, record size. Records 1..n:
     * the text. Other indexes give null.
     */
    public byte[] getRecord(int index) {
        if (index == 0) {
            // Built again on every call. Bytes 12 to 15 stay zero.
            byte[] doc = new byte[DOC_HEADER_SIZE];
            // Low byte of the big-endian compression field at offset 0.
            doc[1] = 1;
            writeInt(doc, 4, text.length);
            doc[8] = (byte) ((recordCount - 1) >> 8);
            doc[9] = (byte) (recordCount - 1);
            doc[10] = (byte) (TEXT_RECORD_SIZE >> 8);
            doc[11] = (byte) TEXT_RECORD_SIZE;
            return doc;
        }
        if (index < 0 || index >= recordCount) {
            return null;
        }
        // Only the last record can be shorter than 4096 bytes.
        int start = (index - 1) * TEXT_RECORD_SIZE;
        byte[] record = new byte[Math.min(TEXT_RECORD_SIZE, text.length - start)];
        System.arraycopy(text, start, record, 0, record.length);
        return record;
    }

    public int getRecordCount() {
        return recordCount;
    }

    public int getCodePage() {
        return codePage;
    }

    public boolean isHTML() {
        return html;
    }
}
