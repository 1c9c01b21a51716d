// Stand-in for the device's booklet host API: the navigation history refused an entry.
package com.amazon.kindle.booklet;

public class HistoryException extends Exception {
    public HistoryException(String message) {
        super(message);
    }
}
