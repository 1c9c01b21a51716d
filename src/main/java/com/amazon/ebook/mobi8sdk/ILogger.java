package com.amazon.ebook.mobi8sdk;

/**
 * Receives the book engine's log messages. Levels: 0 debug, 1 info, 2 warning, 3 error.
 */
public interface ILogger {
    void setLevel(int level);

    /**
     * level uses the same 0 to 3 scale as setLevel.
     */
    void logMessage(String message, int level);
}
