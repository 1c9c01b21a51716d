// Stand-in for the device's graphics toolkit (display): the holder of the installed display's screen and graphics.
package com.amazon.ebook.util.kgt;

public final class Display {

    private Display() {
    }

    public static ScreenHolder getDisplay() {
        return ScreenHolder.getInstance();
    }
}
