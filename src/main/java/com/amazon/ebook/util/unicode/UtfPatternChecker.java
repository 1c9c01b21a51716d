package com.amazon.ebook.util.unicode;

/**
 * Checks bytes for the UTF-8 multi-byte pattern, and shows text with its non-ASCII characters
 * as code points for debug logs.
 */
final class UtfPatternChecker {

    private UtfPatternChecker() {
    }

    /**
     * @return true if every lead byte above 0x7F is followed by the right number of continuation
     *         bytes (10xxxxxx) and at least one such sequence occurs
     */
    static boolean looksLikeUtf8(byte[] data) {
        boolean multiByte = false;
        for (int i = 0; i < data.length; i++) {
            int b = data[i] & 0xFF;
            int follow;
            if (b < 0x80) {
                continue;
            } else if (b >= 0xC2 && b <= 0xDF) {
                follow = 1;
            } else if (b >= 0xE0 && b <= 0xEF) {
                follow = 2;
            } else if (b >= 0xF0 && b <= 0xF4) {
                follow = 3;
            } else {
                return false;
            }
            for (int j = 1; j <= follow; j++) {
                // A sequence cut short by the end of the data fails.
                if (i + j >= data.length || (data[i + j] & 0xC0) != 0x80) {
                    return false;
                }
            }
            // Skips the continuation bytes just checked.
            i += follow;
            multiByte = true;
        }
        // Empty or pure ASCII data returns false, since no multi-byte sequence was seen.
        return multiByte;
    }

    /** @return the text with each character above 0x7E written as \\uXXXX */
    static String toDebugString(String text) {
        StringBuffer sb = new StringBuffer(text.length());
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            // Control characters below 0x20 are escaped as well.
            if (c >= 0x20 && c < 0x7F) {
                sb.append(c);
            } else {
                String hex = Integer.toHexString(c);
                sb.append("\\u");
                for (int k = hex.length(); k < 4; k++) {
                    sb.append('0');
                }
                sb.append(hex);
            }
        }
        return sb.toString();
    }
}
