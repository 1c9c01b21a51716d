package com.amazon.ebook.booklet.mobireader.impl;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/** Books for tests: Palm databases whose record 0 is a MOBI header, and files written from bytes. */
public final class TestBooks {

    private TestBooks() {
    }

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
        for (int i = 0; i < exth.length; i += 2) {
            byte[] value = ((String) exth[i + 1]).getBytes("UTF-8");
            byte[] head = new byte[8];
            putInt(head, 0, ((Integer) exth[i]).intValue());
            putInt(head, 4, 8 + value.length);
            records.write(head);
            records.write(value);
        }
        int at = 16 + 232;
        byte[] r0 = new byte[at + (exth.length > 0 ? 12 + records.size() : 0)];
        r0[1] = 1;
        putInt(r0, 4, textLength);
        r0[9] = 1;
        r0[10] = 0x10;
        r0[13] = (byte) encryption;
        System.arraycopy("MOBI".getBytes("US-ASCII"), 0, r0, 16, 4);
        putInt(r0, 20, 232);
        putInt(r0, 24, type);
        putInt(r0, 28, 65001);
        putInt(r0, 92, 9);
        putInt(r0, 0xF4, ncxIndex);
        if (exth.length > 0) {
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
        byte[] head = new byte[78 + 8 * records.length];
        putInt(head, 60, ('B' << 24) | ('O' << 16) | ('O' << 8) | 'K');
        head[76] = (byte) (records.length >> 8);
        head[77] = (byte) records.length;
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
        return palmDatabase(new byte[][] { header(text.length, type, 0, -1, exth), text });
    }

    /** Writes the bytes to the file of that name in the folder. */
    public static File write(File folder, String name, byte[] data) throws IOException {
        File file = new File(folder, name);
        FileOutputStream out = new FileOutputStream(file);
        try {
            out.write(data);
        } finally {
            out.close();
        }
        return file;
    }
}
