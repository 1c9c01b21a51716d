package com.amazon.ebook.util.text;

/**
 * Base64 encoding and decoding of bytes.
 */
public class Base64 {

    /** Flag: leave out the trailing '=' padding. */
    public static final int NO_PADDING = 1;

    /** Flag: use '-' and '_' in place of '+' and '/'. */
    public static final int URL_SAFE = 8;

    /** Encodes data in the standard alphabet, padded, on one line. */
    public static String encode(byte[] data) {
        return encodeToString(data, 0);
    }

    /** Encodes data with the given flags (NO_PADDING, URL_SAFE). */
    public static String encodeToString(byte[] data, int flags) {
        // URL_SAFE picks the alphabet and NO_PADDING is applied afterwards, so the two flags
        // combine freely. Other bits are ignored.
        java.util.Base64.Encoder encoder = (flags & URL_SAFE) != 0
                ? java.util.Base64.getUrlEncoder() : java.util.Base64.getEncoder();
        if ((flags & NO_PADDING) != 0) {
            encoder = encoder.withoutPadding();
        }
        return encoder.encodeToString(data);
    }

    /** Decodes text in either alphabet; line breaks are ignored. */
    public static byte[] decode(String text) {
        // Mapping '-' and '_' back to '+' and '/' lets one MIME decoder read both alphabets. That
        // decoder also skips line breaks.
        return java.util.Base64.getMimeDecoder().decode(text.replace('-', '+').replace('_', '/'));
    }
}
