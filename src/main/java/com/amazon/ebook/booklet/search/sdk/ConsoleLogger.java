/*
 * Writes each log call as one line: the level, a bracketed code when not negative, the values
 * separated by commas, then the detail after a dash, followed by the cause's stack trace on the
 * same stream. For example info(3, {"a", "b"}, "done", null) prints "INFO [3] a, b - done".
 */
package com.amazon.ebook.booklet.search.sdk;

import java.io.PrintStream;

/**
 * The indexer's default logger: information to standard output, errors to standard error.
 */
public class ConsoleLogger implements SearchIndexer.Logger {

    /**
     * Captured when the logger is made; a later System.setOut is only picked up by resetStreams.
     */
    private PrintStream out = System.out;
    private PrintStream err = System.err;

    /** Points the logger at the current standard output and error streams. */
    public void resetStreams() {
        out = System.out;
        err = System.err;
    }

    public void debug(String string, Throwable cause) {
        // Code -1 leaves out the bracketed code.
        print(out, "DEBUG", -1, null, string, cause);
    }

    public void info(int messageCode, String[] valueHolders, String detail, Throwable cause) {
        print(out, "INFO", messageCode, valueHolders, detail, cause);
    }

    public void error(int messageCode, String[] valueHolders, String detail, Throwable cause) {
        print(err, "ERROR", messageCode, valueHolders, detail, cause);
    }

    private static void print(PrintStream stream, String level, int code, String[] values, String detail, Throwable cause) {
        StringBuffer line = new StringBuffer(level);
        if (code >= 0) {
            line.append(" [").append(code).append(']');
        }
        if (values != null) {
            for (int i = 0; i < values.length; i++) {
                line.append(i == 0 ? " " : ", ").append(values[i]);
            }
        }
        if (detail != null) {
            line.append(" - ").append(detail);
        }
        stream.println(line);
        if (cause != null) {
            cause.printStackTrace(stream);
        }
    }
}
