// Stand-in for the native e-book engine of the device (absent on this host): reads the fields of a Palm database (PDB) header.
package com.mobipocket.common.filesystem;

/**
 * Header layout: 78 bytes (name, attributes, dates, type at 60, creator at 64, record count at
 * 76), then one 8-byte entry per record whose first 4 bytes are the record's file offset. All
 * numbers are big-endian.
 */
public class PDBUtilities {
    public static int readRecordCount(byte[] header) {
        return ((header[76] & 0xff) << 8) | (header[77] & 0xff);
    }

    public static int readFileType(byte[] header) {
        return readInt(header, 60);
    }

    public static int readRecordOffset(byte[] header, int index) {
        return readInt(header, 78 + 8 * index);
    }

    private static int readInt(byte[] b, int at) {
        return ((b[at] & 0xff) << 24) | ((b[at + 1] & 0xff) << 16) | ((b[at + 2] & 0xff) << 8) | (b[at + 3] & 0xff);
    }
}
