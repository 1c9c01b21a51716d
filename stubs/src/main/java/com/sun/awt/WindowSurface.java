// Stand-in for the device platform's window surface: the native drawing buffer of a window. Off the device there is none (peers 0).
package com.sun.awt;

import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.Window;
import java.util.ArrayList;
import java.util.List;

/**
 * The drawing buffer behind a window, which native renderers draw into
 * between renderingBegin and renderingEnd. Off the device no native buffer
 * exists: the peers and pixel data are 0 and rendering only tells the
 * listeners that the region was updated.
 */
public class WindowSurface {

    private final Window window;
    private final List listeners = new ArrayList();

    public WindowSurface(Window window) {
        this.window = window;
    }

    public Window getWindow() {
        return window;
    }

    public void addWindowSurfaceListener(WindowSurfaceListener l) {
        synchronized (listeners) {
            listeners.add(l);
        }
    }

    public void removeWindowSurfaceListener(WindowSurfaceListener l) {
        synchronized (listeners) {
            listeners.remove(l);
        }
    }

    /**
     * Begin native drawing into the surface.
     */
    public void renderingBegin() {
    }

    /**
     * End native drawing; the region is to be shown.
     */
    public void renderingEnd(int x, int y, int w, int h) {
        WindowSurfaceListener[] ls;
        synchronized (listeners) {
            ls = (WindowSurfaceListener[]) listeners.toArray(new WindowSurfaceListener[listeners.size()]);
        }
        for (int i = 0; i < ls.length; i++) {
            ls[i].windowSurfaceBlitStarted();
            ls[i].windowSurfaceBlitRegion(x, y, w, h);
            ls[i].windowSurfaceBlitEnded();
        }
    }

    /**
     * End native drawing done through the given graphics.
     */
    public void renderingEnd(Graphics2D g, int x, int y, int w, int h) {
        renderingEnd(x, y, w, h);
    }

    /**
     * @return the native surface, 0 when there is none
     */
    public long getSurfaceNativePeer() {
        return 0;
    }

    /**
     * @return the native window, 0 when there is none
     */
    public long getWindowNativePeer() {
        return 0;
    }

    /**
     * @return the address of the pixel buffer, 0 when there is none
     */
    public long getPixelData() {
        return 0;
    }

    /**
     * @return the pixel format of the buffer (0: 8-bit grey)
     */
    public int getFormat() {
        return 0;
    }

    public Rectangle getBounds() {
        return window != null ? window.getBounds() : new Rectangle();
    }
}
