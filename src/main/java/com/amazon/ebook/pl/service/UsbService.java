package com.amazon.ebook.pl.service;

/**
 * The device's USB connection to a computer.
 */
public interface UsbService {

    /** @return 0 when no computer is connected, else the connection state */
    int getUsbState();

    /** Forgets the USB event that is pending. */
    void clearUsbEvent();

    /** @return true while a computer has the device configured over USB */
    default boolean isUsbConfigured() { return getUsbState() != 0; }
}
