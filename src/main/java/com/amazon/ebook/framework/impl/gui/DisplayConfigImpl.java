/*
 * Detects the device's display once, on the first getInstance call, and hands the same DisplayInfo
 * to every caller after that. If detection throws UnsupportedDisplayException, the default display
 * is kept instead, so callers never see the detection failure.
 */
package com.amazon.ebook.framework.impl.gui;

import com.amazon.ebook.framework.gui.DisplayConfig;
import com.amazon.ebook.util.DisplayInfo;
import com.amazon.ebook.util.UnsupportedDisplayException;
import com.amazon.ebook.util.log.Logger;

/**
 * The display configuration of the device, detected once.
 */
class DisplayConfigImpl implements DisplayConfig
{
    private static final Logger log = Logger.getInstance("DisplayConfigImpl");

    private static DisplayConfigImpl instance = null;

    private final DisplayInfo displayInfo;

    private DisplayConfigImpl()
    {
        DisplayInfo info;
        try
        {
            info = DisplayInfo.detect();
        }
        catch (UnsupportedDisplayException e)
        {
            // An unknown display is drawn as the default one.
            log.error("Display not supported, using the default display", e);
            info = DisplayInfo.DEFAULT_DISPLAY;
        }
        displayInfo = info;
    }

    /**
     * Synchronized so that two concurrent first callers cannot both run detection and build two
     * instances.
     */
    static synchronized DisplayConfig getInstance()
    {
        if (instance == null)
            instance = new DisplayConfigImpl();
        return instance;
    }

    public DisplayInfo getDisplayInfo()
    {
        return displayInfo;
    }
}
