package com.amazon.ebook.framework.impl.ws.download.delta;

import com.amazon.ebook.framework.impl.ws.delta.DeltaHandler;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.RandomAccessFile;
import java.nio.channels.Channels;

/**
 * Applies a downloaded delta to the old copy of a file, for callers that hold the old copy as a
 * stream and the delta as a random-access file: the delta handler reads the delta as a stream and
 * copies from the old copy at random, so the old copy is first spooled to a temporary file.
 */
public final class DeltaPatcher {

    private DeltaPatcher() {
    }

    /**
     * Writes the patched file to output.
     *
     * @return the number of bytes written
     */
    public static int applyPatch(InputStream old, RandomAccessFile delta, OutputStream output)
            throws IOException {
        // Created in the default temporary directory. The outer finally deletes it even when
        // copying or patching fails.
        File source = File.createTempFile("deltaSource", null);
        try {
            OutputStream out = new FileOutputStream(source);
            try {
                byte[] buffer = new byte[8192];
                // With a non-empty buffer, read returns at least one byte or -1, so the loop ends
                // only at the end of the stream.
                for (int n; (n = old.read(buffer)) > 0; ) {
                    out.write(buffer, 0, n);
                }
            } finally {
                // Closed before the file is reopened for random reading.
                out.close();
            }
            RandomAccessFile input = new RandomAccessFile(source, "r");
            try {
                // The channel shares delta's file pointer, so reading starts at the current
                // position and advances it. The channel stream is not closed, so delta, old and
                // output stay open for the caller.
                return DeltaHandler.applyDelta(Channels.newInputStream(delta.getChannel()), input, output);
            } finally {
                input.close();
            }
        } finally {
            source.delete();
        }
    }
}
