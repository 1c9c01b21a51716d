package com.amazon.ebook.framework.service;

/**
 * Thrown when a service the caller needs is not running.
 */
public class ServiceUnavailableException extends RuntimeException {
    /**
     * Unchecked, so callers need not declare or catch it.
     */
    public ServiceUnavailableException(String message) {
        super(message);
    }
}
