package com.amazon.ebook.booklet.mobireader.impl;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/** Books for tests: Palm databases whose record 0 is a MOBI header, and files written from bytes. */
public final class TestBooks {

    private TestBooks() {
    }

    /**
     * Writes v as a big-endian 32-bit value into b[at..at+3].
     */
    public static void putInt(byte[] b, int at, int v) {
        b[at] = (byte) (v >> 24);
        b[at + 1] = (byte) (v >> 16);
        b[at + 2] = (byte) (v >> 8);
        b[at + 3] = (byte) v;
    }

    /**
     * Record 0 of a book with one uncompressed text record of the length: a MOBI header of the type (UTF-8,
     * English), its encryption, the record of its contents index (-1: none), and EXTH records given as pairs
     * of a number and a text.
     */
    public static byte[] header(int textLength, int type, int encryption, int ncxIndex, Object... exth)
            throws IOException {
        ByteArrayOutputStream records = new ByteArrayOutputStream();
        // Arguments must come in pairs: an odd count fails at exth[i + 1]. Each EXTH record is a
        // 4-byte number, a 4-byte length that counts this 8-byte head, then the text; "abc" gives
        // 11.
        for (int i = 0; i < exth.length; i += 2) {
            byte[] value = ((String) exth[i + 1]).getBytes("UTF-8");
            byte[] head = new byte[8];
            putInt(head, 0, ((Integer) exth[i]).intValue());
            putInt(head, 4, 8 + value.length);
            records.write(head);
            records.write(value);
        }
        // A 16-byte PalmDOC header comes first, then the 232-byte MOBI header, so any EXTH block
        // starts at 248.
        int at = 16 + 232;
        // The EXTH block adds its 12-byte head plus the records, and only when pairs were given.
        byte[] r0 = new byte[at + (exth.length > 0 ? 12 + records.size() : 0)];
        // Compression 1 means uncompressed text. Next come the text length, a count of 1 text
        // record, and a record size of 0x1000 (4096).
        r0[1] = 1;
        putInt(r0, 4, textLength);
        r0[9] = 1;
        r0[10] = 0x10;
        r0[13] = (byte) encryption;
        System.arraycopy("MOBI".getBytes("US-ASCII"), 0, r0, 16, 4);
        putInt(r0, 20, 232);
        putInt(r0, 24, type);
        // 65001 is the UTF-8 code page; the value at 92 is the locale, which the doc comment gives
        // as English.
        putInt(r0, 28, 65001);
        putInt(r0, 92, 9);
        // The contents index record number sits inside the 232-byte MOBI header; -1 is written as
        // 0xFFFFFFFF.
        putInt(r0, 0xF4, ncxIndex);
        if (exth.length > 0) {
            // The 0x40 flag tells readers an EXTH block follows the MOBI header.
            putInt(r0, 128, 0x40);
            System.arraycopy("EXTH".getBytes("US-ASCII"), 0, r0, at, 4);
            putInt(r0, at + 4, 12 + records.size());
            putInt(r0, at + 8, exth.length / 2);
            System.arraycopy(records.toByteArray(), 0, r0, at + 12, records.size());
        }
        return r0;
    }

    /** A Palm database (type BOOK) of the records. */
    public static byte[] palmDatabase(byte[][] records) throws IOException {
        // The header is 78 bytes plus an 8-byte table entry per record; the record count is a
        // 16-bit big-endian value at 76.
        byte[] head = new byte[78 + 8 * records.length];
        putInt(head, 60, ('B' << 24) | ('O' << 16) | ('O' << 8) | 'K');
        head[76] = (byte) (records.length >> 8);
        head[77] = (byte) records.length;
        // Records follow the table back to back. For a 248-byte header and 17-byte text, the table
        // is 94 bytes and the offsets are 94 and 342.
        int offset = head.length;
        for (int r = 0; r < records.length; r++) {
            putInt(head, 78 + 8 * r, offset);
            offset += records[r].length;
        }
        ByteArrayOutputStream book = new ByteArrayOutputStream();
        book.write(head);
        for (int r = 0; r < records.length; r++) {
            book.write(records[r]);
        }
        return book.toByteArray();
    }

    /** A MOBI book of the type whose one text record is the HTML, with EXTH records as in header. */
    public static byte[] mobi(String html, int type, Object... exth) throws IOException {
        byte[] text = html.getBytes("UTF-8");
        // Encryption is 0 and there is no contents index, so the book opens without a PID and its
        // contents come from the HTML guide.
        return palmDatabase(new byte[][] { header(text.length, type, 0, -1, exth), text });
    }

    /** An INDX record header: its IDXT offset, entry (or record) count, total entries, label records. */
    private static byte[] indx(int idxt, int count, int total, int labelRecords) throws IOException {
        // 192 is both this header's length and where the TAGX table or the entries start in the
        // records built below.
        byte[] h = new byte[192];
        System.arraycopy("INDX".getBytes("US-ASCII"), 0, h, 0, 4);
        putInt(h, 4, 192);
        putInt(h, 20, idxt);
        putInt(h, 24, count);
        putInt(h, 36, total);
        putInt(h, 52, labelRecords);
        return h;
    }

