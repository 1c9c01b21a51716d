package com.amazon.ebook.booklet.search.sdk;

import com.amazon.ebook.booklet.search.sdk.searcharchive.SearchArchiveReader;
import com.amazon.ebook.booklet.search.sdk.searcharchive.SearchArchiveWriter;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Map;

/**
 * Wraps files that contain position info for the contents index.
 */
public class PositionIndex {

    /** For tool version control. */
    static final String REVISION = "$LastChangedRevision: 44240 $";
    
    /** First written position file. */
    public PositionIndex(String filename, int minPosition) throws IOException {
        
        // open the output file
        output = SearchIndexer.getFileFactory().openOutput(filename);
        // A 4096-byte buffer between the archive writer and the file cuts down small writes.
        output = new BufferedOutputStream(output, 4096);

        // open out stream
        positionsOut = new SearchArchiveWriter(output);
        
        // buffer for int array
        buffer = new byte[4];
        
        // Every stored position is relative to minPosition. For example, with minPosition 1000,
        // position 1234 is stored as 234 and read back as 234 + 1000.
        this.minPosition = minPosition;
        
    }

    private int writeIntBytes(int position, int intSize) throws IOException {
        SearchUtil.writeIntBytes(position, buffer, 0, intSize);
        positionsOut.write(buffer, 0, intSize);
        return intSize;
    }

    protected void writeStream(String name, InputStream in) 
        throws IOException {
        
        try {
            positionsOut.beginEntry(name);
            SearchUtil.copyStream(in, positionsOut);
        } finally {
            try {
                in.close();
            } finally {
                positionsOut.endEntry();            
            }
        }
        
    }

    /** 
     * Provides the given array of positions as a stream to the positions writer.
     */
    void writeIntArray(String name, final int[] positions) 
        throws IOException {

        writeStream(name,
            new InputStream() {

                // intSize must already be set by writeAll; the array is built when the stream is
                // created, inside writeStream.
                private byte[] chunk = new byte[intSize];
                private int chunkPos = chunk.length;
                private int i = 0;
                
                public int read() throws IOException {
                    
                    // read the next int chunk
                    if (chunkPos >= chunk.length) {
                        // Each int is expanded into intSize bytes; -1 is returned once all ints
                        // and their bytes are used up.
                        if (i < positions.length) {
                            SearchUtil.writeIntBytes(
                                positions[i++] - minPosition,
                                chunk, 0, intSize
                            );
                            chunkPos = 0;                            
                        }
                    }
                    
                    if (chunkPos < chunk.length) {
                        return chunk[chunkPos++] & 0xff;
                    } else {
                        return -1;
                    }
                }
            });
        
    }
    
    /** 
     * Provides the given IntSequenceFile as a stream to the positions writer.
     */
    void writeIntSequence(String name, final IntSequenceFile positions) 
        throws IOException {
        
        writeStream(name,
            new InputStream() {

                private byte[] chunk = new byte[intSize];
                private int chunkIndex = chunk.length;
                
                public int read() throws IOException {
                    
                    // read the next int chunk
                    if (chunkIndex >= chunk.length) {
                        // This consumes the sequence: readNext decrements the written count, so
                        // the file can be streamed only once.
                        if (positions.getWrittenCount() > 0) {
                            SearchUtil.writeIntBytes(
                                positions.readNext() - minPosition,
                                chunk, 0, intSize
                            );
                            chunkIndex = 0;                            
                        }
                    }
                    
                    if (chunkIndex < chunk.length) {
                        return chunk[chunkIndex++] & 0xff;
                    } else {
                        return -1;
                    }
                }
            });
        
    }    
    
    /** Writes all position info. */
    void writeAll(int intSize, 
            int[] searchBoundaryPositions, 
            IntSequenceFile evenlySpacedPositions) 
        throws IOException, SearchIndexer.AbortIndexing {
        
        // Must be set before the int streams below are created, since their chunk sizes depend on
        // it.
        this.intSize = intSize;

        SearchIndexer.getResponsivenessHelper().checkForAbort();

        // write out size of int (buffer already set)        
        try {
            positionsOut.beginEntry("BytesPerInt");
            // The byte width itself is always stored in 4 bytes, so readers can learn intSize
            // before reading any other entry.
            writeIntBytes(this.intSize, 4);
        } finally {
            positionsOut.endEntry();            
        }
        
        SearchIndexer.getResponsivenessHelper().checkForAbort();

        // write out array positions
        writeIntArray("SearchBoundaryPositions", searchBoundaryPositions);      

        SearchIndexer.getResponsivenessHelper().checkForAbort();

        // write evenly spaced int sequence
        writeIntSequence("EvenlySpacedPositions", evenlySpacedPositions);      

        SearchIndexer.getResponsivenessHelper().checkForAbort();

    }
    
