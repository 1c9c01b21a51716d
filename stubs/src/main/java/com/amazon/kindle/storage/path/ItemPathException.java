// Stand-in for the device's storage host API (storage.path): a plain stand-in that answers empty.
package com.amazon.kindle.storage.path;

public class ItemPathException extends RuntimeException {
    private static final long serialVersionUID = 1L;

    public ItemPathException() {
    }

    public ItemPathException(String message) {
        super(message);
    }
}
