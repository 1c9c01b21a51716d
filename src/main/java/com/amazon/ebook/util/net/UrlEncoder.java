package com.amazon.ebook.util.net;

/**
 * URL (UTF-8, form style) encoding, and XML escaping of values written into attributes.
 */
public final class UrlEncoder {

    private UrlEncoder() {
    }

    public static String encode(String value) {
        return URLUtil.urlEncode(value);
    }

    /**
     * Encodes before appending, so text already in buf is left as it is.
     */
    public static void appendEncoded(StringBuffer buf, String value) {
        buf.append(URLUtil.urlEncode(value));
    }

    public static void appendEscaped(StringBuffer buf, String value) {
        // XML escaping, not URL encoding; the value is not URL-encoded first.
        XMLUtil.escapeXml(buf, value);
    }
}
