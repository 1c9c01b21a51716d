package com.amazon.ebook.mobi8sdk;

/**
 * Holds the logger factory the book engine logs through; standard output until one is set.
 */
public final class LoggerFactory {
    private static ILoggerFactory factory = new StdLoggerFactory(3);

    private LoggerFactory() {
    }

    public static synchronized void setLoggerFactory(ILoggerFactory loggerFactory) {
        // Setting null makes every later getLogger call throw NullPointerException.
        factory = loggerFactory;
    }

    public static synchronized ILogger getLogger(String name) {
        // Nothing is cached here, and this lock is shared with the setter.
        return factory.getInstance(name);
    }
}
