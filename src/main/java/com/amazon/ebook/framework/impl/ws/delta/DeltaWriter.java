/*
 * Turns a flat stream of text bytes into records. Bytes optionally pass through TextCompressor,
 * which buffers exactly one record's uncompressed length and encodes it, then through
 * TextRecWriter, which cuts the result at each record's output length and appends that record's
 * extra bytes. Both stages walk the same TextRecInfo table in step, one record at a time, so its
 * sizes must match the data that arrives. Compression finds earlier repeats through chains of
 * three-byte keys and emits back-references, space-plus-character bytes, escaped literal runs or
 * single bytes. Callers write any amount of data, then call flush once at the end.
 */
package com.amazon.ebook.framework.impl.ws.delta;

import com.amazon.ebook.framework.impl.ws.patch.delta.DeltaReader;

import java.io.IOException;
import java.io.OutputStream;
import java.util.HashMap;
import java.util.Map;

public class DeltaWriter
{
    private TextWriter writer;
    /**
     * Per-record sizes and extras, read by both inner writers through getRecInfos.
     */
    private TextRecInfo[] recInfos;

    DeltaWriter(OutputStream output, boolean isCompressed, TextRecInfo[] recInfos)
    {
        this.recInfos = recInfos;
        // The record splitter is always last; when a compressor is used, it feeds the splitter
        // whole encoded records.
        writer = new TextRecWriter(output);
        if(isCompressed)
            writer = new TextCompressor(writer);
    }

    DeltaWriter(OutputStream output, boolean isCompressed, int nRecs, int[] origRecSizes, int[] recSizes, byte[][] extraBytes)
    {
        TextRecInfo recInfos[] = new TextRecInfo[nRecs];
        for(int i = 0; i < nRecs; i++)
        {
            // Falls back to the output size when no original size table is given.
            int length = origRecSizes != null ? origRecSizes[i] : recSizes[i];
            recInfos[i] = new TextRecInfo(length, recSizes[i], DeltaReader.selectSegment(i, extraBytes));
        }

        this.recInfos = recInfos;
        writer = new TextRecWriter(output);
        if(isCompressed)
            writer = new TextCompressor(writer);
    }

    void write(byte buffer[])
        throws IOException
    {
        write(buffer, 0, buffer.length);
    }

    void write(byte buffer[], int offset, int length)
        throws IOException
    {
        writer.write(buffer, offset, length);
    }

    void flush()
        throws IOException
    {
        // With compression, this encodes the partly filled last record before flushing downstream.
        writer.flush();
    }

    static TextRecInfo[] getRecInfos(DeltaWriter deltaWriter)
    {
        return deltaWriter.recInfos;
    }

static class TextRecInfo
{
    /**
     * Size of the record's text before compression; TextCompressor buffers exactly this many
     * bytes.
     */
    private int uncompressedLength;
    /**
     * Size of the record as written, extras included; TextRecWriter fills length minus extra
     * length with text.
     */
    private int length;
    private byte extraBytes[];

    public TextRecInfo(int uncompressedLength, int length, byte extraBytes[])
    {
        this.uncompressedLength = uncompressedLength;
        this.length = length;
        this.extraBytes = extraBytes;
    }

    int getUncompressedLength()
    {
        return uncompressedLength;
    }

    int getLength()
    {
        return length;
    }

    byte[] getExtraBytes()
    {
        return extraBytes;
    }

    int getExtraLength()
    {
        return extraBytes == null ? 0 : extraBytes.length;
    }
}

/** Splits the text stream into records, appending each record's extra bytes at its end. */
private class TextRecWriter extends TextWriter
{
    private OutputStream output;
    int recIndex;
    /**
     * Text bytes already written into the current record.
     */
    private int bytesInRec;

    TextRecWriter(OutputStream output)
    {
        recIndex = 0;
        bytesInRec = 0;
        this.output = output;
    }

