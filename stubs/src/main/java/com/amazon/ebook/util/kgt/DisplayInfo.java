// Stand-in for the device's graphics toolkit (display adapter): the platform installs its display here;
// until then a 600x800, 8-bit gray screen is reported.
package com.amazon.ebook.util.kgt;

import com.amazon.ebook.util.display.DisplayToolkit;

import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.Rectangle;

public abstract class DisplayInfo {

    protected static DisplayInfo instance;

    public static synchronized DisplayInfo getInstance() {
        if (instance == null) {
            instance = new DisplayInfo() {
                private final DisplayInfo2 screen = new DefaultScreen();

                public DisplayInfo2 getScreenInfo() {
                    return screen;
                }
            };
        }
        return instance;
    }

    public abstract DisplayInfo2 getScreenInfo();

    public DisplayInfo2 getScreen() {
        return getScreenInfo();
    }

    public DisplayInfo2 getDisplay() {
        return getScreenInfo();
    }

    public DisplayInfo2 getMetrics() {
        return getScreenInfo();
    }

    public DisplayInfo2 getCurrent() {
        return getScreenInfo();
    }

    public int getWidth() {
        return getScreenInfo().getWidth();
    }

    public int getHeight() {
        return getScreenInfo().getHeight();
    }

    public int getDepth() {
        return getScreenInfo().getColorDepth();
    }

    public static Dimension getImageSize(Image img) {
        return DisplayToolkit.getImageSize(img);
    }

    public static boolean drawImage(Image img, Graphics g, int x, int y) {
        return img != null && DisplayToolkit.drawImage(img, g, x, y);
    }

    static final class DefaultScreen implements DisplayInfo2 {
        public Rectangle getBounds() {
            return new Rectangle(0, 0, 600, 800);
        }

        public int getWidth() {
            return 600;
        }

        public int getHeight() {
            return 800;
        }

        public int getColorDepth() {
            return 8;
        }

        public String getOrientedSize(int orientation) {
            return orientation % 2 == 0 ? "600x800" : "800x600";
        }

        public String getDisplayType() {
            return "gray";
        }

        public int getDpi() {
            return 167;
        }
    }
}
