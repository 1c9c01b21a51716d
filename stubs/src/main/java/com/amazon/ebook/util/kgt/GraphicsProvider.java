// Stand-in for the device's graphics toolkit (GraphicsProvider): the installed display's screen and graphics.
package com.amazon.ebook.util.kgt;

public class GraphicsProvider extends ScreenHolder {

    private static final GraphicsProvider INSTANCE = new GraphicsProvider();

    public static GraphicsProvider getInstance() {
        return INSTANCE;
    }
}