    void write(byte data[], int offset, int length)
        throws IOException
    {
        int dataPos = offset;
        int bytesRemain = length;
        while(bytesRemain > 0)
        {
            // More data than the records can hold means the delta is malformed.
            if(recIndex >= getRecInfos(DeltaWriter.this).length)
                throw new IOException("bad delta file, text length wrong");
            int extraLen = getRecInfos(DeltaWriter.this)[recIndex].getExtraLength();
            // Example: length 100 with 4 extra bytes leaves room for 96 text bytes; after 90 have
            // been written, 6 remain.
            int bytesLeftInRec = (getRecInfos(DeltaWriter.this)[recIndex].getLength() - bytesInRec) - extraLen;
            // Data ending short of the boundary stays in the open record; an exact fit falls
            // through and closes it.
            if(bytesRemain < bytesLeftInRec)
            {
                output.write(data, dataPos, bytesRemain);
                bytesInRec += bytesRemain;
                return;
            }
            output.write(data, dataPos, bytesLeftInRec);
            bytesRemain -= bytesLeftInRec;
            dataPos += bytesLeftInRec;
            // Extras go after the record's text, completing its length.
            if(extraLen > 0)
                output.write(getRecInfos(DeltaWriter.this)[recIndex].getExtraBytes());
            recIndex++;
            bytesInRec = 0;
        }

    }

    void flush()
        throws IOException
    {
        output.flush();
    }
}

/** Buffers one record at a time and compresses it with back-references, space-word bytes and literal runs. */
private class TextCompressor extends TextWriter
{

    /**
     * Holds one record's uncompressed bytes; bufferLeft counts how many are filled.
     */
    private byte buffer[];
    private int bufferLeft;
    /**
     * One node per buffer position, kept across records and reused, since a node's position equals
     * its index.
     */
    private CodeB nodes[];
    private TextWriter sink;
    private int blockIndex;
    /**
     * Room for a literal run's count byte plus eight bytes.
     */
    private byte scratch[];

    TextCompressor(TextWriter sink)
    {
        bufferLeft = 0;
        scratch = new byte[10];
        this.sink = sink;
        blockIndex = 0;
        // Sized from the first record, so the table needs at least one entry; an empty table
        // throws an index exception here.
        int len = getRecInfos(DeltaWriter.this)[blockIndex].getUncompressedLength();
        buffer = new byte[len];
        nodes = new CodeB[len];
    }

    private void appendBytes(byte src[], int offset, int length)
    {
        for(int i = 0; i < length; i++)
            buffer[bufferLeft++] = src[offset + i];

    }

    void write(byte data[], int offset, int length)
        throws IOException
    {
        int dataPos = offset;
        int bytesRemain = length;
        do
        {
            if(bytesRemain <= 0)
                break;
            int bytesSpaceLeft = buffer.length - bufferLeft;
            // Data that exactly fills the buffer is appended and the record encoded at once; with
            // 4000 of 4096 bytes buffered, a 200-byte write appends 96, encodes, then buffers 104
            // in the next record.
            if(bytesRemain < bytesSpaceLeft)
            {
                appendBytes(data, dataPos, bytesRemain);
                return;
            }
            appendBytes(data, dataPos, bytesSpaceLeft);
            bytesRemain -= bytesSpaceLeft;
            dataPos += bytesSpaceLeft;
            flushBlock();
        } while(true);
    }

    void flush()
        throws IOException
    {
        // The buffer is null once the last record has been encoded, so a final flush encodes
        // nothing more.
        if(buffer != null)
            flushBlock();
        sink.flush();
    }

    private int hashAt(int index)
    {
        // Packs three bytes into a 24-bit key, so equal keys mean equal bytes.
        int val = buffer[index] & 0xff;
        val <<= 8;
        val |= buffer[index + 1] & 0xff;
        val <<= 8;
        val |= buffer[index + 2] & 0xff;
        return val;
    }

