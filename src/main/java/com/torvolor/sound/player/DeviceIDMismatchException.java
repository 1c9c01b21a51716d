package com.torvolor.sound.player;

/**
 * The content is licensed to another device than this one.
 */
public class DeviceIDMismatchException extends PlayerDRMException {

    /**
     * Extends PlayerDRMException, so handlers of rights refusals also catch this mismatch.
     */
    public DeviceIDMismatchException(String message) {
        super(message);
    }
}
