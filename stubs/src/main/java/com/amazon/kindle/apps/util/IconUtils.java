// Stand-in for the device's application utility library.
package com.amazon.kindle.apps.util;

import java.awt.Dimension;
import javax.swing.Icon;
import javax.swing.ImageIcon;

public class IconUtils {
    public enum IconStyle {
        DEFAULT, DETAIL_VIEW, gCC, giV;
    }
    public static Icon a(Icon icon, Dimension size) { return scaleIcon(icon, size); }
    public static Icon a(ImageIcon icon, Dimension size) { return scaleIcon(icon, size, true); }
    /** The icon's size, or null when it has none (an image that did not load). */
    public static Dimension getIconSize(Icon p0) {
        return p0 == null || p0.getIconWidth() <= 0 || p0.getIconHeight() <= 0
            ? null : new Dimension(p0.getIconWidth(), p0.getIconHeight());
    }
    /** The stock book icon of a style. */
    public static Icon j(IconStyle style) { return stock(); }
    /** The stock icon of a content type and style. */
    public static Icon getIcon(MetadataUtils.MetadataType type, IconStyle style) { return stock(); }
    /** The key a stock icon is cached under. */
    public static String getIconKey(MetadataUtils.MetadataType type, IconStyle style) { return type + "." + style; }
    public static Icon getScaledIcon(ImageIcon icon, Dimension size) { return scaleIcon(icon, size, true); }

    /** The icon scaled to fit the size, keeping its proportions; icons without an image come back as they are. */
    public static Icon scaleIcon(Icon icon, Dimension size) {
        return icon instanceof ImageIcon ? scaleIcon((ImageIcon) icon, size, true) : icon;
    }

    /**
     * The icon scaled to the size: to fit inside it keeping the proportions, or stretched to it.
     * Null, an image that did not load, or no size give the icon as it is.
     */
    public static ImageIcon scaleIcon(ImageIcon icon, Dimension size, boolean keepAspect) {
        Dimension own = getIconSize(icon);
        if (own == null || size == null || size.width <= 0 || size.height <= 0) {
            return icon;
        }
        int width = size.width;
        int height = size.height;
        if (keepAspect) {
            double scale = Math.min((double) size.width / own.width, (double) size.height / own.height);
            width = Math.max(1, (int) Math.round(own.width * scale));
            height = Math.max(1, (int) Math.round(own.height * scale));
        }
        if (width == own.width && height == own.height) {
            return icon;
        }
        return new ImageIcon(icon.getImage().getScaledInstance(width, height, java.awt.Image.SCALE_SMOOTH));
    }
    /** The stock newspaper, magazine and blog icons of a style. */
    public static Icon getNewspaperIcon(IconStyle style) { return stock(); }
    public static Icon getMagazineIcon(IconStyle style) { return stock(); }
    public static Icon getBlogIcon(IconStyle style) { return stock(); }
    /** The stock icons of a style the detail views show (personal document, letter, notice, PDF, receipt). */
    public static Icon l(IconStyle style) { return stock(); }
    public static Icon m(IconStyle style) { return stock(); }
    public static Icon q(IconStyle style) { return stock(); }
    public static Icon r(IconStyle style) { return stock(); }
    public static Icon w(IconStyle style) { return stock(); }
    public static Icon x(IconStyle style) { return stock(); }
    public static Icon y(IconStyle style) { return stock(); }

    /** The device's stock icons are artwork the source does not hold: each is a blank image, as stubs/assets gives. */
    private static ImageIcon stock() {
        return new ImageIcon(new java.awt.image.BufferedImage(1, 1, java.awt.image.BufferedImage.TYPE_INT_ARGB));
    }
}
