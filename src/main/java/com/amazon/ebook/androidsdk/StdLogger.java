/*
 * Console logger with a threshold: messages below the threshold are dropped, and the rest are
 * printed to standard output with a severity tag. The threshold starts at LOG_ERROR, so by default
 * only error-level messages or higher are printed. Any level above LOG_ERROR passes the filter and
 * is tagged as a default message.
 */
package com.amazon.ebook.androidsdk;

public class StdLogger implements ILogger {

    private int level;

    public StdLogger() {
        level = LOG_ERROR;
    }

    public void setLevel(int iLevel) {
        level = iLevel;
    }

    public void logMessage(String message, int level) {

        // The parameter shadows the field, so this.level is the threshold. For example, with the
        // threshold at LOG_WARNING (2), a LOG_INFO (1) message is skipped, while LOG_ERROR (3)
        // prints "[ERROR] msg".
        if (level >= this.level) {
            switch (level) {
                case LOG_DEBUG:
                    // println already ends the line, so the added "\n" leaves a blank line after
                    // every message.
                    System.out.println("[DEBUG] " + message + "\n");
                    break;
                case LOG_INFO:
                    System.out.println("[INFO] " + message + "\n");
                    break;
                case LOG_WARNING:
                    System.out.println("[WARNING] " + message + "\n");
                    break;
                case LOG_ERROR:
                    System.out.println("[ERROR] " + message + "\n");
                    break;
                default:
                    System.out.println("[DEFAULT] " + message + "\n");
                    break;
            }
        }
    }

}
