package com.amazon.ebook.framework.device.comm;

/**
 * How a request's result is returned: by default as a string.
 */
public final class RequestMode {

    /**
     * Refers to the same STRING result as ResponseType.TEXT.
     */
    public static final CommChannel.RequestResult DEFAULT = CommChannel.RequestResult.STRING;

    /**
     * Constants only; never instantiated.
     */
    private RequestMode() {
    }
}
