package com.amazon.ebook.framework.ad;

/**
 * An image of an ad, stored as a file on the device.
 */
public interface AdImage {

    /**
     * A path on the device, not a URL.
     */
    String getFilePath();
}
