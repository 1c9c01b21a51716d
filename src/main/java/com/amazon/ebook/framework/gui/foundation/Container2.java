/*
 * Surface a container offers its widgets: a Graphics to draw with, paint flushing, area repaints
 * and screen location.
 */
package com.amazon.ebook.framework.gui.foundation;

import java.awt.Graphics;
import java.awt.Point;

public interface Container2
{

    public abstract Graphics getGraphics();

    public abstract void flushPaint();

    public abstract void repaint(long tm, int x, int y, int width, int height);

    public abstract Point getLocationOnScreen();
}
