package com.amazon.ebook.booklet.reader.utils;

import java.net.URL;

import javax.swing.ImageIcon;

/**
 * Loads a resource bundle's image; same as ImageUtils.loadImageIcon.
 */
public final class D {

    private D() {
    }

    public static ImageIcon gEC(URL url) {
        return ImageUtils.loadImageIcon(url);
    }
}
