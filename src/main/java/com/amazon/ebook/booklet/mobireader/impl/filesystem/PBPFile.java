package com.amazon.ebook.booklet.mobireader.impl.filesystem;

import com.mobipocket.common.filesystem.PDBUtilities;
import com.mobipocket.common.filesystem.ReadPDB;

import java.io.IOException;
import java.io.RandomAccessFile;

/*
 * The PBPFile class corresponds to the Palm Database file
 */

public class PBPFile implements ReadPDB {

    /**
     * A 78-byte header is followed by one 8-byte entry per record. Both sizes bound the record
     * count and the size of the header buffer.
     */
    private static final int HEADER_SIZE = 78;
    private static final int RECORD_ENTRY_SIZE = 8;
    
    private final byte[] headerBytes;
    private final int recordCount;
    private final int fileLength;
    
    private RandomAccessFile file;
    private String name;
    private FileSystem fileSystem = null;

    /**
     * Creates a new PBPFile object and opens the file as a
     * RandomAccessFile.
     * 
     * @param fileSystem
     *            the file system used to open the file
     * @param fileName
     *            the file name
     * 
     * @throws IOException
     *             if any errors occur
     */
    public PBPFile(final FileSystem fileSystem, String fileName) throws IOException {

        this.fileSystem = fileSystem;
        file = this.fileSystem.createRandomAccessFile(fileName, "r");
        name = fileName;
        // The length is read once and kept. Records are bounded by this value, not by the file's
        // later size.
        fileLength = (int) file.length();
        byte[] fileHeaderBuf = new byte[HEADER_SIZE];

        try {
            // A file shorter than the header fails here. The handle is closed before rethrowing,
            // because no object escapes a failed constructor.
            file.readFully(fileHeaderBuf);
        } catch (IOException e) {
            file.close();
            file = null;
            throw e;
        }

        recordCount = PDBUtilities.readRecordCount(fileHeaderBuf);
        // The entry table must fit after the header: a 1078-byte file allows at most (1078 - 78) /
        // 8 = 125 records. This also keeps recordCount * 8 no larger than fileLength, so it cannot
        // overflow.
        if (recordCount < 0
                || recordCount > (fileLength - HEADER_SIZE) / RECORD_ENTRY_SIZE) {
            file.close();
            file = null;
            throw new IOException("Invalid record count: " + recordCount);
        }
        int bufferSize = recordCount * RECORD_ENTRY_SIZE;
        int totalBufferSize = HEADER_SIZE + bufferSize;
        // header plus the record entry table
        headerBytes = new byte[totalBufferSize];
        // The header and entry table share one array, so record offsets are read from headerBytes
        // by index.
        System.arraycopy(fileHeaderBuf, 0, headerBytes, 0, HEADER_SIZE);

        try {
            file.readFully(headerBytes, HEADER_SIZE, bufferSize);
        } catch (IOException e) {
            file.close();
            file = null;
            throw e;
        }
    }

    /**
     * Closes the file if it is open.
     * 
     * @throws Throwable
     *             if any errors occur
     */
    @Override
    protected void finalize() throws Throwable {

        close();
    }

    /**
     * Force-closes the file.
     */
    @Override
    public void close() {

        try {
            // Once the handle is null, repeated calls do nothing; errors from closing are dropped.
            if (file != null) {
                file.close();
                file = null;
            }
        } catch (IOException e) {
            // ignore
        }
    }

    /**
     * Returns the raw bytes of the file's header.
     * 
     * @return byte[]
     */
    @Override
    public byte[] getHeaderBytes() {

        // The internal array itself is returned, and getRecord reads its offsets from it.
        return headerBytes;
    }

    /**
     * Returns the file's file type. This is useful to clients that use this
     * class to parse the file header.
     * 
     * @return int
     */
    @Override
    public int getFileType() {

        return PDBUtilities.readFileType(headerBytes);
    }

    /**
     * Returns the record with the given index.
     * 
     * @param index
     *            the index
     * 
     * @return the record data as a byte[], or null
     */
    @Override
    public byte[] getRecord(int index) {
        // Initialized here so the retry in the exception handler can use them
        int startOffset = 0;
        byte[] data = null;

        if (index < 0 || index >= recordCount) {
            return null;
        }

        try {
            startOffset = PDBUtilities.readRecordOffset(headerBytes, index);
            final int endOffset;

            // A record ends where the next one begins, and the last record ends at the end of the
            // file. Offsets 200 and 350 give a 150-byte record.
            if (index < recordCount - 1) {
                endOffset = PDBUtilities
                        .readRecordOffset(headerBytes, index + 1);
            } else {
                endOffset = fileLength;
            }

            // Offsets out of order or past the file give null instead of a seek outside the file
            // or an oversized allocation.
            if (startOffset < 0 || endOffset < startOffset
                    || endOffset > fileLength) {
                return null;
            }

            data = new byte[endOffset - startOffset];
            // A handle released by close() is reopened on demand.
            if (file == null) {
                file = fileSystem.createRandomAccessFile(name, "r");
            }

            file.seek(startOffset);
            file.readFully(data);
        } catch (IOException e) {
            // One retry on a freshly opened handle; a second failure gives null.
            try {
                file = fileSystem.createRandomAccessFile(name, "r");
                file.seek(startOffset);
                file.readFully(data);
            } catch (IOException e1) {
                data = null;
            }
        }

        return data;
    }

    /**
     * Returns the number of records in this file.
     * 
     * @return the number of records
     */
    @Override
    public int getRecordCount() {

        return recordCount;
    }

    /**
     * @return The length of the pdb file.
     * 
     */
    public int getFileLength() {

        return fileLength;
    }

}
