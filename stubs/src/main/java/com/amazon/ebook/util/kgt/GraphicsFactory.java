// Stand-in for the device's graphics toolkit (GraphicsFactory): the installed display's screen and graphics.
package com.amazon.ebook.util.kgt;

public class GraphicsFactory extends ScreenHolder {

    private static final GraphicsFactory INSTANCE = new GraphicsFactory();

    public static GraphicsFactory getInstance() {
        return INSTANCE;
    }
}