    /** Index entries: offset, length, label, depth, class (labels by number), then parent (-1: none). */
    private static final int[][] ENTRIES = {
        { 0, 90, 0, 0, 1, -1 }, { 0, 60, 2, 1, 3, 0 }, { 60, 30, 4, 1, 3, 0 },
        { 0, 30, 5, 2, 6, 1 }, { 30, 30, 7, 2, 6, 1 }, { 60, 30, 8, 2, 6, 2 } };
    /**
     * ENTRIES refer to labels by their index here, e.g. label 2 is "News" and class 3 is
     * "section".
     */
    private static final String[] LABELS = { "The Daily Courier", "periodical", "News", "section", "Nature",
        "River rises", "article", "Market opens", "Fox seen" };

    /**
     * A newspaper (type 257) daily.mobi in the folder, whose contents index (NCX) holds a periodical entry, two
     * sections (News, Nature) and three articles (River rises and Market opens in News, Fox seen in Nature).
     */
    public static File periodical(File folder) throws IOException {
        ByteArrayOutputStream cncx = new ByteArrayOutputStream();
        int[] label = new int[LABELS.length];
        for (int i = 0; i < LABELS.length; i++) {
            // A label's number in the entries is its byte offset in the CNCX record.
            label[i] = cncx.size();
            // Each label is preceded by a one-byte length with the high bit set, which holds only
            // for lengths under 128.
            cncx.write(0x80 | LABELS[i].length());
            cncx.write(LABELS[i].getBytes("US-ASCII"));
        }
        byte[] tagx = { 'T', 'A', 'G', 'X', 0, 0, 0, 32, 0, 0, 0, 1, 1, 1, 1, 0, 2, 1, 2, 0, 3, 1, 4, 0, 4, 1, 8, 0,
            5, 1, 16, 0, 21, 1, 32, 0, 0, 0, 0, 1 };
        // The length field is taken from the array's own size, 40 bytes, so it stays right if the
        // table changes.
        putInt(tagx, 4, tagx.length);
        ByteArrayOutputStream entries = new ByteArrayOutputStream();
        int[] at = new int[ENTRIES.length];
        for (int e = 0; e < ENTRIES.length; e++) {
            // Entry offsets are counted from the data record's start, past its 192-byte INDX
            // header.
            at[e] = 192 + entries.size();
            // Each entry is named by a one-character digit. The root has no parent, so its control
            // byte lacks the bit the other entries set (0x1f against 0x3f), and it writes 5 values
            // instead of 6.
            entries.write(new byte[] { 1, (byte) ('0' + e), (byte) (ENTRIES[e][5] < 0 ? 0x1f : 0x3f) });
            for (int v = 0; v < (ENTRIES[e][5] < 0 ? 5 : 6); v++) {
                // Every value is one byte with the high bit set, so each must stay below 128. The
                // CNCX is 91 bytes, so label offsets reach only 82.
                entries.write(0x80 | (v == 2 || v == 4 ? label[ENTRIES[e][v]] : ENTRIES[e][v]));
            }
        }
        ByteArrayOutputStream data = new ByteArrayOutputStream();
        data.write(indx(192 + entries.size(), ENTRIES.length, 0, 0));
        data.write(entries.toByteArray());
        data.write("IDXT".getBytes("US-ASCII"));
        for (int e = 0; e < at.length; e++) {
            // IDXT holds each entry's offset as a 2-byte big-endian value.
            data.write(at[e] >> 8);
            data.write(at[e]);
        }
        ByteArrayOutputStream main = new ByteArrayOutputStream();
        // The main index names one data record, 6 entries in all and one label record, and its
        // TAGX table follows the header.
        main.write(indx(0, 1, ENTRIES.length, 1));
        main.write(tagx);
        String text = "<html><body><h2>River rises</h2><p>The river rose.</p>";
        text = text + "                                                                                          ";
        // The text is exactly 90 characters, matching the periodical entry's length and the
        // articles at 0, 30 and 60. substring throws if the padded text is shorter.
        byte[] body = text.substring(0, 90).getBytes("US-ASCII");

        // The order matters: header(…, 2) names record 2 as the contents index, and the data
        // record and CNCX follow it.
        byte[][] records = { header(body.length, 257, 0, 2), body, main.toByteArray(), data.toByteArray(),
            cncx.toByteArray() };
        return write(folder, "daily.mobi", palmDatabase(records));
    }

    /** Writes the bytes to the file of that name in the folder. */
    public static File write(File folder, String name, byte[] data) throws IOException {
        File file = new File(folder, name);
        FileOutputStream out = new FileOutputStream(file);
        try {
            // The stream is closed even when the write throws.
            out.write(data);
        } finally {
            out.close();
        }
        return file;
    }
}
