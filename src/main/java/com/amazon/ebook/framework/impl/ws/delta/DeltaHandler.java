/*
 * Rebuilds a target file from a source file and a delta stream. A DeltaReader parses the delta and
 * calls back into this listener, which writes plain copy, insert and zero commands straight to the
 * output. Between beginTextPatch and endTextPatch, commands instead read from the source's text
 * record stream and pass through a DeltaWriter, which re-splits and optionally compresses the text
 * into records sized from lengths the output wrapper has captured. The text-patch methods rely on
 * the stream and writer that beginTextPatch sets up, so it must come first. One scratch buffer is
 * shared by every copy and zero method.
 */
package com.amazon.ebook.framework.impl.ws.delta;

import com.amazon.ebook.framework.impl.ws.patch.delta.DeltaListener;
import com.amazon.ebook.framework.impl.ws.patch.delta.DeltaReader;
import com.amazon.ebook.framework.impl.ws.patch.pdb.ByteSource;
import com.amazon.ebook.framework.impl.ws.patch.pdb.IndexCapturingOutputStream;
import com.amazon.ebook.framework.impl.ws.patch.pdb.PdbReader;
import com.amazon.ebook.framework.impl.ws.patch.pdb.RandomAccessSource;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.RandomAccessFile;

public class DeltaHandler
    implements DeltaListener
{
    private RandomAccessFile file;
    private IndexCapturingOutputStream output;
    /**
     * Passed to PdbReader when the source's record stream is opened, and reported by getVersion.
     */
    private static int  FORMAT_VERSION = 2;
    /**
     * Upper bound on the bytes handed to one write when copying from the patch stream or emitting
     * zeros.
     */
    private static final int COPY_CHUNK = 4096;


    private ByteSource input = null;
    private DeltaWriter deltaWriter = null;
    private byte buffer[];

    /**
     * Grows the shared buffer only when a caller needs more than it holds, so it may be longer
     * than requested and still hold whatever the last caller left in it.
     */
    private byte[] ensureBuffer(int length)
    {
        if(buffer == null || buffer.length < length)
            buffer = new byte[length];
        return buffer;
    }

    public DeltaHandler(RandomAccessFile input)
    {
        this.file = input;
    }

    public int applyDelta(InputStream delta, OutputStream output)
        throws IOException
    {
        // The reader drives the whole delta; each command arrives as one of the callback methods
        // below.
        DeltaReader reader = new DeltaReader(delta);
        // Wrapped before the reader starts, since beginTextPatch asks this wrapper for captured
        // record lengths.
        this.output = new IndexCapturingOutputStream(output);
        reader.applyDelta(this);
        // Reports how far the reader got in the delta stream.
        return reader.getPosition();
    }

    public void copyFromSource(int offset, int length)
        throws IOException
    {
        // The sum is taken as long so that a large offset plus length cannot wrap negative and
        // pass the file-length check; offset 2147483600 with length 100 would overflow an int.
        if(offset < 0 || length < 0 || (long)offset + length > file.length())
            throw new IOException("bad delta file, source range wrong");
        // The whole range is read in one go, so the shared buffer grows to length bytes.
        byte[] buff = ensureBuffer(length);
        file.seek(offset);
        file.readFully(buff, 0, length);
        output.write(buff, 0, length);
    }

    public void insertBytes(int length, byte[] bytes)
        throws IOException
    {
        // A length shorter than the array writes only its prefix; a longer one is rejected.
        if(length < 0 || length > bytes.length)
            throw new IOException("bad delta file, insert length wrong");

        output.write(bytes, 0, length);
    }

    public void insertZeros(int length)
        throws IOException
    {
        if(length < 0)
            throw new IOException("bad delta file, zero length wrong");
        // Zeros are refilled on each call because the shared buffer may still hold copied data;
        // only the first chunk bytes are cleared and then reused, so 10000 zeros go out as 4096,
        // 4096 and 1808.
        int chunk = Math.min(length, COPY_CHUNK);
        byte[] buff = ensureBuffer(chunk);
        for(int i = 0; i < chunk; i++)
            buff[i] = 0;
        int remain = length;
        while(remain > 0)
        {
            int n = Math.min(remain, chunk);
            output.write(buff, 0, n);
            remain -= n;
        }
    }

    public void beginTextPatch(boolean isCompressed, boolean isEncrypted, int nRecs, int[] origRecSizes, byte[][] extraBytes)
        throws IOException
    {
        // Opens the source file as a record database and takes its text stream, passing the
        // encryption flag through; later copyFromPatch offsets are positions in this stream.
        PdbReader pdbReader = new PdbReader(new RandomAccessSource(file), FORMAT_VERSION);
        input = pdbReader.openStream(isEncrypted, false);
        if(nRecs < 0 || (origRecSizes != null && origRecSizes.length < nRecs))
            throw new IOException("bad delta file, record count wrong");
        DeltaWriter.TextRecInfo[] recInfos = new DeltaWriter.TextRecInfo[nRecs];

        for(int i = 0; i < nRecs; i++)
        {
            // Record i's output size is whatever the capturing stream recorded under index i + 1.
            int outSize = output.getLength(i + 1);
            // With no original size table, the uncompressed size equals the output size.
            int origSize = origRecSizes != null ? origRecSizes[i] : outSize;
            if(origSize < 0 || outSize < 0)
                throw new IOException("bad delta file, record size wrong");
            byte[] extra = DeltaReader.selectSegment(i, extraBytes);
            // Extra bytes must fit inside the record, because TextRecWriter first writes the
            // output size minus the extra length as text.
            if(extra != null && extra.length > outSize)
                throw new IOException("bad delta file, record size wrong");
            recInfos[i] = new DeltaWriter.TextRecInfo(origSize, outSize, extra);
        }

        // Text written from here on goes through the DeltaWriter to the stream the wrapper hands
        // back, not through the wrapper's own write.
        deltaWriter = new DeltaWriter(output.getOutputStream(), isCompressed, recInfos);
    }

    public void copyFromPatch(int offset, int length)
        throws IOException
    {
        if(offset < 0 || length < 0)
            throw new IOException("bad delta file, patch range wrong");
        byte[] buff = ensureBuffer(Math.min(length, COPY_CHUNK));
        // Offsets address the text stream opened by beginTextPatch, which must already have run.
        input.seek(offset);
        int remain = length;
        while(remain > 0)
        {
            int want = Math.min(remain, COPY_CHUNK);
            int bytesRead = input.read(buff, 0, want);
            if(bytesRead <= 0)
                break;
            deltaWriter.write(buff, 0, bytesRead);
            remain -= bytesRead;
            // A short or empty read ends the copy without error, so fewer than length bytes may
            // reach the writer.
            if(bytesRead < want)
                break;
        }
    }

    public void insertPatchBytes(int length, byte[] bytes)
        throws IOException
    {
        if(length < 0 || length > bytes.length)
            throw new IOException("bad delta file, insert length wrong");
        deltaWriter.write(bytes, 0, length);
    }

    public void insertPatchZeros(int length)
        throws IOException
    {
        if(length < 0)
            throw new IOException("bad delta file, zero length wrong");
        // Same chunked zero fill as insertZeros, but routed into the text writer, so the zeros
        // count toward record sizes and are compressed.
        int chunk = Math.min(length, COPY_CHUNK);
        byte[] buff = ensureBuffer(chunk);
        for(int i = 0; i < chunk; i++)
            buff[i] = 0;
        int remain = length;
        while(remain > 0)
        {
            int n = Math.min(remain, chunk);
            deltaWriter.write(buff, 0, n);
            remain -= n;
        }
    }

    public void endTextPatch()
        throws IOException
    {
        // Flushing pushes the last buffered record through compression; the cleared fields leave
        // later patch commands without a stream or writer until the next beginTextPatch.
        deltaWriter.flush();
        input = null;
        deltaWriter = null;
    }

    public static int apply(InputStream delta, RandomAccessFile input, OutputStream output)
        throws IOException
    {
          // Both static entry points wrap the source in a new handler and apply the delta once.
          DeltaHandler handler = new DeltaHandler(input);
          return handler.applyDelta(delta, output);
    }
    public static int applyDelta(InputStream delta, RandomAccessFile input, OutputStream output) throws IOException {
        return apply(delta, input, output);
    }

    public static int getVersion()
    {
        return  FORMAT_VERSION;
    }

}
