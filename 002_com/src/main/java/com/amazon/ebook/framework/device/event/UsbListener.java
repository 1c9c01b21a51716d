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

    default void usbPreConnect() {
        onUsbConnecting();
    }

    /** isMounted false: the storage went to the computer. */
    default void usbStateChanged(boolean isMounted) {
        if (isMounted) {
            onUsbDisconnected();
        } else {
            onUsbConnected();
        }
    }
}
