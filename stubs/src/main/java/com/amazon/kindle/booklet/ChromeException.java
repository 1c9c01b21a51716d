// Stand-in for the device's booklet host API: the header bar refused a request.
package com.amazon.kindle.booklet;

public class ChromeException extends Exception {
    public ChromeException(String message) {
        super(message);
    }
}
