// Stand-in for the native e-book engine of the device (absent on this host): an engine error.
package com.mobipocket.common.library.reader;

public class InvalidBookException extends Exception {
    public InvalidBookException() {
    }

    public InvalidBookException(String message) {
        super(message);
    }
    public static final String INCORRECT_PID = "INCORRECT_PID";
    public static final String INCORRECT_PASSWORD = "INCORRECT_PASSWORD";
    public static final String INCORRECT_SECURITY = "INCORRECT_SECURITY";
    public static final String INVALID_PID = "INVALID_PID";
}
