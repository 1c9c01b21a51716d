/*
 * Contract for a drawable surface that reports its bounds, Graphics and image observer, accepts
 * whole, partial, delayed or rectangle repaint requests, and switches visibility, focusability and
 * highlighting.
 */
package com.amazon.ebook.framework.gui.foundation;

import java.awt.Graphics;
import java.awt.Rectangle;
import java.awt.image.ImageObserver;

public interface Renderable {

    Rectangle getBounds();

    void repaint();
    void repaint(int x, int y, int width, int height);

    ImageObserver getImageObserver();

    Graphics getGraphics();

    Rectangle clipToBounds(Rectangle clip);

    void repaint(long msec, int x, int y, int width, int height);

    void repaintRect( Rectangle rect);

    void revalidate();

    void setFocusable(boolean isFocusable);

    void setVisible( boolean visible);

    void setHighlighted( boolean highlighted);

    boolean isShowing();
}
