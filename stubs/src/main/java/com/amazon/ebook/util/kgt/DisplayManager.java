// Stand-in for the device's graphics toolkit (display manager): the installed display's screen.
package com.amazon.ebook.util.kgt;

public class DisplayManager extends ScreenHolder {

    private static final DisplayManager INSTANCE = new DisplayManager();

    public static DisplayManager getInstance() {
        return INSTANCE;
    }
}