    /**
     * Entries must be written in order: writeAll first, then beginPositions, then writePosition
     * calls. close ends this open entry.
     */
    public void beginPositions() throws IOException {
        positionsOut.beginEntry("Positions");        
    }
    
    /** Writes one position.  */
    void writePosition(int position) throws IOException {
        writeIntBytes(position - minPosition, intSize);
    }    

    /** Subsequently opened positions reader. */
    public PositionIndex(String path, Map properties) {

        // minPosition is restored from the properties so that reads return absolute positions.
        minPosition = (Integer) properties.get("Min Position");
        
        // full index file name
        String name = path + File.separator 
            + (String) properties.get("Index Filename");
            
        try {

            // open positions file
            positionsFile = new SearchArchiveReader(name);
            positionsFile.open("BytesPerInt");

            // read the int size
            intSize = positionsFile.readInt();

            // buffer for int array
            buffer = new byte[intSize];

        } catch (Exception e) {
            SearchIndexer.logIndexingError(
                "Unable to access positions file: " + name, e);
            // After a failed open, positionsFile stays non-null if close succeeds, so later reads
            // fail with IOException and are logged.
            if (positionsFile != null) {
                try {
                    positionsFile.close();                                      
                } catch (IOException e2) {                    
                    positionsFile = null;
                }
            }
        }

    }
    
    private OutputStream output;
    private SearchArchiveWriter positionsOut;
    private SearchArchiveReader positionsFile;
    private int intSize = -1;
    private byte[] buffer;
    private int minPosition;

    protected void finalize() throws Throwable {
        close();
        super.finalize();
    }

    /** Cleans up the file handle, etc. */
    void close() {
        if (positionsFile != null) {
            try {
                positionsFile.close();
            } catch (IOException e) {
                SearchIndexer.logIndexingError(
                    "Error closing positions in file.", e);
            }
            positionsFile = null;
        }
        if (output != null) {
            try {      
                // Ends the entry opened by beginPositions before closing the archive.
                positionsOut.endEntry();
                positionsOut.close();
            } catch (IOException e) {
                SearchIndexer.logIndexingError(
                    "Error closing positions out file.", e);
            }
            output = null;
        }
    }

    /** Reads a single position from the current position file. */
    private int readPosition() throws IOException {
        positionsFile.read(buffer);
        // Each stored value is read as unsigned over intSize bytes, then shifted back by
        // minPosition.
        return SearchUtil.readUnsignedInt(buffer, 0, intSize) + minPosition;
    }

    /** Reads an array of positions. */
    private int[] readPositions(String entryName, int offset, int maxCount) {
        try {
            
            // open the entry
            positionsFile.open(entryName);
            positionsFile.seek(offset);

            // read entire position file if length is unspecified
            if (maxCount < 0) {
                // Reads the whole entry. For example, 40 bytes at intSize 4 gives 10 positions.
                maxCount = positionsFile.getCurrentLength() / intSize; 
            }

            int[] positions = new int[maxCount];
            int i = 0;
            while (i < positions.length) {
                positions[i++] = readPosition();
            }
            
            return positions;

        } catch (Exception e) {
            SearchIndexer.logIndexingError(
                "Unable to read positions file", e);
        }
        return new int[0];
    }

    /** Gets book positions for words with the given index. */
    int[] getPositions(IndexRecord record) {
        // record.length times intSize serves as the byte offset here, and record.offset as the
        // count.
        return readPositions("Positions", intSize * record.length, record.offset);
    }

    /** Gets positions of the TOC boundaries in the book, if any. */
    int[] getSearchBoundaries() {
        return readPositions("SearchBoundaryPositions", 0, -1);
    }

    /** Gets the number of LOD positions, if any. */
    int countEvenlySpaced() {

        try {
            positionsFile.open("EvenlySpacedPositions");
            // The number of stored ints is the byte length divided by intSize.
            return positionsFile.getCurrentLength() / intSize;
        } catch (IOException e) {
            SearchIndexer.logIndexingError(
                "Unable to read EvenlySpacedPositions", e);
        }
        return 0;

    }

    /** Gets the LOD position for the given index. */
    int readEvenlySpaced(int index) throws IOException {
        positionsFile.open("EvenlySpacedPositions");
        positionsFile.seek(intSize * index);
        return readPosition();
    }    

   /** Reads bytes from an 'open' entry. */
    public int readBytes(String entryName, int offset, byte[] bytes, int start, int len) throws IOException {
        // attempt to move to the right spot
        positionsFile.open(entryName);
        positionsFile.seek(offset);
        return positionsFile.read(bytes, start, len);
    }    
    
}
