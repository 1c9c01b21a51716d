package com.amazon.ebook.mobi8sdk;

/**
 * Hands out the logger for a named part of the book engine.
 */
public interface ILoggerFactory {
    /**
     * LoggerFactory.getLogger calls this on every request, so any caching belongs here.
     */
    ILogger getInstance(String name);
}
