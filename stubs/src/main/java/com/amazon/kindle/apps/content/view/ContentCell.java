// Stand-in for the device's application utility library.
package com.amazon.kindle.apps.content.view;

import com.amazon.kindle.agui.util.AccessibleWidgetData;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Point;
import java.awt.Rectangle;
import java.util.List;

public class ContentCell extends javax.swing.JComponent {
    public AccessibleWidgetData getAccessibilityWidgetInfo(String p0) { return null; }
    public Object getPlaceholderIcon() { return null; }
    public Object getSkin() { return null; }
    public List getWidgetNames() { return null; }
}
