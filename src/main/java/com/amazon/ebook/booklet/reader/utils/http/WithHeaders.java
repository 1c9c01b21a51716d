package com.amazon.ebook.booklet.reader.utils.http;

import java.util.Map;

/**
 * Interface for HttpRequest child classes that expose
 * the headers of the response
 */
public interface WithHeaders {

    /**
     * Null until a connection has been opened.
     */
    public Map getHeaders();
}
