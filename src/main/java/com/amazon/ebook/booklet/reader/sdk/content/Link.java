package com.amazon.ebook.booklet.reader.sdk.content;

import java.net.URI;

/**
 * Represents a link in an ebook.
 * Clients should be able to "visit" a link.
 * Visiting a link takes the user to the page where the link's content is found, usually in the document
 * (internal link) or in another external page (external link).
 *
 */
public interface Link {
    /**
     * @return an URI representing the object linked to by this link.
     *
     * This works to return both in-document and out-of-document links. The calling code should make the decisions
     * about how to handle external links itself with additional use of isExternalLink()
     */
    URI getLink();

    /**
     * @return true if this link is for out of document content (an external link)
     */
    boolean isExternalLink();
}
