/*
 * Describes one named entry of a search archive as a UTF-8 name plus a start offset and byte
 * length, and converts it to and from a packed binary record. A record is 4 bytes of offset, 4
 * bytes of length, one byte holding the name length, then the name bytes. toBytes writes one such
 * record, and parseEntries walks a buffer of records laid end to end, producing one entry per
 * record. SearchArchiveReader turns the parsed entries into its name lookup.
 */
package com.amazon.ebook.booklet.search.sdk.searcharchive;

import com.amazon.ebook.booklet.search.sdk.SearchIndexer;
import com.amazon.ebook.booklet.search.sdk.SdkUtils;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.util.Iterator;

/**
 * Records the name and location of a file in a SearchArchive.
 */
class DirectoryEntry {
    private byte[] nameBytes;
    private int offset;
    private int length;

    DirectoryEntry(final String name, final int offset, final int length)
        throws IOException {
        nameBytes = name.getBytes("UTF-8");
        // The name length must fit the record's single length byte, so names over 255 UTF-8 bytes
        // are rejected; the limit counts bytes, not characters.
        if (nameBytes.length > 255) {
            throw new IOException("entry name is too long");
        }

        this.offset = offset;
        this.length = length;
    }

    /**
     * Used by parseEntries, which already holds the raw name bytes, so no encoding or length check
     * happens here.
     */
    private DirectoryEntry(final byte[] nameBytes, final int offset,
        final int length) {
        this.nameBytes = nameBytes;
        this.offset = offset;
        this.length = length;
    }

    String getName() {
        try {
            // Decodes the stored bytes on each call; if UTF-8 were unsupported the problem is
            // logged and an empty name is returned.
            return new String(nameBytes, 0, nameBytes.length, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            SearchIndexer.logMessage("There is no UTF-8.");
            return "";
        }
    }

    int getOffset() {
        return this.offset;
    }

    int getLength() {
        return this.length;
    }

    byte[] toBytes() {
        // Nine fixed bytes are two 4-byte ints and the 1-byte name length; for example a 5-byte
        // name gives a 14-byte record, with the name starting at byte 9.
        final byte[] bytes = new byte[9 + nameBytes.length];

        SdkUtils.writeIntArray(new int[] {
            offset,
            length
        }, bytes, 0, 4);
        SdkUtils.writeIntBytes(nameBytes.length, bytes, 8, 1);
        System.arraycopy(nameBytes, 0, bytes, 9, nameBytes.length);

        return bytes;
    }

    public String toString() {
        return new StringBuffer().append("DirectoryEntry(\"").append(getName())
                                 .append("\", ").append(getOffset()).append(", ")
                                 .append(getLength()).append(")").toString();
    }

    /**
     * Returns an Iterator over the DirectoryEntry objects stored in the buffer.
     * Entries are parsed lazily as the iterator advances.
     */
    static Iterator parseEntries(final byte[] data) {
        return new Iterator() {
                private int position = 0;

                public boolean hasNext() {
                    // True while unread bytes remain; next reads a whole record, so the buffer is
                    // expected to end exactly on a record boundary.
                    return position < data.length;
                }

                public Object next() {
                    final int offs = SdkUtils.readUnsignedInt(data, position, 4);
                    position += 4;
                    final int len = SdkUtils.readUnsignedInt(data, position, 4);
                    position += 4;
                    // Read as one unsigned byte, so the name length is 0 to 255.
                    final int nameLen = SdkUtils.readUnsignedInt(data, position, 1);
                    position++;
                    final byte[] name = (byte[]) SdkUtils.sliceRange(data, position,
                            position + nameLen);
                    position += nameLen;

                    return new DirectoryEntry(name, offs, len);
                }

                public void remove() {
                    throw new UnsupportedOperationException();
                }
            };
    }
}
