package com.amazon.ebook.util.text;

/**
 * Bytes as hexadecimal text; see StringUtil.appendHex and toHex.
 */
public final class HexUtil {

    private HexUtil() {
    }

    public static void appendHex(StringBuffer buffer, byte[] bytes) {
        StringUtil.appendHex(buffer, bytes);
    }

    /**
     * Both methods only delegate to StringUtil, so the hex output follows its rules.
     */
    public static String toHex(byte[] bytes) {
        return StringUtil.toHex(bytes);
    }
}
