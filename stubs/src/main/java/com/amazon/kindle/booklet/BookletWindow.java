// Stand-in for the device's booklet window: a frame with a handle in the native window system (none off the device); shown, its content sits in the frame the framework's windows are drawn in.
package com.amazon.kindle.booklet;

import com.amazon.ebook.framework.gui.foundation.WindowManager;

import java.awt.Container;

import javax.swing.JFrame;
import javax.swing.JRootPane;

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

    /**
     * Shown, the window's content (its root pane) lies at the window's bounds on top of the frame
     * the window manager's root container is in; hidden, it is back in this window. Before the
     * framework has made its windows, the window shows as a frame of its own.
     */
    public void setVisible(boolean b) {
        WindowManager wm = WindowManager.getInstance();
        Container screen = wm == null || wm.getRootContainer() == null ? null : wm.getRootContainer().getParent();
        JRootPane pane = getRootPane();
        if (screen == null) {
            super.setVisible(b);
        } else if (b) {
            pane.setBounds(getBounds());
            screen.add(pane, 0);
            screen.validate();
            pane.repaint();
        } else if (pane.getParent() == screen) {
            setRootPane(pane);
            screen.repaint(getX(), getY(), getWidth(), getHeight());
        }
    }

    public boolean isVisible() {
        return super.isVisible() || inScreen();
    }

    public void setBounds(int x, int y, int width, int height) {
        super.setBounds(x, y, width, height);
        if (inScreen()) {
            getRootPane().setBounds(x, y, width, height);
            getRootPane().validate();
        }
    }

    /** The new content is laid out at once, in this window or where it is shown. */
    public void setContentPane(Container contentPane) {
        super.setContentPane(contentPane);
        validate();
    }

    public void validate() {
        super.validate();
        if (inScreen()) {
            getRootPane().validate();
        }
    }

    public void repaint(long time, int x, int y, int width, int height) {
        if (inScreen()) {
            getRootPane().repaint(time, x, y, width, height);
        } else {
            super.repaint(time, x, y, width, height);
        }
    }

    /** Whether the content is shown in the framework's frame. */
    private boolean inScreen() {
        JRootPane pane = getRootPane();
        return pane != null && pane.getParent() != null && pane.getParent() != this;
    }
}
