package com.amazon.ebook.framework.gui;

import com.amazon.ebook.util.DisplayInfo;

/**
 * The display the framework draws on.
 */
public interface DisplayConfig
{
    /**
     * The kind of display (its size and dpi).
     */
    DisplayInfo getDisplayInfo();
}
