package com.amazon.ebook.util.net;

/**
 * XML escaping under the name some callers use; see XMLUtil.
 */
public final class XmlUtil {

    private XmlUtil() {
    }

    public static void appendEscaped(StringBuffer buffer, String text) {
        XMLUtil.escapeXml(buffer, text);
    }
}
