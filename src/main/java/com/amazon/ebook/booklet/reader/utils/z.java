package com.amazon.ebook.booklet.reader.utils;

import java.net.URL;

import javax.swing.ImageIcon;

/**
 * Loads a resource bundle's image; same as ImageUtils.loadImageIcon.
 */
public final class z {

    private z() {
    }

    public static ImageIcon XIC(URL url) {
        return ImageUtils.loadImageIcon(url);
    }
}
