package com.amazon.ebook.framework.gui.foundation;

import java.awt.Rectangle;

/**
 * Collects the dirty regions of a surface and pushes them to the display.
 */
public interface DisplayUpdater
{
    /**
     * Regions are collected until update sends them to the display.
     */
    void addDirtyRegion(Rectangle r);

    /** Sends the dirty regions to the display (flash: full refresh). */
    void update(boolean flash);
}
