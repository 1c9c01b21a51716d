// Stand-in for the device's application utility library: paints a content cell.
package com.amazon.kindle.apps.content.view.renderer;

import com.amazon.kindle.apps.content.view.ContentCell;

import java.awt.Graphics;

/**
 * Renderers write paintCell or b; paintCell calls b.
 */
public interface CellRenderer {
    default void paintCell(Graphics g, ContentCell cell, boolean selected) { b(g, cell, selected); }

    default void b(Graphics g, ContentCell cell, boolean selected) { }
}
