package com.amazon.ebook.util.text;

/**
 * Base64 decoding for the markup elements; see Base64.
 */
public final class Base64Codec {

    private Base64Codec() {
    }

    /**
     * Same as Base64.decode: accepts either alphabet and ignores line breaks.
     */
    public static byte[] decode(String text) {
        return Base64.decode(text);
    }
}
