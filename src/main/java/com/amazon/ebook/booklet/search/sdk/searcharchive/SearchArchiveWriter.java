package com.amazon.ebook.booklet.search.sdk.searcharchive;

import com.amazon.ebook.booklet.search.sdk.SearchIndexer;
import com.amazon.ebook.booklet.search.sdk.SdkUtils;

import java.io.FilterOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Writes named entries back to back after the magic header, then on close appends the directory, a
 * 20-byte info block and an 8-byte trailer.
 */
public class SearchArchiveWriter extends FilterOutputStream {
    private List entries = new ArrayList();
    private String currentName = null;
    // Data is written into the archive starting with the magic header,
    // so we need to start the offset past the magic
    private int offset = 0;
    private int currentLength = 0;

    public SearchArchiveWriter(OutputStream out)
        throws IOException {
        super(out);

        out.write(SearchArchiveReader.MAGIC);

        offset += SearchArchiveReader.MAGIC.length;
    }

    /**
     * Writes the table of contents and closes the output stream.
     */
    public void close() throws IOException {
        // The directory is itself recorded as an entry named "directory" so its own offset is
        // known before writing.
        beginEntry("directory");
        writeDirectory();
        super.close();
    }

    /**
     * Starts output of a named entry at the current stream location.
     */
    public void beginEntry(final String name) throws IOException {
        // Closing the previous entry first records its offset and length before the offset
        // advances.
        endEntry();
        currentName = name;
        offset += currentLength;
        currentLength = 0;
    }

    /**
     * Ends output of the current entry.
     */
    public void endEntry() throws IOException {
        if (currentName != null) {
            entries.add(new DirectoryEntry(currentName, offset, currentLength));
            currentName = null;
        }
    }

    /**
     * Writes a byte to the current entry.
     */
    public void write(final int b) throws IOException {
        // Every byte must belong to a named entry so lengths and offsets stay consistent.
        if (currentName == null) {
            throw new IOException("attempted to write before starting an entry");
        }

        currentLength++;
        super.write(b);
    }

    private void writeDirectory() throws IOException {
        // Iterate through the entries, writing their bytes
        for (Iterator iter = entries.iterator(); iter.hasNext();) {
            final DirectoryEntry entry = (DirectoryEntry) iter.next();
            final byte[] bytes = entry.toBytes();

            write(bytes);
        }

        // Captured before offset advances; these locate the directory entries for the reader.
        final int directoryContentOffset = offset;
        final int directoryContentLength = currentLength;

        // Now we are on the directory section.

        offset += currentLength;
        currentLength = 0;

        // The first field is the total archive length: info offset plus the 20-byte info block
        // plus the 8-byte trailer.
        int[] intData = new int[] {
                offset + 20/*directory info*/ + 8/*trailer*/,
                // The offset of the directory excluding the directory info
                // (which is always the size specified above).
                directoryContentOffset,
                directoryContentLength, SearchIndexer.getIndexVersion(),
                SearchIndexer.isCommandLineMode()?1:0,
            };

        byte[] bytes = new byte[4 * intData.length];

        SdkUtils.writeIntArray(intData, bytes, 0, 4);
        write(bytes);

        // Write the directory info offset and length as the last step.
        intData = new int[] {
                offset,
                currentLength // this should always be the size specified above
            };
        bytes = new byte[8];

        SdkUtils.writeIntArray(intData, bytes, 0, 4);
        write(bytes);
    }
}
