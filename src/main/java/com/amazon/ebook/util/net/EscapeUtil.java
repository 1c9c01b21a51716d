/*
 * Appends text to the given buffer in the escaped form that XMLUtil.escapeXml writes.
 */
package com.amazon.ebook.util.net;

/**
 * XML escaping; see XMLUtil.
 */
public final class EscapeUtil {

    private EscapeUtil() {
    }

    public static void appendEscaped(StringBuffer buffer, String text) {
        XMLUtil.escapeXml(buffer, text);
    }
}
