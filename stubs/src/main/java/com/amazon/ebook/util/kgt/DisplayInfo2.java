// Stand-in for the device's graphics toolkit (display description): size, depth, type and DPI.
package com.amazon.ebook.util.kgt;

public interface DisplayInfo2 extends Screen {

    int getColorDepth();

    /** @return "WIDTHxHEIGHT" for the orientation */
    String getOrientedSize(int orientation);

    String getDisplayType();

    int getDpi();

    default int getBitsPerPixel() {
        return getColorDepth();
    }

    default String getResolution(int orientation) {
        return getOrientedSize(orientation);
    }

    default DisplayInfo getDisplayInfo() {
        return DisplayInfo.getInstance();
    }

    static DisplayInfo2 getInstance() {
        return DisplayInfo.getInstance().getScreenInfo();
    }
}
