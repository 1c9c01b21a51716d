/*
 * Serves DataSource reads from a forward-only InputStream, with position counting the bytes
 * consumed so far. Each range must start at or after the end of the previous one; an earlier
 * offset throws. The length is the value the caller supplies, not one measured from the stream.
 */
package com.amazon.ebook.framework.impl.ws.patch.pdb;

import java.io.IOException;
import java.io.InputStream;

public class StreamSource extends DataSource{

    private InputStream stream;
    private long streamLength;
    private int position = 0;
    
    public StreamSource (final InputStream stream, final int streamLength){
        this.stream = stream;
        this.streamLength = streamLength;
    }
    
    byte[] readRange(int offset, final int length) throws IOException{
        byte[] result = new byte[length];
        if (offset < position){
            throw new IOException("buf seek negative");
        }else if (offset > position){
            while (offset > position){
                // skip may move less than asked, so it is called repeatedly until the stream
                // reaches offset.
                long skipped = this.stream.skip(offset - position);
                if (skipped <= 0) break;
                position += skipped;
            }
        }
        int bytesRead = 0;
        // Reads in a loop until the whole range is filled, and throws if the stream ends first.
        while (bytesRead < length){
            int count = this.stream.read(result, bytesRead, length - bytesRead);
            if (count < 0) throw new IOException("unexpected end of stream");
            bytesRead += count;
        }
        position += bytesRead;
        return result;
    }

    long length(){
        return this.streamLength;
    }
}
