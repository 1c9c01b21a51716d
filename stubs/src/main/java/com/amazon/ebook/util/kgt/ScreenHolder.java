// Stand-in for the device's graphics toolkit (screen holder): the installed display's screen, and
// graphics for measuring text off screen.
package com.amazon.ebook.util.kgt;

import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.image.BufferedImage;

public class ScreenHolder {

    private static final ScreenHolder INSTANCE = new ScreenHolder();

    private BufferedImage offscreen;

    public static ScreenHolder getInstance() {
        return INSTANCE;
    }

    public Screen getScreen() {
        return DisplayInfo.getInstance().getScreenInfo();
    }

    public Screen getDisplay() {
        return getScreen();
    }

    public Dimension getScreenSize() {
        return getScreen().getScreenSize();
    }

    public Graphics getGraphics() {
        return getOffscreenGraphics();
    }

    /** @return graphics on an off-screen image the size of the screen */
    public synchronized Graphics getOffscreenGraphics() {
        Screen s = getScreen();
        if (offscreen == null || offscreen.getWidth() != s.getWidth() || offscreen.getHeight() != s.getHeight()) {
            offscreen = new BufferedImage(s.getWidth(), s.getHeight(), BufferedImage.TYPE_BYTE_GRAY);
        }
        return offscreen.getGraphics();
    }

    public static boolean drawImage(Image img, Graphics g, int x, int y) {
        return DisplayInfo.drawImage(img, g, x, y);
    }
}
