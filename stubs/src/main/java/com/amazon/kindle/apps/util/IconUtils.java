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
    public static Dimension f(Icon p0) { return null; }
    public static Object f(ImageIcon p0) { return null; } // TODO ?ARG Dimension thumbnailSize = BookMentionsUtils.aOy() ? (Di
    public static Dimension getIconSize(Icon p0) { return null; }
    public static Icon getScaledIcon(ImageIcon p0, Dimension p1) { return null; }
    public static Icon scaleIcon(Icon p0, Dimension p1) { return null; }
    public static ImageIcon scaleIcon(ImageIcon p0, Dimension p1, boolean p2) { return null; }
}
