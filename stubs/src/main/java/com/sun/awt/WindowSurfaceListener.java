// Stand-in for the device platform's listener of screen updates of a window surface.
package com.sun.awt;

/**
 * Told when the window's surface is copied to the screen.
 */
public interface WindowSurfaceListener {

    void windowSurfaceBlitStarted();

    void windowSurfaceBlitRegion(int x, int y, int w, int h);

    void windowSurfaceBlitEnded();
}
