package com.amazon.ebook.framework.ad.rotation;

/** Rotates ads while ads are enabled: the ad manager starts and stops it. */
public interface RotationController {

    int getType();

    /**
     * The ad manager calls this when ads are enabled, and stop when rotation must end.
     */
    void start();

    void stop();
}
