// Stand-in for the device's booklet window: a frame with a handle in the native window system (none off the device).
package com.amazon.kindle.booklet;

import javax.swing.JFrame;

/** The top-level window a booklet draws in. */
public class BookletWindow extends JFrame {

    public BookletWindow() {
    }

    public BookletWindow(String title) {
        super(title);
    }

    /** The window's handle in the native window system (used for flash triggers); 0 off the device. */
    public long getWindowNativePeer() {
        return 0;
    }
}
