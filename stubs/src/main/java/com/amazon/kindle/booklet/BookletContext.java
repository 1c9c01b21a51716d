// Stand-in for the device's booklet host API: what a running booklet reaches of the host (services, windows).
package com.amazon.kindle.booklet;

import java.awt.Container;
import javax.swing.JComponent;
import javax.swing.JFrame;

/**
 * The host's context is the framework's booklet context too: a booklet of this API that the framework
 * runs reaches the framework's services through it.
 */
public interface BookletContext extends com.amazon.kindle.context.Context,
        com.amazon.ebook.framework.booklet.BookletContext {

    /** How the host refreshes the screen while the booklet draws. */
    public static final class DrawMode {
        public static final DrawMode NORMAL = new DrawMode("NORMAL");
        public static final DrawMode SELECTION = new DrawMode("SELECTION");
        public static final DrawMode FAST_PAN = new DrawMode("FAST_PAN");
        public static final DrawMode FAST = new DrawMode("FAST");
        public static final DrawMode FULL = new DrawMode("FULL");
        public static final DrawMode ANIMATION = new DrawMode("ANIMATION");
        private final String name;
        private DrawMode(String name) { this.name = name; }
        public String toString() { return name; }
    }

    /** The host service of the given type, or null where the host has none. */
    <T> T getService(Class<T> type);

    String getName();
    String getHostId();

    Container getRootContainer();

    default Container byu() { return getRootContainer(); }
    default Container getContainer() { return getRootContainer(); }
    /** Tells the host the id of the booklet's page (for its usage records); the stand-in keeps none. */
    default void mi(int pageId) { }
    /** Actions the host runs for the device's gestures (swipes) over the booklet; the stand-in has no gestures. */
    default void setGestureActionMap(javax.swing.ActionMap actions) { }
    JComponent getRootComponent();
    JFrame bvz();
    JFrame getFrame();
    /** The frame dialogs of the booklet belong to: its main frame. */
    default JFrame getOwnerFrame() { return getFrame(); }
    BookletWindow getMainWindow();
    BookletWindow getWindow();
    BookletWindow getWindowContext();
    JFrame getChromeFrame();
    JFrame getFooterFrame();

    /** The native surface of the booklet's window (the device's window system type). */
    <T> T getNativeWindowSurface();
    <T> T getSurface();

    void setChromeContextComponent(JComponent component);
    void setFooter(JComponent footer);
    void setFlashSensitivity(int sensitivity);
    void setDrawMode(DrawMode mode);
}
