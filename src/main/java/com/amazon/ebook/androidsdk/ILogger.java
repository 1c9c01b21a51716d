/*
 * Logging contract with four severity levels in ascending order, 0 to 3. setLevel sets the
 * threshold and logMessage takes a message and its level.
 */
package com.amazon.ebook.androidsdk;

public interface ILogger {
    public void setLevel(int level);
    public void logMessage(String message, int level);

    public static final int LOG_DEBUG = 0;
    public static final int LOG_INFO = 1;
    public static final int LOG_WARNING = 2;
    public static final int LOG_ERROR = 3;

}
