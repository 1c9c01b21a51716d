package com.amazon.ebook.framework.impl.ws.download.delta;

import com.amazon.ebook.framework.impl.ws.delta.DeltaHandler;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.RandomAccessFile;

/**
 * Applies a downloaded delta to the old copy of a file (the delta handler under the name the
 * metadata patcher uses).
 */
public final class DeltaPatcher {

    private DeltaPatcher() {
    }

    /**
     * Writes the patched file to output.
     *
     * @return the number of bytes written
     */
    public static int applyPatch(InputStream delta, RandomAccessFile input, OutputStream output)
            throws IOException {
        return DeltaHandler.applyDelta(delta, input, output);
    }
}
