package com.amazon.ebook.framework.kos.content;

import java.net.URI;

/**
 * A content type named by a URI scheme, used to find the booklet that opens a URI.
 */
public class BookletContentType extends ContentType {

    public BookletContentType(final String type) {
        super(type);
    }

    /**
     * The type named by the URI's scheme, or null when the URI has none.
     */
    public static BookletContentType fromUri(final URI uri) {
        if (uri == null || uri.getScheme() == null) {
            return null;
        }
        return new BookletContentType(uri.getScheme());
    }
}
