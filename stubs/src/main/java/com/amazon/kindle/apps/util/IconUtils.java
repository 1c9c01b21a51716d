// Stand-in for the device's application utility library.
package com.amazon.kindle.apps.util;

import java.awt.Dimension;
import javax.swing.Icon;
import javax.swing.ImageIcon;

public class IconUtils {
    public enum IconStyle {
        DEFAULT, DETAIL_VIEW, gCC, giV;
    }
    public static Icon a(Icon p0, Dimension p1) { return null; }
    public static Icon a(ImageIcon p0, Dimension p1) { return null; }
    /** The icon's size, or null when it has none (an image that did not load). */
    public static Dimension f(Icon p0) {
        return p0 == null || p0.getIconWidth() <= 0 || p0.getIconHeight() <= 0
            ? null : new Dimension(p0.getIconWidth(), p0.getIconHeight());
    }
    /** The stock book icon of a style; the stand-in has no image resources. */
    public static Icon j(IconStyle p0) { return null; }
    public static Dimension getIconSize(Icon p0) { return null; }
    /** The stock icon of a content type and style; the stand-in has no image resources. */
    public static Icon getIcon(MetadataUtils.MetadataType type, IconStyle style) { return null; }
    /** The key a stock icon is cached under. */
    public static String getIconKey(MetadataUtils.MetadataType type, IconStyle style) { return type + "." + style; }
    public static Icon getScaledIcon(ImageIcon p0, Dimension p1) { return null; }
    public static Icon scaleIcon(Icon p0, Dimension p1) { return null; }
    public static ImageIcon scaleIcon(ImageIcon p0, Dimension p1, boolean p2) { return null; }
}
