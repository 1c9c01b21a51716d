package com.amazon.ebook.util.net;

import java.io.IOException;
import java.io.InputStream;

/**
 * Reads HTTP response bodies and resets the connection cache; see {@link HTTPUtil}.
 */
public final class HttpStreams {

    private HttpStreams() {
    }

    /** Reads and closes the stream; an absent (null) stream reads as the empty string. */
    public static String readString(InputStream in) throws IOException {
        return in == null ? "" : HTTPUtil.readString(in);
    }

    public static String readToString(InputStream in) throws IOException {
        return readString(in);
    }

    /** @return the stream's text, or "" when it cannot be read (for log entries) */
    public static String readAsString(InputStream in) {
        // An IOException becomes "", which cannot be told apart from an empty body. A
        // RuntimeException still propagates.
        try {
            return readString(in);
        } catch (IOException e) {
            return "";
        }
    }

    /** Drops kept-alive connections, e.g. after the network changed. */
    public static void clearConnections() {
        HTTPUtil.clearKeepAliveCache();
    }
}
