package com.amazon.ebook.util.unicode;

import java.io.UnsupportedEncodingException;

/**
 * UTF-8 byte helpers.
 */
public final class UnicodeUtil {

    private UnicodeUtil() {
    }

    /**
     * @return the UTF-8 bytes of the string, cut to at most maxBytes without splitting a character
     */
    public static byte[] truncateToBytes(String s, int maxBytes) {
        try {
            // s must not be null.
            byte[] all = s.getBytes("UTF-8");
            if (all.length <= maxBytes) {
                return all;
            }
            int end = maxBytes;
            // all[end] is the first byte left out. If it continues a character, back up to that
            // character's lead byte. For example, "aé" is 61 C3 A9; with maxBytes 2 the result is
            // just "a".
            while (end > 0 && (all[end] & 0xC0) == 0x80) {
                end--;
            }
            byte[] cut = new byte[end];
            System.arraycopy(all, 0, cut, 0, end);
            return cut;
        } catch (UnsupportedEncodingException e) {
            // Every Java runtime supports UTF-8, so this is not expected to happen.
            throw new IllegalStateException("UTF-8");
        }
    }

    /** @return true if the bytes follow the UTF-8 multi-byte pattern */
    public static boolean isUtf8(byte[] data) {
        return UtfPatternChecker.looksLikeUtf8(data);
    }
}
