package com.amazon.ebook.booklet.reader;

import java.net.URI;

/**
 * Provides common properties of a booklet.
 */
public interface BaseBooklet
{
    /**
     * @return URI of Booklet
     */
    public URI getUri();
}
