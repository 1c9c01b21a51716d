/*
 * Static calls into the native fbjni library that update, rotate, clear and query the e-ink
 * display. The library is loaded once, when the class is first used, so if it cannot be found no
 * method here works.
 */
package com.torvolor.util.framebuffer;

import java.awt.Rectangle;

/**
 * Calls into the e-ink frame buffer driver (native library fbjni).
 */
public class FrameBufferJNI {

    static {
        // Runs at class initialization, before any native method is called; System.loadLibrary
        // maps the name to the platform file name (libfbjni.so on Linux) and searches
        // java.library.path.
        System.loadLibrary("fbjni");
    }

    private FrameBufferJNI() {
    }

    public static native void sendFullScreenUpdate(int updateType) throws FrameBufferException;

    public static native void sendFullScreenUpdate(boolean flash) throws FrameBufferException;

    public static native void sendAreaUpdate(boolean flash, Rectangle[] areas) throws FrameBufferException;

    public static native void sendAreaUpdate(int updateType, Rectangle[] areas) throws FrameBufferException;

    public static native void sendFXUpdate(int effect, boolean flash, Rectangle[] areas) throws FrameBufferException;

    public static native void rotateDisplay(int orientation) throws FrameBufferException;

    public static native void rotateDisplayAndRestoreDisplayOnFlip(int orientation, boolean restoreDisplayOnFlip)
            throws FrameBufferException;

    public static native int getDisplayOrientation();

    public static native void clearScreen();

    public static native int getDisplayDPI();
}
