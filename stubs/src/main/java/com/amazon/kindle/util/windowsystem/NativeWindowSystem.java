// Stand-in for the device's native window system (e-ink display and its flash triggers): off the device there is no display to flash.
package com.amazon.kindle.util.windowsystem;

/**
 * Opens the native display and arms or clears flash triggers on native windows. Off the device
 * no display exists: a display handle is counted out, and triggers are recorded but flash nothing.
 */
public class NativeWindowSystem {

    private static final NativeWindowSystem INSTANCE = new NativeWindowSystem();

    private int openDisplays;
    private long armedWindow;

    public static NativeWindowSystem getInstance() {
        return INSTANCE;
    }

    /** @return a handle for the display, closed with closeDisplay */
    public synchronized int openDisplay() {
        return ++openDisplays;
    }

    public synchronized void closeDisplay(int display) {
        if (openDisplays > 0) {
            openDisplays--;
        }
    }

    /**
     * Arms a flash of the given native window: kind, opacity, timeout in ms or height in pixels,
     * flags and area.
     */
    public synchronized void createFlashTrigger(int display, long windowPeer, int kind, int opacity, int timeout,
            int flags, int x, int y, int width, int height) {
        armedWindow = windowPeer;
    }

    public synchronized void clearFlashTrigger(int display, long windowPeer) {
        if (armedWindow == windowPeer) {
            armedWindow = 0;
        }
    }
}
