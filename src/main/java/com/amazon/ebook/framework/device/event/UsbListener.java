package com.amazon.ebook.framework.device.event;

/**
 * Told when the device is about to be, is, or stops being connected to a computer over USB (the
 * user storage is unmounted while connected).
 */
public interface UsbListener {

    public void onUsbConnecting();

    /** Returns false to refuse the change. */
    public boolean approveUsbChange(boolean isNowEnabled);

    public void onUsbConnected();

    public void onUsbDisconnected();

    /**
     * The pre-connect notice goes straight to onUsbConnecting.
     */
    default void usbPreConnect() {
        onUsbConnecting();
    }

    /** isMounted true: the storage went to the computer (USB drive mode). */
    default void usbStateChanged(boolean isMounted) {
        // true maps to onUsbConnected and false to onUsbDisconnected; approveUsbChange is not
        // consulted here.
        if (isMounted) {
            onUsbConnected();
        } else {
            onUsbDisconnected();
        }
    }
}
