package com.amazon.ebook.pl;

/**
 * Installs software updates on the device.
 */
public interface Updater {

    /** The device's update installer. */
    interface UpdateController {

        /** Installs the staged update; 0 when it started, else an error code (128: battery low). */
        int startUpdate(boolean silent);

        /** @return the code of this device model, which an update must name */
        short getDeviceCode();
    }

    /**
     * The installer that starts a staged update; startUpdate returns 0 when it started and 128
     * when the battery is low.
     */
    UpdateController getUpdateController();
}
