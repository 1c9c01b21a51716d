package com.amazon.ebook.booklet.reader.utils.http;

import java.net.URLConnection;

/**
 * Contains a KindleConnection and response when the request is fired.
 */
public interface HttpRequest {
    /**
     * Abort the http request.
     */
    public static interface AbortCallback {
        /**
         * After an abort, later outcomes of the request are dropped and no callback fires.
         */
        public void abort();
    }
    
    /**
     * Executes a POST request
     * 
     * @return an abort callback
     */
    public AbortCallback post();
    
    /**
     * Executes a PUT request
     * 
     * This method times out and retries as specified via the builder.
     *
     * @return an abort callback
     */
    public AbortCallback put2();

    /**
     * Executes a GET request (the body, if any, is not sent).
     *
     * @return an abort callback
     */
    public AbortCallback get();

    /** Same as {@link #post()}. */
    default AbortCallback start() { return post(); }

    /** Same as {@link #put2()}. */
    default AbortCallback execute() { return put2(); }

    /**
     * Gets the underlying URLConnection
     */
    public URLConnection getConnection();
}
