package com.amazon.ebook.framework.kos.content;

/**
 * Handles a content URI; the result of a handled request is a URIHandlerState.
 */
public interface URIHandler {

    /** The state a handled URI request ends in. */
    public static class URIHandlerState {
    }
}
