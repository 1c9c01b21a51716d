// Stand-in for the device's graphics toolkit (screen info): bounds and size of the installed display.
package com.amazon.ebook.util.kgt;

import java.awt.Dimension;
import java.awt.Rectangle;

public interface ScreenInfo extends DisplayMetrics {

    Rectangle getBounds();

    default Dimension getScreenSize() {
        return new Dimension(getWidth(), getHeight());
    }

    /** The screen of the installed display. */
    static ScreenInfo getInstance() {
        return DisplayInfo.getInstance().getScreenInfo();
    }
}
