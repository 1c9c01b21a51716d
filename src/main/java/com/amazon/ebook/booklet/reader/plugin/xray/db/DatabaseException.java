/*
 * Checked exception for sidecar database failures, with a message and an optional cause.
 */
package com.amazon.ebook.booklet.reader.plugin.xray.db;

public class DatabaseException extends Exception {
    public DatabaseException(String msg) {
        super(msg);
    }

    public DatabaseException(String msg, Throwable cause) {
        super(msg, cause);
    }
}
