// Stand-in for the device's graphics toolkit (display metrics): the size of the display in pixels.
package com.amazon.ebook.util.kgt;

public interface DisplayMetrics {

    int getWidth();

    int getHeight();
}
