// Stand-in for the device's graphics toolkit (screen manager): the installed display's screen and graphics.
package com.amazon.ebook.util.kgt;

public class ScreenManager extends ScreenHolder {

    private static final ScreenManager INSTANCE = new ScreenManager();

    public static ScreenManager getInstance() {
        return INSTANCE;
    }
}
