package com.amazon.ebook.pl.service;

/**
 * Thrown when a platform service cannot be reached or fails a request.
 * It carries the error code the service reported (0 when none).
 */
public class ServiceException extends RuntimeException {

    private static final long serialVersionUID = 1L;

    /**
     * 0 means the service reported no code; the one-argument constructor sets it.
     */
    private final int errorCode;

    /**
     * The exception is unchecked, so throws clauses that name it are optional.
     */
    public ServiceException(String message) {
        this(message, 0);
    }

    public ServiceException(String message, int errorCode) {
        super(message);
        this.errorCode = errorCode;
    }

    /**
     * @return the error code reported by the service
     */
    public int getErrorCode() {
        return errorCode;
    }
}
