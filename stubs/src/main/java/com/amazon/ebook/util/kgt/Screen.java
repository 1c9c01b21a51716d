// Stand-in for the device's graphics toolkit (screen): the drawing area of the display.
package com.amazon.ebook.util.kgt;

public interface Screen extends ScreenInfo {

    default int getScreenWidth() {
        return getWidth();
    }

    default int getDisplayWidth() {
        return getWidth();
    }

    /** 2 when the display is wider than high (landscape), else 0 (portrait). */
    default int getOrientation() {
        return getWidth() > getHeight() ? 2 : 0;
    }

    default int getScreenHeight() {
        return getHeight();
    }
}
