package com.amazon.ebook.framework.gui.foundation;

/**
 * A focus cursor drawn on a window: a frame of some thickness around a rectangle.
 */
public interface Cursor
{
    void drawOn();

    void drawOff();

    void moveTo(int x, int y);

    void setSize(int width, int height);

    void setPosition(int x, int y);

    int getAbsoluteX();

    int getAbsoluteY();

    int getWidth();

    int getHeight();

    /**
     * Width of the frame drawn around the rectangle given by getWidth and getHeight.
     */
    int getThickness();

    void setThickness(int thickness);
}
