// Stand-in for the native e-book engine of the device (absent on this host): an engine error.
package com.mobipocket.common.library.reader;

public class NoDictionaryException extends Exception {
    public NoDictionaryException() {
    }

    public NoDictionaryException(String message) {
        super(message);
    }

}
