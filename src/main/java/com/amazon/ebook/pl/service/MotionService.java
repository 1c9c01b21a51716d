/*
 * Declares sensor orientation and the registration of gesture and ring listeners. The defaults are
 * aliases for getOrientation and addGestureListener.
 */
package com.amazon.ebook.pl.service;

import com.amazon.ebook.pl.service.event.GestureListener;
import com.amazon.ebook.pl.service.event.RingListener;

/**
 * Orientation, gesture, ring and system events from the device's sensors and hardware.
 */
public interface MotionService {

    int getOrientation();
    void addGestureListener(GestureListener listener);
    void removeGestureListener(GestureListener listener);
    void addRingListener(RingListener listener);
    void removeRingListener(RingListener listener);

    default int getSensorOrientation() { return getOrientation(); }
    /**
     * Gesture listeners added this way are removed with removeGestureListener.
     */
    default void addListener(GestureListener listener) { addGestureListener(listener); }
}
