package com.amazon.ebook.ramp.utils;

/**
 * Helpers for digests and other byte data.
 */
public class Encrypto {

    private static final char[] HEX = "0123456789abcdef".toCharArray();

    /**
     * @return the bytes as lower-case hexadecimal, two digits a byte
     */
    public static String bytesToHex(byte[] bytes) {
        char[] out = new char[bytes.length * 2];
        for (int i = 0; i < bytes.length; i++) {
            // The mask drops the sign bits that >> copies in; byte -85 (0xAB) gives "ab". A null
            // array throws, and an empty one gives an empty string.
            out[2 * i] = HEX[(bytes[i] >> 4) & 0x0f];
            out[2 * i + 1] = HEX[bytes[i] & 0x0f];
        }
        return new String(out);
    }
}
