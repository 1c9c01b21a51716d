// Stand-in for the native e-book engine of the device (absent on this host): reads a book's headers: the Palm
// database name, record 0 (the text header, the MOBI header, the EXTH records).
package com.mobipocket.common.library.reader.book;

import com.mobipocket.common.filesystem.ReadPDB;
import com.mobipocket.common.library.reader.InvalidBookException;

import java.util.ArrayList;
import java.util.List;

/**
 * Record 0 starts with the text header: compression (1 none, 2 PalmDOC), text length, text record count,
 * record size, encryption (0 none). A MOBI header may follow at 16: its length, type, text encoding, unique
 * id, full-name offset and length, locale, EXTH flag, extra record data flags, the record number of the
 * contents index (NCX). All numbers are big-endian.
 */
public class MobiFileHeader {
    public static String getHashedDsn(String p0) { return null; }

    public final String name;
    public final int compression;
    public final int textLength;
    public final int textRecordCount;
    public final int encryption;
    public final boolean hasMobiHeader;
    public final int mobiType;
    /** The text's encoding; null for code page 0 (the engine's default: the encoding detected from the text). */
    public final String encoding;
    public final int uniqueId;
    public final int version;
    public final int locale;
    public final int extraDataFlags;
    /** Record number of the first record of the book's contents index (NCX); -1 when it has none. */
    public final int ncxIndex;
    public final String fullName;
    public final boolean html;
    public final ExtraHeaderDataItem[] extraHeader;

    public MobiFileHeader(ReadPDB pdb) throws InvalidBookException {
        byte[] pdbHeader = pdb.getHeaderBytes();
        int nameEnd = 0;
        while (nameEnd < 32 && pdbHeader[nameEnd] != 0) {
            nameEnd++;
        }
        name = latin1(pdbHeader, 0, nameEnd);
        byte[] r0 = pdb.getRecord(0);
        if (r0 == null || r0.length < 16) {
            throw new InvalidBookException("no text header");
        }
        compression = u16(r0, 0);
        textLength = u32(r0, 4);
        textRecordCount = u16(r0, 8);
        encryption = u16(r0, 12);
        hasMobiHeader = r0.length >= 36 && "MOBI".equals(latin1(r0, 16, 20));
        List items = new ArrayList();
        if (hasMobiHeader) {
            int headerLength = u32(r0, 20);
            mobiType = u32(r0, 24);
            encoding = u32(r0, 28) == 65001 ? "UTF-8" : "windows-1252";
            uniqueId = u32(r0, 32);
            version = r0.length >= 40 ? u32(r0, 36) : -1;
            int nameOffset = r0.length >= 92 ? u32(r0, 84) : 0;
            int nameLength = r0.length >= 92 ? u32(r0, 88) : 0;
            locale = r0.length >= 96 ? u32(r0, 92) : 0;
            extraDataFlags = headerLength >= 0xE4 && r0.length >= 0xF4 ? u16(r0, 0xF2) : 0;
            ncxIndex = headerLength >= 0xE8 && r0.length >= 0xF8 ? u32(r0, 0xF4) : -1;
            fullName = nameLength > 0 && nameOffset + nameLength <= r0.length
                    ? decode(r0, nameOffset, nameLength, encoding) : null;
            int exth = 16 + headerLength;
            if (r0.length >= 132 && (u32(r0, 128) & 0x40) != 0 && exth + 12 <= r0.length
                    && "EXTH".equals(latin1(r0, exth, exth + 4))) {
                int count = u32(r0, exth + 8);
                int at = exth + 12;
                for (int i = 0; i < count && at + 8 <= r0.length; i++) {
                    int type = u32(r0, at);
                    int length = u32(r0, at + 4);
                    if (length < 8 || at + length > r0.length) {
                        break;
                    }
                    byte[] value = new byte[length - 8];
                    System.arraycopy(r0, at + 8, value, 0, value.length);
                    items.add(new ExtraHeaderDataItem(type, value, encoding));
                    at += length;
                }
            }
            html = true;
        } else {
            mobiType = 0;
            encoding = pdb.getCodePage() == 65001 ? "UTF-8" : pdb.getCodePage() == 0 ? null : "windows-1252";
            uniqueId = 0;
            version = -1;
            locale = 0;
            extraDataFlags = 0;
            ncxIndex = -1;
            fullName = null;
            html = pdb.isHTML();
        }
        extraHeader = (ExtraHeaderDataItem[]) items.toArray(new ExtraHeaderDataItem[items.size()]);
    }

    /** The first EXTH record of the type as text, or null. */
    public String getExtra(int type) {
        for (int i = 0; i < extraHeader.length; i++) {
            if (extraHeader[i].dBc() == type) {
                return extraHeader[i].dBd();
            }
        }
        return null;
    }

    public static int u16(byte[] b, int at) {
        return ((b[at] & 0xff) << 8) | (b[at + 1] & 0xff);
    }

    public static int u32(byte[] b, int at) {
        return ((b[at] & 0xff) << 24) | ((b[at + 1] & 0xff) << 16) | ((b[at + 2] & 0xff) << 8) | (b[at + 3] & 0xff);
    }

    private static String latin1(byte[] b, int from, int to) {
        StringBuffer s = new StringBuffer();
        for (int i = from; i < to; i++) {
            s.append((char) (b[i] & 0xff));
        }
        return s.toString();
    }

    private static String decode(byte[] b, int from, int length, String encoding) {
        try {
            return new String(b, from, length, encoding);
        } catch (java.io.UnsupportedEncodingException e) {
            return latin1(b, from, from + length);
        }
    }
}
