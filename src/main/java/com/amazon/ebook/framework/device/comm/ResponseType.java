package com.amazon.ebook.framework.device.comm;

/**
 * The form in which a request's response is wanted; the results of CommChannel.
 */
public class ResponseType {

    /** The response as text. */
    public static final CommChannel.RequestResult TEXT = CommChannel.RequestResult.STRING;

    /**
     * Constants only; the private constructor keeps it from being instantiated or subclassed.
     */
    private ResponseType() {
    }
}
