package com.amazon.ebook.framework.device.comm;

/**
 * What a request to a server returns: the response text, its bytes, or the open connection.
 */
public enum RequestType {
    TEXT, BYTES, URL_CONNECTION;

    /** A request whose response text is read. */
    public static final RequestType READ = TEXT;
    /**
     * Aliases, not separate values: READ, STANDARD and SCHEDULE all equal TEXT, so == and switch
     * cannot tell them apart.
     */
    public static final RequestType STANDARD = TEXT;
    public static final RequestType SCHEDULE = TEXT;
    /** A request that sends data; the caller reads the connection's response code. */
    public static final RequestType WRITE = URL_CONNECTION;
    public static final RequestType POST = URL_CONNECTION;
}
