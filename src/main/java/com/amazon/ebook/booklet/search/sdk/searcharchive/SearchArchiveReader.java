/*
 * Opens a search archive file, checks its magic header, locates and parses its directory, then
 * lets callers read one named entry at a time as if it were a file of its own. readDirectory
 * follows an 8-byte trailer at the end of the file to a directory-info block, which gives the
 * total file length and the position and size of the directory records. Those records become a map
 * from name to DirectoryEntry. open selects the current entry and moves to its start; seek, read
 * and readInt then measure against that entry's bounds, and all of them throw until an open has
 * succeeded. All calls share one BufferedFileReader file pointer.
 */
package com.amazon.ebook.booklet.search.sdk.searcharchive;

import com.amazon.ebook.booklet.search.sdk.BufferedFileReader;

import java.io.EOFException;
import java.io.IOException;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class SearchArchiveReader {
    static final byte[] MAGIC = {
        'A', 'Z', 'S', 'A'
    };
    private BufferedFileReader file;
    /**
     * Maps each entry name to its DirectoryEntry; if the directory lists a name twice, the later
     * record wins.
     */
    private Map entries = new HashMap();

    // The current entry
    private DirectoryEntry currentEntry = null;

    public SearchArchiveReader(final String path) throws IOException {
        this.file = new BufferedFileReader(path, "r", 4096);
        readDirectory();
    }

    protected void finalize() throws Throwable {
        close();
        super.finalize();
    }

    /**
     * Closes the archive.
     */
    public void close() throws IOException {
        file.close();
    }

    /**
     * Opens the named entry and seeks to its starting location.
     */
    public void open(final String name) throws IOException {
        // An unknown name yields null here, so the check below throws and the previously open
        // entry is also dropped, making later reads throw too.
        currentEntry = (DirectoryEntry) entries.get(name);
        checkEntryOpen("File not found in search archive.");
        file.seek(currentEntry.getOffset());
    }

    public int getCurrentLength() throws IOException {
        ensureOpen();

        return currentEntry.getLength();
    }

    /**
     * Seek to a location relative to the start of the current entry.
     */
    public void seek(final int position) throws IOException {
        ensureOpen();

        // Position 0 is accepted even for an empty entry; any other position must be below the
        // length, so an entry of length 10 accepts 0 to 9 and rejects 10.
        if ((position < 0) || ((position > 0) && (position >= currentEntry.getLength()))) {
            throw new IOException("Seek past end of current file in search archive.");
        }

        file.seek(currentEntry.getOffset() + position);
    }

    public int readInt() throws IOException {
        ensureOpen();

        // All four bytes must lie inside the entry: with offset 100, length 10 and the pointer at
        // 107, 107 + 4 = 111 exceeds 110, so EOFException is thrown.
        if ((file.getFilePointer() + 4) > (currentEntry.getOffset() +
                currentEntry.getLength())) {
            throw new EOFException();
        }

        return file.readInt();
    }

    public int read() throws IOException {
        ensureOpen();

        // Stops at the entry's end with -1 instead of running on into the next entry's data.
        if (file.getFilePointer() >= (currentEntry.getOffset() +
                currentEntry.getLength())) {
            return -1;
        }

        return file.read();
    }

    public int read(final byte[] buffer) throws IOException {
        return read(buffer, 0, buffer.length);
    }

    public int read(final byte[] buffer, final int off, final int len)
        throws IOException {
        ensureOpen();

        // Clamps the read to the bytes left in the current entry; at the end -1 is returned.
        long maxLen = Math.min(len,
                (currentEntry.getOffset() + currentEntry.getLength() -
                file.getFilePointer()));

        // A zero-length request is not reported as end of entry; it reaches the underlying read
        // with length 0.
        if ((maxLen <= 0) && (len > 0)) {
            return -1;
        }

        return file.read(buffer, off, (int) maxLen);
    }

    private void ensureOpen() throws IOException {
        checkEntryOpen("No current file in search archive.");
    }

    private void checkEntryOpen(final String message)
        throws IOException {
        if (currentEntry == null) {
            throw new IOException(message);
        }
    }

    private void readDirectory() throws IOException {
        byte[] buffer = new byte[MAGIC.length];

        // Exactly four bytes must be read and they must equal MAGIC, otherwise the file is
        // rejected.
        if ((buffer.length != file.read(buffer)) || (!Arrays.equals(MAGIC, buffer))) {
            throw new IOException("Magic number is not correct.");
        }

        // Read the directory info position from the end of the archive.
        file.seek(file.length() - 8);
        // The trailer's first int is the directory-info offset and the second its length.
        int indexDirOffset = file.readInt();

        // sanity check on the directory info offset
        if ((indexDirOffset < 0) || (indexDirOffset > file.length())) {
            throw new IOException(new StringBuffer().append("Search archive header start is invalid: ")
                                                    .append(indexDirOffset)
                                                    .toString());
        }

        // Only range-checked below (12 to 1024); the reads that follow are driven by the values
        // inside the block.
        int directoryInfoLen = file.readInt();

        // sanity check on the directory info length
        if ((directoryInfoLen < 12) || (directoryInfoLen > (1024))) {
            throw new IOException(new StringBuffer().append("Search archive header length is invalid: ")
                                                    .append(directoryInfoLen)
                                                    .toString());
        }

        // read and verify the directory info
        file.seek(indexDirOffset);

        int length = file.readInt();

        // The total length stored in the directory info must equal the real file size, so a
        // truncated or extended file is rejected.
        if (length != file.length()) {
            throw new IOException(new StringBuffer().append("Search archive length does not match, expected: ")
                                                    .append(length)
                                                    .append("; actual: ")
                                                    .append(file.length())
                                                    .toString());
        }

        final int offset = file.readInt();

        // sanity check on the request directory offset
        if ((offset < 0) || (offset > file.length())) {
            throw new IOException(new StringBuffer().append("Search archive directory start is invalid: ")
                                                    .append(offset)
                                                    .toString());
        }

        final int dataLength = file.readInt();

        // sanity check
        if ((dataLength < 0) || (dataLength > (100 * 1024))) {
            throw new IOException(new StringBuffer().append("Search archive directory length is invalid: ")
                                                    .append(dataLength)
                                                    .toString());
        }

        // Read the directory data into a byte buffer
        buffer = new byte[dataLength];
        file.seek(offset);
        file.read(buffer);

        // Install directory entries.
        for (Iterator iter = DirectoryEntry.parseEntries(buffer); iter.hasNext();) {
            DirectoryEntry entry = (DirectoryEntry) iter.next();

            // Names are decoded from UTF-8 before being used as keys, matching the String that
            // open receives.
            entries.put(entry.getName(), entry);
        }
    }
}
