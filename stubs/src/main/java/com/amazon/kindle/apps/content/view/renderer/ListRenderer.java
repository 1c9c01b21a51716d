// Stand-in for the device's application utility library.
package com.amazon.kindle.apps.content.view.renderer;

import com.amazon.kindle.apps.content.view.ContentCell;
import java.awt.Graphics;

public class ListRenderer implements CellRenderer {
    public void b(Graphics p0, ContentCell p1, boolean p2) { }
}
