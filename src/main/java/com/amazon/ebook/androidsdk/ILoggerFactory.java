package com.amazon.ebook.androidsdk;

/**
 * Pluggable source of loggers for the SDK.
 */
public interface ILoggerFactory {


    /**
     * Get an instance of the logger given the loggerName. ILoggerFactory
     * must implement this method and return an instance of the Logger
     * object for the caller.
     *
     * @param loggerName      is name of the logger instance
     *
     * @return an instance of ILogger
     */
    public ILogger getInstance(String loggerName);
}
