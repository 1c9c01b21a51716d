package com.amazon.ebook.framework.kos.content;

import java.util.Map;

/**
 * A booklet's content provider: the content types it serves and their metadata.
 */
public interface ContentSource {

    /** Metadata for a query, or null. */
    Map getMetadata(String query);

    /** The content types this source serves. */
    BookletContentType[] getContentTypes();
}
