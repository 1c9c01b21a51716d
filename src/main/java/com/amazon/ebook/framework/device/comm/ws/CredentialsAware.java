package com.amazon.ebook.framework.device.comm.ws;

/**
 * A job that needs the device's credentials (registration) before it can run, such as an uploader.
 */
public interface CredentialsAware {

    /** Runs now when the device has credentials, else waits for them. */
    void start();
}
