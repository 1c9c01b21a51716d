package com.amazon.ebook.framework.gui;

/**
 * Turns the screen between its orientations (0 to 3) and holds the orientation lock (-1 when not
 * locked).
 */
public interface OrientationService
{
    int getOrientation();

    void setOrientation(int newOrientation, boolean permanent);

    /** Asks for an orientation; it is set later on the event thread. */
    void requestOrientation(int newOrientation);

    /**
     * Returns -1 when no orientation is locked, else a value from 0 to 3.
     */
    int getOrientationLock();

    void setOrientationLock(int orientationLock);
}
