// Stand-in for the device's graphics toolkit: the installed display's screen and graphics.
package com.amazon.ebook.util.kgt;

public class DisplayToolkit extends ScreenHolder {

    private static final DisplayToolkit INSTANCE = new DisplayToolkit();

    public static DisplayToolkit getInstance() {
        return INSTANCE;
    }
}
