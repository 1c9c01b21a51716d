package com.amazon.ebook.util.net;

/**
 * Escapes text for HTML or XML content and attributes; see XmlEscaper.
 */
public final class HtmlEscaper {

    private HtmlEscaper() {
    }

    /** @return the text with markup characters escaped, or null for null */
    public static String escape(String text) {
        return text == null ? null : XmlEscaper.escapeXml(text);
    }

    public static void appendEscaped(StringBuffer buffer, String text) {
        // Unlike escape, a null text is handed to XmlEscaper unchecked.
        XmlEscaper.escapeXmlTo(buffer, text);
    }
}
