package com.amazon.ebook.util.net;

/**
 * XML escaping under the name some callers use; see XMLUtil.
 */
public final class EscapeUtil {

    private EscapeUtil() {
    }

    public static void appendEscaped(StringBuffer buffer, String text) {
        XMLUtil.escapeXml(buffer, text);
    }
}
