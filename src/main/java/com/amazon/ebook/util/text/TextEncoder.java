package com.amazon.ebook.util.text;

/**
 * Encodes bytes as text; the Base64 encoding with Base64's flags (NO_PADDING, URL_SAFE).
 */
public final class TextEncoder {

    private TextEncoder() {
    }

    /**
     * Same output as Base64.encodeToString with the same flags; 0 gives padded standard Base64.
     */
    public static String encode(byte[] data, int flags) {
        return Base64.encodeToString(data, flags);
    }
}
