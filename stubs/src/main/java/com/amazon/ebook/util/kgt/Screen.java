// Stand-in for the device's graphics toolkit (screen): the drawing area of the display.
package com.amazon.ebook.util.kgt;

public interface Screen extends ScreenInfo {

    default int getScreenWidth() {
        return getWidth();
    }

    default int getDisplayWidth() {
        return getWidth();
    }

    default int getScreenHeight() {
        return getHeight();
    }
}
