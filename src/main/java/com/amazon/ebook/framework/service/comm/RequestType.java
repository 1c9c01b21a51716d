package com.amazon.ebook.framework.service.comm;

/**
 * The kinds of network calls the store makes; search suggestions are fetched in the background
 * and never prompt for a connection.
 */
public final class RequestType extends WirelessCall {

    /**
     * Background, with foreground false, so suggestion calls never prompt the user to connect.
     */
    public static final RequestType SUGGESTIONS = new RequestType("suggestions", false);

    private RequestType(String name, boolean foreground) {
        super(name, foreground);
    }
}
