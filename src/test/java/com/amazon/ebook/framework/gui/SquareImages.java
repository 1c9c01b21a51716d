package com.amazon.ebook.framework.gui;

import java.awt.Dimension;
import java.awt.Graphics;

/**
 * The device's image factory for tests off the device: every image is 1x1 and draws nothing.
 */
public class SquareImages extends UIImageFactory {

    /** Makes factory the shared one (null: none); returns the one it replaces. */
    public static UIImageFactory use(UIImageFactory factory) {
        UIImageFactory former = instance;
        instance = factory;
        return former;
    }

    public boolean hasImage(String imageName) {
        return true;
    }

    public void drawImage(String imageName, Graphics canvas, int x, int y) {
    }

    public Dimension getImageSize(String imageName) {
        return new Dimension(1, 1);
    }
}
