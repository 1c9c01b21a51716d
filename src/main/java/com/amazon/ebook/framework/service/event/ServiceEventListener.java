package com.amazon.ebook.framework.service.event;

import com.amazon.ebook.util.kgt.DisplayInfo2;

import java.awt.Rectangle;

/**
 * A booklet's hook into framework service events: screen orientation requests and display changes.
 */
public interface ServiceEventListener {

    /** Whether the booklet accepts the given screen orientation; every one by default. */
    default boolean isOrientationAllowed(int orientation) { return true; }

    /** Told when the display changed (mask of the platform's displayChanged event). */
    default void notifyDisplayChanged(int changeMask, DisplayInfo2 displayInfo, Rectangle mainWindowBounds) { }
}
