// Stand-in for the device's reader commons API.
package com.amazon.kindle.reader.commons.interfaces.ui;

import com.amazon.kindle.reader.commons.content.ElementPosition;
import java.awt.Graphics2D;

public interface ISelectionDrawer {
    void a(Graphics2D p0, IScreenInfo p1, ElementPosition p2, ElementPosition p3);
}
