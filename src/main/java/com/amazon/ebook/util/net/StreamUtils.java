/*
 * Returns a stream's whole content as a String by delegating to HTTPUtil.readString; IOException
 * propagates.
 */
package com.amazon.ebook.util.net;

import java.io.IOException;
import java.io.InputStream;

/**
 * Reads a stream whole; see HTTPUtil.readString.
 */
public final class StreamUtils {

    private StreamUtils() {
    }

    public static String readToString(InputStream in) throws IOException {
        return HTTPUtil.readString(in);
    }
}
