package com.amazon.ebook.booklet.search.sdk;

import java.util.Iterator;
import java.util.NoSuchElementException;
import java.util.Set;

/**
 * Where a word occurs in one title of the master index: the title id and the two numbers that
 * locate its positions in that title's position list. Stored as 8 bytes: id (2), offset (2),
 * length (4), big-endian.
 */
public class IndexRecord {

    /** Size of one stored record in bytes. */
    public static final int SIZE = 8;

    public final Integer id;
    public final int offset;
    public final int length;

    /**
     * id must be non-null for toBytes. Only the low 16 bits of id and offset are stored: offset
     * 70000 reads back as 4464.
     */
    public IndexRecord(Integer id, int offset, int length) {
        this.id = id;
        this.offset = offset;
        this.length = length;
    }

    /** Whether this record's title id is in the given set of Integer ids. */
    public boolean containedIn(Set titleIds) {
        // Compared by Integer equality, so the set must hold Integers, not Longs.
        return titleIds.contains(id);
    }

    /** The 8 stored bytes of this record. */
    public byte[] toBytes() {
        int i = id.intValue();
        return new byte[] {
            (byte) (i >>> 8), (byte) i,
            (byte) (offset >>> 8), (byte) offset,
            (byte) (length >>> 24), (byte) (length >>> 16), (byte) (length >>> 8), (byte) length
        };
    }

    /** Iterates the records stored one after another in data (none for null). */
    public static Iterator iterate(final byte[] data) {
        return new Iterator() {
            private int pos = 0;

            public boolean hasNext() {
                // Trailing bytes short of a whole record are ignored: 20 bytes give 2 records.
                return data != null && pos + SIZE <= data.length;
            }

            public Object next() {
                if (!hasNext()) {
                    throw new NoSuchElementException();
                }
                // id and offset come back unsigned, 0..65535; length keeps all 32 bits.
                int id = ((data[pos] & 0xff) << 8) | (data[pos + 1] & 0xff);
                int off = ((data[pos + 2] & 0xff) << 8) | (data[pos + 3] & 0xff);
                int len = ((data[pos + 4] & 0xff) << 24) | ((data[pos + 5] & 0xff) << 16)
                        | ((data[pos + 6] & 0xff) << 8) | (data[pos + 7] & 0xff);
                pos += SIZE;
                return new IndexRecord(new Integer(id), off, len);
            }

            public void remove() {
                throw new UnsupportedOperationException();
            }
        };
    }
}
