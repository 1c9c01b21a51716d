// Stand-in for the device toolkit's native surface of a window, which the book renderers draw into.
package com.amazon.kindle.agui.util;

import com.sun.awt.WindowSurface;

import java.awt.Window;

/**
 * The native drawing surface of a window (none off the device: see WindowSurface).
 */
public class NativeWindowSurface extends WindowSurface {

    public NativeWindowSurface(Window window) {
        super(window);
    }
}
