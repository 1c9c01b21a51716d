package com.amazon.ebook.framework.impl.device.mario;

import com.amazon.ebook.pl.service.Display;
import com.amazon.ebook.util.kgt.DisplayInfo;
import com.amazon.ebook.util.kgt.DisplayInfo2;

import java.awt.Graphics;

/**
 * Installed as the DisplayInfo instance by MarioDeviceBootstrap; it wraps the platform display
 * service.
 */
public class MarioDisplay extends DisplayInfo
{
    // display services
    private Display service;
    private DisplayInfo2 screenInfo;

    // install the display adapter
    static void install(Display service)
    {
        // create and install an output display adapter
        instance = new MarioDisplay(service);
    }

    private MarioDisplay(Display service)
    {
        // hold onto the services
        this.service = service;
    }

    /**
     * Return the display info object for the output device.
     */
    public synchronized DisplayInfo2 getScreenInfo()
    {
        // Built lazily on first request and then cached. The lock keeps concurrent callers on a
        // single instance.
        if (screenInfo == null)
        {
            screenInfo = new MarioDisplayInfo(service);
        }
        return screenInfo;
    }

    /**
     * Return the graphics for the output device.
     */
    public Graphics getGraphics3()
    {
        // A new Graphics is fetched from the drawing surface on every call.
        return service.getDrawingSurface().getGraphics();
    }

}
