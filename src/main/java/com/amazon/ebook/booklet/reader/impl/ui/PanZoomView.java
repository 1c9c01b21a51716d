package com.amazon.ebook.booklet.reader.impl.ui;

import java.awt.Point;

/**
 * Zoom/Pan capable View interface. 
 * Implemented by all Zoomable Pannable classes.
 */
public interface PanZoomView {
    
    /**
     * Specified distance of pinch center point and the direction. This is derived
     * from the mouse events a device sends based on how the hardware sends these events. 
     * This can also come from a touch/gesture event
     * sent by an input device.
     * @param pinchsize
     * @param center
     * @param pinchin
     * @return boolean indicating if the event was consumed.
     */
    public boolean onPinch(double pinchsize, Point center, boolean pinchin);
    
    /**
     * Specified relative distance of pan starting point and the ending point.
     * The direction which way to pan in is specified by the view.
     * Note that the end point is not necessarily the current point. it could be a way-point. 
     * @param startpoint
     * @param endpoint
     * @return boolean indicating if the event was consumed.
     */
    public boolean onPan(Point startpoint, Point endpoint);
    
    /** Called by a gesture when it is finished.
     *  Note: This is provided to handle state-of-view changes due to
     *  gesture, so that for e.g.
     *  complications like intermediate page turns are avoided when zooming/panning runs up against the extreme points of
     *  the viewport, causing the gesture interpreter to repeatedly generate events to the view
     *  to do the gesture action, can be handled by the view/gesture handler. e.g. when the end co-ordinates of a pan event 
     *  go off the view port, the gesture handler
     *  may try to generate pan events for the view continuously, causing flips. the handler can block these till the gesture is 
     *  complete. Similarly for page turn happening while zooming.
     */
    public void onGestureComplete();
    
    /**
     * Called when a gesture starts. See onGestureComplete comments for explanation.
     */
    public void onGestureStart();
}
