package com.amazon.ebook.action;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

/**
 * Reads store search addresses. A search address carries its keyword as the first query
 * parameter (as ActionHandler.buildSearchUrlWithRef writes it).
 */
public class SearchUrls {

    /** The search keyword of the address, or null when it has no query. */
    public static String extractQuery(String url) {
        // Only the first parameter counts: for "/s?k=a%20b&ref=x" this returns "a b"; an address
        // with no '?' returns null.
        int q = url == null ? -1 : url.indexOf('?');
        if (q < 0) {
            return null;
        }
        String first = url.substring(q + 1);
        int amp = first.indexOf('&');
        if (amp >= 0) {
            first = first.substring(0, amp);
        }
        int eq = first.indexOf('=');
        // A first parameter with no '=', or an empty value as in "k=", reads as no query.
        if (eq < 0 || eq == first.length() - 1) {
            return null;
        }
        try {
            return URLDecoder.decode(first.substring(eq + 1), "UTF-8");
        } catch (UnsupportedEncodingException e) {
            // The value is returned still encoded.
            return first.substring(eq + 1);
        }
    }
}