    // Links every position to earlier positions starting with the same three bytes.
    private Map buildHashChains()
    {
        Map seen = new HashMap(buffer.length + buffer.length / 2);
        int hash = buffer.length >= 3 ? hashAt(0) : 0;
        for(int i = 0; i < buffer.length - 2; i++)
        {
            CodeB nm;
            // Creates a node only where none exists, reusing earlier records' nodes; their links
            // are reset below.
            for(nm = nodes[i]; nm == null; nm = nodes[i])
            {
                nm = nodes[i] = new CodeB(i);
                break;
            }

            if(i != 0)
                hash = ((hash & 0xffff) << 8) + (buffer[i + 2] & 0xff);
            nm.hash = hash;
            // CodeB equality compares only the key, so this finds the first position holding the
            // same three bytes.
            CodeB match = (CodeB)seen.get(nm);
            if(match == null)
            {
                // The first occurrence heads its own chain; later ones join the tail, so each
                // chain runs in increasing position order.
                nm.chainHead = nm;
                nm.nextSame = null;
                seen.put(nm, nm);
            } else
            {
                nm.chainHead = match.chainHead;
                nm.nextSame = null;
                for(; match.nextSame != null; match = match.nextSame);
                match.nextSame = nm;
            }
        }

        return null;
    }

    private void flushBlock()
        throws IOException
    {
        buildHashChains();
        // Each encoder step returns how many buffer bytes it consumed.
        for(int i = 0; i < buffer.length && i < bufferLeft;)
        {
            int num = encodeAt(i);
            i += num;
        }

        bufferLeft = 0;
        // Moves to the next record; past the last one the buffer is dropped.
        if(++blockIndex >= getRecInfos(DeltaWriter.this).length)
        {
            buffer = null;
        } else
        {
            int len = getRecInfos(DeltaWriter.this)[blockIndex].getUncompressedLength();
            if(buffer.length != len)
            {
                buffer = new byte[len];
                // The node array only grows, keeping existing nodes for reuse.
                if(nodes.length < len)
                {
                    CodeB oldNodes[] = nodes;
                    nodes = new CodeB[len];
                    System.arraycopy(oldNodes, 0, nodes, 0, oldNodes.length);
                }
            }
        }
    }

    private int findLiteralRun(int index, int runLenMax)
    {
        // Ends the run at the first position where a copy of three or more bytes could start.
        for(int i = 0; i < runLenMax; i++)
            if(findBestMatch(index + i, 3) > 0)
                return i;

        return runLenMax;
    }

    // Returns the match encoded as (offset << 3 | length - 3), or -1 if none.
    private int findBestMatch(int index, int longestDesired)
    {
        // Position 0 has nothing before it, and a key needs three bytes from the index.
        if(index < 1 || index > buffer.length - 3)
            return -1;
        CodeB node = nodes[index];
        // The earliest position with these bytes has no earlier match.
        if(node.chainHead == node)
            return -1;
        int bestOffset = -1;
        // Starting at 2 keeps only matches of three or more bytes.
        int bestLen = 2;
        for(CodeB instance = node.chainHead; instance != null; instance = instance.nextSame)
        {
            int offset = index - instance.position;
            // Offsets above 2047 do not fit the eleven bits a copy gives them, so those positions
            // are skipped.
            if(offset <= 2047)
            {
                // The chain is in position order, so reaching this index or later ends the search.
                if(offset <= 0)
                    break;
                int len = matchLength(index, offset, longestDesired);
                if(bestLen < len)
                {
                    bestOffset = offset;
                    bestLen = len;
                }
                // Ends at the first match of the desired length; since the chain starts at the
                // earliest position, that is the farthest one in range.
                if(bestLen >= longestDesired)
                    break;
            }
        }

        if(bestOffset <= 0)
            return -1;
        else
            return bestOffset << 3 | bestLen - 3;
    }

    private int encodeAt(int index)
        throws IOException
    {
        // Copies of up to ten bytes are tried first.
        int ibest = findBestMatch(index, 10);
        if(ibest > 0)
        {
            writeCopy(ibest);
            // The low three bits hold length minus 3, so 41 consumes 4 bytes.
            return (ibest & 7) + 3;
        }
        // A space plus a byte 64..127 becomes one byte, unless the next byte starts a copy, which
        // is left for the next step.
        if(isSpaceWordAt(index) && findBestMatch(index + 1, 3) <= 0)
        {
            writeSpaceWord(buffer[index + 1]);
            return 2;
        }
        int litLen = countLiterals(index);
        if(litLen > 0)
        {
            // Example: five escaped bytes where index + 3 starts a match give findLiteralRun(index
            // + 1, 4) = 2, so a run of 3 is written.
            litLen = findLiteralRun(index + 1, litLen - 1);
            int literalLen = litLen + 1;
            writeLiteralRun(buffer, index, literalLen);
            return literalLen;
        } else
        {
            // A byte of 0 or 9..127 stands for itself.
            writeLiteral(buffer[index]);
            return 1;
        }
    }

