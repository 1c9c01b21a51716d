/*
 * Reads typed values from a Java ResourceBundle named at construction, with XrayDialogResources as
 * the default name. Each getter fetches the bundle by name on every call and casts the stored
 * object to the requested type, so a missing key throws MissingResourceException and a value of
 * the wrong type throws ClassCastException. The oriented getters first add .landscape or .portrait
 * to the key, depending on the reader's current orientation.
 */
package com.amazon.ebook.booklet.reader.plugin.xray.ui.resources;

import com.amazon.ebook.booklet.reader.plugin.xray.Xray;
import com.amazon.ebook.booklet.reader.utils.FrameworkUtil;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.Insets;
import java.awt.Rectangle;
import java.text.DateFormat;
import java.util.ResourceBundle;

import javax.swing.border.Border;

public class ResourceLoader {
    private static final String defaultBundleName = "com.amazon.ebook.booklet.reader.plugin.xray.ui.resources.XrayDialogResources";
    /**
     * Fixed for each instance; ResourceBundle.getBundle is called with this name each time, using
     * the library's cache and the default locale.
     */
    private final String bundleName;

    public ResourceLoader() {
        this.bundleName = defaultBundleName;
    }

    public ResourceLoader(String bundleName) {
        this.bundleName = bundleName;
    }

    public String getString(String key) {
        return ResourceBundle.getBundle(bundleName).getString(key);
    }

    public Insets getInsets(String key) {
        return (Insets) ResourceBundle.getBundle(bundleName).getObject(key);
    }

    public int getInt(String key) {
        // Unboxes an Integer entry; an entry stored as a Float or any other type fails the cast.
        return (Integer) ResourceBundle.getBundle(bundleName).getObject(key);
    }

    /** A size in pixels; resources hold pixel sizes as plain integers. */
    public int getPixels(String key) {
        return getInt(key);
    }

    public Font getFont(String key) {
        return (Font) ResourceBundle.getBundle(bundleName).getObject(key);
    }

    public Rectangle getRectangle(String key) {
        return (Rectangle) ResourceBundle.getBundle(bundleName).getObject(key);
    }

    public DateFormat getDateFormat(String key) {
        return (DateFormat) ResourceBundle.getBundle(bundleName).getObject(key);
    }

    public GridBagConstraints getGridBagConstraints(String key) {
        return (GridBagConstraints) ResourceBundle.getBundle(bundleName).getObject(key);
    }

    public Dimension getDimension(String key) {
        return (Dimension)ResourceBundle.getBundle(bundleName).getObject(key);
    }

    public Border getBorder(String key) {
        return (Border) ResourceBundle.getBundle(bundleName).getObject(key);
    }

    public Color getColor(String key) {
        return (Color) ResourceBundle.getBundle(bundleName).getObject(key);
    }

    public int getOrientedInt(String key) {
        String realKey = orientedKey(key);
        return (Integer) ResourceBundle.getBundle(bundleName).getObject(realKey);
    }

    public Rectangle getOrientedRectangle(String key) {
        String realKey = orientedKey(key);
        return (Rectangle) ResourceBundle.getBundle(bundleName).getObject(realKey);
    }

    public String getOrientedString(String key) {
        String realKey = orientedKey(key);
        return ResourceBundle.getBundle(bundleName).getString(realKey);
    }

    public Border getOrientedBorder(String key) {
        String realKey = orientedKey(key);
        return (Border) ResourceBundle.getBundle(bundleName).getObject(realKey);
    }

    private String orientedKey(String key) {
        // Example: in landscape, goto.dialog.bounds becomes goto.dialog.bounds.landscape.
        // Orientation is checked on every call, so the same key can resolve to a different entry
        // after the device is rotated.
        return key + (FrameworkUtil.isLandscape(Xray.readerSdk) ? ".landscape" : ".portrait");
    }

}
