// Stand-in for the device's native window system (e-ink display connection and flash triggers): no display, nothing flashes.
package com.amazon.kindle.util.windowsystem;

public final class NativeWindowSystem {

    private static final NativeWindowSystem INSTANCE = new NativeWindowSystem();

    private NativeWindowSystem() {
    }

    public static NativeWindowSystem getInstance() {
        return INSTANCE;
    }

    /** @return a display handle; 0, there is no native display */
    public int openDisplay() {
        return 0;
    }

    public void closeDisplay(int display) {
    }

    /** Asks the display to flash the window region when it next updates; ignored here. */
    public void createFlashTrigger(int display, long window, int mode, int flags, int a, int b, int c, int d, int e, int f) {
    }

    public void clearFlashTrigger(int display, long window) {
    }
}
