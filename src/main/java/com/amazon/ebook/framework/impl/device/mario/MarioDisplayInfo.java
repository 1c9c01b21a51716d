package com.amazon.ebook.framework.impl.device.mario;

import com.amazon.ebook.pl.service.Display;
import com.amazon.ebook.util.kgt.DisplayInfo2;

import java.awt.Rectangle;

/**
 * Reports the display's size, depth, type and DPI by reading the display service on every call, so
 * nothing is cached.
 */
public final class MarioDisplayInfo implements DisplayInfo2
{
    private static MarioDisplayInfo instance = null;
    private Display service;

    MarioDisplayInfo(Display service)
    {
        this.service = service;
    }

    /**
     * Return the bounds of the device's display
     */
    public Rectangle getBounds()
    {
        return service.getBounds();
    }

    /**
     * Return the height of the device's display
     */
    public int getHeight()
    {
        return service.getBounds().height;
    }

    /**
     * @see DisplayInfo2#getColorDepth()
     */
    public int getColorDepth()
    {
        return service.getColorDepth();
    }

    /**
     * Return the width of the device's display
     */
    public int getWidth()
    {
        return service.getBounds().width;
    }

    /**
     * Shared lazy singleton. A later call with a different service still returns the first
     * instance.
     */
    public static synchronized DisplayInfo2 getInstance(Display service)
    {
        if (instance == null)
        {
            instance = new MarioDisplayInfo(service);
        }

        return instance;
    }

    /**
     * @see DisplayInfo2#getOrientedSize(int)
     */
    public String getOrientedSize(int orientation)
    {
        Rectangle bounds = this.getBounds();

        int width = bounds.width;
        int height = bounds.height;

        // swap the dimensions when they do not match the requested orientation
        if (((orientation == 1) && (width > height))
            || ((orientation == 2) && (width < height)))
        {
            width = bounds.height;
            height = bounds.width;
        }

        StringBuffer buf = new StringBuffer();

        buf.append(width).append('x').append(height);

        return buf.toString();
    }

    /**
     * @see DisplayInfo2#getDisplayType()
     */
    public String getDisplayType()
    {
        return service.getDisplayType();
    }

    /**
     * @see DisplayInfo2#getDpi()
     */
    public int getDpi()
    {
        return service.getDpi();
    }
}
