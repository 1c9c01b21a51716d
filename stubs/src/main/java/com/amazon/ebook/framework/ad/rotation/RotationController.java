// Stand-in for the device's ad rotation API: something that rotates ads while ads are enabled.
package com.amazon.ebook.framework.ad.rotation;

public interface RotationController {

    int getType();

    void start();

    void stop();
}
