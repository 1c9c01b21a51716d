package com.amazon.ebook.util.net;

/**
 * URL encoding (UTF-8, form style); see URLUtil.
 */
public final class UrlCodec {

    private UrlCodec() {
    }

    /**
     * Same result as UrlEncoder.encode; both call URLUtil.urlEncode.
     */
    public static String encode(String value) {
        return URLUtil.urlEncode(value);
    }
}
