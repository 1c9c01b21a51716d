package com.amazon.ebook.booklet.reader.utils;

import java.net.URL;

import javax.swing.ImageIcon;

/**
 * Loads a resource bundle's image; same as ImageUtils.loadImageIcon.
 */
public final class N {

    private N() {
    }

    public static ImageIcon psD(URL url) {
        return ImageUtils.loadImageIcon(url);
    }
}
