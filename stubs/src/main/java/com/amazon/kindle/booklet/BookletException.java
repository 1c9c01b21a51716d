// Stand-in for the device's booklet host API: a booklet could not be launched.
package com.amazon.kindle.booklet;

public class BookletException extends Exception {
    public BookletException(String message) {
        super(message);
    }
}
