package com.amazon.ebook.readersharing.service.protocol;

/**
 * Exception for a network problem.
 */
public class NetworkErrorException extends SharingProtocolException {

    /**
     * A fixed label that tells network failures apart from other SharingProtocolException types.
     */
    private static final String NETWORK_ERROR_TYPE = "NetworkError";

    public NetworkErrorException(String message) {
        super(message);
    }

    public NetworkErrorException(String message, Throwable cause) {
        super(message, cause);
    }

    /**
     * Type of the error.
     *
     * @return String
     */
    @Override
    public String getErrorLabel() {
        return NETWORK_ERROR_TYPE;
    }
}