    /**
     * Counts up to eight bytes that cannot be written as plain single bytes: values 1 to 8 and
     * bytes with the high bit set.
     */
    private int countLiterals(int index)
    {
        int litLen = 0;
        // Bytes are signed, so high-bit bytes read as negative and pass the < 9 test; counting
        // also stops at a zero byte and at the filled end.
        for(; litLen < 8 && index + litLen < bufferLeft && buffer[index + litLen] != 0 && (buffer[index + litLen] < 9 || buffer[index + litLen] > 127); litLen++);
        return litLen;
    }

    private int matchLength(int byteIndex, int offset, int desired)
    {
        int len;
        for(len = 0; len < desired; len++)
        {
            // Stops one short of the filled end, so a copy never covers the record's last byte.
            if(byteIndex + len + 1 >= bufferLeft)
                return len;
            // The source may overlap the bytes being matched, so offset 1 can repeat one byte up
            // to ten times.
            if(buffer[byteIndex + len - offset] != buffer[byteIndex + len])
                return len;
        }

        return desired;
    }

    private boolean isSpaceWordAt(int byteIndex)
    {
        if(byteIndex + 1 >= bufferLeft)
            return false;
        if(buffer[byteIndex] != 32)
            return false;
        return buffer[byteIndex + 1] >= 64 && buffer[byteIndex + 1] <= 127;
    }

    private void writeLiteral(byte value)
        throws IOException
    {
        scratch[0] = value;
        sink.write(scratch, 0, 1);
    }

    private void writeLiteralRun(byte buffer[], int s, int count)
        throws IOException
    {
        // A count byte precedes the bytes; scratch holds the count plus up to eight bytes.
        scratch[0] = (byte)count;
        for(int i = 0; i < count; i++)
            scratch[i + 1] = buffer[s + i];

        sink.write(scratch, 0, count + 1);
    }

    private void writeCopy(int metric)
        throws IOException
    {
        // A copy is two bytes with the top bits 10 and fourteen bits of metric; offsets up to 2047
        // keep metric at most 16383, so 41 becomes 0x80, 0x29.
        scratch[0] = (byte)(0x80 | metric >> 8);
        scratch[1] = (byte)(metric & 0xff);
        sink.write(scratch, 0, 2);
    }

    private void writeSpaceWord(byte value)
        throws IOException
    {
        // Sets the high bit on a byte 64..127, giving 0xC0..0xFF; a space followed by 'A' (65)
        // becomes 0xC1.
        scratch[0] = (byte)(0x80 | value);
        sink.write(scratch, 0, 1);
    }

    private class CodeB
    {
        final int position;
        int hash;
        /**
         * chainHead is the earliest node with the same key; nextSame is the next later one.
         */
        CodeB chainHead;
        CodeB nextSame;

        /**
         * Hash and equality use only the three-byte key, so the map groups positions by their
         * bytes.
         */
        public int hashCode()
        {
            return hash;
        }

        public boolean equals(Object obj)
        {
            if(!(obj instanceof CodeB))
            {
                return false;
            } else
            {
                CodeB instance = (CodeB)obj;
                return instance.hash == hashCode();
            }
        }

        CodeB(int position)
        {
            this.position = position;
        }
    }

}

/**
 * Common shape of both stages, letting the compressor write into the record splitter.
 */
private abstract class TextWriter
{

    abstract void write(byte data[], int offset, int length)
        throws IOException;

    abstract void flush()
        throws IOException;

    private TextWriter()
    {
    }

}
}
