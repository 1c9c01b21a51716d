// Stand-in for the device's e-ink panel, which the frame buffer driver (the fbjni stand-in) updates: the panel is the platform's AWT frame, the frame buffer the framework's composed screen.
package com.torvolor.util.framebuffer;

import com.amazon.ebook.framework.gui.ScreenProvider;
import com.amazon.ebook.framework.gui.foundation.KWindow;
import com.amazon.ebook.framework.gui.foundation.WindowManager;

import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.Rectangle;
import java.awt.Toolkit;
import java.awt.geom.Area;

import javax.swing.JLayeredPane;

/**
 * The window manager composes the windows into the screen window's buffer (the frame buffer);
 * an update copies areas of it onto the frame the window manager's root container sits in. Parts
 * of the frame that a booklet's own window or its dialog covers (other children of the frame, and
 * the windows in a layer of them) are left to it.
 * Before the framework has a screen there is nothing to show.
 */
final class FrameBufferPanel {

    private FrameBufferPanel() {
    }

    /** Copies the areas of the frame buffer (all of it when null) onto the panel. */
    static void show(Rectangle[] areas) {
        draw(areas, false);
    }

    /** Whitens the panel. */
    static void clear() {
        draw(null, true);
    }

    private static void draw(Rectangle[] areas, boolean white) {
        WindowManager wm = WindowManager.getInstance();
        ScreenProvider screens = ScreenProvider.getInstance();
        Container root = wm == null ? null : wm.getRootContainer();
        Component screen = screens == null ? null : (Component) screens.getScreen();
        Container frame = root == null ? null : root.getParent();
        if (!(screen instanceof KWindow) || frame == null) {
            return;
        }
        Image buffer = ((KWindow) screen).getBackingStore();
        Graphics g = root.getGraphics();
        if (g == null || (buffer == null && !white)) {
            return;
        }
        try {
            Area shown = new Area();
            if (areas == null) {
                shown.add(new Area(new Rectangle(0, 0, root.getWidth(), root.getHeight())));
            } else {
                for (int i = 0; i < areas.length; i++) {
                    if (areas[i] != null) {
                        shown.add(new Area(areas[i]));
                    }
                }
            }
            Component[] windows = frame.getComponents();
            for (int i = 0; i < windows.length; i++) {
                if (windows[i] != root && windows[i].isVisible()) {
                    cover(shown, windows[i], -root.getX(), -root.getY());
                }
            }
            g.setClip(shown);
            if (white) {
                g.setColor(Color.white);
                g.fillRect(0, 0, root.getWidth(), root.getHeight());
            } else {
                g.drawImage(buffer, 0, 0, null);
            }
        } finally {
            g.dispose();
        }
        Toolkit.getDefaultToolkit().sync();
    }

    /**
     * Takes the area a window of the frame covers (at dx, dy from where it is) from the area: a
     * layer of windows covers where its shown windows are.
     */
    private static void cover(Area area, Component window, int dx, int dy) {
        if (window instanceof JLayeredPane) {
            Component[] windows = ((JLayeredPane) window).getComponents();
            for (int i = 0; i < windows.length; i++) {
                if (windows[i].isVisible()) {
                    cover(area, windows[i], dx + window.getX(), dy + window.getY());
                }
            }
            return;
        }
        Rectangle b = window.getBounds();
        b.translate(dx, dy);
        area.subtract(new Area(b));
    }
}
